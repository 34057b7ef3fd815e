package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under its recovered short name, whose method is {@code a}. */
public interface hf1 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
