package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import extra.blue.line.adsmanager.BannerADUnit;

import app.ads4.AdHelpersKt;
import app.adsdk.BannerRequest;
import app.adsdk.BannerSize;
import app.adsdk.BannerView;
import app.adsdk.client.AdClientRegistry;
import app.adsdk.core.AdClientConfig;
import app.functions.Action;
import app.functions.UnaryCallback;

public final class BannerAdsKt {

    /**
     * For subscribed users, or when the remote check rejects configKey, both layouts are hidden
     * and onFailed runs at once. On that path onFailed must not be null.
     */
    public static final void loadBannerIfAllowed(FrameLayout frameLayout, BannerADUnit bannerADUnit, FrameLayout frameLayout2, Boolean bool, UnaryCallback onLoaded, String configKey, Action onFailed) {
        Context context = frameLayout.getContext();
        if (AdHelpersKt.isSubscribed(context) || !AdHelpersKt.refreshRemoteConfig(configKey)) {
            frameLayout.setVisibility(8);
            frameLayout2.setVisibility(8);
            onFailed.run();
        } else {
            addBannerAd(frameLayout, bannerADUnit, frameLayout2, null, bool, onLoaded, onFailed);
        }
    }

    /**
     * Removes any existing children first, so a second call replaces the banner.
     */
    public static final void addBannerAd(ViewGroup viewGroup, BannerADUnit bannerADUnit, FrameLayout frameLayout, FrameLayout frameLayout2, Boolean bool, UnaryCallback onLoaded, Action onFailed) {
        int maxHeight;
        viewGroup.removeAllViews();
        BannerView adView = new BannerView(viewGroup.getContext());
        BannerSize adSizeAM = bannerADUnit.getAdSizeAM();
        if (adSizeAM == null) {
            // Width is read from the system display metrics, not from the context's own resources.
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            float density = displayMetrics.density;
            float width = viewGroup.getWidth();
            // Width in dp, using the screen width while the container has not been laid out
            int adWidth = (int) ((width == 0.0f ? displayMetrics.widthPixels : width) / density);
            Context context = viewGroup.getContext();
            BannerSize standardSize = BannerSize.STANDARD;
            AdClientConfig clientConfig = AdClientRegistry.instance;
            Resources resources;
            DisplayMetrics screenMetrics;
            int screenHeight;
            if (context != null && (resources = (context.getApplicationContext() != null
                    ? context.getApplicationContext() : context).getResources()) != null
                    && (screenMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
                // Screen height in dp. If resources are unavailable it is -1, which gives the
                // INVALID size.
                screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
            } else {
                screenHeight = -1;
            }
            if (screenHeight == -1) {
                adSizeAM = BannerSize.INVALID;
            } else {
                // Height scales with the width, capped at 15% of the screen height and at least 50
                int min = Math.min(90, Math.round(screenHeight * 0.15f));
                // For example, 360 dp wide on a 640 dp screen: 360/320*50 = 56.25 rounds to 56,
                // and the cap is min(90, 96) = 90, so the height is 56. At 700 dp wide on a 500 dp
                // screen, 87 is capped to 75.
                if (adWidth > 655) {
                    maxHeight = Math.round(adWidth / 728.0f * 90.0f);
                } else if (adWidth > 632) {
                    maxHeight = 81;
                } else if (adWidth > 526) {
                    maxHeight = Math.round(adWidth / 468.0f * 60.0f);
                } else if (adWidth > 432) {
                    maxHeight = 68;
                } else {
                    maxHeight = Math.round(adWidth / 320.0f * 50.0f);
                }
                // The floor of 50 beats the cap on short screens: a 300 dp screen caps at 45, but
                // the height stays 50.
                int height = Math.max(Math.min(maxHeight, min), 50);
                adSizeAM = new BannerSize(adWidth, height);
            }
            // adaptive is set on INVALID sizes as well.
            adSizeAM.adaptive = true;
        }
        adView.setAdSize(adSizeAM);
        Number adUnitIDAM = bannerADUnit.getAdUnitIDAM();
        // Without an ad unit ID, nothing is requested or added, and no listener is attached, so no
        // callback fires.
        if (adUnitIDAM != null) {
            adView.setAdUnitId(viewGroup.getContext().getString(adUnitIDAM.intValue()));
            BannerRequest.Builder requestBuilder = new BannerRequest.Builder();
            adView.loadRequest(new BannerRequest(requestBuilder));
            adView.setAdListener(new BannerAdListener(viewGroup, frameLayout, onLoaded, adView, onFailed, bool, bannerADUnit, frameLayout2));
            viewGroup.addView(adView, new ViewGroup.LayoutParams(-1, -2));
        }
    }
}
