/*
 * Wraps a platform ColorFilter built from a packed color and a blend mode code. On API 29 and
 * above it builds a blend-mode filter, and below that a PorterDuff filter, converting the color to
 * an ARGB int either way. Equality and hashing read only the color and the blend mode, never the
 * built filter object. toString prints both fields.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class BlendColorFilter {
    public final ColorFilter colorFilter;
    public final long color;
    public final int blendMode;

    public BlendColorFilter(int blendMode, long color) {
        ColorFilter filter;
        // The SDK level decides which filter type is built. The color and blend mode are stored
        // unchanged on both paths.
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Helpers.prepare();
            filter = Api29Helpers.createBlendModeFilter(KotlinComposeHelpers.toArgb(color), BlendModes.toBlendMode(blendMode));
        } else {
            filter = new PorterDuffColorFilter(KotlinComposeHelpers.toArgb(color), BlendModes.toPorterDuffMode(blendMode));
        }
        this.colorFilter = filter;
        this.color = color;
        this.blendMode = blendMode;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BlendColorFilter) {
                BlendColorFilter other;
                other = (BlendColorFilter) o;
                long otherColor = other.color;
                int h = ColorValue.MARKER;
                // Two instances are equal when UnsignedLongs.same accepts their colors and their
                // blend mode codes match. The wrapped filter plays no part.
                if (UnsignedLongs.same(this.color, otherColor) && this.blendMode == other.blendMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = ColorValue.MARKER;
        // Uses the usual 31-multiplier mix: the color's hash times 31, plus the blend mode's hash.
        // Both are the fields that equals compares.
        int i = Long.hashCode(this.color) * 31;
        return Integer.hashCode(this.blendMode) + i;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BlendModeColorFilter(color=");
        StringBuilders.appendColor(this.color, builder, ", blendMode=");
        return builder.append((Object)BlendModes.describe(this.blendMode)).append(')').toString();
    }
}
