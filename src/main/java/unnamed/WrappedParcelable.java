package unnamed;

import android.os.Parcelable;

public final class WrappedParcelable extends l93 {

    public static final Parcelable.Creator<WrappedParcelable> CREATOR = new l3(17);
    public final rf3 source;

    public WrappedParcelable(rf3 source) {
        this.source = source;
    }

    @Override
    public final x0 a() {
        return this.source;
    }
}
