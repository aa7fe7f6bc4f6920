/*
 * Kotlin Function1 that receives a delete confirmation. On true it passes the recording to the
 * TestPlayerFragment's moveToTrash, and on false it does nothing.
 */
package app.player;

import java.util.ArrayList;

import app.model.Recording;
import com.elreza.timer.fragments.TestPlayerFragment;

public final class SaveRecordingListCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final TestPlayerFragment fragment;
    public final Recording recording;

    public SaveRecordingListCallback(TestPlayerFragment recordingListFragment, Recording recording) {
        super(1);
        this.fragment = recordingListFragment;
        this.recording = recording;
    }

    @Override
    public kotlin.Unit invoke(Boolean obj) {
        if (((Boolean) obj).booleanValue()) {
            // moveToTrash takes a list, so the single recording goes in a new one-element
            // ArrayList.
            ArrayList recordings = kotlin.collections.CollectionsKt.arrayListOf(new Recording[]{recording});
            fragment.moveToTrash(recordings);
        }
        return kotlin.Unit.INSTANCE;
    }
}
