/*
 * An immutable path command holding a horizontal offset. Equality and hashing go through
 * Float.compare and Float.hashCode, so NaN equals NaN while 0.0 and -0.0 differ.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathNodeBase {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof RelativeHorizontalTo) && Float.compare(this.dx, ((RelativeHorizontalTo) obj).dx) == 0;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + this.dx + ')';
    }
}
