package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of three arguments (Kotlin's Function3), such as the weigh-in day and time callback. */
public interface TimeCallback extends Function3<Object, Object, Object, Object> {
}
