/*
 * Protocol-buffer message holding an int version_ and an optional ConfigParams params_, built on
 * the generic ProtoMessageBase machinery. A static initializer creates and registers the shared
 * default instance, which parseFrom, newBuilder and dynamicMethod all start from. dynamicMethod
 * answers the base class's requests by kind, supplying field metadata, new instances, builders and
 * a lazily created parser.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ProtoParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    // Field names are looked up by name through the message info in dynamicMethod.
    private ConfigParams params_;
    private int version_;

    static {
        ConfigMessage msg = new ConfigMessage();
        DEFAULT_INSTANCE = msg;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, msg);
    }

    public final ConfigParams getParams() {
        // An unset params_ reads as the ConfigParams default instance, so this getter never
        // returns null.
        ConfigParams params = this.params_;
        return params == null ? ConfigParams.getDefaultInstance() : params;
    }

    public final void setParams(ConfigParams value) {
        // getClass() rejects a null value with a NullPointerException before the field is set.
        value.getClass();
        this.params_ = value;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    public final int getVersion() {
        return this.version_;
    }

    public static ConfigMessage parseFrom(CodedInput data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
        return (ConfigMessage) ProtoMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        ProtoParser prev;
        int methodIndex = MethodKinds.of(methodToInvoke);
        switch (methodIndex) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names are listed as version_ then params_, the same order as their field
                // numbers 1 and 2.
                Object[] objects = {"version_", "params_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read once without a lock, and
                // only when it is null is it rechecked and created under the class lock, so
                // concurrent first calls all get one shared parser.
                ProtoParser tmp = PARSER;
                if (tmp == null) {
                    synchronized (ConfigMessage.class) {
                        prev = PARSER;
                        if (prev == null) {
                            prev = new DefaultProtoParser();
                            PARSER = prev;
                        }
                    }
                    return prev;
                }
                return tmp;
            default:
                // Any kind outside 0 to 6 goes to ProtoChecks.unreachable(); the null below is
                // returned only if that call returns normally.
                ProtoChecks.unreachable();
                return null;
        }
    }
}
