/*
 * Rebuilds a ParcelableKey from a parcel, whatever kind it was given. The parcel holds a key
 * string, an entry count, then that many key and value string pairs.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/** Parcel creators; kind 10 makes a ParcelableKey. */
public final class MultiCreator implements Parcelable.Creator {
    public final int kind;

    public MultiCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        String key = source.readString();
        int size = source.readInt();
        // Insertion order keeps the pairs in parcel order, and a repeated key keeps its last
        // value.
        Map<String, String> extras = new LinkedHashMap<>(size);
        for (int i = 0; i < size; i++) {
            extras.put(source.readString(), source.readString());
        }
        return new ParcelableKey(key, extras);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableKey[size];
    }
}
