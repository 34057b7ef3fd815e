package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/** Compose's ModifierNodeElement. */
public abstract class NodeElementBase extends ModifierNodeElement<NodeChain> {
}
