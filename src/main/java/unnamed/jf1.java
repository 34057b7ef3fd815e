package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under its recovered short name, whose method is {@code m}. */
public interface jf1 extends Function1<Object, Object> {
    Object m(Object argument);

    @Override
    default Object invoke(Object argument) {
        return m(argument);
    }
}
