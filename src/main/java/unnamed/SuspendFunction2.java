package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2. */
public interface SuspendFunction2 extends Function2 {
}
