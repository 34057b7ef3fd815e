/*
 * Wraps a real Composer and forwards every call to it, keeping the public fields of the Java
 * subclass current. Every override that opens, closes or skips a group, node or provider calls the
 * real composer first and then sync(), so Java code that reads inserting or compoundKeyHash right
 * after the call sees the new cursor position. The alias methods add no state; each one calls a
 * single real composer member or another override. Any concrete subclass must be a UiComposer,
 * because self() casts to it.
 */
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.ProvidedValue

/**
 * The real Composer (runtime 1.7.6), forwarded by [ForwardingComposer], plus the members the
 * Java code calls under other spellings or that 1.7.6 lacks. The Java files spell the
 * same call several ways (UiHelpers: shouldExecute/changed/rememberedValue; ContentLambda:
 * shouldRun/hasChanged/remembered; the one-letter P/S/k; WorkoutEditContent: end,
 * currentLocalMap); all are here, each forwarding to the one real call.
 *
 * The Java-visible fields `inserting` and `compoundKeyHash` live in the Java subclass
 * [UiComposer] (Kotlin cannot declare them beside the inherited properties) and are refreshed by
 * [sync] after every call that moves the slot-table cursor.
 */
abstract class UiComposerBase(@JvmField val composer: Composer) : ForwardingComposer(composer) {

    /**
     * Implemented by UiComposer, which copies the real composer's inserting flag and key hash into
     * its fields; it has to run after the wrapped call, never before.
     */
    protected abstract fun sync()

    /**
     * Throws ClassCastException for any subclass other than UiComposer.
     */
    private fun self(): UiComposer = this as UiComposer

    /** Compose 1.8's `shouldExecute(parametersChanged, flags)`, with its arguments swapped. */
    fun shouldExecute(forceBit: Int, parametersChanged: Boolean): Boolean =
        parametersChanged || (forceBit and 1) != 0 || !composer.skipping

    /**
     * These aliases and P add no logic of their own: for example, P(0, false) while the composer
     * is skipping returns false, and the caller then skips to the group end.
     */
    fun shouldRun(forceBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(forceBit, parametersChanged)
    fun P(forceBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(forceBit, parametersChanged)

    fun skipGroup() = skipToGroupEnd()
    fun S() = skipToGroupEnd()

    /**
     * Each primitive overload passes its value to the matching changed overload on the real
     * composer.
     */
    fun changedBoolean(value: Boolean): Boolean = composer.changed(value)
    fun changedInt(value: Int): Boolean = composer.changed(value)
    fun changedLong(value: Long): Boolean = composer.changed(value)
    fun changedFloat(value: Float): Boolean = composer.changed(value)
    fun hasChanged(value: Any?): Boolean = composer.changed(value)
    fun hasChangedInstance(value: Any?): Boolean = composer.changedInstance(value)

    fun remembered(): Any? = composer.rememberedValue()
    fun remember(value: Any?) = composer.updateRememberedValue(value)

    fun <T> read(local: CompositionLocal<T>): T = composer.consume(local)
    fun <T> current(local: CompositionLocal<T>): T = composer.consume(local)
    /**
     * Unwraps the LocalKey to its CompositionLocal before reading it.
     */
    fun current(key: LocalKey): Any? = composer.consume(key.local)
    fun <T> k(local: CompositionLocal<T>): T = composer.consume(local)

    fun currentLocals(): CompositionLocalMap = composer.currentCompositionLocalMap
    fun currentLocalMap(): CompositionLocalMap = composer.currentCompositionLocalMap
    fun defaultsInvalid(): Boolean = composer.defaultsInvalid

    /**
     * startGroup and beginGroup both open a replace group, so each must be closed with
     * endReplaceGroup or with endGroup(false).
     */
    fun startGroup(key: Int) = startReplaceGroup(key)
    fun beginGroup(key: Int) = startReplaceGroup(key)
    fun beginNode() = startReusableNode()
    fun reuseNode() = useNode()

    /** The inlined `ComposerImpl.end(isNode)`: true closes a node, false a replace group. */
    fun endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
    /**
     * end(true) calls endNode and end(false) calls endReplaceGroup, each of which syncs.
     */
    fun end(isNode: Boolean) = endGroup(isNode)

    /**
     * Returns this wrapper, not the real composer, so Java callers stay on UiComposer after the
     * call.
     */
    override fun startRestartGroup(key: Int): UiComposer {
        composer.startRestartGroup(key); sync(); return self()
    }

    /**
     * Syncs before wrapping the scope; a null scope from the real composer is returned as null,
     * with no ScopeUpdate built.
     */
    override fun endRestartGroup(): ScopeUpdate? {
        val scope = composer.endRestartGroup()
        sync()
        return if (scope == null) null else ScopeUpdate(scope)
    }

    override fun startReplaceGroup(key: Int) { composer.startReplaceGroup(key); sync() }
    override fun endReplaceGroup() { composer.endReplaceGroup(); sync() }
    @Suppress("DEPRECATION")
    override fun startReplaceableGroup(key: Int) { composer.startReplaceableGroup(key); sync() }
    @Suppress("DEPRECATION")
    override fun endReplaceableGroup() { composer.endReplaceableGroup(); sync() }
    override fun startMovableGroup(key: Int, dataKey: Any?) { composer.startMovableGroup(key, dataKey); sync() }
    override fun endMovableGroup() { composer.endMovableGroup(); sync() }
    override fun startDefaults() { composer.startDefaults(); sync() }
    override fun endDefaults() { composer.endDefaults(); sync() }
    override fun startReusableGroup(key: Int, dataKey: Any?) { composer.startReusableGroup(key, dataKey); sync() }
    override fun endReusableGroup() { composer.endReusableGroup(); sync() }
    /**
     * Skipping moves the cursor past the whole group, so the fields are refreshed here as well.
     */
    override fun skipToGroupEnd() { composer.skipToGroupEnd(); sync() }
    override fun skipCurrentGroup() { composer.skipCurrentGroup(); sync() }
    override fun deactivateToEndGroup(changed: Boolean) { composer.deactivateToEndGroup(changed); sync() }
    override fun startNode() { composer.startNode(); sync() }
    override fun startReusableNode() { composer.startReusableNode(); sync() }
    override fun <T> createNode(factory: () -> T) { composer.createNode(factory); sync() }
    override fun useNode() { composer.useNode(); sync() }
    override fun endNode() { composer.endNode(); sync() }
    override fun endToMarker(marker: Int) { composer.endToMarker(marker); sync() }
    override fun startProviders(values: Array<out ProvidedValue<*>>) { composer.startProviders(values); sync() }
    override fun endProviders() { composer.endProviders(); sync() }
    override fun startProvider(value: ProvidedValue<*>) { composer.startProvider(value); sync() }
    override fun endProvider() { composer.endProvider(); sync() }
    override fun insertMovableContent(value: MovableContent<*>, parameter: Any?) {
        composer.insertMovableContent(value, parameter); sync()
    }

    /**
     * Shows the wrapped composer's own text inside UiComposer(...).
     */
    override fun toString(): String = "UiComposer($composer)"
}
