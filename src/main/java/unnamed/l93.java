package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The Health Connect client's ProtoParcelable (obfuscated name): a parcel of a() as bytes. */
public abstract class l93 implements Parcelable {
    public abstract x0 a();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(a().toByteArray());
    }
}
