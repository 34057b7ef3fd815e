package unnamed;

/** The failure of protobuf-lite's dynamicMethod for a kind it does not know. */
public final class ProtoChecks {
    private ProtoChecks() {
    }

    public static void unreachable() {
        throw new UnsupportedOperationException();
    }
}
