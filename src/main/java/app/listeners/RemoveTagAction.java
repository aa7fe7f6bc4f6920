/*
 * Removes the tag at a given time from the playback screen's in-memory tag list and saves what
 * remains. invoke edits the activity's list in place, builds a TagEntity keyed by the recording's
 * timestamp and passes it to the tag view model's update. It then shows a removal message. As a
 * Function0, callers run it as a no-argument action.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.tags.TagEntity;
import app.tags.TagModel;
import app.tags.TagViewModel;
import app.helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoveTagAction extends Lambda<Unit> implements Function0<Unit> {

    public final PlayRecordingActivity activity;

    public final long tagTime;

    public RemoveTagAction(PlayRecordingActivity playRecordingActivity, long j) {
        super(0);
        this.activity = playRecordingActivity;
        this.tagTime = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        PlayRecordingActivity playRecordingActivity = this.activity;
        playRecordingActivity.getClass();
        // Remove the first tag at this time, then store the remaining tags
        List<Pair<Long, String>> list = playRecordingActivity.getTagsList();
        if (list != null) {
            Iterator<Pair<Long, String>> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // Only the first match goes. With tags at 3000, 3000 and 7000 and a tagTime of
                // 3000, one 3000 entry remains.
                if (this.tagTime == it.next().getFirst().longValue()) {
                    it.remove();
                    break;
                }
            }
        }
        // With no timestamp nothing is saved, though the list has already been edited and the
        // message still shows.
        Long l = playRecordingActivity.getTimestamp();
        if (l != null) {
            List<Pair<Long, String>> remainingTags = playRecordingActivity.getTagsList();
            // A null list is saved as an empty tag list rather than skipped.
            TagEntity tagEntity = new TagEntity(l.longValue(), new TagModel(remainingTags == null ? new ArrayList<>() : remainingTags));
            playRecordingActivity.getTagViewModel().update(tagEntity);
        }
        ActivityHelper.showMessage(playRecordingActivity, R.string.tage_remove);
        return Unit.INSTANCE;
    }
}
