package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** Compose's mutableStateOf under its recovered short name (likely). */
public final class hx2 {
    private hx2() {
    }

    public static Object n(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
