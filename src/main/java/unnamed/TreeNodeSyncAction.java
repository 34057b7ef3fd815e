/*
 * Passes a provided NodeValue between ValueProviderNode instances during a tree traversal. Kind 0
 * pushes the owner's provided value into each visited node and skips that node's subtree. Any
 * other kind pulls the visited node's provided value into the owner and returns false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TreeNodeSyncAction implements CacheLookup {
    public final int kind;
    public final ValueProviderNode node;

    public TreeNodeSyncAction(ValueProviderNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ValueProviderNode owner = this.node;
        TraversalNode visited = (TraversalNode) obj;
        switch (i) {
            case 0:
                ValueProviderNode child = (ValueProviderNode) visited;
                NodeValue provided = owner.provided;
                // areEqual treats two nulls as equal, so onValueChanged runs only when the
                // inherited value actually changes.
                if (!Intrinsics.areEqual(child.inherited, provided)) {
                    child.inherited = provided;
                    child.onValueChanged();
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            default:
                owner.inherited = ((ValueProviderNode) visited).provided;
                return Boolean.FALSE;
        }
    }
}
