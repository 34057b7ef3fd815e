package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1). */
public interface UnaryFunction extends Function1<Object, Object> {
    /** ContentLambda's name for invoke. */
    default Object call(Object value) {
        return invoke(value);
    }
}
