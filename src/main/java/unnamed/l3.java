package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcel creators of the Health Connect client's parcelables (obfuscated name); kind 17 is WrappedParcelable's, whose message type is not in the tree. */
public final class l3 implements Parcelable.Creator {
    public final int kind;

    public l3(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        throw new UnsupportedOperationException("no message type for creator " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        return new WrappedParcelable[size];
    }
}
