package unnamed;

/** Kotlin's CallableReference: a reference to a function of a receiver (ig1 and its subclasses). */
public interface CallableRef {
}
