package unnamed;

import kotlin.jvm.functions.Function0;

/** The node of CallbackNodeElement: callback is its callback. */
public final class CallbackNode extends ModifierNode {
    public Function0 callback;

    public CallbackNode(Function0 callback) {
        this.callback = callback;
    }
}
