/*
 * One shared empty repeated field, marked immutable before it is published.
 */
package unnamed;

/** protobuf-lite's empty repeated field. */
public final class DefaultProtoList {
    public static final DataPointUidList EMPTY;

    static {
        ProtoListBase empty = new ProtoListBase();
        // Set before EMPTY is assigned, so no reader ever sees the shared list as mutable.
        empty.isMutable = false;
        EMPTY = empty;
    }

    private DefaultProtoList() {
    }
}
