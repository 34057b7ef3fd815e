package unnamed;

import java.lang.ref.SoftReference;

/** kotlinx.serialization's MutableSoftReference: a soft reference that can be replaced. */
public final class SoftReferenceHolder {
    public volatile SoftReference reference;
}
