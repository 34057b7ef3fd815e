/*
 * Holds fixed ripple alpha values and has no fields. Every instance equals every other one, and
 * hashCode and toString both come from the same four constants, so equal instances hash alike.
 */
package unnamed;

public final class RippleAlpha
{
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RippleAlpha)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        final int partial = HashUtils.mixHash(0.08f, HashUtils.mixHash(0.1f, Float.hashCode(0.16f) * 31, 31), 31);
        return Float.hashCode(0.1f) + partial;
    }
    
    @Override
    public final String toString() {
        return "RippleAlpha(draggedAlpha=0.16, focusedAlpha=0.1, hoveredAlpha=0.08, pressedAlpha=0.1)";
    }
}
