package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * The settings screen's composable singletons (labels, texts and the about section, whose bodies
 * are ComposeContentLambda and ButtonLabelComposable cases) and the clickable modifier.
 */
object DefaultColors {
    @JvmField val aboutContent = ComposableContent(ComposeContentLambda(21), false, -1263178372)
    @JvmField val keyLabel = ComposableContent(ComposeContentLambda(22), false, 1431262011)
    @JvmField val keyTrailing = ComposableContent(ComposeContentLambda(23), false, -306340612)
    @JvmField val backupDialogTitle = ComposableContent(ComposeContentLambda(24), false, 2022142557)
    @JvmField val backupDialogText = ComposableContent(ComposeContentLambda(25), false, 285508958)
    @JvmField val hourLabel = ComposableContent(ComposeContentLambda(26), false, -1451124641)
    @JvmField val minuteLabel = ComposableContent(ComposeContentLambda(27), false, 1107209696)
    @JvmField val clearKeyLabel = ComposableContent(ButtonLabelComposable(14), false, -1907283367)
    @JvmField val pickFolderLabel = ComposableContent(ButtonLabelComposable(15), false, 651083290)
    @JvmField val clearFolderLabel = ComposableContent(ButtonLabelComposable(16), false, -1085549925)
    @JvmField val exportLabel = ComposableContent(ButtonLabelComposable(17), false, 1472783164)
    @JvmField val importLabel = ComposableContent(ButtonLabelComposable(18), false, -263850375)

    /**
     * Modifier.clickable(onClick). The call passes a placeholder enabled flag and label
     * under a `$default` mask that leaves both at their defaults (enabled, no label).
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel) { onClick() }

    /** The theme tokens of UiHelpers' FAB composables: the container's shape and the label's style. */
    @JvmField val fabShapeToken = "CornerLarge"
    @JvmField val fabTextToken = "LabelLarge"
}
