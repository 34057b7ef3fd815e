package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/** Compose's ModifierNodeElement over a ModifierNode: createNode() creates the node, updateNode() updates it. */
public abstract class ModifierNodeElementBase extends ModifierNodeElement<ModifierNode> {
    public abstract ModifierNode createNode();

    public abstract void updateNode(ModifierNode node);

    @Override
    public final ModifierNode create() {
        return createNode();
    }

    @Override
    public final void update(ModifierNode node) {
        updateNode(node);
    }
}
