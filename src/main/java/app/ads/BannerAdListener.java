package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.adsdk.AdEventListener;
import app.adsdk.AdLoadError;
import app.adsdk.BannerView;
import app.functions.Action;
import app.functions.UnaryCallback;
import app.lang.NoResult;

import extra.blue.line.adsmanager.BannerADUnit;

/**
 * Handles one banner request. It hides the container on failure and shows it on success, clearing
 * backgroundLayout's background in both cases.
 */
public final class BannerAdListener extends AdEventListener {

    public final ViewGroup container;
    public final FrameLayout backgroundLayout;
    public final UnaryCallback<BannerView, NoResult> onLoaded;
    public final BannerView adView;
    public final Action<NoResult> onFailed;
    public final Boolean shouldLoad;
    public final BannerADUnit adUnit;
    public final FrameLayout adLayout;

    public BannerAdListener(ViewGroup viewGroup, FrameLayout frameLayout, UnaryCallback<? super BannerView, NoResult> onLoadedCallback, BannerView bannerView, Action<NoResult> onFailedCallback, Boolean bool, BannerADUnit bannerADUnit, FrameLayout frameLayout2) {
        this.container = viewGroup;
        this.backgroundLayout = frameLayout;
        this.onLoaded = (UnaryCallback<BannerView, NoResult>) onLoadedCallback;
        this.adView = bannerView;
        this.onFailed = onFailedCallback;
        this.shouldLoad = bool;
        this.adUnit = bannerADUnit;
        this.adLayout = frameLayout2;
    }

    @Override
    public final void loadAd() {
        // A fresh banner is added again only when shouldLoad is exactly TRUE. Null or FALSE does
        // nothing. The retry passes null as onFailed, so a failure after it runs no callback.
        if (Boolean.TRUE.equals(this.shouldLoad)) {
            BannerAdsKt.addBannerAd(this.container, this.adUnit, this.backgroundLayout, this.adLayout, this.shouldLoad, this.onLoaded, null);
        }
    }

    @Override
    public final void onLoadFailed(AdLoadError error) {
        this.container.setVisibility(View.GONE);
        View view = this.backgroundLayout;
        if (view != null) {
            view.setBackground(null);
        }
        Action<NoResult> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.run();
        }
    }

    @Override
    public final void onLoadSucceeded() {
        this.container.setVisibility(View.VISIBLE);
        View view = this.backgroundLayout;
        if (view != null) {
            view.setBackground(null);
        }
        UnaryCallback<BannerView, NoResult> onLoaded = this.onLoaded;
        if (onLoaded != null) {
            onLoaded.call(this.adView);
        }
    }
}
