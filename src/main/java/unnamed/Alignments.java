package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's alignments. */
public final class Alignments {
    private Alignments() {}

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();
    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();
}
