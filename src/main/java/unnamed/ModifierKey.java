package unnamed;

/** The key of a ModifierChain element (a CoroutineContext.Key). */
public interface ModifierKey {
}
