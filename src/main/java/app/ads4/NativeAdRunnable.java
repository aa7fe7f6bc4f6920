/*
 * Shows a loaded native ad in its container when run. It fills the ad layout from the ad and makes
 * that layout the container's only child. It then makes the container visible and logs a native
 * impression event for the context.
 */
package app.ads4;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Intrinsics;
import app.analytics2.AnalyticsLogger;

public final class NativeAdRunnable implements Runnable {
    public final FrameLayout container;
    public final NativeAd nativeAd;
    public final NativeAdView adView;
    public final Context context;

    public NativeAdRunnable(FrameLayout container, NativeAd nativeAd, NativeAdView adView, Context context) {
        this.container = container;
        this.nativeAd = nativeAd;
        this.adView = adView;
        this.context = context;
    }

    @Override
    public final void run() {
        final NativeAd ad = this.nativeAd;
        Intrinsics.checkNotNullParameter(ad, "$ad");
        final NativeAdView adLayout = this.adView;
        Intrinsics.checkNotNullParameter(adLayout, "$adLayout");
        final Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$this_loadNativeAM");
        // Removing the old children first leaves just one ad layout in the container. The adLayout
        // must have no other parent before addView, or the framework throws.
        container.removeAllViews();
        NativeAdsKt.populateAdView(ad, adLayout);
        container.addView(adLayout);
        container.setVisibility(View.VISIBLE);
        AnalyticsLogger.logEvent(context, "ad_impr_native_AM");
    }

}
