/*
 * Node carrying a mutable value; apply ignores its argument and returns this node.
 */
package unnamed;

public final class ValueNode extends NodeChain implements ValueModifier {
    public Object value;

    @Override
    public final Object apply(Object down) {
        return this;
    }
}
