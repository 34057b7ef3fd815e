package unnamed;

/** One of MemoryAccessor's two shared instances (protobuf's list field schemas). */
public final class UnsafeMemoryAccessor {
}
