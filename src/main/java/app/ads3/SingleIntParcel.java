/*
 * Parcelable carrying one int, written as field id 2 inside an object header, so any reader must
 * expect id 2.
 */
package app.ads3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelwriter.ParcelWriter;
import app.safeparcel.ParcelableBase;

public final class SingleIntParcel extends ParcelableBase {
  public static final Parcelable.Creator<SingleIntParcel> CREATOR = new SingleIntParcelCreator();
  public final int value;

  public SingleIntParcel(int value) {
    this.value = value;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.putInt(parcel, 2, this.value);
    ParcelWriter.finishHeader(parcel, header);
  }
}
