package unnamed;

import androidx.compose.ui.Modifier;

/** Compose's Modifier.Node under its recovered short name. */
public abstract class xj2 extends Modifier.Node {
}
