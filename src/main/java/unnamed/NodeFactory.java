package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The constructor of a layout node, as the inlined Layout emissions hand it to createNode. */
public interface NodeFactory extends Function0<ComposeUiNode> {
}
