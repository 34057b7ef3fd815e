package unnamed

import androidx.compose.runtime.Composer

/** The statics of `Updater<T>` (a value class, so its own methods are mangled). */
object NodeUpdater {
    /** Updater.set: applied when inserting or when the value differs from the remembered one. */
    @JvmStatic
    fun <T, V> set(setter: Function2<T, V, Unit>, composer: Composer, value: V) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    /** Updater.reconcile: the block runs on the node at every pass. */
    @JvmStatic
    fun <T> apply(composer: Composer, block: Function1<T, Unit>) {
        composer.apply<Unit, T>(Unit) { block(this) }
    }

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: Function1<T, Unit>) = apply(composer, block)
}
