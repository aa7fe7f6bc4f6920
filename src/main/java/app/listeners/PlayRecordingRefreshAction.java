package app.listeners;

import drasatro.AudioViewModel;
import app.amplitude.AmplitudeEntity;
import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;

/**
 * Background step queued by MoveToTrashAction only after it has found an entry.
 */
public final class PlayRecordingRefreshAction extends mc.k_2 implements lc.a_2<Object> {
    public final PlayRecordingActivity $activity;
    public final mc.s_2<AmplitudeEntity> $found;

    public PlayRecordingRefreshAction(PlayRecordingActivity playRecordingActivity, mc.s_2<AmplitudeEntity> found) {
        super(0);
        this.$activity = playRecordingActivity;
        this.$found = found;
    }

    @Override
    public final Object b() {
        ((AmplitudeViewModel) this.$activity.amplitudeViewModel.getValue()).updateTrash(true, this.$found.q.id);
        ((AudioViewModel) this.$activity.audioViewModel.getValue()).update(true, this.$found.q.id);
        return zb.k_2.a;
    }
}
