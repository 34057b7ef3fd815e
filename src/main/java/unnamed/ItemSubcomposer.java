package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/** Compose's SubcomposeMeasureScope: the measurables of a content under a key. */
public interface ItemSubcomposer {
    List r(Function2 content, Object key);
}
