/*
 * Adapts the Mobile Ads full-screen callback to Kotlin function values. Every event is logged
 * under the tag TAG with the ad's name; dismissal then runs onDismissed and a show failure runs
 * onFailure. The constructor just stores its arguments.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import extra.blue.line.adsmanager.ADUnitType;
import extra.blue.line.adsmanager.InterAdPair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Full-screen events of a shown interstitial or rewarded interstitial ad: closing it runs onDismissed, failing to show it runs onFailure.
 */
public final class InterAdContentCallback extends FullScreenContentCallback {
    public final Context context;
    public final ADUnitType adUnitType;
    public final String adName;
    public final Function0<Unit> onDismissed;
    public final Function0<Unit> onFailure;
    public final Function1<InterAdPair, Unit> onLoaded;
    public final boolean dismissible;

    public InterAdContentCallback(Context context, ADUnitType adUnitType, String adName, Function0<Unit> onDismissed, Function0<Unit> onFailure, Function1<InterAdPair, Unit> onLoaded, boolean dismissible) {
        this.context = context;
        this.adUnitType = adUnitType;
        this.adName = adName;
        this.onDismissed = onDismissed;
        this.onFailure = onFailure;
        this.onLoaded = onLoaded;
        this.dismissible = dismissible;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("TAG", adName + " : dismissed");
        // Either callback may be null; a null one means the event is only logged.
        if (onDismissed != null) onDismissed.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("TAG", adName + " : failed to show " + error.getMessage());
        if (onFailure != null) onFailure.invoke();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // A successful show only logs; onDismissed runs later, when the dismiss event arrives.
        Log.e("TAG", adName + " : shown");
    }
}
