/*
 * Exposes a WrappedMessage as a ProtoParcelable. getProto returns the stored source, and CREATOR
 * is a ProtoParcelableCreator built with 17.
 */
package unnamed;

import android.os.Parcelable;

public final class WrappedParcelable extends ProtoParcelable {

    public static final Parcelable.Creator<WrappedParcelable> CREATOR = new ProtoParcelableCreator(17);
    public final WrappedMessage source;

    public WrappedParcelable(WrappedMessage source) {
        this.source = source;
    }

    @Override
    public final ProtoMessage getProto() {
        return this.source;
    }
}
