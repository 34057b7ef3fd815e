package unnamed;

/** protobuf-lite's RawMessageInfo: a message's field names and layout info. */
public final class RawInfo {
    public final GeneratedMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
