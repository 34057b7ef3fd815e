package unnamed;

/** A one-argument lambda, usable both as a CacheLookup and as a UnaryFunction. */
public interface UnaryLambda extends CacheLookup, UnaryFunction {
}
