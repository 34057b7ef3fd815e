package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.Spring;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Helpers: rounding, a spring spec, the nullable form of a serializer and clipping. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long toLong(double value) {
        return Math.round(value);
    }

    /**
     * spring(dampingRatio, stiffness, visibilityThreshold) with its $default mask (bit 0: damping,
     * bit 2: threshold); AnimatedContent's default size spec.
     */
    public static AnimationSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return new androidx.compose.animation.core.SpringSpec<>(
                (mask & 1) != 0 ? Spring.DampingRatioNoBouncy : dampingRatio, stiffness,
                (mask & 4) != 0 ? null : visibilityThreshold);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** Modifier.clip(shape). */
    public static UiModifier clip(UiModifier modifier, OutlineShape shape) {
        return new UiModifier(androidx.compose.ui.draw.ClipKt.clip(modifier.modifier, shape.shape));
    }
}
