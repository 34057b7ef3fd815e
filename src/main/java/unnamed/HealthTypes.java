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

    public static int lastIndex(List list) {
        return list.size() - 1;
    }
}
