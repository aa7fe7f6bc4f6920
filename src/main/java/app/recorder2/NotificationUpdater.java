/*
 * Timer task, scheduled every 500 ms by StartRecordingAction, that refreshes the recording
 * notification with the formatted recordedDuration. While recordState is 0 it also increments
 * RecorderService.unusedCounter and launches a DurationBroadcastJob on the main dispatcher. In
 * state 2 it shows the notification with the flag true and leaves the counter alone, and in any
 * other state it does nothing.
 */
package app.recorder2;

import ac.voicenote.voicerecorder.audio.R;

import android.util.Log;

import com.elreza.timer.services.RecorderService;

import java.util.TimerTask;

import app.helpers.FileNameUtils;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class NotificationUpdater extends TimerTask {
    public final RecorderService service;

    public NotificationUpdater(RecorderService recorderService) {
        this.service = recorderService;
    }

    @Override
    public final void run() {
        RecorderService recorderService = this.service;
        int state = recorderService.recordState;
        int ticks;
        StringBuilder builder;
        if (state == 0) {
            // The counter advances before the job is launched, so the job reads this tick's value.
            RecorderService.unusedCounter++;
            DurationBroadcastJob durationBroadcastJob = new DurationBroadcastJob(recorderService, null);
            BuildersKt.launch(recorderService.coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, durationBroadcastJob);
            try {
                NotificationHelper.INSTANCE.showAppAwareNotification(recorderService, String.valueOf(recorderService.getResources().getString(R.string.Recoding)), FileNameUtils.formatTime(recorderService.recordedDuration), false, recorderService);
                ticks = RecorderService.unusedCounter;
                // Only counts above 14 reach the log line at the end; both branches hand it their
                // count and builder through ticks and builder.
                if (ticks <= 14) {
                    return;
                }
                builder = new StringBuilder("run: ");
            } catch (Exception e) {
                return;
            }
        } else {
            try {
                // Any state other than 0 and 2 leaves the notification as it is.
                if (state != 2) {
                    return;
                }
                NotificationHelper.INSTANCE.showAppAwareNotification(recorderService, String.valueOf(recorderService.getResources().getString(R.string.Recoding)), FileNameUtils.formatTime(recorderService.recordedDuration), true, recorderService);
                ticks = RecorderService.unusedCounter;
                if (ticks <= 14) {
                    return;
                }
                builder = new StringBuilder("run: ");
            } catch (Exception e) {
                return;
            }
        }
        try {
            Log.e("alfatage", builder.append(ticks).toString());
        } catch (Exception e) {
        }
    }
}
