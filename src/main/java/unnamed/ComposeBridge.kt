package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a @Composable lambda with an explicit composer, for facades that must read the callers'
 * `$default` masks themselves (they count the library's full parameter positions; a Kotlin
 * @Composable would read them by its own declared positions). Only the force bit of `$changed`
 * is passed on: the rest is "uncertain", which is always correct.
 */
object ComposeBridge {
    @JvmStatic
    fun call(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** Bit [index] of a `$default` mask: the parameter was left at its default. */
    @JvmStatic
    fun isDefault(defaults: Int, index: Int): Boolean = defaults and (1 shl index) != 0
}
