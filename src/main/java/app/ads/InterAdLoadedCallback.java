/*
 * Receives a loaded InterAdPair and hands it, together with the placement, App and callback, to an
 * InterAdLoadedRunnable posted on the host activity's UI thread, where the App fields are actually
 * written.
 */
package app.ads;

import android.app.Activity;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InterAdLoadedCallback extends Lambda implements Function1 {
    public final Activity host;
    public final ADUnitType adUnit;
    public final App app;
    public final Function0<Unit> callback;

    public InterAdLoadedCallback(Activity activityHost, ADUnitPlacements aDUnitPlacements, App app, Function0 result) {
        super(1);
        this.host = activityHost;
        this.adUnit = aDUnitPlacements;
        this.app = app;
        this.callback = result;
    }

    @Override
    public final Object invoke(Object obj) {
        InterAdPair interAdPair = (InterAdPair) obj;
        Activity host = this.host;
        // With a null host the runnable is never posted, so the pair is not stored on the App and
        // the callback never runs.
        if (host != null) {
            host.runOnUiThread(new InterAdLoadedRunnable(interAdPair, this.adUnit, this.app, this.callback));
        }
        return Unit.INSTANCE;
    }
}
