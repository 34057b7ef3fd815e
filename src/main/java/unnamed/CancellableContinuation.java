package unnamed;

/** kotlinx.coroutines' CancellableContinuation, with Kotlin's resume(value). */
public interface CancellableContinuation extends kotlinx.coroutines.CancellableContinuation {
    void resume(Object value);
}
