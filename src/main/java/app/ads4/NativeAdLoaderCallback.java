package app.ads4;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

import logging.DebugLogger;

/**
 * The native-ad listener of {@link NativeAdsKt#loadNativeAd}: wraps the layout in a NativeAdView, posts the
 * binding onto the container, then hands the ad to onLoaded.
 */
public final class NativeAdLoaderCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final int layout;
    public final ObjectRef<AdLoader> adLoaderRef;
    public final Function1<? super NativeAd, Unit> onLoaded;
    public final String tag;
    public final FrameLayout container;

    public NativeAdLoaderCallback(Context context, int layout, ObjectRef<AdLoader> adLoaderRef, Function1<? super NativeAd, Unit> onLoaded, String tag, FrameLayout container) {
        this.context = context;
        this.layout = layout;
        this.adLoaderRef = adLoaderRef;
        this.onLoaded = onLoaded;
        this.tag = tag;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdView adLayout = NativeAdsKt.inflateAdView(context, layout);
        // Binding is skipped when inflation gives no layout or there is no container; onLoaded still runs.
        if (adLayout != null && container != null) {
            container.post(new NativeAdRunnable(container, ad, adLayout, context));
        }
        AdLoader adLoader = adLoaderRef.element;
        boolean isLoading = adLoader != null && adLoader.isLoading();
        DebugLogger.log(isLoading ? "nativeLoading--->>>true" : "nativeLoading--->>>false");
        if (onLoaded != null) {
            onLoaded.invoke(ad);
        }
        Log.e("TAG", " " + tag + "   loeded: ");
    }
}
