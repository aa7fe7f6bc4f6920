package app.ads4;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import g4.AdListener;
import g4.LoadAdError;
import kotlin.jvm.functions.Function0;
import zb.Unit;

/**
 * On a load failure it calls onFailure, then hides and empties the container; c() only logs.
 */
public final class NativeAdListener extends AdListener {

    public final Function0<Unit> onFailure;
    public final FrameLayout container;
    public final String adName;

    public NativeAdListener(Function0<Unit> resultSupplier, FrameLayout frameLayout, String str) {
        this.onFailure = resultSupplier;
        this.container = frameLayout;
        this.adName = str;
    }

    @Override
    public final void c() {
        wd.a_2.a.b("onAdClosed ");
        Log.e("add", adName + " : Closed");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        wd.a_2.a.b("onADFailed AM " + error);
        // onFailure runs before the container is cleared, and both container steps are skipped
        // when it is null.
        if (onFailure != null) onFailure.invoke();

        if (container != null) {
            container.setVisibility(View.GONE);
        }
        if (container != null) {
            container.removeAllViews();
        }

        Log.e("add", adName + " : Failed  " + error.a + "\"  -------" + error.b);
    }

}
