package unnamed;

/** A coroutine context element: it answers its key. */
public interface ContextElement {
    ContextKey getKey();
}
