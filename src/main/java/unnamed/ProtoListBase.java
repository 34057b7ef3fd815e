package unnamed;

import java.util.ArrayList;

/** protobuf-lite's AbstractProtobufList: a repeated field that can be made immutable. */
public class ProtoListBase extends ArrayList implements DataPointUidList {
    public boolean isMutable = true;
}
