package app.listeners;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.jvm.functions.Function0;
import mc.Lambda;
import zb.Unit;

/**
 * Argument-free twin of ClearBackgroundCallback. It clears backgroundView's drawable, so it must
 * run on the UI thread.
 */
public final class ClearBackgroundAction extends Lambda implements Function0 {
    public final PlayRecordingActivity activity;

    public ClearBackgroundAction(PlayRecordingActivity this_) {
        super(0);
        this.activity = this_;
    }

    @Override
    public final Object invoke() {
        activity.getBinding().backgroundView.setBackground(null);
        return Unit.INSTANCE;
    }
}
