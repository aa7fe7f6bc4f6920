/*
 * Runs once a trash request reports its result. On true it looks up the amplitude entry for the
 * recording and, when one exists, schedules a PlayRecordingRefreshAction through
 * ConfigFlags.execute. It then closes the player with onBackPressed. On false it does nothing.
 */
package app.listeners;

import android.util.Log;

import app.amplitude.AmplitudeEntity;
import app.config.ConfigFlags;
import app.model.Recording;
import app.helpers.FileNameUtils;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.RecorderService;

import java.util.List;
import java.util.ListIterator;

public final class MoveToTrashAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final PlayRecordingActivity $activity;
    public final Recording $item;

    public MoveToTrashAction(PlayRecordingActivity playRecordingActivity, Recording recording) {
        super(1);
        this.$activity = playRecordingActivity;
        this.$item = recording;
    }

    @Override
    public final kotlin.Unit invoke(Boolean bl) {
        Object item;
        if (bl.booleanValue()) {
            // The single recording is wrapped in a one-element list, so the loop body runs once.
            for (Recording recording : (Iterable<Recording>) kotlin.collections.CollectionsKt.arrayListOf(new Recording[]{this.$item})) {
                // The match key is the recording name after passing it and ".aac" to
                // FileNameUtils.removeSuffix and trimming surrounding whitespace;
                // RestoreFromTrashAction keys on the path instead.
                String name = kotlin.text.StringsKt.trim(FileNameUtils.removeSuffix(recording.name, ".aac")).toString();
                Log.e("alfatage", "movetotrash:  am her00  " + name);
                // The result is held in an ObjectRef so the refresh action reads the same entry
                // when it runs later.
                kotlin.jvm.internal.Ref.ObjectRef<AmplitudeEntity> found = new kotlin.jvm.internal.Ref.ObjectRef<>();
                List<AmplitudeEntity> list = this.$activity.amplitudes;
                if (list != null) {
                    // Search from the end for the entry whose path matches the recording name
                    ListIterator<AmplitudeEntity> iterator = list.listIterator(list.size());
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            item = null;
                            break;
                        }
                        item = iterator.previous();
                        // Matching ignores case and the backward walk returns the last match: with
                        // paths a, B, b and key b, the entry at index 2 is found, not B at index
                        // 1.
                        if (kotlin.text.StringsKt.equals(((AmplitudeEntity) item).path, name, true)) {
                            break;
                        }
                    }
                    AmplitudeEntity amplitudeEntity = (AmplitudeEntity) item;
                    found.element = amplitudeEntity;
                    if (amplitudeEntity != null) {
                        Log.e("alfatage", "movetotrash:  am her ");
                        ConfigFlags.execute(new PlayRecordingRefreshAction(this.$activity, found));
                    }
                } else {
                    item = null;
                }
                if (item == null) {
                    Log.e("alfatage", "movetotrash11:  am her ");
                }
            }
            // This runs even when no entry matched, so the player closes whether or not the
            // refresh was scheduled.
            this.$activity.onBackPressed();
            boolean isRunning = RecorderService.isRunning;
        }
        return kotlin.Unit.INSTANCE;
    }
}
