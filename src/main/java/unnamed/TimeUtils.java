package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Outlined helpers: rounding and the nullable form of a serializer. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long toLong(double value) {
        return Math.round(value);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
