package unnamed;

import kotlin.jvm.functions.Function3;

/** Kotlin's Function3 under its recovered short name, whose method is {@code h}. */
public interface yf1 extends Function3<Object, Object, Object, Object> {
    Object h(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return h(first, second, third);
    }
}
