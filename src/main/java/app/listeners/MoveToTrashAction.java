package app.listeners;

import android.util.Log;

import app.amplitude.AmplitudeEntity;
import app.background.BackgroundExecutor;
import app.models.Recording;
import app.utils.FileNameUtils;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.RecorderService;

import java.util.List;
import java.util.ListIterator;

/**
 * After a confirmed move to trash, this finds the amplitude entry for the recording, queues its
 * update and leaves the screen.
 */
public final class MoveToTrashAction extends mc.k_2 implements lc.l_2<Boolean, Object> {
    public final PlayRecordingActivity $activity;
    public final Recording $item;

    public MoveToTrashAction(PlayRecordingActivity playRecordingActivity, Recording recording) {
        super(1);
        this.$activity = playRecordingActivity;
        this.$item = recording;
    }

    @Override
    public final Object j(Boolean bl) {
        Object item;
        // A false answer does nothing and the screen stays open.
        if (bl.booleanValue()) {
            // The list holds only the one recording, so the loop body runs once.
            for (Recording recording : (Iterable<Recording>) b2.a_2.d(new Recording[]{this.$item})) {
                String name = sc.k_2.H0(FileNameUtils.removeSuffix(recording.path, ".aac")).toString();
                Log.e("alfatage", "movetotrash:  am her00  " + name);
                mc.s_2<AmplitudeEntity> found = new mc.s_2<>();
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
                        if (sc.h_2.g0(((AmplitudeEntity) item).path, name, true)) {
                            break;
                        }
                    }
                    AmplitudeEntity amplitudeEntity = (AmplitudeEntity) item;
                    // found is filled before the background action is queued, and only for a
                    // located entry, so the action never sees an empty holder.
                    found.q = amplitudeEntity;
                    if (amplitudeEntity != null) {
                        Log.e("alfatage", "movetotrash:  am her ");
                        BackgroundExecutor.execute(new PlayRecordingRefreshAction(this.$activity, found));
                    }
                } else {
                    item = null;
                }
                if (item == null) {
                    Log.e("alfatage", "movetotrash11:  am her ");
                }
            }
            // The screen is left whether or not an entry was found.
            this.$activity.onBackPressed();
            boolean isRunning = RecorderService.isRunning;
        }
        return zb.k_2.a;
    }
}
