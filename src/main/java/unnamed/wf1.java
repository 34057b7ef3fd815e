package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 under its recovered short name, whose method is {@code i}. */
public interface wf1 extends Function2<Object, Object, Object> {
    Object i(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return i(first, second);
    }
}
