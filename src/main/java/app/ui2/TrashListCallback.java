package app.ui2;

import app.recording.selection.RecordingsAdapter;

import com.elreza.timer.activities.TrashActivity;

import java.util.List;

/**
 * Receives a new recordings list for the trash screen and passes it to the screen's adapter.
 */
public final class TrashListCallback extends mc.k_2 implements lc.l_2 {
    public final TrashActivity activity;

    public TrashListCallback(TrashActivity trashActivity) {
        super(1);
        this.activity = trashActivity;
    }

    /**
     * If the adapter does not exist yet, the list is dropped. Nothing here asks the adapter to
     * redraw.
     */
    @Override
    public final Object j(Object obj) {
        List list = (List) obj;
        RecordingsAdapter recordingsAdapter = this.activity.adapter;
        if (recordingsAdapter != null) {
            recordingsAdapter.items = list;
        }
        return zb.k_2.a;
    }
}
