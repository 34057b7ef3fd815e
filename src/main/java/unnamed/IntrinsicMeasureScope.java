package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Compose's IntrinsicsMeasureScope: an intrinsic query's scope with its layout direction. */
public final class IntrinsicMeasureScope implements MeasureScope {
    public final IntrinsicScope scope;
    public final LayoutDirection layoutDirection;

    public IntrinsicMeasureScope(IntrinsicScope scope, LayoutDirection layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }
}
