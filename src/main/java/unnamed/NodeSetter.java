package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A setter of a layout node's property, applied through NodeUpdater.set. */
public interface NodeSetter extends Function2<ComposeUiNode, Object, Unit> {
}
