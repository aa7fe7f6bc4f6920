// Stand-in for Google Mobile Ads com.google.android.gms.ads.interstitial.InterstitialAd. load delivers a plain
// placeholder ad; show opens nothing and reports shown, then dismissed, to the app's FullScreenContentCallback.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {

    /**
     * Ignores the request and never reports onAdFailedToLoad, unlike the real load, which fetches
     * for the ad unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlaceholderInterstitialAd(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class PlaceholderInterstitialAd extends InterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        PlaceholderInterstitialAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public FullScreenContentCallback getFullScreenContentCallback() {
            return callback;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                // Shown and impression both fire inside show, and dismissal follows on a later
                // main-looper turn, without waiting for the user to close anything.
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
                new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
            }
        }
    }
}
