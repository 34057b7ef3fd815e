/*
 * Maps a Compose blend mode's index to a display name, a platform BlendMode and a PorterDuff mode;
 * each lookup checks the index range and falls back to "Unknown" or SRC_OVER instead of throwing.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

/** Compose's blend modes: their names (BlendMode.toString) and the platform's modes. */
public final class BlendModes {
    /**
     * 29 names indexed by mode; index 3 gives "SrcOver".
     */
    private static final String[] NAMES = {
        "Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut", "DstOut", "SrcAtop", "DstAtop",
        "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten", "ColorDodge", "ColorBurn", "HardLight",
        "Softlight", "Difference", "Exclusion", "Multiply", "Hue", "Saturation", "Color", "Luminosity"
    };

    /**
     * Covers only the first 18 modes, through Lighten; Plus maps to ADD and Modulate to MULTIPLY.
     */
    private static final PorterDuff.Mode[] PORTER_DUFF_MODES = {
        PorterDuff.Mode.CLEAR, PorterDuff.Mode.SRC, PorterDuff.Mode.DST, PorterDuff.Mode.SRC_OVER,
        PorterDuff.Mode.DST_OVER, PorterDuff.Mode.SRC_IN, PorterDuff.Mode.DST_IN, PorterDuff.Mode.SRC_OUT,
        PorterDuff.Mode.DST_OUT, PorterDuff.Mode.SRC_ATOP, PorterDuff.Mode.DST_ATOP, PorterDuff.Mode.XOR,
        PorterDuff.Mode.ADD, PorterDuff.Mode.MULTIPLY, PorterDuff.Mode.SCREEN, PorterDuff.Mode.OVERLAY,
        PorterDuff.Mode.DARKEN, PorterDuff.Mode.LIGHTEN
    };

    private BlendModes() {
    }

    public static String describe(int mode) {
        return mode >= 0 && mode < NAMES.length ? NAMES[mode] : "Unknown";
    }

    /** Compose's toAndroidBlendMode: the platform modes come in Compose's order. */
    public static BlendMode toBlendMode(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : BlendMode.SRC_OVER;
    }

    /** Compose's toPorterDuffMode: modes PorterDuff lacks fall back to SRC_OVER. */
    public static PorterDuff.Mode toPorterDuffMode(int mode) {
        // For example, mode 13 (Modulate) gives MULTIPLY, while mode 24 (Multiply) lies past the
        // table and gives SRC_OVER.
        return mode >= 0 && mode < PORTER_DUFF_MODES.length ? PORTER_DUFF_MODES[mode] : PorterDuff.Mode.SRC_OVER;
    }
}
