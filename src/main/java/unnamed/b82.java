package unnamed;

/**
 * Compose's LazyLayoutMeasureScopeImpl (obfuscated name): J makes an item's content, K subcomposes
 * it, L is the item provider and M caches the measurables of each item.
 */
public final class b82 {
    public ItemContentFactory J;
    public ItemSubcomposer K;
    public y72 L;
    public ll2 M;
}
