package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Health Connect client's ProtoParcelable: a parcel of getProto() as bytes. */
public abstract class ProtoParcelable implements Parcelable {
    public abstract ProtoMessage getProto();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(getProto().toByteArray());
    }
}
