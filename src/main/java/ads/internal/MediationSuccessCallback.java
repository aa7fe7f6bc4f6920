/*
 * Forwards a load failure to a LoadErrorListener as a parcelled error and logs a RemoteException
 * instead of throwing it; onFailure does not read the stored AdLoadListener.
 */
package ads.internal;

import android.os.RemoteException;

import errors.LoadError;
import logging.AdLog;
import mediation.LoadFailureCallback;

public final class MediationSuccessCallback implements LoadFailureCallback {
    public final LoadErrorListener loaderRef;
    public final AdLoadListener adapterRef;

    public MediationSuccessCallback(LoadErrorListener loaderRef, AdLoadListener adapterRef) {
        this.loaderRef = loaderRef;
        this.adapterRef = adapterRef;
    }

    @Override
    public final void onFailure(LoadError error) {
        try {
            this.loaderRef.onLoadError(error.toParcel());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
