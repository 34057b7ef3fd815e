// The types that NullaryActionLambda's library kinds name: compose-ui's content capture
// session (0), a timer value getter (2), a dismissed holder (3), the focus invalidation manager
// (4, 5), Room's database close (21). These types hold only what the kinds read, write and call.
// Kind 1 runs a view model's ScopeTask.
package unnamed

import android.view.View
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// kind 0

object ViewCompatHelper {
    @JvmStatic fun enableContentCapture(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}

object ContentCaptureHelper {
    @JvmStatic fun getContentCaptureSession(view: View): ContentCaptureSession? = view.contentCaptureSession
}

class ContentCaptureWrapper(@JvmField val session: ContentCaptureSession, @JvmField val view: View)

// kind 1: a view model that launches ScopeTask kind 0 in its scope (run is that task's body)

abstract class ScopedViewModel : ViewModel() {
    abstract suspend fun run()
}

// kind 3

class SessionHolder(@JvmField val state: MutableState<Any?>)

// kinds 4 and 5: the focus invalidation manager

enum class NodeFocusState { Active, ActiveParent, Captured, Inactive }

interface NodeListener {
    fun onFocusEvent(state: NodeFocusState)
}

class NodeData(@JvmField val head: ModifierNode, @JvmField val tail: ModifierNode)

abstract class LayoutNodeParent(@JvmField val nodes: NodeData) {
    abstract fun getParentNode(): LayoutNodeParent?
}

/** A focus target node: J its own node, layoutNode the layout node it sits in. */
abstract class FocusTargetNode : ModifierNode() {
    @JvmField var J: ModifierNode = this
    @JvmField var layoutNode: LayoutNodeParent? = null

    /** Its focus state. */
    abstract fun T0(): NodeFocusState

    /** Invalidates its focus. */
    abstract fun U0()

    companion object {
        /** The focus target a holder names (kind 5). */
        @JvmStatic fun W0(target: Any?): Any? = target as? FocusTargetNode
    }
}

abstract class NodeOwner(@JvmField val rootNode: FocusTargetNode) {
    abstract fun getActiveNode(): FocusTargetNode?
    abstract fun resetFocus()
}

class TrackerState(@JvmField val owner: NodeOwner, @JvmField val targetNodes: ObjectSet, @JvmField val eventNodes: ObjectSet) {
    @JvmField var scheduled = false
}

object PreconditionCheck {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
}

// kinds 19 and 20

interface Cancelable {
    fun cancel()
}

// kind 21: RoomDatabase.onClosed

interface CoroutineScopeRef : CoroutineScope

object ScopeUtils {
    @JvmStatic fun cancel(scope: CoroutineScopeRef, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)
}

interface PooledConnections : java.io.Closeable

class ConnectionHolder(@JvmField val connection: Any?, @JvmField val pool: Any?)
