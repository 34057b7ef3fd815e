package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** A class with its Kotlin class. */
public final class ClassRef {
    public final Class<?> javaClass;
    public final KClass<?> kotlinClass;

    public ClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
        this.kotlinClass = Reflection.getOrCreateKotlinClass(javaClass);
    }

    /** Null for local and anonymous classes. */
    public String qualifiedName() {
        return kotlinClass.getQualifiedName();
    }
}
