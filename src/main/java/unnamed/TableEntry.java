package unnamed;

/** emoji2's flatbuffers MetadataItem: one emoji's table. */
public final class TableEntry extends TableReader {
}
