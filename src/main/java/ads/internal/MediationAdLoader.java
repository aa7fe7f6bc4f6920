/*
 * Binder interface that starts a mediation ad load with a wrapped context and callbacks.
 */
package ads.internal;

import android.os.IInterface;

import remote.RemoteObjectWrapper;

public interface MediationAdLoader extends IInterface {
    public void loadMediationAd(RemoteObjectWrapper context, AdLoadCallback callbacks);
}
