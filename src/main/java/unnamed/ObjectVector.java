/*
 * Stores objects in content, whose first size slots are the ones in use.
 */
package unnamed;

import java.util.Arrays;

/** Compose's MutableVector: content holds size items. */
public final class ObjectVector {
    public Object[] content;
    public int size;

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    public void clear() {
        // Nulls only the used slots, dropping their references but keeping the array for reuse.
        Arrays.fill(content, 0, size, null);
        size = 0;
    }
}
