/*
 * Wraps each loaded NativeAd in a new NativeAdPair and publishes it through
 * app.nativeAdPairLiveData; a null ad throws before anything is published. Because setValue is
 * used, invocation must happen on the main thread.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elreza.timer.App;

import extra.blue.line.adsmanager.NativeAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NativeAdLoadedCallback extends Lambda implements Function1 {
    public final App app;

    public NativeAdLoadedCallback(App app) {
        super(1);
        this.app = app;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        Intrinsics.checkNotNullParameter(nativeAd, "it");
        app.nativeAdPairLiveData.setValue(new NativeAdPair(nativeAd));
        return Unit.INSTANCE;
    }
}
