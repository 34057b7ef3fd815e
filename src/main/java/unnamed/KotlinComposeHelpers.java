package unnamed;

/** Kotlin and Compose helpers: colour packing, effects and a node's layout node. */
public final class KotlinComposeHelpers {
    private KotlinComposeHelpers() {
    }

    /** The layout node a copied focus target node sits in (DelegatableNode.requireLayoutNode). */
    public static LayoutNodeParent requireLayoutNode(FocusTargetNode node) {
        return node.layoutNode;
    }

    /** Compose's Color.toArgb for an sRGB color: the high 32 bits of the packed value. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Color.compositeOver: foreground laid over background. */
    public static long compositeOver(long foreground, long background) {
        return ContainerCopy.compositeOver(foreground, background);
    }

    /** LaunchedEffect(key, block). */
    public static void launchedEffect(EffectBlock block, androidx.compose.runtime.Composer composer, Object key) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** rememberCoroutineScope(): the composition's coroutine scope. */
    public static kotlinx.coroutines.CoroutineScope rememberCoroutineScope(androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
    }

    /** DisposableEffect(key) { onDispose { callback(key) } }: the callback runs when the key leaves. */
    public static void disposableEffect(Object key, UnaryFunction callback, androidx.compose.runtime.Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, scope -> new androidx.compose.runtime.DisposableEffectResult() {
            @Override
            public void dispose() {
                callback.invoke(key);
            }
        }, composer, 0);
    }
}
