package unnamed;

import androidx.compose.runtime.Composer;

/**
 * androidx.compose.runtime.Composer as the Java screens see it. Only a Java class can carry
 * public fields named like the inherited Kotlin properties; {@link UiComposerBase} keeps them in
 * step after every call that moves the slot-table cursor.
 */
public class UiComposer extends UiComposerBase {
    public boolean inserting;
    public boolean isInserting;
    /**
     * The 32-bit compound key hash, zero-extended: the Java code reads it as Compose 1.8's
     * 64-bit key through Long.hashCode, which then gives back the int.
     */
    public long compoundKeyHash;
    public long keyHash;

    public UiComposer(Composer composer) {
        super(composer);
        sync();
    }

    /** Wraps a real composer; a UiComposer is returned as it is. */
    public static UiComposer wrap(Composer composer) {
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer(composer);
    }

    @Override
    protected final void sync() {
        boolean ins = composer.getInserting();
        long hash = composer.getCompoundKeyHash() & 0xFFFFFFFFL;
        inserting = ins;
        isInserting = ins;
        compoundKeyHash = hash;
        keyHash = hash;
    }
}
