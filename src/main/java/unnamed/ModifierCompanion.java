package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.Companion: the empty modifier that modifier chains start from. */
public final class ModifierCompanion {
    private ModifierCompanion() {
    }

    public static final Modifier.Companion INSTANCE = Modifier.Companion;
}
