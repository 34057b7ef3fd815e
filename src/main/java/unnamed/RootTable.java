package unnamed;

/** emoji2's flatbuffers MetadataList: the root table of the emoji metadata. */
public final class RootTable extends TableReader {
}
