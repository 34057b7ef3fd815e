/*
 * Captures every argument of one UiHelpers.StyledSurface call, so that Compose can repeat that
 * exact call when the call's restart scope is invalidated. Because StyledSurface takes two words
 * of changed flags, both are kept and replayed. invoke ignores the changed value it receives,
 * which ties the replay to the captured arguments.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Runs the FAB composable UiHelpers.StyledSurface again when its restart scope recomposes. */
public final class StyledSurfaceRestart implements Function2<Object, Object, Object> {
    private final ActionCallback onClick;
    private final TextStyle textStyle;
    private final float minWidth;
    private final Modifier modifier;
    private final ShapeSpec shape;
    private final long containerColor;
    private final long contentColor;
    private final BorderSpec elevation;
    private final ComposableContent content;
    private final int changedFlags;
    /**
     * This is the second flags word of the original call. It covers the parameters that do not fit
     * in the first word.
     */
    private final int changedFlagsExtra;

    public StyledSurfaceRestart(ActionCallback onClick, TextStyle textStyle, float minWidth, Modifier modifier,
            ShapeSpec shape, long containerColor, long contentColor, BorderSpec elevation, ComposableContent content,
            int changedFlags, int changedFlagsExtra) {
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.minWidth = minWidth;
        this.modifier = modifier;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the first flags word gets the low bit that forces recomposition. The extra word
        // passes through updateChangedFlags without it, so that bit is set just once per call.
        UiHelpers.StyledSurface(onClick, textStyle, minWidth, modifier, shape, containerColor, contentColor, elevation,
                content, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedFlagsExtra));
        return Unit.INSTANCE;
    }
}
