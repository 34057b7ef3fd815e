package unnamed;

import androidx.compose.ui.Modifier;

/** Kotlin's intrinsic checks and the app's outlined helpers. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /** The mapper NodeElement's node is given; which DaoMapper case it is, is not in the tree. */
    public static DaoMapper DEFAULT_MAPPER;

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Modifier.padding(all.dp). */
    public static Modifier padding(Modifier modifier, float all) {
        return ModifierFactory.paddingAll(modifier, all);
    }
}
