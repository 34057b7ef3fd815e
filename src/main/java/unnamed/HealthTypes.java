package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** Library calls in their compiled form: the coroutines delay, the last index of a list. */
public final class HealthTypes {
    private HealthTypes() {
    }

    public static Object delay(long millis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(millis, continuation);
    }

    /**
     * Modifier.graphicsLayer(shadowElevation, shape, clip = false) in its compiled form: the three
     * leading floats and the mask stand for the parameters left at their defaults.
     */
    public static UiModifier shadow(UiModifier modifier, float first, float second, float third, float shadowElevation,
            OutlineShape shape, int defaults) {
        return ContainerCopy.shadow(modifier, shadowElevation, shape);
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
