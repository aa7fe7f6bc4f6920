/*
 * Binder stub that takes custom-click calls for a native custom template ad and routes them to the
 * listener of the adapter in an AdapterHolder. Transaction 1 reads the ad binder and the asset
 * name. Under the holder's lock it reuses or creates one wrapper per holder, then calls
 * onCustomClick on the NativeListenerBridge.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.dispatch.AdapterHolder;
import com.google.ads.mediation.e_2;
import logging.AdLog;

public final class CustomClickListenerStub extends BinderStub implements CustomClickListener {
    public final AdapterHolder adapterHolder;

    public CustomClickListenerStub(AdapterHolder adapterHolder) {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        this.adapterHolder = adapterHolder;
    }

    @Override
    public final boolean onTransact(int transactionId, Parcel in, Parcel out) {
        // Only transaction code 1 is handled; any other code returns false, reporting it as
        // unhandled.
        if (transactionId == 1) {
            IBinder binder = in.readStrongBinder();
            CustomTemplateAd ad;
            if (binder == null) {
                ad = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                // A local object in the same process is used directly; otherwise the binder is
                // wrapped in a proxy that marshals calls to the other process.
                ad = localInterface instanceof CustomTemplateAd ? (CustomTemplateAd) localInterface : new CustomTemplateAdProxy(binder);
            }
            String assetName = in.readString();
            ParcelUtil.checkDataConsumed(in);
            AdapterHolder holder = this.adapterHolder;
            e_2 adapter = (e_2) holder.adapter;
            if (adapter != null) {
                CustomTemplateAdWrapper wrapper;
                // Locking the holder makes check-and-create atomic, so concurrent clicks share one
                // wrapper; the ad from the first click is kept and reused for later clicks.
                synchronized (holder) {
                    wrapper = (CustomTemplateAdWrapper) holder.templateAd;
                    if (wrapper == null) {
                        wrapper = new CustomTemplateAdWrapper(ad);
                        holder.templateAd = wrapper;
                    }
                }
                NativeListenerBridge bridge = (NativeListenerBridge) adapter.b;
                bridge.getClass();
                try {
                    bridge.listener.onCustomClick(wrapper.ad, assetName);
                } catch (RemoteException e) {
                    AdLog.warn(e);
                }
            }
            // The no-exception marker is written even when the holder has no adapter and no click
            // is delivered.
            out.writeNoException();
            return true;
        }
        return false;
    }
}
