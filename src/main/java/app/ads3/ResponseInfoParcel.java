/*
 * Parcelable response info with a version, a response id, a mediation class name, an optional
 * parent and an optional binder. It converts itself into client-side error or response-info
 * objects, and writes its five fields as ids 1 to 5.
 */
package app.ads3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.client.AdErrorInfo;
import app.client.LoadAdErrorInfo;
import app.client.ResponseDetails;
import app.parcelwriter.ParcelWriter;
import app.safeparcel.ParcelableBase;

public final class ResponseInfoParcel extends ParcelableBase {

  public static final Parcelable.Creator<ResponseInfoParcel> CREATOR = new ResponseInfoParcelCreator();
  public final int version;
  public final String responseId;
  public final String mediationClassName;
  /**
   * Holds the parent info; the conversions below read only this one level.
   */
  public final ResponseInfoParcel parentInfo;
  public final IBinder binder;

  public ResponseInfoParcel(int version, String responseId, String mediationClassName, ResponseInfoParcel parentInfo, IBinder binder) {
    this.version = version;
    this.responseId = responseId;
    this.mediationClassName = mediationClassName;
    this.parentInfo = parentInfo;
    this.binder = binder;
  }

  /**
   * The parent is copied with a null parent of its own, so any grandparent is dropped. With no
   * parent, the result has a null parent error.
   */
  public final AdErrorInfo getParentAdErrorInfo() {
    ResponseInfoParcel responseInfoParcel = this.parentInfo;
    AdErrorInfo parentError = null;
    if (responseInfoParcel != null) {
      parentError = new AdErrorInfo(responseInfoParcel.version, responseInfoParcel.responseId, responseInfoParcel.mediationClassName, null);
    }
    return new AdErrorInfo(this.version, this.responseId, this.mediationClassName, parentError);
  }

  /**
   * Builds the same parent error as getParentAdErrorInfo, and also wraps the binder in
   * ResponseDetails when it is present.
   */
  public final LoadAdErrorInfo toResponseInfo() {
    ResponseDetails details = null;
    AdErrorInfo parentError;
    ResponseInfoParcel responseInfoParcel = this.parentInfo;
    if (responseInfoParcel == null) {
      parentError = null;
    } else {
      parentError = new AdErrorInfo(responseInfoParcel.version, responseInfoParcel.responseId, responseInfoParcel.mediationClassName, null);
    }
    int version = this.version;
    String responseId = this.responseId;
    String mediationClassName = this.mediationClassName;
    IBinder iBinder = this.binder;
    ResponseInfoInterface responseInfo;
    if (iBinder == null) {
      responseInfo = null;
    } else {
      // queryLocalInterface returns the local object when it implements the interface in this
      // process; otherwise the binder is wrapped in a proxy that calls across processes.
      IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
      if (queryLocalInterface instanceof ResponseInfoInterface) {
        responseInfo = (ResponseInfoInterface) queryLocalInterface;
      } else {
        responseInfo = new ResponseInfoProxy(iBinder);
      }
    }
    // With a null binder, details stays null and the result carries no response details.
    if (responseInfo != null) {
      details = new ResponseDetails(responseInfo);
    }
    return new LoadAdErrorInfo(version, responseId, mediationClassName, parentError, details);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    int header = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.putInt(parcel, 1, this.version);
    ParcelWriter.putString(parcel, 2, this.responseId);
    ParcelWriter.putString(parcel, 3, this.mediationClassName);
    // The parent is written as a nested parcelable with the same flags, so it is serialized
    // recursively with its own header.
    ParcelWriter.putParcelable(parcel, 4, this.parentInfo, i);
    ParcelWriter.putBinder(parcel, 5, this.binder);
    ParcelWriter.finishHeader(parcel, header);
  }
}
