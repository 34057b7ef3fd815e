/*
 * A modifier element that creates a CallbackNode holding source and, through updateNode, reassigns
 * the callback on an existing node.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

final class CallbackNodeElement extends ModifierNodeElementBase {
    public final Function0 source;

    public CallbackNodeElement(Function0 source) {
        this.source = source;
    }

    @Override
    public final ModifierNode createNode() {
        return new CallbackNode(this.source);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Function0 own = this.source;
        // Equality is by reference to source, so a new but identical-looking lambda counts as a
        // different element.
        return (obj instanceof CallbackNodeElement) && own == ((CallbackNodeElement) obj).source;
    }

    /**
     * Updates an existing node in place instead of creating a new one through createNode.
     */
    @Override
    public final void updateNode(ModifierNode node) {
        ((CallbackNode) node).callback = this.source;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
