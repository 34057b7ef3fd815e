/*
 * Holds one shared kotlinx.serialization serializer for unsigned 64-bit longs, built when the
 * class loads; the private constructor prevents instances.
 */
package unnamed;

import kotlin.ULong;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization's ULong serializer. */
public final class InlineLongSerializer {
    public static final KSerializer INSTANCE = BuiltinSerializersKt.serializer(ULong.Companion);

    private InlineLongSerializer() {
    }
}
