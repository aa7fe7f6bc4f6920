/*
 * Takes a unified native ad from a mediation adapter and hands it to the listener that the adapter
 * holds. The ad is wrapped twice, first in NativeAdMappingWrapper and then in a_2. The result is
 * stored on the NativeListenerBridge before the remote onAdLoaded call is made.
 */
package ads.internal;

import android.os.RemoteException;

import checks.ThreadGuard;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.a_2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.ads.mediation.e_2;
import logging.AdLog;
import mediation.NativeAdListener;

public final class AdapterListenerStub extends AdapterListenerBase {
    public final e_2 mediationAdapter;

    public AdapterListenerStub(e_2 mediationAdapter) {
        this.mediationAdapter = mediationAdapter;
    }

    @Override
    public final void onUnifiedNativeAdLoaded(NativeAdMapping nativeAd) {
        NativeAdMappingWrapper adMapper = new NativeAdMappingWrapper(nativeAd);
        e_2 adapter = this.mediationAdapter;
        adapter.getClass();
        a_2 mapper = new a_2(adMapper);
        NativeAdListener listener = adapter.b;
        AbstractAdViewAdapter adView = adapter.a;
        NativeListenerBridge bridge = (NativeListenerBridge) listener;
        bridge.getClass();
        // The thread check comes before any bridge state changes, so a call off the main thread
        // fails without storing the mapper.
        ThreadGuard.requireMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdLoaded.");
        // The mapper is stored before the remote callback fires, so it is already set when
        // onAdLoaded runs.
        bridge.adMapper = mapper;
        if (!(adView instanceof AdMobAdapter)) {
            Object lock = new Object();
            new SyncedState();
            synchronized (lock) {}
        }
        // A RemoteException from the listener is logged and swallowed, so the adapter never sees
        // the failure.
        try {
            bridge.listener.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.warn(e);
        }
    }
}
