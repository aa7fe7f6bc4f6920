/*
 * Wraps service binding and unbinding through a single process-wide instance that remembers which
 * ServiceConnection objects it bound, so that unbinding can find them. Binding first refuses
 * targets whose package is marked stopped. Connections that are UntrackedServiceConnection
 * instances skip the map in both directions. A tracked connection is added before the bind call
 * and removed again if the bind fails or throws. Unbinding removes it from the map after the
 * platform unbind.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.widget.r0_2;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import gmsinternal.Checks;
import gmsinternal.UntrackedServiceConnection;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import wrappers.PackageManagerAccess;

public final class ConnectionTracker {

    /**
     * Written only inside the lock in getInstance; volatile makes the unlocked first null check
     * see a fully built instance.
     */
    public static volatile ConnectionTracker instance = null;

    /**
     * Each tracked connection is stored as both key and value, so a lookup hands back the exact
     * object that was passed to bindService.
     */
    public final ConcurrentHashMap connectionMap = new ConcurrentHashMap();

    public static final Object lock = new Object();

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating an instance.
     */
    public static ConnectionTracker getInstance() {
        if (ConnectionTracker.instance == null) {
            synchronized (ConnectionTracker.lock) {
                if (ConnectionTracker.instance == null) {
                    ConnectionTracker.instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker instance = ConnectionTracker.instance;
        Checks.checkNotNull(instance);
        return instance;
    }

    @ResultIgnorabilityUnspecified
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The caller's class name is only used in the duplicate-binding warning, and no executor
        // is given, so binding always takes the plain bindService path.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    /**
     * Never throws for an unknown or already unbound connection, because the three exception types
     * are caught and ignored.
     */
    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            ConcurrentHashMap concurrentHashMap = this.connectionMap;
            if (concurrentHashMap.containsKey(serviceConnection)) {
                try {
                    ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                    try {
                        context.unbindService(serviceConnection2);
                    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
                    }
                    // Skips the fallback unbind below; the finally block still drops the map entry
                    // even if the lookup or unbind fails.
                    return;
                } finally {
                    concurrentHashMap.remove(serviceConnection);
                }
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused2) {
        }
    }

    /**
     * Returns false without binding when the target component's package has the stopped flag set.
     * A package that cannot be found is not treated as an error, and binding goes ahead.
     */
    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean z;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            // Result unused; the stopped-package check below applies to every package.
            "com.google.android.gms".equals(packageName);
            try {
                // 2097152 is ApplicationInfo.FLAG_STOPPED
                if ((PackageManagerAccess.of(context).getApplicationInfo(0, packageName).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // Untracked connections are bound directly and never enter the map, so unbindService also
        // treats them directly.
        if (serviceConnection instanceof UntrackedServiceConnection) {
            if (executor == null) {
                executor = null;
            }
            // On API 29 and above, when an executor is given, the bind goes through r0_2.l.
            // Otherwise it uses Context.bindService.
            z = Build.VERSION.SDK_INT >= 29 && executor != null ? r0_2.l(i, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, i);
        } else {
            ServiceConnection serviceConnection2 = (ServiceConnection) this.connectionMap.putIfAbsent(serviceConnection, serviceConnection);
            // putIfAbsent returns the stored object, which is the same instance on a repeat bind.
            // The warning therefore fires only when a different but equal connection is already
            // tracked, and the bind still goes ahead.
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                z = Build.VERSION.SDK_INT >= 29 && executor != null ? r0_2.l(i, context, intent, serviceConnection, executor) : context.bindService(intent, serviceConnection, i);
                if (!z) {
                    // A failed bind leaves nothing to unbind, so the entry is removed. This keeps
                    // a later unbindService from taking the tracked path for it.
                    this.connectionMap.remove(serviceConnection, serviceConnection);
                }
            } catch (Throwable th) {
                // The same cleanup applies when the bind throws, and the error is then rethrown to
                // the caller.
                this.connectionMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        return z;
    }
}
