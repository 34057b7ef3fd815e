/*
 * Captures every argument of one UiHelpers.StyledContainer call, so that Compose can repeat that
 * exact call when the call's restart scope is invalidated. invoke ignores the changed value it
 * receives and supplies flags of its own. This keeps the replay tied to the captured values rather
 * than to whatever arguments the parent would pass now.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the FAB composable UiHelpers.StyledContainer again when its restart scope recomposes. */
public final class StyledContainerRestart implements Function2<Object, Object, Object> {
    private final ActionCallback onClick;
    private final Modifier modifier;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long contentColor;
    private final BorderSpec elevation;
    private final ComposableContent content;
    /**
     * These are the changed flags of the original call. They are replayed with the lowest bit set.
     */
    private final int changedFlags;

    public StyledContainerRestart(ActionCallback onClick, Modifier modifier, ShapeSpec shape, long containerColor,
            long contentColor, BorderSpec elevation, ComposableContent content, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // OR-ing in 1 sets the lowest changed bit, which Compose's restart calls use to force the
        // body to recompose. updateChangedFlags then adjusts the remaining bits before the call.
        UiHelpers.StyledContainer(onClick, modifier, shape, containerColor, contentColor, elevation, content,
                (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
