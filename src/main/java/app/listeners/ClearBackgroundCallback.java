package app.listeners;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import app.functional.Function1;
import mc.Intrinsics;
import mc.Lambda;
import zb.Unit;

/**
 * Clears the activity's backgroundView drawable. The argument is only null-checked. This touches a
 * view, so it must run on the UI thread.
 */
public final class ClearBackgroundCallback extends Lambda implements Function1 {
    public final PlayRecordingActivity activity;

    public ClearBackgroundCallback(PlayRecordingActivity this_) {
        super(1);
        this.activity = this_;
    }

    @Override
    public final Object invoke(Object p0) {
        Intrinsics.checkNotNullParameter(p0, "it");
        activity.getBinding().backgroundView.setBackground(null);
        return Unit.INSTANCE;
    }
}
