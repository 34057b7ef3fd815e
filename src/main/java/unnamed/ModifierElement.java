package unnamed;

/** An element of a ModifierChain (a CoroutineContext.Element). */
public interface ModifierElement {
}
