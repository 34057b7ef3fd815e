package unnamed;

import androidx.compose.ui.node.ModifierNodeElement;

/** Compose's ModifierNodeElement under its recovered short name: c() creates the node, g() updates it. */
public abstract class ck2 extends ModifierNodeElement<xj2> {
    public abstract xj2 c();

    public abstract void g(xj2 node);

    @Override
    public final xj2 create() {
        return c();
    }

    @Override
    public final void update(xj2 node) {
        g(node);
    }
}
