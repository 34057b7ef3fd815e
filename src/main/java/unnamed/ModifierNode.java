package unnamed;

import androidx.compose.ui.Modifier;

/** Compose's Modifier.Node, with the node chain fields a focus walk reads. */
public abstract class ModifierNode extends Modifier.Node {
    /** Kind set, children's kind set, parent, attached. */
    public int L;
    public int M;
    public ModifierNode N;
    public boolean W;
}
