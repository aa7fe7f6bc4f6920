/*
 * Reacts to native ad load events for one named ad slot. It reports failures to the caller and
 * clears the slot's container, and both events log the ad name.
 */
package app.ads4;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.DebugLogger;

/**
 * On a load failure it calls onFailure, then hides and empties the container; onAdClosed only logs.
 */
public final class NativeAdListener extends AdListener {

    public final Function0<Unit> onFailure;
    public final FrameLayout container;
    public final String adName;

    /**
     * Any of the three arguments may be null. The str argument is used only in log lines.
     */
    public NativeAdListener(Function0<Unit> resultSupplier, FrameLayout frameLayout, String str) {
        this.onFailure = resultSupplier;
        this.container = frameLayout;
        this.adName = str;
    }

    @Override
    public final void onAdClosed() {
        DebugLogger.d("onAdClosed ");
        Log.e("add", adName + " : Closed");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        DebugLogger.d("onADFailed AM " + error);
        // Because onFailure runs first, it sees the container still visible and still holding its
        // old views.
        if (onFailure != null) onFailure.invoke();

        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (container != null) {
            container.removeAllViews();
        }

        Log.e("add", adName + " : Failed  " + error.getCode() + "\"  -------" + error.getMessage());
    }

}
