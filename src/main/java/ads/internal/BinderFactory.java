/*
 * Binder interface with one method that builds an IBinder from three remote object handles.
 */
package ads.internal;

import android.os.IBinder;
import android.os.IInterface;

import handles.RemoteObject;

public interface BinderFactory extends IInterface {
    IBinder createBinder(RemoteObject first, RemoteObject second, RemoteObject third);
}
