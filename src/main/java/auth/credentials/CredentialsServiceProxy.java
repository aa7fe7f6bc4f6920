/*
 * Binder proxy bound to the credentials service interface descriptor, using ServiceProxy
 * transactions.
 */
package auth.credentials;

import android.os.IBinder;

public final class CredentialsServiceProxy extends ServiceProxy {
    public CredentialsServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService", 0);
    }
}
