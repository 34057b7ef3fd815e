package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function (Kotlin's Function1), as the lambda classes implement it. */
public interface CacheLookup extends Function1<Object, Object> {
}
