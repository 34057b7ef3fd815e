/*
 * Pairs a string key with a map of extras as a Parcelable value that compares equal field by
 * field. writeToParcel flattens it as the key, the pair count, then alternating key and value
 * strings. CREATOR, a MultiCreator built with 10, rebuilds instances from parcels.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.Set;

public final class ParcelableKey implements Parcelable
{
    @Deprecated
    public static final Parcelable.Creator<ParcelableKey> CREATOR;
    public final String key;
    public final Map extras;
    
    static {
        CREATOR = (Parcelable.Creator)new MultiCreator(10);
    }
    
    public ParcelableKey(final String key, final Map extras) {
        this.key = key;
        this.extras = extras;
    }
    
    @Override
    public final int describeContents() {
        return 0;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ParcelableKey) {
            final ParcelableKey other = (ParcelableKey)o;
            if (KotlinIntrinsics.areEqual(this.key, other.key) && KotlinIntrinsics.areEqual(this.extras, other.extras)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Example: a key hash of 2 and an extras hash of 5 give 2 * 31 + 5 = 67. Both fields must
        // be non-null here.
        return this.extras.hashCode() + this.key.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ")";
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.key);
        final Map extras = this.extras;
        parcel.writeInt(extras.size());
        for (final Map.Entry entry : (Set<Map.Entry>)extras.entrySet()) {
            // Entries are cast to String, so extras must hold only String keys and values for
            // writing to succeed. The count written above tells a reader how many pairs follow.
            final String s = (String)entry.getKey();
            final String s2 = (String)entry.getValue();
            parcel.writeString(s);
            parcel.writeString(s2);
        }
    }
}
