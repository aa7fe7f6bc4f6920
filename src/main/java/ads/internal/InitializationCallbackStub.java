/*
 * Receives initialization callbacks over binder, unpacking each call and handing the status list
 * to the listener.
 */
package ads.internal;

import android.os.Parcel;

import java.util.ArrayList;

import client.InitializationStatusListener;

public abstract class InitializationCallbackStub extends BaseStub implements InitializationCallback {
    public InitializationCallbackStub() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    @Override
    public final boolean onTransact(int code, Parcel ctx, Parcel out) {
        // Only code 1 is handled; other codes return false as unknown.
        if (code != 1) {
            return false;
        } else {
            // Reads the list and finishes the read before dispatch; the cast requires this to be
            // an InitializationStatusListener.
            ArrayList<ParcelableAdInfo> parcels = ctx.createTypedArrayList(ParcelableAdInfo.CREATOR);
            ParcelUtils.finishRead(ctx);
            ((InitializationStatusListener) this).onInitialized(parcels);
            out.writeNoException();
            return true;
        }
    }
}
