package app.ui2;

import app.helpers.ActivityHelper;
import events.StopEvent;
import app.config.ConfigFlags;
import app.viewmodel.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.RecorderService;

/** Handles a recorder stop event: updates the service flags and closes the recording screen. */
public final class RecorderStopHandler extends Lambda implements Function1 {
    public final RecodingActivity activity;

    public RecorderStopHandler(RecodingActivity recodingActivity) {
        super(1);
        this.activity = recodingActivity;
    }

    /**
     * A null event is ignored. Otherwise the service flags, recordingState 1 and the finished
     * setting are set before stopEventLive is reset and the screen finishes.
     */
    @Override
    public final Object invoke(Object obj) {
        if (((StopEvent) obj) != null) {
            RecorderService.unusedFlag = true;
            RecorderService.isRunning = true;
            RecodingActivity recodingActivity = this.activity;
            recodingActivity.recordingState = 1;
            RecorderService.isStopped = true;
            ActivityHelper.getConfig(recodingActivity).setRecordingFinished(true);
            AppViewModel appViewModel = recodingActivity.viewModelLazy.getValue();
            // Clears the pending value in stopEventLive before the activity finishes.
            ConfigFlags.stopEventLive.setValue(null);
            recodingActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
