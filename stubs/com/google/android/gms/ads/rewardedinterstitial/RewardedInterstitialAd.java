// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd. load delivers
// a plain placeholder ad; show opens nothing, grants no reward and reports dismissed to the FullScreenContentCallback.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedInterstitialAd {

    /**
     * Ignores the request and never reports onAdFailedToLoad, unlike the real load, which fetches
     * for the ad unit.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new PlaceholderRewardedInterstitialAd(adUnitId)));
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

    private static final class PlaceholderRewardedInterstitialAd extends RewardedInterstitialAd {
        private final String adUnitId;
        private FullScreenContentCallback callback;

        PlaceholderRewardedInterstitialAd(String adUnitId) {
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
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            FullScreenContentCallback cb = callback;
            if (cb != null) {
                // No onAdImpression follows, and dismissal comes on a later main-looper turn
                // rather than when the user closes the ad.
                cb.onAdShowedFullScreenContent();
                new Handler(Looper.getMainLooper()).post(cb::onAdDismissedFullScreenContent);
            }
        }
    }
}
