/*
 * Puts each list it receives into the trash activity's adapter items, acting as a one-argument
 * Kotlin function returning Unit.
 */
package app.ui2;

import app.recording.selection.RecordingListAdapter;

import com.elreza.timer.activities.TrashActivity;

import java.util.List;

public final class TrashListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TrashActivity activity;

    public TrashListCallback(TrashActivity trashActivity) {
        super(1);
        this.activity = trashActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        RecordingListAdapter recordingsAdapter = this.activity.adapter;
        // With no adapter yet, the list is dropped, not kept for later.
        if (recordingsAdapter != null) {
            recordingsAdapter.items = list;
        }
        return kotlin.Unit.INSTANCE;
    }
}
