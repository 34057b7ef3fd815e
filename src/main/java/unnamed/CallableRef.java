package unnamed;

/** Kotlin's CallableReference: a reference to a function of a receiver (FunctionReference and its subclasses). */
public interface CallableRef {
}
