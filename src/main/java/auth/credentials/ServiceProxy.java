/*
 * Client-side binder proxy: createRequestParcel starts a request with the interface token, then
 * transactForReply or transactOneWay sends it to the remote binder by transaction code. Both
 * always recycle the request parcel and rethrow failures unchecked.
 */
package auth.credentials;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder iBinder, String str, int i) {
        this.remote = iBinder;
        this.descriptor = str;
    }

    /**
     * Returns the reply parcel after checking it for a remote exception; the caller owns it and
     * must recycle it. On failure the reply is recycled before the error propagates.
     */
    public final Parcel transactForReply(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
                return obtain;
            } catch (Throwable e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void transactOneWay(Parcel parcel, int i) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * The generic cast lets checked exceptions such as RemoteException escape without being
     * declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
