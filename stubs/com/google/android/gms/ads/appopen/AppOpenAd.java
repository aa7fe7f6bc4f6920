// Stand-in for Google Mobile Ads com.google.android.gms.ads.appopen.AppOpenAd. load delivers a plain placeholder ad;
// show opens nothing, logs "show <unit>" (tag AppOpenAd) and reports shown, then dismissed, to the app's
// FullScreenContentCallback.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AppOpenAd {

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    /**
     * Ignores the request and never reports onAdFailedToLoad, unlike the real load, which fetches
     * for the ad unit and can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlaceholderAppOpenAd(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class PlaceholderAppOpenAd extends AppOpenAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        PlaceholderAppOpenAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            Log.i("AppOpenAd", "show " + adUnitId);
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                // No onAdImpression follows, unlike a real shown ad.
                cb.onAdShowedFullScreenContent();
                new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
            }
        }
    }
}
