package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the compiled serializer of a serializable class. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Synthesized {
}
