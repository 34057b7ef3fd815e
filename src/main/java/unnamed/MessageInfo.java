package unnamed;

/** protobuf-lite's RawMessageInfo: a message's field names and layout info (Tink's shaded protobuf). */
public final class MessageInfo {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(ProtoMessageBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
