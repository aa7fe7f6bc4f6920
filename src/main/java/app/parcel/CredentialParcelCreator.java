/*
 * Parcelable creator that reads a Credential from a safe-parcel encoded object: it reads field
 * headers until the object's end position, fills a string, two ints and two booleans by field id,
 * then builds the Credential.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class CredentialParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int firstInt = 0;
        int secondInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, and ids 2 to 6 map to the constructor
            // arguments; for example, a header whose id is 4 fills secondInt. Fields never seen
            // keep null, 0 or false, and unknown ids are skipped.
            switch ((char) header) {
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Credential(text, firstInt, secondInt, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Credential[i];
    }
}
