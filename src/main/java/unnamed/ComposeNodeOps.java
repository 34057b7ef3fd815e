package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

/**
 * ComposeUiNode.Companion's node constructor and setters, for the inlined Layout emissions.
 * ComposeUiNode is {@code @PublishedApi internal}: Java can name it, Kotlin source cannot.
 */
public final class ComposeNodeOps {
    private ComposeNodeOps() {}

    public static final NodeFactory constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
    public static final NodeSetter setMeasurePolicy =
            (node, value) -> ComposeUiNode.Companion.getSetMeasurePolicy().invoke(node, (MeasurePolicy) value);
    public static final NodeSetter setLocals = (node, value) ->
            ComposeUiNode.Companion.getSetResolvedCompositionLocals().invoke(node, (CompositionLocalMap) value);
    public static final NodeSetter setCompositeKey =
            (node, value) -> ComposeUiNode.Companion.getSetCompositeKeyHash().invoke(node, (Integer) value);
    public static final NodeSetter setModifier =
            (node, value) -> ComposeUiNode.Companion.getSetModifier().invoke(node, (Modifier) value);
    /** Compose 1.8 reconciles a deactivated-node assertion here; 1.7.6 has nothing to check. */
    public static final KeySetter applyKeyHash = node -> Unit.INSTANCE;
}
