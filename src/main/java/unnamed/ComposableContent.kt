package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda (`@Composable () -> Unit` or `@Composable S.() -> Unit`) whose body is a
 * Java block taking a [UiComposer]: what real composables call back. Backed by the real
 * ComposableLambdaImpl, so its restart group and invalidation are those of compiled Kotlin.
 * The constructor keeps the callers' argument order `(block, tracked, key)`.
 */
class ComposableContent(block: Any, tracked: Boolean, key: Int) :
    Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {

    @JvmField
    val lambda: ComposableLambda = composableLambdaInstance(key, tracked, JavaBlock.of(block))

    override fun invoke(composer: Composer, changed: Int) {
        lambda.invoke(composer, changed)
    }

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        lambda.invoke(scope, composer, changed)
    }
}

/**
 * The block handed to ComposableLambdaImpl: it gets the real composer and calls the Java block
 * with a [UiComposer]. One class per arity, because ComposableLambdaImpl casts its block with
 * Kotlin function-type casts, which take the arity of the first FunctionN a class implements.
 */
object JavaBlock {
    @JvmStatic
    fun of(block: Any): Any = if (block is Function3<*, *, *, *>) Block3(block) else Block2(block)
}

class Block2(@JvmField val block: Any) : Function2<Composer, Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(UiComposer.wrap(composer), changed)

    // ComposableLambdaImpl.update() compares blocks; equal Java blocks must not invalidate.
    override fun equals(other: Any?): Boolean = other is Block2 && other.block == block
    override fun hashCode(): Int = block.hashCode()
}

class Block3(@JvmField val block: Any) : Function3<Any?, Composer, Int, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, UiComposer.wrap(composer), changed)

    override fun equals(other: Any?): Boolean = other is Block3 && other.block == block
    override fun hashCode(): Int = block.hashCode()
}
