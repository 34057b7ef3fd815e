package unnamed;

import androidx.collection.MutableIntObjectMap;

/**
 * Compose's LazyLayoutMeasureScopeImpl: contentFactory makes an item's content, subcomposer
 * subcomposes it, itemProvider gives the items and partsCache caches the measurables of each item.
 */
public final class LazyLayoutMeasureScope {
    public ItemContentFactory contentFactory;
    public ItemSubcomposer subcomposer;
    public LazyLayoutItemProvider itemProvider;
    public MutableIntObjectMap partsCache;
}
