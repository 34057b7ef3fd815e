package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The parcel creators of the Health Connect client's parcelables, by kind (17: WrappedParcelable's); none reads a parcel. */
public final class ProtoParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ProtoParcelableCreator(int kind) {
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
