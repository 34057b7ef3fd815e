/*
 * Wraps a SpringSpec with no bounce and medium stiffness, leaving only the visibility threshold as
 * a parameter. It forwards vectorize to that spring, so it can be passed wherever an AnimationSpec
 * is taken.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;

/** Compose's SpringSpec with its default damping and stiffness and the given visibility threshold. */
public final class AnimSpec implements AnimationSpec<Object> {
    public final SpringSpec<Object> spec;

    public AnimSpec(Object visibilityThreshold) {
        // The threshold sets how close to its target the spring must come to count as settled.
        this.spec = new SpringSpec<>(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, visibilityThreshold);
    }

    @Override
    public <V extends AnimationVector> VectorizedAnimationSpec<V> vectorize(TwoWayConverter<Object, V> converter) {
        return spec.vectorize(converter);
    }
}
