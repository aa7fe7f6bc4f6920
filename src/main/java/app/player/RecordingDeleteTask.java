/*
 * Deletes one recording, keyed by its timestamp, from three stores reached through the fragment:
 * the recording view model from getRecordingDb, the recordings view model and the TagViewModel
 * from trimViewModel. It then posts a RecordingRemovalTask built with code 5 and the record on the
 * binding's root view 15 ms later.
 */
package app.player;

import com.elreza.timer.MVVMDB.AmplitudeViewModel;

import drasatro.AmplitudeRecord;
import app.tags.TagViewModel;
import app.functional.Function0;
import mc.Lambda;
import n8.RecordingRemovalTask;
import na.FragmentTestPlayerBinding;
import zb.Unit;

public final class RecordingDeleteTask extends Lambda implements Function0 {

    public final TestPlayerFragment fragment;
    public final AmplitudeRecord item;

    public RecordingDeleteTask(TestPlayerFragment testplayerfragment, AmplitudeRecord recording) {
        super(0);
        fragment = testplayerfragment;
        item = recording;
    }

    @Override
    public final Object invoke() {
        TestPlayerFragment testplayerfragment = fragment;
        AmplitudeViewModel recordingDb = TestPlayerFragment.getRecordingDb(testplayerfragment);
        AmplitudeRecord recording = item;
        // All three deletes use the same timestamp value, so entries in each store are matched by
        // timestamp alone.
        recordingDb.deleteByTimestamp(recording.timestamp);
        long l = recording.timestamp;
        testplayerfragment.getRecordingsViewModel().deleteByTimestamp(l);
        ((TagViewModel) testplayerfragment.trimViewModel.getValue()).deleteByTimestamp(l);
        FragmentTestPlayerBinding binding = testplayerfragment.getBinding();
        RecordingRemovalTask removalTask = new RecordingRemovalTask(testplayerfragment, 5, recording);
        // The removal task receives the whole record object, not just its timestamp, and runs
        // after the delay rather than inline.
        binding.root.postDelayed(removalTask, 15L);
        return Unit.INSTANCE;
    }
}
