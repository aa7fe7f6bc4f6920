/*
 * Reports a mediation adapter's load failure to the remote mediation callback and logs it.
 */
package ads.internal;

import android.os.RemoteException;

import log.AdLog;
import mediation.LoadFailureCallback;
import sdk.LoadError;

public final class MediationErrorListener implements LoadFailureCallback {
    public final MediationCallback callback;
    public final MediationAdapterWrapper adapter;

    public MediationErrorListener(MediationAdapterWrapper adapter, MediationCallback callback) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        MediationCallback target = this.callback;
        try {
            // The log line names the adapter by its own runtime class, not by the wrapper's.
            String canon = adapter.mediationAdapter.getClass().getCanonicalName();
            int code = error.code;
            String msg = error.message;
            String domain = error.domain;
            String prefix = canon;
            AdLog.debug(prefix + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + msg + ". ErrorDomain = " + domain);
            // The failure is sent three ways in a fixed order: full error info, code with message,
            // then code alone; a RemoteException from any call skips the rest and is only logged.
            target.onFailedWithError(error.toErrorInfo());
            target.onFailedWithMessage(code, msg);
            target.onFailedWithCode(code);
        } catch (RemoteException ex) {
            AdLog.error("", ex);
        }
    }
}
