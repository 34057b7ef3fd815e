/*
 * Defines a message type with one repeated field, dataPointUid_, which is field number 1. The
 * static block builds a single default instance and registers it, and newBuilder and parseFrom
 * both start from that instance. dynamicMethod answers numbered requests from GeneratedMessageBase
 * with the parser, the default instance, a new builder, a new message or the field layout. Every
 * new message shares its field list until the first write, when addAllDataPointUid swaps in a
 * mutable copy before appending.
 */
package unnamed;

public final class DataPointUidMessage extends GeneratedMessageBase
{
    private static final DataPointUidMessage DEFAULT_INSTANCE;
    public static final int DATA_POINT_UID_FIELD_NUMBER = 1;
    /**
     * Created lazily in dynamicMethod. It is volatile so the double-checked locking there hands a
     * fully built parser to other threads.
     */
    private static volatile MessageParser PARSER;
    private DataPointUidList dataPointUid_;
    
    static {
        GeneratedMessageBase.registerDefault(DataPointUidMessage.class, DEFAULT_INSTANCE = new DataPointUidMessage());
    }
    
    public DataPointUidMessage() {
        this.dataPointUid_ = DefaultProtoList.EMPTY;
    }
    
    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder)DataPointUidMessage.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static DataPointUidMessage parseFrom(final byte[] array) throws InvalidProtoException {
        return (DataPointUidMessage)GeneratedMessageBase.parseBytes(DataPointUidMessage.DEFAULT_INSTANCE, array);
    }
    
    @Override
    public final Object dynamicMethod(final int n) {
        switch (MethodKinds.of(n)) {
            default: {
                Failures.fail();
                return null;
            }
            case 6: {
                MessageParser parser = DataPointUidMessage.PARSER;
                if (parser == null) {
                    synchronized (DataPointUidMessage.class) {
                        // Read again under the class lock so that two racing threads create only
                        // one parser.
                        parser = DataPointUidMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            DataPointUidMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return DataPointUidMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoBuilder(DataPointUidMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                return new DataPointUidMessage();
            }
            case 2: {
                return new RawInfo(DataPointUidMessage.DEFAULT_INSTANCE, "", new Object[] { "dataPointUid_" });
            }
            case 1: {
                return null;
            }
            case 0: {
                return (byte) 1;
            }
        }
    }
    
    public final void addAllDataPointUid(final DataPointUidList values) {
        DataPointUidList dataPointUid_ = this.dataPointUid_;
        // Every new message starts on the static DefaultProtoList.EMPTY, so appending in place
        // could reach other messages. A list not flagged mutable is first replaced by a mutable
        // copy, and that copy is stored back in the field.
        if (!((ProtoListBase)dataPointUid_).isMutable) {
            dataPointUid_ = GeneratedMessageBase.mutableCopy(dataPointUid_);
            this.dataPointUid_ = dataPointUid_;
        }
        ProtoBuilderBase.addAll(values, dataPointUid_);
    }
    
    public final DataPointUidList getDataPointUidList() {
        // Returns the live field. A caller that kept an earlier list may be left holding a stale
        // one after addAllDataPointUid swaps in a copy.
        return this.dataPointUid_;
    }
}
