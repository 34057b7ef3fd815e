package unnamed;

import java.lang.ref.SoftReference;

public final class SoftValueCache extends ClassValue {

    @Override
    public final Object computeValue(Class type) {
        type.getClass();
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.reference = new SoftReference(null);
        return valueHolder;
    }
}
