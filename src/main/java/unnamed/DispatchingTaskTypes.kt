// The types that the library cases of DispatchingTask name: accessibility listeners, the slot
// table's reader, lazy layout, text selection, bottom sheets, snapshot observers,
// kotlinx.serialization's name aliases. These types hold only what the cases read and write.
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.annotation.RequiresApi
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

// Accessibility state listeners (kind 0).

class TouchExplorationListener : AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Each touch-exploration change reaches this method, which ignores the new state.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {}
}

class ServicesStateListener

class AccessibilityStateTracker : AccessibilityManager.AccessibilityStateChangeListener {
    /**
     * Both listener fields start null and stay null until a caller sets them, so each read needs a
     * null check.
     */
    @JvmField var touchExplorationListener: TouchExplorationListener? = null
    @JvmField var servicesStateListener: ServicesStateListener? = null

    override fun onAccessibilityStateChanged(enabled: Boolean) {}
}

object ListenerCasts {
    /**
     * Callable only from API 33, where the platform's services-state listener type exists.
     */
    @RequiresApi(33)
    @JvmStatic
    fun asPlatformListener(listener: ServicesStateListener): AccessibilityManager.AccessibilityServicesStateChangeListener =
        AccessibilityManager.AccessibilityServicesStateChangeListener { }
}

object AccessibilityApi33 {
    @RequiresApi(33)
    @JvmStatic
    fun removeServicesStateListener(
        manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener,
    ) {
        // The annotation alone does not stop a call on an older device at run time. The version
        // check guards the platform method, which API 33 added, so below 33 the call does nothing.
        if (Build.VERSION.SDK_INT >= 33) manager.removeAccessibilityServicesStateChangeListener(listener)
    }
}

// Values, sinks and shapes (kinds 1 to 4, 14).

class ValueRef(@JvmField var value: Any?) {
    /**
     * Reads the mutable field, so it returns whatever was last assigned, null included.
     */
    fun getValue(): Any? = value
}

interface ValueSink {
    fun accept(value: Any?)
}

interface OutlineSource {
    fun createOutline(size: Any?, layoutDirection: Any?, density: Any?): Any?
}

class ShapeNode(@JvmField val shape: OutlineSource) {
    /**
     * Null until a caller stores an outline; nothing in this class computes one from shape.
     */
    @JvmField var outline: Any? = null
}

class CanvasScope(private val size: Long) {
    /**
     * Returns the packed Long given at construction, unchanged.
     */
    fun size(): Long = size
}

class TextValue(@JvmField val selection: Long, @JvmField val composition: Any?)

object TextRanges {
    /**
     * Compares the two packed values as whole Longs without unpacking them, so the ranges match
     * only when every bit agrees.
     */
    @JvmStatic
    fun rangesEqual(first: Long, second: Long): Boolean = first == second
}

object LoadDefaults

object ContentLoaders {
    /**
     * Returns holder itself and ignores defaults.
     */
    @JvmStatic
    fun load(holder: ContentHolder, defaults: Any?): Any? = holder
}

// Coroutines (kinds 5, 18, 26).

object LaunchMode {
    /**
     * CoroutineStart.UNDISPATCHED runs a launched block on the caller's thread up to its first
     * suspension, before any dispatcher sees it.
     */
    @JvmField val UNDISPATCHED = CoroutineStart.UNDISPATCHED
}

object ChangeHelper {
    /** launch(context, start, block); bit 0 of [defaults] leaves the context empty, bit 1 the start default. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, defaults: Int): Job =
        Coroutines.launch(scope, context, start, block as Function2<*, *, *>, defaults)
}

/** A suspend lambda of the library cases that does nothing: it completes at once. */
abstract class CopyTask : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * startCoroutineUninterceptedOrReturn runs run() at once on the caller's thread. It returns
     * Unit when run finishes without suspending; otherwise it returns the suspended marker and
     * resumes completion later.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    /**
     * The default body returns at once, so a subclass that does not override it completes within
     * the first invoke.
     */
    open suspend fun run() {}
}

class ControllerTask(@JvmField val controller: LoadingController, completion: Any?, @JvmField val kind: Int) : CopyTask() {
    /**
     * clearLoading runs inside the coroutine that invoke starts, and its result is the task's
     * result.
     */
    override suspend fun run() = controller.clearLoading()
}

/**
 * Overrides nothing, so invoking it completes at once with Unit; sheetState and kind are only
 * held.
 */
class SheetTask(@JvmField val sheetState: SheetState, completion: Any?, @JvmField val kind: Int) : CopyTask()

/** 0: a scoped view model's task (NullaryActionLambda kind 1); 21: a library block. */
class ScopeTask(@JvmField val block: Any?, completion: Any?, @JvmField val kind: Int) : CopyTask() {
    /**
     * Only kind 0 runs its block, which must be a ScopedViewModel or the cast throws. Every other
     * kind, 21 included, completes without touching block.
     */
    override suspend fun run() {
        if (kind == 0) (block as ScopedViewModel).run()
    }
}

// The slot table (kind 7).

class GroupLocation(@JvmField val group: Int, @JvmField val slot: Int?)

class ValueWrapper(@JvmField val value: Any?)

/**
 * groups stores five ints per group. Index group*5+1 holds a word whose 0x40000000 bit marks a
 * node group, and group*5+4 holds where the group's slots start in slots. Group 2, for example,
 * reads indices 11 and 14.
 */
class GroupReader(@JvmField val groups: IntArray, @JvmField val groupCount: Int, @JvmField val slotCount: Int, private val slots: Array<Any?>) {
    fun isNode(group: Int): Boolean = groups[group * 5 + 1] and 0x40000000 != 0

    /**
     * nodeAt reads the group's first slot, and slotAt(group, k) reads k slots further on. A slot
     * start of 7 with k 2 reads slots[9]. Neither checks against slotCount, so an index past the
     * array throws ArrayIndexOutOfBoundsException.
     */
    fun nodeAt(group: Int): Any? = slots[GroupSlots.slotStart(group, groups)]

    fun slotAt(group: Int, slot: Int): Any? = slots[GroupSlots.slotStart(group, groups) + slot]

    /**
     * Closing does nothing, since a reader holds no resources here.
     */
    fun close() {}
}

class GroupTable(@JvmField val groups: IntArray, @JvmField val groupCount: Int, @JvmField val slots: Array<Any?>) {
    /**
     * Each call makes a new reader over the same arrays, taking slotCount from the slots array's
     * length.
     */
    fun openReader() = GroupReader(groups, groupCount, slots.size, slots)
}

object GroupSlots {
    /**
     * Reads index 4 of the group's five-int record, so group 0 reads groups[4].
     */
    @JvmStatic
    fun slotStart(group: Int, groups: IntArray): Int = groups[group * 5 + 4]

    /** The nodes of the groups from [group] (to [slot]'s value when given), for a trace. */
    @JvmStatic
    fun collectNodes(reader: GroupReader, group: Int, slot: Int?): ArrayList<Any?> =
        arrayListOf(if (slot == null) reader.nodeAt(group) else reader.slotAt(group, slot))
}

class NodeTrace(@JvmField val nodes: List<*>, @JvmField val owner: Any?)

class ComposerTrace(@JvmField val groupTable: GroupTable, @JvmField val traceOwner: Any?) {
    /**
     * Returns an empty list whatever the table holds.
     */
    fun stackEntries(): List<Any?> = emptyList()
}

class ComposerHolder(@JvmField val composer: ComposerTrace)

object CollectionsHelper {
    /**
     * Builds a new list with first's elements followed by second's, each in iteration order.
     * Neither input changes, and duplicates are kept.
     */
    @JvmStatic
    fun plus(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

// Layout and lazy lists (kinds 8, 16, 17).

class LayoutPosition(@JvmField val packed: Long)

interface TimerSource {
    fun resolve(position: LayoutPosition): Long

    /** Its value now (NullaryActionLambda kind 2). */
    fun currentValue(): Any?
}

object GeometryDefaults {
    @JvmStatic
    fun roundToSize(packed: Long): Long = packed

    /** RectangleShape (ContainerKt). */
    @JvmField
    val DEFAULT_SHAPE = OutlineShape(androidx.compose.ui.graphics.RectangleShape)
}

interface LazyValue {
    fun getValue(): Any?
}

class SizeConstraints(@JvmField val packed: Long)

class LayoutInfo(@JvmField val constraintsState: androidx.compose.runtime.State<Any?>)

class ItemLayoutState(@JvmField val layoutInfo: LayoutInfo)

class ItemProvider

class LazyItemContentFactory(@JvmField val constraints: SizeConstraints, @JvmField val provider: ItemProvider) : ItemContentFactory {
    /**
     * Gives null for every index, key and content type.
     */
    override fun a(index: Int, key: Any?, contentType: Any?): Function2<*, *, *>? = null
}

class ItemLayoutScope(@JvmField val state: ItemLayoutState, @JvmField val provider: ItemProvider, @JvmField val factory: ItemContentFactory)

class StateRegistry

class RegistryOwner

class RegistryScope(@JvmField val registry: StateRegistry, @JvmField val restored: Map<*, *>, @JvmField val owner: RegistryOwner)

// Listeners, serialization names (kinds 9, 13, 15).

class ListenerEvent

class ListenerHolder(@JvmField val callback: CacheLookup)

class EnumSerializerSource(@JvmField val values: Array<Enum<*>>)

class EnumDescriptorBuilder(@JvmField val serialName: String, @JvmField val size: Int) {
    @JvmField val names = ArrayList<String>()

    /**
     * Appends the name only and does not store optional. A repeated name is appended again, so
     * names keeps call order and may hold duplicates.
     */
    fun addElement(name: String, optional: Boolean) {
        names += name
    }
}

class SerialFormatConfig

object NameValidation {
    @JvmStatic
    fun validate(config: SerialFormatConfig, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {}
}

/** kotlinx.serialization's JsonNames: the alternative names of an element. */
interface NameAliases {
    fun names(): Array<String>?
}

object DescriptorKinds {
    @JvmField val ENUM: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.ENUM
}

/**
 * Subclasses kotlinx.serialization's SerializationException, so handlers for that type also catch
 * this one.
 */
class FormatException(message: String) : kotlinx.serialization.SerializationException(message)

// Bottom sheets and counters (kinds 18, 19).

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

class AnchoredState(@JvmField val confirmChange: CacheLookup)

class SheetState(@JvmField val anchoredState: AnchoredState)

class AtomicCount {
    /**
     * Starts at zero, and get reads it atomically.
     */
    private val count = java.util.concurrent.atomic.AtomicInteger()

    fun get(): Int = count.get()
}

/**
 * A callback over [target] (a counter for kind 19). Kind 10 is the shutter's picture callback
 * (CaptureTask case 0): saved, [target] gets the [file]; failed, [onFailure] runs.
 */
class CallbackTask(
    @JvmField val target: Any?, @JvmField val file: java.io.File?, @JvmField val onFailure: ActionCallback?, @JvmField val kind: Int,
) : androidx.camera.core.ImageCapture.OnImageSavedCallback {
    /**
     * target must be a CacheLookup, or the cast throws. file is passed as given, null included,
     * and results is not read.
     */
    override fun onImageSaved(results: androidx.camera.core.ImageCapture.OutputFileResults) {
        (target as CacheLookup).invoke(file)
    }

    override fun onError(exception: androidx.camera.core.ImageCaptureException) {
        // The exception is not passed on, and with no onFailure set a failed capture triggers no
        // call at all.
        onFailure?.invoke()
    }
}

// Snapshot observers (kinds 21, 24).

class ObjectSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray) {
    /** A slot is full when its metadata byte is below 0x80 (NullaryActionLambda kind 4). */
    private fun full(index: Int) = (metadata[index shr 3] ushr ((index and 7) * 8) and 0xFF) < 0x80

    /**
     * Scans every index, so the cost grows with capacity. Index 10, for example, reads metadata[1]
     * (10 shr 3) at bits 16 to 23 ((10 and 7) * 8). It counts only if that byte is below 0x80 and
     * the element equals value by equals.
     */
    operator fun contains(value: Any?): Boolean = elements.indices.any { full(it) && elements[it] == value }

    fun remove(value: Any?): Boolean {
        // Only the first full slot holding value is found. Returns false, changing nothing, when
        // none does.
        val index = elements.indices.firstOrNull { full(it) && elements[it] == value } ?: return false
        elements[index] = null
        // ORs 0x80 into just this slot's byte, so full() no longer sees it; a byte 0x15 becomes
        // 0x95. The other seven bytes of that long keep their values.
        metadata[index shr 3] = metadata[index shr 3] or (0x80L shl ((index and 7) * 8))
        return true
    }

    fun clear() {
        elements.fill(null)
        // The fill value is 0x8080808080808080, which sets every byte to 0x80. After clear, no
        // slot reads as full and contains is false for any value.
        metadata.fill(-0x7F7F7F7F7F7F7F80L)
    }
}

interface ScopeObserver {
    fun onRemoved(value: Any?)

    fun cancel(pending: PendingObserver, cause: Throwable?)
}

class PendingObserver(@JvmField val observer: ScopeObserver?)

class ObservedValue

class ObserverEntry(@JvmField val current: Any?, @JvmField val observers: MutableList<Any?>, @JvmField val pending: PendingObserver?)

/** The block of kind 13 that removes the observers of [value]. */
class SettingsUpdateBlock(@JvmField val kind: Int, @JvmField val value: Any?) : CacheLookup {
    /**
     * A predicate: true only for an observer equal to value by equals, returned boxed as Any?.
     */
    override fun invoke(observer: Any?): Any? = observer == value
}

// Text links and selection (kinds 25, 27, 28).

object ActivityOptionsHelper {
    @JvmStatic
    fun allowBackgroundStart(options: android.app.ActivityOptions): android.app.ActivityOptions =
        if (Build.VERSION.SDK_INT >= 34) {
            // From API 34, sets the pending-intent background-activity-start mode to allowed and
            // returns what the setter returns. Below 34, options comes back untouched.
            options.setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        } else {
            options
        }
}

class StyledText(@JvmField val text: String)

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }

object HandleKindMappings {
    /**
     * Indexed by HandleKind ordinal, giving the when-branch number: Cursor 1, SelectionStart 2,
     * SelectionEnd 3.
     */
    @JvmField val `$SwitchMap$unnamed$HandleKind` = intArrayOf(1, 2, 3)
}

class TextSelection(@JvmField val selection: Long)

interface OffsetMapping {
    fun toDisplayed(offset: Int): Int
}

class ParagraphSet {
    fun lineForOffset(offset: Int): Int = 0

    fun lineTop(line: Int): Float = 0f

    fun lineBottom(line: Int): Float = 0f
}

class TextLayout(@JvmField val paragraphs: ParagraphSet) {
    /**
     * Both edges are 0f for every line.
     */
    fun lineLeft(line: Int): Float = 0f

    fun lineRight(line: Int): Float = 0f
}

class TextLayoutHolder(@JvmField val layout: TextLayout) {
    /**
     * Returns the position unchanged.
     */
    fun toLocal(position: Long): Long = position
}

class TextDelegate(@JvmField val text: Any?)

class TextFieldLayoutState(@JvmField val textDelegate: TextDelegate, private val layout: TextLayoutHolder?) {
    /**
     * Null when the state was built without a layout, so callers must check.
     */
    fun layoutResult(): TextLayoutHolder? = layout
}

abstract class SelectionManager {
    /**
     * All three start null and are set by callers, so each use needs a null check.
     */
    @JvmField var fieldState: TextFieldLayoutState? = null
    @JvmField var draggingHandle: androidx.compose.runtime.State<HandleKind?>? = null
    @JvmField var offsetMapping: OffsetMapping? = null

    abstract fun dragPosition(): PackedVectorAlt?

    abstract fun displayedText(): StyledText?

    abstract fun currentValue(): TextSelection
}

object Ranges {
    @JvmStatic
    fun clamp(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    /**
     * The same rule for floats, so clamp(1.5f, 0f, 1f) gives 1f.
     */
    @JvmStatic
    fun clamp(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}

object WhenFailures {
    /**
     * Every call throws NoWhenBranchMatchedException. The Nothing return type lets a call stand as
     * the last branch of an expression.
     */
    @JvmStatic
    fun noMatchingBranch(): Nothing = throw NoWhenBranchMatchedException()
}

class UiEvent
