package unnamed;

import androidx.compose.runtime.Composer;

/** Compose's Composer.Empty under its recovered short name. */
public final class zb0 {
    public static final Object a = Composer.Companion.getEmpty();

    private zb0() {
    }
}
