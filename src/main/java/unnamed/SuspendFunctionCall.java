package unnamed;

import kotlin.coroutines.Continuation;

/** The owner of the suspend function ResultContinuation resumes. */
public interface SuspendFunctionCall {
    Object invoke(Object argument, Continuation continuation);
}
