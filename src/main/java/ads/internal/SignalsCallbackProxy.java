/*
 * Client proxy for a signals callback binder; it adds no methods beyond its base.
 */
package ads.internal;

import android.os.IBinder;

public final class SignalsCallbackProxy extends RemoteProxy implements SignalsCallback {

    public SignalsCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback", 0);
    }
}
