package unnamed;

import kotlinx.serialization.SerializationException;

/** A compiled serializer met an element index it does not know. */
public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
