/*
 * Zero-argument callback that, when invoked, removes the background drawable from the
 * idBannerLanding view in the given activity's binding and returns Unit.
 */
package app.listeners;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearBackgroundAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlayRecordingActivity activity;

    public ClearBackgroundAction(PlayRecordingActivity this_) {
        // Arity 0 matches the Function0 contract this class implements.
        super(0);
        this.activity = this_;
    }

    @Override
    public final Unit invoke() {
        activity.getBinding().idBannerLanding.setBackground(null);
        return Unit.INSTANCE;
    }
}
