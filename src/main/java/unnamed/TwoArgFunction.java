package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function (Kotlin's Function2), as the lambda classes implement it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
