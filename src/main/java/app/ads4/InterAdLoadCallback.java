/*
 * Passes the result of an interstitial ad load on to callbacks the caller supplies. A failed load
 * logs the ad name and runs onFailure. A successful load first gets an InterAdContentCallback
 * built from the same fields. The ad then goes to onLoaded in the first slot of an InterAdPair,
 * with the other two slots null. Because the content callback is set before onLoaded runs, a
 * caller that shows the ad at once already has it attached.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterAdLoadCallback extends InterstitialAdLoadCallback {

    public final String adName;
    public final Function0<Unit> onFailure;
    public final Function1<InterAdPair, Unit> onLoaded;
    public final Function0<Unit> onDismissed;
    public final boolean dismissible;
    public final Context context;
    public final ADUnitType adUnitType;

    /**
     * The fourth argument becomes onFailure and the fifth becomes onDismissed. Any callback may be
     * null, and a null callback is skipped.
     */
    public InterAdLoadCallback(Context context, ADUnitType adUnitType, String str, Function0<Unit> resultSupplier, Function0<Unit> resultSupplier1, Function1<InterAdPair, Unit> function1, boolean dismissible) {
        this.adName = str;
        this.onFailure = resultSupplier;
        this.onLoaded = function1;
        this.onDismissed = resultSupplier1;
        this.dismissible = dismissible;
        this.context = context;
        this.adUnitType = adUnitType;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.e("TAG", adName + " : Failed");
        if (onFailure != null) onFailure.invoke();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The content callback takes onDismissed before onFailure, which is the reverse of this
        // constructor's argument order.
        interstitialAd.setFullScreenContentCallback(new InterAdContentCallback(context, adUnitType, adName, onDismissed, onFailure, onLoaded, dismissible));

        Log.e("TAG", adName + " : loaded");
        if (onLoaded != null) onLoaded.invoke(new InterAdPair(interstitialAd, null, null));
    }
}
