/*
 * Builds two records of the current trimmer result with one shared timestamp and sends them to two
 * stores. An AmplitudeEntity carrying the amplitude list goes through
 * AmplitudeViewModel.insertAmplitude, and an AmplitudeRecord without amplitudes goes through
 * AudioViewModel.addAudio. Both records take the name from nameRef, the path from selectedAudio's
 * bookmark, and the remaining fields from audioRecord's model, which is read again for each
 * record. Both view models are fetched from the activity's lazy holders when invoked.
 */
package app.ui2;

import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;
import drasatro.AudioViewModel;
import app.amplitude.AmplitudeEntity;
import app.amplitude.AudioModel;
import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.activities.AudioTrimmerActivity2;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/** Saves the trimmed file's amplitude data through both view models. */
public final class TrimmerStatsLogger extends Lambda<Object> implements Function0<Object> {
    public final AudioTrimmerActivity2 activity;
    public final Ref.ObjectRef<String> nameRef;

    public TrimmerStatsLogger(AudioTrimmerActivity2 audioTrimmerActivity2, Ref.ObjectRef<String> nameRef) {
        super(0);
        this.activity = audioTrimmerActivity2;
        this.nameRef = nameRef;
    }

    @Override
    public final Object invoke() {
        // One timestamp is taken before either insert, so both records carry the same value.
        long currentTimeMillis = System.currentTimeMillis();
        int companion = AudioTrimmerActivity2.COMPANION;
        AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
        AmplitudeViewModel amplitudeViewModel = (AmplitudeViewModel) audioTrimmerActivity2.amplitudeViewModelLazy.getValue();
        Ref.ObjectRef<String> nameRef = this.nameRef;
        // String.valueOf turns a null name into the text "null" rather than passing null on.
        String name = String.valueOf(nameRef.element);
        AmplitudeEntity entity = audioTrimmerActivity2.selectedAudio;
        // A missing selectedAudio likewise yields the bookmark "null".
        String path = String.valueOf(entity != null ? entity.bookmark : null);
        // amplitudes is passed as the activity's own list object; this method makes no copy of it.
        CopyOnWriteArrayList<Integer> amplitudes = audioTrimmerActivity2.amplitudes;
        AmplitudeRecord record = audioTrimmerActivity2.audioRecord;
        // A missing audioRecord leaves title, start, end, duration and details null; otherwise the
        // model's bookmark, bitrate, sampleRate, track and format fill them in that order.
        String title = record != null ? record.getModel().bookmark : null;
        AmplitudeRecord record2 = audioTrimmerActivity2.audioRecord;
        Integer start = record2 != null ? record2.getModel().bitrate : null;
        AmplitudeRecord record3 = audioTrimmerActivity2.audioRecord;
        Integer end = record3 != null ? record3.getModel().sampleRate : null;
        AmplitudeRecord record4 = audioTrimmerActivity2.audioRecord;
        Integer duration = record4 != null ? record4.getModel().track : null;
        AmplitudeRecord record5 = audioTrimmerActivity2.audioRecord;
        String details = record5 != null ? record5.getModel().format : null;
        AudioModel audioModel = new AudioModel(amplitudes, title, start, end, duration, details, 224);
        amplitudeViewModel.insertAmplitude(new AmplitudeEntity(currentTimeMillis, name, path, audioModel));
        AudioViewModel audioViewModel = (AudioViewModel) audioTrimmerActivity2.audioViewModelLazy.getValue();
        // The second record re-reads nameRef, selectedAudio and audioRecord rather than reusing
        // the values above; with no change in between, both records get the same name, path and
        // model fields.
        String name2 = String.valueOf(nameRef.element);
        AmplitudeEntity entity2 = audioTrimmerActivity2.selectedAudio;
        String path2 = String.valueOf(entity2 != null ? entity2.bookmark : null);
        AmplitudeRecord record6 = audioTrimmerActivity2.audioRecord;
        String title2 = record6 != null ? record6.getModel().bookmark : null;
        AmplitudeRecord record7 = audioTrimmerActivity2.audioRecord;
        Integer start2 = record7 != null ? record7.getModel().bitrate : null;
        AmplitudeRecord record8 = audioTrimmerActivity2.audioRecord;
        Integer end2 = record8 != null ? record8.getModel().sampleRate : null;
        AmplitudeRecord record9 = audioTrimmerActivity2.audioRecord;
        Integer duration2 = record9 != null ? record9.getModel().track : null;
        AmplitudeRecord record10 = audioTrimmerActivity2.audioRecord;
        String details2 = record10 != null ? record10.getModel().format : null;
        AudioInfo audioInfo = new AudioInfo(title2, start2, end2, duration2, details2, 112);
        // This record holds an AudioInfo, which has no amplitude list, so only the first store
        // receives the amplitudes.
        audioViewModel.addAudio(new AmplitudeRecord(currentTimeMillis, name2, path2, audioInfo));
        return Unit.INSTANCE;
    }
}
