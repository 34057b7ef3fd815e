package unnamed;

/**
 * Kotlin's Function1 under its recovered short name, whose method is {@code m}; also a CacheLookup
 * and a UnaryFunction, the names the screens cast the method references to.
 */
public interface jf1 extends CacheLookup, UnaryFunction {
    Object m(Object argument);

    @Override
    default Object invoke(Object argument) {
        return m(argument);
    }
}
