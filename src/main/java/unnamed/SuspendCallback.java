package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function (Kotlin's Function2): a LaunchedEffect block, or the import callback. */
public interface SuspendCallback extends Function2<Object, Object, Object> {
}
