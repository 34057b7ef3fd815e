/*
 * Gathers Compose's standard alignments as static fields that Java code can read, several of them
 * under a second name. It also offers BoxScope.align as a static helper.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Alignment.Companion's alignments. */
public final class Alignments {
    private Alignments() {}

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    /**
     * columnStart and rowAlignment are the very instances held in START and TOP, so an identity
     * comparison between them holds.
     */
    public static final Alignment.Horizontal columnStart = START;
    public static final Alignment.Horizontal footerAlignment = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
    public static final Alignment.Vertical rowAlignment = TOP;
    public static final Alignment.Vertical toggleRowAlignment = Alignment.Companion.getCenterVertically();
    public static final Alignment CENTER = Alignment.Companion.getCenter();
    public static final Alignment boxTopStart = Alignment.Companion.getTopStart();
    /** Where the settings screen's snackbar sits in its box: the bottom centre, as material3 places snackbars. */
    public static final Alignment bottomEnd = Alignment.Companion.getBottomCenter();

    /** BoxScope.align. */
    public static Modifier align(Modifier modifier, Alignment alignment) {
        // BoxScopeInstance supplies the receiver that Java lacks. The resulting modifier is read
        // by the enclosing Box's layout.
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
