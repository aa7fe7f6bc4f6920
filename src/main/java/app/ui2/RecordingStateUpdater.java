/*
 * Saves the current trimmer state twice under one timestamp: once as an AmplitudeEntity through
 * AmplitudeViewModel and once as an AmplitudeRecord through AudioViewModel. Both records take
 * their name from the shared string reference and their last bookmark from the activity's selected
 * audio. Their audio details come from the model of the activity's current audio record. Only the
 * amplitude entity also carries the activity's amplitudes list.
 */
package app.ui2;

import app.amplitude.AmplitudeEntity;
import app.amplitude.AudioModel;

import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;
import drasatro.AudioViewModel;

import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.activities.AudioTrimmerActivity2;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * A no-argument Kotlin function: super(0) declares that arity, and invoke returns Unit.INSTANCE
 * because it has no result.
 */
public final class RecordingStateUpdater extends Lambda<Object> implements Function0<Object> {
    public final AudioTrimmerActivity2 activity;
    /**
     * Read at invoke time, not at construction, so the saved name is whatever the reference holds
     * when invoke runs.
     */
    public final Ref.ObjectRef<String> stringRef;

    public RecordingStateUpdater(AudioTrimmerActivity2 audioTrimmerActivity2, Ref.ObjectRef<String> stringRef) {
        super(0);
        this.activity = audioTrimmerActivity2;
        this.stringRef = stringRef;
    }

    @Override
    public final Object invoke() {
        // One timestamp is taken first and reused for both records, so the two saved rows share
        // the same time value.
        long currentTimeMillis = System.currentTimeMillis();
        int initialState = AudioTrimmerActivity2.INITIAL_STATE;
        AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
        // This is a Kotlin lazy delegate: getValue creates the view model on first use and returns
        // that same instance afterwards.
        AmplitudeViewModel amplitudeViewModel = (AmplitudeViewModel) audioTrimmerActivity2.amplitudeViewModelLazy.getValue();
        Ref.ObjectRef<String> stringRef = this.stringRef;
        // String.valueOf(Object) turns a null name into the text "null". A missing selectedAudio
        // gives "null" as the last bookmark in the same way.
        String name = String.valueOf(stringRef.element);
        AmplitudeEntity lastAmplitude = audioTrimmerActivity2.selectedAudio;
        String savedFormat = null;
        String lastBookmark = String.valueOf(lastAmplitude != null ? lastAmplitude.bookmark : null);
        CopyOnWriteArrayList<Integer> bookmarkPositions = audioTrimmerActivity2.amplitudes;
        AmplitudeRecord amplitudeRecord = audioTrimmerActivity2.audioRecord;
        // With no audio record, sample rate, bookmark, bitrate, track and format all stay null and
        // are saved as null.
        Integer sampleRate = amplitudeRecord != null ? amplitudeRecord.getModel().sampleRate : null;
        AmplitudeRecord amplitudeRecord2 = audioTrimmerActivity2.audioRecord;
        String bookmark = amplitudeRecord2 != null ? amplitudeRecord2.getModel().bookmark : null;
        AmplitudeRecord amplitudeRecord3 = audioTrimmerActivity2.audioRecord;
        Integer bitrate = amplitudeRecord3 != null ? amplitudeRecord3.getModel().bitrate : null;
        AmplitudeRecord amplitudeRecord4 = audioTrimmerActivity2.audioRecord;
        Integer track = amplitudeRecord4 != null ? amplitudeRecord4.getModel().track : null;
        AmplitudeRecord amplitudeRecord5 = audioTrimmerActivity2.audioRecord;
        String format = amplitudeRecord5 != null ? amplitudeRecord5.getModel().format : null;
        // AudioModel takes the amplitudes list first, then bookmark, bitrate, sample rate, track
        // and format. AudioInfo below takes the same five values without the list, so the argument
        // order differs between the two.
        amplitudeViewModel.insertAmplitude(new AmplitudeEntity(currentTimeMillis, name, lastBookmark, new AudioModel(bookmarkPositions, bookmark, bitrate, sampleRate, track, format, 224)));
        AudioViewModel audioViewModel = (AudioViewModel) audioTrimmerActivity2.audioViewModelLazy.getValue();
        String name2 = String.valueOf(stringRef.element);
        AmplitudeEntity lastAmplitude2 = audioTrimmerActivity2.selectedAudio;
        String lastBookmark2 = String.valueOf(lastAmplitude2 != null ? lastAmplitude2.bookmark : null);
        AmplitudeRecord amplitudeRecord6 = audioTrimmerActivity2.audioRecord;
        String bookmark2 = amplitudeRecord6 != null ? amplitudeRecord6.getModel().bookmark : null;
        AmplitudeRecord amplitudeRecord7 = audioTrimmerActivity2.audioRecord;
        Integer bitrate2 = amplitudeRecord7 != null ? amplitudeRecord7.getModel().bitrate : null;
        AmplitudeRecord amplitudeRecord8 = audioTrimmerActivity2.audioRecord;
        Integer sampleRate2 = amplitudeRecord8 != null ? amplitudeRecord8.getModel().sampleRate : null;
        AmplitudeRecord amplitudeRecord9 = audioTrimmerActivity2.audioRecord;
        Integer track2 = amplitudeRecord9 != null ? amplitudeRecord9.getModel().track : null;
        AmplitudeRecord amplitudeRecord10 = audioTrimmerActivity2.audioRecord;
        if (amplitudeRecord10 != null) {
            savedFormat = amplitudeRecord10.getModel().format;
        }
        audioViewModel.addAudio(new AmplitudeRecord(currentTimeMillis, name2, lastBookmark2, new AudioInfo(bookmark2, bitrate2, sampleRate2, track2, savedFormat, 112)));
        return Unit.INSTANCE;
    }
}
