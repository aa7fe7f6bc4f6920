/*
 * Fires app.onInterAdLoaded when it is set, then publishes a NativeAdPair holding null to
 * app.nativeAdPairLiveData so observers receive an empty pair. Because LiveData.setValue is used,
 * this must run on the main thread.
 */
package app.ads;

import com.elreza.timer.App;

import extra.blue.line.adsmanager.NativeAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NativeAdClearCallback extends Lambda implements Function0 {
    public final App app;

    public NativeAdClearCallback(App app) {
        super(0);
        this.app = app;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> onInterAdLoaded = app.onInterAdLoaded;
        if (onInterAdLoaded != null) {
            onInterAdLoaded.invoke();
        }
        app.nativeAdPairLiveData.setValue(new NativeAdPair(null));
        return Unit.INSTANCE;
    }
}
