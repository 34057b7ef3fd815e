package unnamed;

import kotlin.jvm.functions.Function3;

/** A three-argument function (Kotlin's Function3), as the lambda classes implement it. */
public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
}
