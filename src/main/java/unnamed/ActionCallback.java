package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no argument (Kotlin's Function0), such as a click callback. */
public interface ActionCallback extends Function0<Object> {
}
