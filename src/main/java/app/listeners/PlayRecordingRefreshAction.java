/*
 * Passes true and the found entry's time to AmplitudeViewModel.updateTrash and then to
 * AudioViewModel.update.
 */
package app.listeners;

import drasatro.AudioViewModel;
import app.amplitude.AmplitudeEntity;
import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class PlayRecordingRefreshAction extends Lambda<Object> implements Function0<Object> {
    public final PlayRecordingActivity $activity;
    public final Ref.ObjectRef<AmplitudeEntity> $found;

    public PlayRecordingRefreshAction(PlayRecordingActivity playRecordingActivity, Ref.ObjectRef<AmplitudeEntity> found) {
        super(0);
        this.$activity = playRecordingActivity;
        this.$found = found;
    }

    @Override
    public final Object invoke() {
        // found.element is read when invoke runs, not at construction, and must be non-null;
        // MoveToTrashAction schedules this only after a match.
        this.$activity.getAmplitudeViewModel().updateTrash(true, this.$found.element.time);
        this.$activity.getAudioViewModel().update(true, this.$found.element.time);
        return Unit.INSTANCE;
    }
}
