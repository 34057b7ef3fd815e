package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

/** Compose's blend modes as the platform's. */
public final class PermissionNames {
    private static final PorterDuff.Mode[] PORTER_DUFF_MODES = {
        PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
        PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
        PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN
    };

    private PermissionNames() {
    }

    /** Compose's toAndroidBlendMode: the platform modes come in Compose's order. */
    public static BlendMode toBlendMode(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : BlendMode.SRC_OVER;
    }

    /** Compose's toPorterDuffMode: modes PorterDuff lacks fall back to SRC_OVER. */
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        return mode >= 0 && mode < PORTER_DUFF_MODES.length ? PORTER_DUFF_MODES[mode] : PorterDuff.Mode.SRC_OVER;
    }

    /** Kotlin's Map.getValue: the value of a key that must be present. */
    public static Object getRequired(Object key, java.util.Map map) {
        return kotlin.collections.MapsKt.getValue(map, key);
    }
}
