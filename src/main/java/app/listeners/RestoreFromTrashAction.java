/*
 * Runs once a restore request reports its result. On true it finds the amplitude entry whose path
 * matches the recording's path and passes it to a DeleteRecordingAction run through
 * ConfigFlags.execute. It then calls onBackPressed on the player. On false it does nothing.
 */
package app.listeners;

import app.amplitude.AmplitudeEntity;
import app.config.ConfigFlags;
import app.model.Recording;
import app.helpers.FileNameUtils;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.RecorderService;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class RestoreFromTrashAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final PlayRecordingActivity $activity;
    public final Recording $item;

    public RestoreFromTrashAction(PlayRecordingActivity playRecordingActivity, Recording recording) {
        super(1);
        this.$activity = playRecordingActivity;
        this.$item = recording;
    }

    @Override
    public final kotlin.Unit invoke(Boolean bl) {
        Object next;
        if (bl.booleanValue()) {
            // The recording is wrapped in a one-element list, so the loop runs once.
            Iterator<Recording> it = ((Iterable<Recording>) kotlin.collections.CollectionsKt.arrayListOf(new Recording[]{this.$item})).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Recording recording = it.next();
                // Unlike MoveToTrashAction, this keys on recording.path, passed with ".aac" to
                // FileNameUtils.removeSuffix and then trimmed.
                String name = kotlin.text.StringsKt.trim(FileNameUtils.removeSuffix(recording.path, ".aac")).toString();
                List<AmplitudeEntity> list = this.$activity.amplitudes;
                // Stays null when the activity has no amplitude list, which skips the action
                // below.
                Object found = null;
                if (list != null) {
                    // Search from the end for the entry whose path matches the recording name
                    ListIterator<AmplitudeEntity> iterator = list.listIterator(list.size());
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            next = null;
                            break;
                        }
                        next = iterator.previous();
                        // Comparison ignores case, and the last matching entry in the list wins.
                        if (kotlin.text.StringsKt.equals(((AmplitudeEntity) next).path, name, true)) {
                            break;
                        }
                    }
                    found = (AmplitudeEntity) next;
                }
                AmplitudeEntity amplitudeEntity = (AmplitudeEntity) found;
                if (amplitudeEntity != null) {
                    // The entry itself is passed rather than a Ref because it is already known to
                    // be non-null here.
                    ConfigFlags.execute(new DeleteRecordingAction(this.$activity, amplitudeEntity));
                }
            }
            // Called even when no entry matched, so the player closes in every true case.
            this.$activity.onBackPressed();
            boolean isRunning = RecorderService.isRunning;
        }
        return kotlin.Unit.INSTANCE;
    }
}
