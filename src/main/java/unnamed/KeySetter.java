package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A block run on a layout node at every pass, through NodeUpdater.apply. */
public interface KeySetter extends Function1<ComposeUiNode, Unit> {
}
