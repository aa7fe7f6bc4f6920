package app.recorder2;

import android.content.SharedPreferences;

import b0.u_2;

import com.elreza.timer.services.RecorderService;

import compat.BackgroundExecutor;
import util.FileOpsUtils;

/**
 * On scoped storage with an unwritable path it launches the save task. Otherwise it scans the
 * file. Then it calls cancel(null, 1000) and resets notification_shown.
 */
public final class CancelNotificationAction extends mc.k_2 implements lc.a_2 {
    public final RecorderService service;

    public CancelNotificationAction(RecorderService recorderService) {
        super(0);
        this.service = recorderService;
    }

    @Override
    public final Object b() {
        if (BackgroundExecutor.isScopedStorage() && !FileOpsUtils.isWritable(this.service, this.service.currFilePath)) {
            RecorderService.launchSaveTask(this.service);
        } else {
            RecorderService.scanRecordingFile(this.service);
        }
        // Failures here are ignored, and the file step above has already run.
        try {
            RecorderService recorderService = this.service;
            new u_2(recorderService).b_4.cancel(null, 1000);
            SharedPreferences.Editor edit = this.service.getSharedPreferences("MyPrefs", 0).edit();
            edit.putBoolean("notification_shown", false);
            edit.apply();
        } catch (Exception unused) {
        }
        return zb.k_2.a;
    }
}
