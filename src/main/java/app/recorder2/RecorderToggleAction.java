/*
 * Completion step for the service's current recording, run as a no-argument function. It either
 * saves or rescans the current file, then clears the recording notification.
 */
package app.recorder2;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import app.config.ConfigFlags;
import app.storage.FileOpsUtils;

import com.elreza.timer.services.RecorderService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecorderToggleAction extends Lambda implements Function0 {
    public final RecorderService $this_toggleRecording;

    public RecorderToggleAction(RecorderService recorderService) {
        super(0);
        this.$this_toggleRecording = recorderService;
    }

    @Override
    public final Object invoke() {
        // On scoped storage, a current path that FileOpsUtils reports as missing starts the save
        // task. Otherwise, including every device without scoped storage, the existing file is
        // rescanned.
        boolean isQPlus = ConfigFlags.isScopedStorage();
        RecorderService recorderService = this.$this_toggleRecording;
        if (isQPlus && !FileOpsUtils.exists(recorderService, recorderService.currFilePath)) {
            recorderService.launchSaveTask();
        } else {
            recorderService.scanRecordingFile();
        }
        try {
            // Cancels notification 1000 and resets notification_shown in MyPrefs (mode 0 is
            // private) together, so the flag does not report a notification that is gone. Errors
            // from either step are ignored.
            NotificationManagerCompat.from(recorderService).cancel(1000);
            SharedPreferences.Editor editor = recorderService.getSharedPreferences("MyPrefs", 0).edit();
            editor.putBoolean("notification_shown", false);
            editor.apply();
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
