package app.player;

import java.util.ArrayList;

import app.model.Recording;

public final class SaveRecordingListCallback extends mc.k_2 implements lc.l_2 {
    public final RecordingListFragment fragment;
    public final Recording recording;

    public SaveRecordingListCallback(RecordingListFragment recordingListFragment, Recording recording) {
        super(1);
        this.fragment = recordingListFragment;
        this.recording = recording;
    }

    @Override
    public Object j(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // moveToTrash takes a list, so the single recording is wrapped in a one-element list.
            ArrayList recordings = b2.a_2.d(new Recording[]{recording});
            fragment.moveToTrash(recordings);
        }
        return zb.k_2.a;
    }
}
