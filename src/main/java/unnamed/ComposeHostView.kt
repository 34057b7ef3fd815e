/*
 * A view whose Compose content can be set or replaced at any time.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

/** A view that shows Compose content, set and replaced at any time. */
class ComposeHostView(context: Context) : AbstractComposeView(context) {
    /**
     * Held in Compose state so that Content() recomposes when setContent replaces it. While it is
     * null, nothing is drawn.
     */
    private val content = mutableStateOf<ComposableContent?>(null)

    @Composable
    override fun Content() {
        content.value?.invoke(currentComposer, 0)
    }

    fun setContent(content: ComposableContent) {
        this.content.value = content
        // createComposition needs the view to be attached. A detached view composes its content
        // once it attaches.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
