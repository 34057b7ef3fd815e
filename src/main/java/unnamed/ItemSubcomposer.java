package unnamed;

import java.util.List;

/** Compose's SubcomposeMeasureScope: the measurables of a content under a key. */
public interface ItemSubcomposer {
    List r(wf1 content, Object key);
}
