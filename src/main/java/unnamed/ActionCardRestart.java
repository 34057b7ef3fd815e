/*
 * Holds every argument of one UiHelpers.ActionCard call, so that Compose can repeat the call with
 * the same text, icon, callback and styling when the card's restart scope is invalidated. invoke
 * receives the composer and a changed value from the runtime. It ignores that changed value and
 * passes the stored flags instead.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the FAB composable UiHelpers.ActionCard again when its restart scope recomposes. */
public final class ActionCardRestart implements Function2<Object, Object, Object> {
    private final ComposableContent text;
    private final ComposableContent icon;
    private final ActionCallback onClick;
    private final Modifier modifier;
    private final boolean expanded;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long contentColor;
    private final BorderSpec elevation;
    /**
     * The changed flags of the first call; they are reused on each restart.
     */
    private final int changedFlags;

    public ActionCardRestart(ComposableContent text, ComposableContent icon, ActionCallback onClick, Modifier modifier,
            boolean expanded, ShapeSpec shape, long containerColor, long contentColor, BorderSpec elevation, int changedFlags) {
        this.text = text;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.expanded = expanded;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting the lowest bit with | 1 forces the repeated call to recompose rather than skip,
        // and updateChangedFlags adjusts the other flags for a restart.
        UiHelpers.ActionCard(text, icon, onClick, modifier, expanded, shape, containerColor, contentColor, elevation,
                (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
