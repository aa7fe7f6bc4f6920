/*
 * Passes the result of a rewarded interstitial load on to the caller's callbacks, in the same way
 * as InterAdLoadCallback. A failure logs the error message and code and runs onFailure. A
 * successful load first gets an InterAdContentCallback built from the same fields. The ad then
 * goes to onLoaded in the third slot of an InterAdPair, with the first two slots null.
 */
package app.ads4;

import android.content.Context;

import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.DebugLogger;

public final class RewardedInterCallback extends RewardedInterstitialAdLoadCallback {
    public final Function0<Unit> onFailure;
    public final Function1<InterAdPair, Unit> onLoaded;
    public final Function0<Unit> onDismissed;
    public final boolean rewarded;
    public final Context context;
    public final String adName;
    public final ADUnitType adUnitType;

    /**
     * As in InterAdLoadCallback, the fourth argument becomes onFailure and the fifth becomes
     * onDismissed. Null callbacks are skipped.
     */
    public RewardedInterCallback(Context context, ADUnitType adUnitType, String str, Function0<Unit> resultSupplier, Function0<Unit> resultSupplier1, Function1<InterAdPair, Unit> function1, boolean rewarded) {
        this.onFailure = resultSupplier;
        this.onLoaded = function1;
        this.onDismissed = resultSupplier1;
        this.rewarded = rewarded;
        this.context = context;
        this.adName = str;
        this.adUnitType = adUnitType;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        DebugLogger.d("onFailed rewarded Inter AM " + error.getMessage() + "      " + error.getCode());
        if (onFailure != null) onFailure.invoke();
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd rewardedAd) {
        DebugLogger.d("onAdLoaded rewarded Inter AM");
        // The rewarded flag is passed in the final slot, where InterAdLoadCallback passes its
        // dismissible flag.
        rewardedAd.setFullScreenContentCallback(new InterAdContentCallback(context, adUnitType, adName, onDismissed, onFailure, onLoaded, rewarded));
        if (onLoaded != null) onLoaded.invoke(new InterAdPair(null, null, rewardedAd));
    }
}
