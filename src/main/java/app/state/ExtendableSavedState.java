/*
 * Lets a saved view state carry extra named Bundles through a Parcel. writeToParcel writes q, then
 * the entry count, a key array and a Bundle array; the Parcel constructor hands the parcel to a_2
 * first, then reads the count and the two arrays in that order and pairs them by index into
 * states.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import q.h_2;

import v0.a_2;

public final class ExtendableSavedState extends a_2 {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        // Without a class loader argument, null is passed on to the constructor.
        public final ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, (ClassLoader) null);
        }

        public final ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        public final ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    public final h_2<String, Bundle> states;

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);

        int count = parcel.readInt();

        String[] keys = new String[count];
        // Both arrays are pre-sized to count, so the lengths written by writeToParcel must equal
        // that count or Parcel rejects the read.
        parcel.readStringArray(keys);

        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);

        this.states = new h_2<>(count);
        for (int i = 0; i < count; i++) {
            states.put(keys[i], bundles[i]);
        }
    }

    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(q, i);

        h_2<String, Bundle> grid = this.states;

        int size = grid.t;
        parcel.writeInt(size);

        String[] keys = new String[size];
        Bundle[] bundles = new Bundle[size];

        for (int j = 0; j < size; j++) {
            keys[j] = grid.i(j);
            bundles[j] = grid.m(j);
        }

        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
