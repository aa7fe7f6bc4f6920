/*
 * Deletes every stored record tied to one recording time: amplitude, audio and tag data, through
 * the activity's three view models, each keyed by the entity's time field. It then posts a
 * follow-up runnable on the binding root 15 ms later, passing the activity, the value 4 and the
 * same entity.
 */
package app.listeners;

import app.amplitude.AmplitudeEntity;
import app.tags.TagViewModel;
import drasatro.AudioViewModel;
import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import fragment.strictmode.StrictModeViolationRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeleteRecordingAction extends Lambda implements Function0 {
    public final PlayRecordingActivity activity;
    public final AmplitudeEntity item;

    public DeleteRecordingAction(PlayRecordingActivity this_, AmplitudeEntity amplitudeEntity) {
        super(0);
        this.activity = this_;
        this.item = amplitudeEntity;
    }

    @Override
    public final Object invoke() {
        PlayRecordingActivity this_ = activity;
        this_.getAmplitudeViewModel().deleteAmplitude(item.time);
        this_.getAudioViewModel().deleteByTimestamp(item.time);
        this_.getTagViewModel().deleteByTimestamp(item.time);
        // postDelayed returns immediately, and the runnable runs on the view's message queue after
        // the three deletions have been requested.
        this_.getBinding().root.postDelayed(new StrictModeViolationRunnable(activity, 4, item), 15L);
        return Unit.INSTANCE;
    }
}
