package unnamed;

/** emoji2's MetadataRepo: value is its RootTable. */
public final class DataTable {
    public Object value;
}
