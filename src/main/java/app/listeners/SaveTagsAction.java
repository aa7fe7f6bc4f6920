/*
 * Background task that stores the activity's whole tag list as one TagEntity, keyed by the
 * recording timestamp and inserted through the tag view model; with a null timestamp nothing is
 * written.
 */
package app.listeners;

import app.tags.TagEntity;
import app.tags.TagModel;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SaveTagsAction extends Lambda<Unit> implements Function0<Unit> {
    public final PlayRecordingActivity activity;

    public SaveTagsAction(PlayRecordingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        PlayRecordingActivity activity = this.activity;
        Number recordingTime = activity.getTimestamp();
        if (recordingTime != null) {
            long time = recordingTime.longValue();
            // The list is read when the task runs, so edits made after it was scheduled are
            // included.
            TagEntity entity = new TagEntity(time, new TagModel(activity.getTagsList()));
            activity.getTagViewModel().insert(entity);
        }
        return Unit.INSTANCE;
    }
}
