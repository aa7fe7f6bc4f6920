/*
 * Records a loaded interstitial pair on the App according to placement, logs it twice, then runs
 * the caller's callback. Splash pairs go to app.interAdPair and also trigger app.onInterAdFailed;
 * app pairs go to app.interAdPairSecondary; any other placement stores nothing but still reaches
 * the callback.
 */
package app.ads;

import android.util.Log;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterAdLoadedRunnable implements Runnable {
    public final InterAdPair pair;
    public final ADUnitType adUnit;
    public final App app;
    public final Function0 callback;

    public InterAdLoadedRunnable(InterAdPair interAdPair, ADUnitType aDUnitType, App app, Function0 result) {
        this.pair = interAdPair;
        this.adUnit = aDUnitType;
        this.app = app;
        this.callback = result;
    }

    @Override
    public final void run() {
        ADUnitType aDUnitType = this.adUnit;
        // Throws if the placement or the App is null, before anything is logged or stored.
        Intrinsics.checkNotNullParameter(aDUnitType, "$adUnit");
        App app = this.app;
        Intrinsics.checkNotNullParameter(app, "this$0");
        logging.DebugLogger.d("Inter 123 OnAdLoaded  mid  " + this.pair);
        Log.e("TAG", "Inter 123 OnAdLoaded  mid: " + this.pair);
        // The pair is written before the hook runs, so the hook already sees app.interAdPair set.
        if (aDUnitType == ADUnitPlacements.SPLASH_INTER_AD_MOB) {
            app.interAdPair = this.pair;
            Function0<Unit> onInterAdFailed = app.onInterAdFailed;
            if (onInterAdFailed != null) {
                onInterAdFailed.invoke();
            }
        } else if (aDUnitType == ADUnitPlacements.APP_INTER_AD_MOB) {
            app.interAdPairSecondary = this.pair;
        }

        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
