package app.listeners;

import app.amplitude.AmplitudeEntity;
import app.background.BackgroundExecutor;
import app.models.Recording;
import app.utils.FileNameUtils;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.RecorderService;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Handles the delete path from TrashConfirmAction. It finds the matching amplitude entry and
 * queues its deletion.
 */
public final class RestoreFromTrashAction extends mc.k_2 implements lc.l_2<Boolean, Object> {
    public final PlayRecordingActivity $activity;
    public final Recording $item;

    public RestoreFromTrashAction(PlayRecordingActivity playRecordingActivity, Recording recording) {
        super(1);
        this.$activity = playRecordingActivity;
        this.$item = recording;
    }

    @Override
    public final Object j(Boolean bl) {
        Object next;
        if (bl.booleanValue()) {
            Iterator<Recording> it = ((Iterable<Recording>) b2.a_2.d(new Recording[]{this.$item})).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Recording recording = it.next();
                String name = sc.k_2.H0(FileNameUtils.removeSuffix(recording.path, ".aac")).toString();
                List<AmplitudeEntity> list = this.$activity.amplitudes;
                Object found = null;
                // With no amplitude list, found stays null and nothing is queued.
                if (list != null) {
                    // Search from the end for the entry whose path matches the recording name
                    ListIterator<AmplitudeEntity> iterator = list.listIterator(list.size());
                    while (true) {
                        if (!iterator.hasPrevious()) {
                            next = null;
                            break;
                        }
                        next = iterator.previous();
                        if (sc.h_2.g0(((AmplitudeEntity) next).path, name, true)) {
                            break;
                        }
                    }
                    found = (AmplitudeEntity) next;
                }
                AmplitudeEntity amplitudeEntity = (AmplitudeEntity) found;
                if (amplitudeEntity != null) {
                    BackgroundExecutor.execute(new DeleteRecordingAction(this.$activity, amplitudeEntity));
                }
            }
            // The screen is left even when no entry matched.
            this.$activity.onBackPressed();
            boolean isRunning = RecorderService.isRunning;
        }
        return zb.k_2.a;
    }
}
