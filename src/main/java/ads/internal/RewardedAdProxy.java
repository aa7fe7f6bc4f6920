/*
 * Client proxy for the rewarded ad binder interface, turning each call into a parcel sent with its
 * own transaction code.
 */
package ads.internal;

import android.os.IBinder;
import android.os.Parcel;

import client.AdRequestInfo;
import handles.RemoteObject;

public final class RewardedAdProxy extends BaseProxy implements RewardedAdService {
    public RewardedAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.rewarded.client.IRewardedAd", 0);
    }

    @Override
    public final void loadAd(AdRequestInfo request, RewardedLoadCallback cb) {
        // Parcels are read back in write order, so the request must be written before the
        // callback, and both go out under code 14.
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, request);
        ParcelUtils.writeStrongInterface(data, cb);
        this.call(data, 14);
    }

    @Override
    public final void showAd(RemoteObject remoteObject) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, remoteObject);
        this.call(data, 5);
    }

    @Override
    public final void setCallback(RewardedAdCallback callback) {
        Parcel data = obtainData();
        ParcelUtils.writeStrongInterface(data, callback);
        this.call(data, 2);
    }
}
