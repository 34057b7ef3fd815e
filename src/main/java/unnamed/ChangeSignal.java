package unnamed;

/** The channel a content change is sent into (a coroutines SendChannel). */
public interface ChangeSignal {
    Object emit(Object value);
}
