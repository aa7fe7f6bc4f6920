/*
 * Copies a RecordingStatus's state and file path into the recording activity, schedules a
 * RecordingStopRunnable 10 ms later on the root view, and refreshes the toggle icon from the new
 * state.
 */
package app.ui2;

import app.databinding.ActivityRecordingBinding;
import app.models.RecordingStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.elreza.timer.activities.RecodingActivity;

/** Applies a recording status update to the recording screen. */
public final class RecordingStateUpdate extends Lambda implements Function1 {
    public final RecodingActivity activity;

    public RecordingStateUpdate(RecodingActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        RecordingStatus status = (RecordingStatus) obj;
        RecodingActivity recodingActivity = this.activity;
        recodingActivity.recordingState = status.state;
        recodingActivity.filePath = status.filePath;

        ActivityRecordingBinding binding = recodingActivity.getBinding();
        RecordingStopRunnable TimerTaskStopRecord = new RecordingStopRunnable(recodingActivity, 1);
        // postDelayed runs the runnable on the UI thread no sooner than 10 ms later, after this
        // invoke has already returned and the icon below is set.
        binding.root.postDelayed(TimerTaskStopRecord, 10L);

        recodingActivity.getBinding().toggleButton.setImageDrawable(recodingActivity.getToggleIcon());
        // Only state 0 restores the action button to full opacity; any other state leaves its
        // alpha unchanged.
        if (recodingActivity.recordingState == 0) {
            recodingActivity.getBinding().actionButton.setAlpha(1.0F);
        }
        return Unit.INSTANCE;
    }
}
