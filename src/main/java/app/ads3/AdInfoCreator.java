/*
 * Rebuilds an AdInfo from a tagged parcel. It reads the object header to learn where the data
 * ends, then loops over field headers and dispatches on the field id to the matching typed reader.
 * Unknown ids are skipped so that extra fields do not break reading.
 */
package app.ads3;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.SafeParcelReader;

public final class AdInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // n is an absolute parcel position, not a length, which is why the loop compares it with
    // dataPosition.
    int n = SafeParcelReader.validateObjectHeader(parcel);
    // Any field absent from the parcel keeps these defaults, null or 0L, in the resulting AdInfo.
    String adUnitId = null;
    ResponseInfoParcel responseInfoParcel = null;
    Bundle bundle = null;
    String querySignature = null;
    String creativeNetwork = null;
    String contentId = null;
    String ad = null;
    long aiMetaNum = 0L;
    while (parcel.dataPosition() < n) {
      int field = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header int as the field id, while the whole
      // header is still passed to each reader.
      switch ((char) field) {
        case 0x01:
          adUnitId = SafeParcelReader.createString(parcel, field);
          break;
        case 0x02:
          aiMetaNum = SafeParcelReader.readLong(parcel, field);
          break;
        case 0x03:
          responseInfoParcel = SafeParcelReader.createParcelable(parcel, field, ResponseInfoParcel.CREATOR);
          break;
        case 0x04:
          bundle = SafeParcelReader.createBundle(parcel, field);
          break;
        case 0x05:
          querySignature = SafeParcelReader.createString(parcel, field);
          break;
        case 0x06:
          creativeNetwork = SafeParcelReader.createString(parcel, field);
          break;
        case 0x07:
          contentId = SafeParcelReader.createString(parcel, field);
          break;
        case 0x08:
          ad = SafeParcelReader.createString(parcel, field);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
    }
    // Checks that reading stopped exactly at n, after the loop has consumed or skipped every
    // field.
    SafeParcelReader.ensureAtEnd(parcel, n);
    // Arguments follow field ids 1 to 8 in order, so field 2, the long, comes second.
    return new AdInfo(adUnitId, aiMetaNum, responseInfoParcel, bundle, querySignature, creativeNetwork, contentId, ad);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AdInfo[size];
  }
}
