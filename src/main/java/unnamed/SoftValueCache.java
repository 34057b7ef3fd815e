/*
 * ClassValue that gives each class its own holder, starting with a SoftReference to null.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftValueCache extends ClassValue {

    @Override
    public final Object computeValue(Class type) {
        type.getClass();
        SoftReferenceHolder valueHolder = new SoftReferenceHolder();
        valueHolder.reference = new SoftReference(null);
        return valueHolder;
    }
}
