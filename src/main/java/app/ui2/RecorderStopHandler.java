package app.ui2;

import app.helpers.ActivityHelper;
import app.models.RecorderStopEvent;
import app.utils.ConfigFlags;
import app.viewmodels.AppViewModel;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;

/** Handles a recorder stop event: updates the service flags and closes the recording screen. */
public final class RecorderStopHandler extends mc.k_2 implements lc.l_2 {
    public final RecodingActivity activity;

    public RecorderStopHandler(RecodingActivity recodingActivity) {
        super(1);
        this.activity = recodingActivity;
    }

    /**
     * A null event is ignored. Otherwise the service flags, recordingState 1 and the finished
     * setting are set before recorderEvents is reset and the screen finishes.
     */
    @Override
    public final Object j(Object obj) {
        if (((RecorderStopEvent) obj) != null) {
            RecorderService.unusedFlag = true;
            RecorderService.isRunning = true;
            RecodingActivity recodingActivity = this.activity;
            recodingActivity.recordingState = 1;
            RecorderService.isStopped = true;
            ActivityHelper.getConfig(recodingActivity).setRecordingFinished(true);
            AppViewModel appViewModel = (AppViewModel) recodingActivity.viewModelLazy.getValue();
            // Clears the pending value in recorderEvents before the activity finishes.
            ConfigFlags.recorderEvents.update(null);
            recodingActivity.finish();
        }
        return zb.k_2.a;
    }
}
