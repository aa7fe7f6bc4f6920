/*
 * Bridges banner ad events to the hosting views. A loaded ad makes the container visible and hands
 * the AdView to onLoaded, while a failed load hides the container and calls onFailed. Both
 * outcomes clear the background layout's drawable. When the ad is closed and shouldLoad is TRUE, a
 * fresh banner is requested with the same views and callbacks.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import extra.blue.line.adsmanager.BannerADUnit;

public final class BannerAdListener extends AdListener {

    public final ViewGroup container;
    public final FrameLayout backgroundLayout;
    public final Function1<? super AdView, Unit> onLoaded;
    public final AdView adView;
    public final Function0<Unit> onFailed;
    /**
     * Nullable Boolean: only Boolean.TRUE enables the reload on close, so null and false behave
     * the same.
     */
    public final Boolean shouldLoad;
    public final BannerADUnit adUnit;
    public final FrameLayout adLayout;

    public BannerAdListener(ViewGroup viewGroup, FrameLayout frameLayout, Function1<? super AdView, Unit> onLoadedCallback, AdView bannerView, Function0<Unit> onFailedCallback, Boolean bool, BannerADUnit bannerADUnit, FrameLayout frameLayout2) {
        this.container = viewGroup;
        this.backgroundLayout = frameLayout;
        this.onLoaded = onLoadedCallback;
        this.adView = bannerView;
        this.onFailed = onFailedCallback;
        this.shouldLoad = bool;
        this.adUnit = bannerADUnit;
        this.adLayout = frameLayout2;
    }

    @Override
    public final void onAdClosed() {
        if (Boolean.TRUE.equals(this.shouldLoad)) {
            // The reload reuses the same unit, layouts, flag and onLoaded callback, passing null
            // as the last argument.
            BannerAdsKt.addBannerAd(this.container, this.adUnit, this.backgroundLayout, this.adLayout, this.shouldLoad, this.onLoaded, null);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        this.container.setVisibility(View.GONE);
        // The background layout is optional; it is skipped when null and otherwise cleared on both
        // load and failure.
        View view = this.backgroundLayout;
        if (view != null) {
            view.setBackground(null);
        }
        Function0<Unit> onFailed = this.onFailed;
        if (onFailed != null) {
            onFailed.invoke();
        }
    }

    @Override
    public final void onAdLoaded() {
        this.container.setVisibility(View.VISIBLE);
        View view = this.backgroundLayout;
        if (view != null) {
            view.setBackground(null);
        }
        Function1<? super AdView, Unit> onLoaded = this.onLoaded;
        if (onLoaded != null) {
            onLoaded.invoke(this.adView);
        }
    }
}
