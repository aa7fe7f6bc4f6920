/*
 * Reports an adapter's load failure to an AdLoadListener after logging the adapter class and the
 * error's code, message and domain.
 */
package ads.internal;

import android.os.RemoteException;

import errors.LoadError;
import logging.AdLog;
import mediation.LoadFailureCallback;
import mediation.NetworkAdapter;

public final class MediationErrorCallback implements LoadFailureCallback {
    public final AdLoadListener adapterRef;
    public final NetworkAdapter adapterClass;

    public MediationErrorCallback(AdLoadListener adapterRef, NetworkAdapter adapterClass) {
        this.adapterRef = adapterRef;
        this.adapterClass = adapterClass;
    }

    @Override
    public final void onFailure(LoadError error) {
        AdLoadListener listener = this.adapterRef;
        try {
            // getCanonicalName returns null for anonymous or local classes, and the log then
            // prints null.
            String canonicalName = this.adapterClass.getClass().getCanonicalName();
            int errorCode = error.code;
            String errorMessage = error.message;
            AdLog.debug(canonicalName + "failed to load mediation ad: ErrorCode = " + errorCode + ". ErrorMessage = " + errorMessage + ". ErrorDomain = " + error.domain);
            // Three failure callbacks go out in order, from the full parcelled error down to the
            // bare code; a RemoteException in any of them skips the rest and is logged.
            listener.onAdFailedToLoadWithError(error.toParcel());
            listener.onAdFailedToLoadWithMessage(errorCode, errorMessage);
            listener.onAdFailedToLoad(errorCode);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }
}
