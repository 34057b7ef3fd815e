package unnamed;

/**
 * Contract for modifier chains: element lookup by key, folding, filtering and joining.
 */
public interface ModifierChain {
    ModifierElement findElement(ModifierKey modifierKey);

    Object foldIn(SuspendFunction2 operation, Object initial);

    ModifierChain filter(ModifierKey predicate);

    ModifierChain then(ModifierChain other);
}
