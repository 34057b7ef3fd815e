package unnamed;

import kotlin.jvm.functions.Function2;

/** The empty ModifierChain (Kotlin's EmptyCoroutineContext). */
public final class EmptyChain implements ModifierChain {
    public static final EmptyChain INSTANCE = new EmptyChain();

    private EmptyChain() {
    }

    @Override
    public ModifierElement findElement(ModifierKey modifierKey) {
        return null;
    }

    @Override
    public Object foldIn(Function2 operation, Object initial) {
        return initial;
    }

    @Override
    public ModifierChain filter(ModifierKey predicate) {
        return this;
    }

    @Override
    public ModifierChain then(ModifierChain other) {
        return other;
    }
}
