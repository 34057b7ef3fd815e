/*
 * Holds Compose's top and space-between arrangements as static fields, so Java can read them
 * without going through Arrangement.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement's arrangements. */
public final class Arrangements {
    private Arrangements() {}

    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
}
