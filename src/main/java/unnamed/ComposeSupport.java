/*
 * Holds fixed composable singletons for the workout edit form, plus a helper that writes a node's
 * composite key hash when Java code emits a Layout by hand.
 */
package unnamed;

import androidx.compose.runtime.Composer;

/** The workout edit form's composable singletons, and the key-hash step of the inlined Layout emissions. */
public final class ComposeSupport {
    private ComposeSupport() {}

    /**
     * Each singleton is built once, at class load, with tracked false. It pairs a content block
     * with the fixed key of its composable lambda, so every composition reuses the same instance.
     */
    public static final ComposableContent NOTES_LABEL = new ComposableContent(new ComposeContentLambda(7), false, 1319733469);
    public static final ComposableContent CANCEL_CONTENT = new ComposableContent(new ButtonLabelComposable(25), false, -1716934443);
    public static final ComposableContent SAVE_CONTENT = new ComposableContent(new ButtonLabelComposable(24), false, 1408461662);
    public static final ComposableContent DELETE_CONTENT = new ComposableContent(new ButtonLabelComposable(8), false, -497328935);

    /** Updater.set(compositeKeyHash, setter), then reconcile(check). */
    public static void updateCompositeKey(int hash, Composer composer, NodeSetter setKey, Composer composer2,
            KeySetter check) {
        // The hash is written through setKey before check is applied, so the check runs on a node
        // whose key is already set.
        NodeUpdater.set(setKey, composer, hash);
        NodeUpdater.apply(composer2, check);
    }
}
