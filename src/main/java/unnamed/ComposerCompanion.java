package unnamed;

import androidx.compose.runtime.Composer;

/** Composer.Companion: the marker rememberedValue returns for an empty slot. */
public final class ComposerCompanion {
    private ComposerCompanion() {}

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
