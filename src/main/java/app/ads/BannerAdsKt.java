package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import extra.blue.line.adsmanager.BannerADUnit;

import app.ads4.AdHelpersKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerAdsKt {

    /**
     * For subscribed users, or when the remote check rejects configKey, both layouts are hidden
     * and onFailed runs at once. On that path onFailed must not be null.
     */
    public static final void loadBannerIfAllowed(FrameLayout frameLayout, BannerADUnit bannerADUnit, FrameLayout frameLayout2, Boolean bool, Function1<? super AdView, Unit> onLoaded, String configKey, Function0<Unit> onFailed) {
        Context context = frameLayout.getContext();
        if (AdHelpersKt.isSubscribed(context) || !AdHelpersKt.refreshRemoteConfig(configKey)) {
            frameLayout.setVisibility(8);
            frameLayout2.setVisibility(8);
            onFailed.invoke();
        } else {
            addBannerAd(frameLayout, bannerADUnit, frameLayout2, null, bool, onLoaded, onFailed);
        }
    }

    /**
     * Removes any existing children first, so a second call replaces the banner.
     */
    public static final void addBannerAd(ViewGroup viewGroup, BannerADUnit bannerADUnit, FrameLayout frameLayout, FrameLayout frameLayout2, Boolean bool, Function1<? super AdView, Unit> onLoaded, Function0<Unit> onFailed) {
        viewGroup.removeAllViews();
        AdView adView = new AdView(viewGroup.getContext());
        AdSize adSizeAM = bannerADUnit.getAdSizeAM();
        if (adSizeAM == null) {
            // Width is read from the system display metrics, not from the context's own resources.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            float density = displayMetrics.density;
            float width = viewGroup.getWidth();
            // Width in dp, using the screen width while the container has not been laid out
            int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
            // Anchored adaptive banner: height scales with the width, capped at 15% of the screen
            // height and at most 90, at least 50; INVALID when there are no resources.
            adSizeAM = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(viewGroup.getContext(), adWidth);
        }
        adView.setAdSize(adSizeAM);
        Number adUnitIDAM = bannerADUnit.getAdUnitIDAM();
        // Without an ad unit ID, nothing is requested or added, and no listener is attached, so no
        // callback fires.
        if (adUnitIDAM != null) {
            adView.setAdUnitId(viewGroup.getContext().getString(adUnitIDAM.intValue()));
            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new BannerAdListener(viewGroup, frameLayout, onLoaded, adView, onFailed, bool, bannerADUnit, frameLayout2));
            viewGroup.addView(adView, new ViewGroup.LayoutParams(-1, -2));
        }
    }
}
