/*
 * Parcelable record of an ad id, label, priority and flag, written in the safe-parcel layout of a
 * header followed by numbered fields.
 */
package ads.internal;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.SafeParcelableBase;
import serialization.ParcelWriter;

public final class ParcelableAdInfo extends SafeParcelableBase {
    public final String adId;
    public final boolean flag;
    public final int priority;
    public final String label;
    public static final Parcelable.Creator<ParcelableAdInfo> CREATOR = new ParcelableAdInfoCreator();

    public ParcelableAdInfo(int priority, String adId, String label, boolean flag) {
        this.adId = adId;
        this.flag = flag;
        this.priority = priority;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 to 4 identify each value inside the header-delimited block, so a reader must
        // use the same ids and types.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.adId);
        ParcelWriter.writeBoolean(parcel, 2, this.flag);
        ParcelWriter.writeInt(parcel, 3, this.priority);
        ParcelWriter.writeString(parcel, 4, this.label);
        // finishHeader closes the block that beginHeader opened, using the position it returned.
        ParcelWriter.finishHeader(parcel, header);
    }
}
