/*
 * Function0 that finishes the file handling for the current recording of the given RecorderService
 * and then clears its notification state.
 */
package app.recorder2;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import com.elreza.timer.services.RecorderService;

import app.config.ConfigFlags;
import app.storage.FileOpsUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * On scoped storage with an unwritable path it launches the save task. Otherwise it scans the
 * file. Then it cancels notification 1000 and resets notification_shown.
 */
public final class CancelNotificationAction extends Lambda implements Function0 {
    public final RecorderService service;

    public CancelNotificationAction(RecorderService recorderService) {
        super(0);
        this.service = recorderService;
    }

    @Override
    public final Object invoke() {
        // The save task runs only when scoped storage is on and currFilePath is not writable;
        // every other case scans the file.
        if (ConfigFlags.isScopedStorage() && !FileOpsUtils.isWritable(this.service, this.service.currFilePath)) {
            this.service.launchSaveTask();
        } else {
            this.service.scanRecordingFile();
        }
        // The cleanup runs after either branch; a failure here is swallowed and invoke still
        // returns Unit.
        try {
            RecorderService recorderService = this.service;
            NotificationManagerCompat.from(recorderService).cancel(1000);
            // notification_shown lives in the MyPrefs file opened in private mode (0), and apply
            // writes it asynchronously.
            SharedPreferences.Editor edit = this.service.getSharedPreferences("MyPrefs", 0).edit();
            edit.putBoolean("notification_shown", false);
            edit.apply();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
