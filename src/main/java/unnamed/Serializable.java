package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the class has a (compiled) kotlinx.serialization serializer. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable {
}
