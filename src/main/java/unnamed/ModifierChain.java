package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Contract for modifier chains: element lookup by key, folding, filtering and joining.
 */
public interface ModifierChain {
    ModifierElement findElement(ModifierKey modifierKey);

    Object foldIn(Function2 operation, Object initial);

    ModifierChain filter(ModifierKey predicate);

    ModifierChain then(ModifierChain other);
}
