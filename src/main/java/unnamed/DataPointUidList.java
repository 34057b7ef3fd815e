package unnamed;

import java.util.List;

/** protobuf-lite's Internal.ProtobufList: a repeated field. */
public interface DataPointUidList extends List {
}
