/*
 * Runs when an interstitial closes: it fires one App hook chosen by placement, then the caller's
 * own callback. The splash placement fires app.onNativeAdLoaded, the app placement fires
 * app.onNativeAdFailed, and any other placement fires neither hook.
 */
package app.ads;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.ADUnitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InterAdDismissedCallback extends Lambda implements Function0 {
    public final ADUnitType adUnit;
    public final App app;
    public final Function0<Unit> callback;

    public InterAdDismissedCallback(ADUnitPlacements aDUnitPlacements, App app, Function0 result) {
        super(0);
        this.adUnit = aDUnitPlacements;
        this.app = app;
        this.callback = result;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> result;
        if (this.adUnit == ADUnitPlacements.SPLASH_INTER_AD_MOB) {
            result = app.onNativeAdLoaded;
            if (result != null) {
                result.invoke();
            }
        } else if (this.adUnit == ADUnitPlacements.APP_INTER_AD_MOB) {
            result = app.onNativeAdFailed;
            if (result != null) {
                result.invoke();
            }
        }

        // Runs after the placement hook for every placement, including ones that matched neither
        // branch; a null callback is skipped.
        result = this.callback;
        if (result != null) {
            result.invoke();
        }

        return Unit.INSTANCE;
    }
}
