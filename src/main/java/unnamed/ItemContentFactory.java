package unnamed;

import kotlin.jvm.functions.Function2;

/** Compose's LazyLayoutItemContentFactory: the content of an item. */
public interface ItemContentFactory {
    Function2 a(int index, Object key, Object contentType);
}
