package app.ads;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.ADUnitType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAdDismissedCallback extends Lambda implements Function0 {
    public final ADUnitType adUnit;
    public final App app;
    public final Function0<Unit> callback;

    public SplashAdDismissedCallback(ADUnitPlacements aDUnitPlacements, App app, Function0 result) {
        super(0);
        this.adUnit = aDUnitPlacements;
        this.app = app;
        this.callback = result;
    }

    @Override
    public final Object invoke() {
        // The splash placement also fires onInterAdClosed if that hook is set; the stored
        // callback, when there is one, then runs for every placement.
        if (this.adUnit == ADUnitPlacements.SPLASH_INTER_AD_MOB) {
            Function0<Unit> onInterAdClosed = this.app.onInterAdClosed;
            if (onInterAdClosed != null) {
                onInterAdClosed.invoke();
            }
        }

        if (this.callback != null) {
            this.callback.invoke();
        }

        return Unit.INSTANCE;
    }
}
