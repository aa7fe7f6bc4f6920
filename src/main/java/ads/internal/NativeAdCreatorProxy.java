/*
 * Binds a binder to the native ad view holder delegate creator descriptor and adds no methods.
 */
package ads.internal;

import android.os.IBinder;

public final class NativeAdCreatorProxy extends BaseProxy implements ViewHolderDelegateCreator {
    public NativeAdCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator", 0);
    }
}
