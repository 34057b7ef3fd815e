/*
 * Static helpers that wrap a Java class as a ClassRef, or return its KClass through Kotlin's
 * reflection factory.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Class references. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static ClassRef of(Class<?> javaClass) {
        return new ClassRef(javaClass);
    }

    /**
     * Returns only the KClass, whereas a ClassRef keeps the Java class as well.
     */
    public static KClass kotlinClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
