/*
 * Coroutine body that records a finished recording in three stores: an amplitude entry, an audio
 * entry and a tag entry, all sharing one millisecond timestamp. It reads the service's current
 * file path, derives the name and size, and takes the shared amplitude samples, tags and
 * ConfigFlags encoding values. It marks the activity helper as saved before the inserts. Last, it
 * clears the stored in-progress flag and path, so it should run only once the file at currFilePath
 * is complete.
 */
package app.recorder2;

import com.elreza.timer.MVVMDB.AmplitudeViewModel;
import com.elreza.timer.services.RecorderService;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.amplitude.AmplitudeEntity;
import app.amplitude.AudioModel;
import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;
import drasatro.AudioViewModel;
import app.recording.SettingsStore;
import app.config.ConfigFlags;
import app.helpers.ActivityHelper;
import app.storage.FileNameUtils2;
import app.tags.TagEntity;
import app.tags.TagModel;
import app.tags.TagViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elreza.timer.services.RecorderService$addFileInLegacyMediaStore$1$1", f = "RecorderService.kt", l = {}, m = "invokeSuspend")
public final class LegacyMediaStoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderService this$0;

    public LegacyMediaStoreJob(RecorderService recorderService, Continuation<? super LegacyMediaStoreJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recorderService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LegacyMediaStoreJob(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LegacyMediaStoreJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RecorderService recorderService = this.this$0;
        String fileName = FileNameUtils2.getFileName(recorderService.currFilePath);
        // Size is in thousands of bytes using integer division; for example, 2,500,900 bytes gives
        // 2500. A missing file has length 0 and gives 0.
        long sizeKb = new File(recorderService.currFilePath).length() / 1000;
        long timeStamp = System.currentTimeMillis();
        ActivityHelper.getInstance(recorderService).setSaved(true);
        AmplitudeViewModel amplitudeViewModel = recorderService.amplitudeViewModel.getValue();
        // Holds the file name with a trailing .aac removed and lowercased; for example, Rec_01.aac
        // becomes rec_01. Other endings such as .mp3 are kept.
        String extension = StringsKt.removeSuffix(fileName, ".aac").toLowerCase();
        CopyOnWriteArrayList<Integer> amplitudes = SettingsStore.amplitudeSamples;
        // AudioModel carries the amplitude samples plus the same encoding fields that AudioInfo
        // gets below. Both use "None" and the current file path.
        AudioModel audioModel = new AudioModel(amplitudes, "None", ConfigFlags.bitRate, ConfigFlags.sampleRate,
                ConfigFlags.channelConfig, sizeKb, RecorderService.unusedCounter, recorderService.currFilePath, ConfigFlags.format);
        amplitudeViewModel.insertAmplitude(new AmplitudeEntity(timeStamp, extension, "None", audioModel));
        AudioViewModel audioViewModel = recorderService.audioViewModel.getValue();
        String extension2 = StringsKt.removeSuffix(fileName, ".aac").toLowerCase();
        AudioInfo audioInfo = new AudioInfo("None", ConfigFlags.bitRate, ConfigFlags.sampleRate, ConfigFlags.channelConfig,
                sizeKb, RecorderService.unusedCounter, recorderService.currFilePath, ConfigFlags.format);
        audioViewModel.addAudio(new AmplitudeRecord(timeStamp, extension2, "None", audioInfo));
        TagViewModel tagViewModel = recorderService.tagViewModel.getValue();
        ArrayList tags = SettingsStore.tags;
        TagModel tagModel = new TagModel(tags);
        // All three entries use the same timeStamp, which is what ties the amplitude, audio and
        // tag rows for this recording together.
        tagViewModel.insert(new TagEntity(timeStamp, tagModel));
        // These are cleared only after all three inserts are requested, so an exception earlier in
        // the body leaves the in-progress flag and path set.
        SettingsStore.getInstance(recorderService).setRecordingInProgress(false);
        SettingsStore.getInstance(recorderService).setRecordingPath("");
        return Unit.INSTANCE;
    }
}
