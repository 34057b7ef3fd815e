package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

/** Library calls in their compiled form: the coroutines delay. */
public final class HealthTypes {
    private HealthTypes() {
    }

    public static Object delay(long millis, Continuation<? super Unit> continuation) {
        return DelayKt.delay(millis, continuation);
    }
}
