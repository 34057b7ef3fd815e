package unnamed;

import androidx.compose.ui.Modifier;

/** Compose's Modifier.Node under its recovered short name. */
public abstract class xj2 extends Modifier.Node {
    /** The node chain fields a copied focus walk reads: kind set, children's kind set, parent, attached. */
    public int L;
    public int M;
    public xj2 N;
    public boolean W;
}
