/*
 * Handles a loaded native ad: wraps the binder data, posts a view-binding task when a layout and
 * container exist, logs whether the loader is still loading, and passes the ad to the onLoaded
 * callback.
 */
package ads.internal;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import debug.DebugLogger;
import functions.Callback;
import log.AdLog;
import nativeads.NativeAdBindTask;
import nativeads.NativeAdLoadedHandler;
import nativeads.NativeAdViews;
import refs.ObjectHolder;
import sdk.AdLoaderHandle;
import views.NativeAdLayout;

public final class NativeAdLoaderCallback extends NativeAdLoadedStub {
    public final NativeAd.c_2 listener;

    /**
     * Stored under the NativeAd.c_2 type but read back as NativeAdLoadedHandler, which this
     * constructor guarantees.
     */
    public NativeAdLoaderCallback(NativeAdLoadedHandler listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoaded(NativeAdBinder adData) {
        NativeAdImpl ad = new NativeAdImpl(adData);
        NativeAdLoadedHandler loader = (NativeAdLoadedHandler) this.listener;
        Context context = loader.context;
        ObjectHolder adLoaderRef = loader.adLoaderRef;
        // The bind task goes through container.post, so it runs later on the view's thread; with
        // no layout or no container nothing is bound.
        NativeAdLayout layout = NativeAdViews.inflate(context, loader.options);
        if (layout != null) {
            FrameLayout container = loader.container;
            if (container != null) {
                container.post(new NativeAdBindTask(container, ad, layout, context));
            }
        }
        AdLoaderHandle adLoader = (AdLoaderHandle) adLoaderRef.value;
        boolean isLoading;
        if (adLoader != null) {
            try {
                // Used only for the log line below; a missing loader or a failed remote call
                // counts as not loading.
                isLoading = adLoader.delegate.isLoading();
            } catch (RemoteException e) {
                AdLog.warn("Failed to check if ad is loading.", e);
                isLoading = false;
            }
        } else {
            isLoading = false;
        }
        DebugLogger.Companion logger = DebugLogger.Companion;
        if (isLoading) {
            logger.log("nativeLoading--->>>true");
        } else {
            logger.log("nativeLoading--->>>false");
        }
        Callback onLoaded = loader.onLoaded;
        // The callback gets the ad even when no view was bound.
        if (onLoaded != null) {
            onLoaded.invoke(ad);
        }
        Log.e("TAG", " " + loader.tag + "   loeded: ");
    }
}
