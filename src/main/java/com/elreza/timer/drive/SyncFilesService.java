/*
 * Keeps sync work in a foreground service whose notification text comes from the SyncState held by
 * a lazily built SyncModel. SyncStarter starts the service only when it is not already running and
 * notifications may be shown. onCreate posts the first notification from the current state. Each
 * later start either handles the "stop_service" action or launches a NotificationUpdateTask. In
 * the stop case it resets the model to Idle and stops. Only one task job is kept at a time: a new
 * start or onDestroy calls a(null) on the stored one first.
 */
package com.elreza.timer.drive;

import ac.voicenote.voicerecorder.audio.R;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.y_2;
import androidx.core.app.z_2;

import b3.k_2;
import b3.l_2;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kd.c0_2;
import kd.n1_2;
import kd.q0_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import pd.f_2;

public final class SyncFilesService extends Service {
    public static final int defaultCode = 0;
    public final f_2 coroutineScope;
    /**
     * The model is created with the Application on its first getValue, which happens in onCreate.
     */
    public final Lazy<SyncModel> syncModel = LazyKt.lazy(() -> new SyncModel(getApplication()));
    /**
     * Set only in onStartCommand and cleared in onDestroy; any earlier job gets a(null) before it
     * is replaced.
     */
    private n1_2 notificationJob;

    public static final class SyncStarter {

        // Starts the service unless it is already running or notifications may not be posted
        public static void startIfNotRunning(Context context) {
            try {
                if (context != null) {
                    ActivityManager manager = (ActivityManager) context.getSystemService("activity");
                    boolean running = false;
                    try {
                        // Since Android 8 this list holds only the caller's own services, which is
                        // enough here because only this class name is compared.
                        List runningServices = manager != null ? manager.getRunningServices(Integer.MAX_VALUE) : null;
                        if (runningServices != null) {
                            Iterator it = runningServices.iterator();
                            while (it.hasNext()) {
                                if (Objects.equals(SyncFilesService.class.getName(), ((ActivityManager.RunningServiceInfo) it.next()).service.getClassName())) {
                                    running = true;
                                    break;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    // On Android 13 and later, posting the foreground notification needs
                    // POST_NOTIFICATIONS; 0 is the value of PERMISSION_GRANTED.
                    if (!running && (Build.VERSION.SDK_INT < 33 || e0.a_2.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0)) {
                        context.startForegroundService(new Intent(context, SyncFilesService.class));
                        return;
                    }
                }
                // Reached when the context is null, the service is already running or the
                // permission is missing.
                System.out.println((Object) ("syncAllFiles, uploadFiles 02: " + context));
            } catch (Exception e) {
                System.out.println((Object) ("syncAllFiles, uploadFiles 08: " + e));
                kf.a_2.a.f("BackupFileService");
                kf.a_2.a.c(e, "logError: ");
            }
        }
    }

    public SyncFilesService() {
        this.coroutineScope = c0_2.a(k_2.a().W(q0_2.b));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // No binder is returned, so the service can only be started, not bound.
        return null;
    }

    @Override
    public final void onDestroy() {
        if (this.notificationJob != null) {
            this.notificationJob.a(null);
            this.notificationJob = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Throwable error = null;
        try {
            // The state is read once here, so the first notification text reflects the model at
            // creation time.
            SyncState current = (SyncState) this.syncModel.getValue().syncState.getValue();
            NotificationManagerCompat from = NotificationManagerCompat.from(this);
            int androidVersion = Build.VERSION.SDK_INT;
            // Importance 3 is IMPORTANCE_DEFAULT; creating a channel whose id already exists
            // leaves its user settings unchanged.
            from.createNotificationChannel(new NotificationChannel("Sync Files", "Sync Files", 3));
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Sync Files");
            notificationBuilder.A.icon = R.drawable.waves;
            notificationBuilder.i = 0;
            notificationBuilder.B = true;
            notificationBuilder.c(2, true);
            notificationBuilder.j = false;
            notificationBuilder.e = NotificationCompat.Builder.b(describeSync(current));
            Notification notification = notificationBuilder.a();
            // From API 34 a foreground service type is required; the data-sync type is used, and
            // the literal 1 in the API 29–33 branch has the same value.
            if (androidVersion >= 34) {
                int serviceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC;
                z_2.a(this, 101, notification, serviceType);
            } else if (androidVersion >= 29) {
                y_2.a(this, 101, notification, 1);
            } else {
                startForeground(101, notification);
            }
        } catch (Throwable e) {
            error = e;
        }
        // On any failure the service stops itself right away instead of running without a
        // foreground notification.
        if (error != null) {
            Log.e("devtrace", "uploadFiles 09 " + error + ": ");
            stopSelf();
            kf.a_2.a.f("BackupFileService");
            kf.a_2.a.c(error, "logError: ");
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        String tag = "onStartCommand, action: " + (intent != null ? intent.getAction() : null);
        kf.a_2.a.f("BackupFileService");
        kf.a_2.a.a(String.valueOf(tag));
        // The stop path clears the job, empties the queue and publishes Idle before stopSelf, so
        // observers of the model see Idle.
        if (Objects.equals(intent != null ? intent.getAction() : null, "stop_service")) {
            SyncModel model = this.syncModel.getValue();
            n1_2 job = model.job;
            if (job != null) {
                job.a(null);
            }
            model.job = null;
            model.queue.clear();
            model.updateState(SyncState.Idle.INSTANCE);
            stopSelf();
        } else {
            try {
                NotificationManagerCompat from = NotificationManagerCompat.from(this);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Sync Files");
                notificationBuilder.A.icon = R.drawable.waves;
                notificationBuilder.i = 0;
                notificationBuilder.B = true;
                notificationBuilder.c(2, true);
                notificationBuilder.j = false;
                from.createNotificationChannel(new NotificationChannel("Sync Files", "Sync Files", 3));
                // The earlier job gets a(null) before the new task is stored, so repeated start
                // commands keep a single job.
                if (this.notificationJob != null) {
                    this.notificationJob.a(null);
                }
                this.notificationJob = l_2.m(this.coroutineScope, null, null, new NotificationUpdateTask(notificationBuilder, from, this, null), 3);
            } catch (Exception e) {
                Log.e("devtrace", "uploadFiles 10: " + e);
            }
        }
        // 1 is START_STICKY: after the process is killed the system may restart the service with a
        // null intent, which the null-safe action checks above allow for.
        return 1;
    }

    public static String describeSync(SyncState state) {
        // Any state other than Progress gives "Syncing Files"; for a Progress state with direction
        // ordinal 0 and count 3, the text is "Downloading 3 item(s)", and ordinal 1 gives
        // "Uploading". Any other ordinal throws.
        if (!(state instanceof SyncState.Progress)) {
            return "Syncing Files";
        }
        SyncState.Progress progress = (SyncState.Progress) state;
        int ordinal = progress.direction.ordinal();
        int count = progress.count;
        if (ordinal == 0) {
            return "Downloading " + count + " item(s)";
        }
        if (ordinal == 1) {
            return "Uploading " + count + " item(s)";
        }
        throw new NoWhenBranchMatchedException();
    }
}
