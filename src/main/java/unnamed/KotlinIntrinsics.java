package unnamed;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Kotlin's intrinsic checks and the app's small shared helpers (padding, launchers, FAB tokens). */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /** The mapper NodeElement's node is given; nothing sets it. */
    public static DaoMapper DEFAULT_MAPPER;

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Modifier.padding(all.dp). */
    public static Modifier padding(Modifier modifier, float all) {
        return Paddings.all(modifier, all);
    }

    public static Modifier paddingAll(Modifier modifier, float all) {
        return Paddings.all(modifier, all);
    }

    public static Modifier padAll(Modifier modifier, float all) {
        return Paddings.all(modifier, all);
    }

    /** Modifier.padding(start, top, end, bottom); the masked sides are 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return Paddings.sides(modifier, start, top, end, bottom, defaults);
    }

    /** Modifier.padding(horizontal, vertical); the masked ones are 0. */
    public static Modifier padSymmetric(Modifier modifier, float horizontal, float vertical, int defaults) {
        return Paddings.symmetric(modifier, horizontal, vertical, defaults);
    }

    public static Modifier padWith(Modifier modifier, PaddingValues padding) {
        return PaddingKt.padding(modifier, padding);
    }

    /** PaddingValues(horizontal, vertical); the masked ones are 0. */
    public static PaddingValues paddingOf(float horizontal, float vertical, int defaults) {
        return Paddings.values(horizontal, vertical, defaults);
    }

    /** rememberLauncherForActivityResult(contract, onResult). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncher(ActivityResultContract<I, O> contract,
            Function1 onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }

    public static void uninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    /** The AI item editor's name field label (ComposeContentLambda 5, label_item). */
    public static final ComposableContent defaultFieldOptions = new ComposableContent(new ComposeContentLambda(5), false,
            1100630705);

    // material3's primary FAB tokens, as UiHelpers' FAB composables read them: the container colour and
    // the elevations at rest, pressed, focused and hovered (dp).
    public static final String fabColorToken = "PrimaryContainer";
    public static final float elevationRest = 6f;
    public static final float elevationPressed = 6f;
    public static final float elevationFocused = 6f;
    public static final float elevationHovered = 8f;
}
