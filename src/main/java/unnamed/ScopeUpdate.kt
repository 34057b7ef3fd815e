package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/**
 * The restart scope [UiComposerBase.endRestartGroup] returns. The Java code assigns its
 * restart block to a field (`scope.updateBlock = new XRestart(...)`), which nothing can intercept,
 * so the real scope gets a forwarding block at once; when the scope recomposes, it calls the
 * block in the field with a wrapped composer.
 */
class ScopeUpdate(private val real: ScopeUpdateScope) : ScopeUpdateScope {
    /** A Function2<(Ui)Composer, Integer, ?>. */
    @JvmField
    var updateBlock: Any? = null

    init {
        real.updateScope { composer, flags -> runBlock(composer, flags) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun runBlock(composer: Composer, flags: Int) {
        val block = updateBlock ?: error("restart scope recomposed but no updateBlock was set")
        (block as Function2<Any?, Any?, Any?>).invoke(UiComposer.wrap(composer), flags)
    }

    override fun updateScope(block: (Composer, Int) -> Unit) {
        updateBlock = null
        real.updateScope(block)
    }
}
