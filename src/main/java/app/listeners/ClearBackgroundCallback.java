/*
 * One-argument callback that clears the background of the activity's idBannerLanding view, the
 * same effect as ClearBackgroundAction but usable where a Function1 is expected.
 */
package app.listeners;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearBackgroundCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final PlayRecordingActivity activity;

    public ClearBackgroundCallback(PlayRecordingActivity this_) {
        super(1);
        this.activity = this_;
    }

    @Override
    public final Unit invoke(Object p0) {
        // A null argument throws here, before any view is touched; any non-null value is otherwise
        // ignored.
        Intrinsics.checkNotNullParameter(p0, "it");
        activity.getBinding().idBannerLanding.setBackground(null);
        return Unit.INSTANCE;
    }
}
