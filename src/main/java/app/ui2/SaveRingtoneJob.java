/*
 * Coroutine body that writes the selected slice of the activity's audioPath into $fileName. The
 * start and end values become milliseconds by truncating to long and multiplying by 1000. The
 * activity's trimSides flag chooses AudioTrimmer or AudioCutter. In either branch, when
 * ConfigFlags is enabled and the target already exists, output goes through a writable
 * content-resolver descriptor instead of a File. Failures are caught, logged, and reported by
 * setting the shared $isFinish flag to false.
 */
package app.ui2;

import android.media.MediaExtractor;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import app.audio2.AudioCutter;
import app.audio2.AudioTrimmer;
import app.config.ConfigFlags;
import app.storage.FileOpsUtils;
import kotlin.ResultKt;
import com.elreza.timer.activities.AudioTrimmerActivity2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileDescriptor;

@DebugMetadata(c = "com.elreza.timer.activities.AudioTrimmerActivity2$saveRingtone$job$1", f = "AudioTrimmerActivity2.kt", l = {}, m = "invokeSuspend")
public final class SaveRingtoneJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AudioTrimmerActivity2 this$0;

    public final String $fileName;
    public final float $endValue;
    public final float $startValue;
    // This flag is shared with the launching code. This job only ever sets it to false, and only
    // when an exception is caught.
    public final Ref.BooleanRef $isFinish;

    public SaveRingtoneJob(AudioTrimmerActivity2 audioTrimmerActivity2, String str, float f, float f2, Ref.BooleanRef booleanRef, Continuation<? super SaveRingtoneJob> $completion) {
        super(2, (Continuation) $completion);
        this.this$0 = audioTrimmerActivity2;
        this.$fileName = str;
        this.$startValue = f;
        this.$endValue = f2;
        this.$isFinish = booleanRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create copies every captured value into a fresh instance, and invoke runs that copy's
        // body.
        return (Continuation<Unit>) (Continuation) new SaveRingtoneJob(this.this$0, this.$fileName, this.$startValue, this.$endValue, this.$isFinish, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((SaveRingtoneJob) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension point,
        // so it runs through in one pass.
        ResultKt.throwOnFailure($result);
        try {
            if (this.this$0.trimSides) {
                if (!ConfigFlags.isEnabled() || !FileOpsUtils.exists(this.this$0, this.$fileName)) {
                    // Example: startValue 2.7 and endValue 10.2 become 2000 and 10000 ms, because
                    // the cast to long drops the fraction before the multiply.
                    AudioTrimmer.trimFile(new File(this.this$0.audioPath), new File(this.$fileName), ((long) this.$startValue) * 1000, ((long) this.$endValue) * 1000);
                } else {
                    Uri trimmedRingtoneUri = FileOpsUtils.getUriForPath(this.this$0, this.$fileName);
                    FileOpsUtils.grantAccess(this.this$0, this.$fileName);
                    // Mode "w" opens the existing entry for writing. A null descriptor fails
                    // checkNotNull below and lands in the outer catch, and in that case close is
                    // skipped.
                    ParcelFileDescriptor pfd = this.this$0.getContentResolver().openFileDescriptor(trimmedRingtoneUri, "w");
                    try {
                        Intrinsics.checkNotNull(pfd);
                        AudioTrimmer.trimToDescriptor(new File(this.this$0.audioPath), pfd.getFileDescriptor(), ((long) this.$startValue) * 1000, ((long) this.$endValue) * 1000);
                    } finally {
                        if (pfd != null) {
                            pfd.close();
                        }
                    }
                }
            } else {
                // Same target choice as the trimSides branch, but here the descriptor path does
                // the cut inline using AudioCutter's helper steps.
                if (!ConfigFlags.isEnabled() || !FileOpsUtils.exists(this.this$0, this.$fileName)) {
                    AudioCutter.cutAudio(new File(this.this$0.audioPath), new File(this.$fileName), ((long) this.$startValue) * 1000, ((long) this.$endValue) * 1000);
                } else {
                    Uri trimmedRingtoneUri2 = FileOpsUtils.getUriForPath(this.this$0, this.$fileName);
                    FileOpsUtils.grantAccess(this.this$0, this.$fileName);
                    ParcelFileDescriptor pfd2 = this.this$0.getContentResolver().openFileDescriptor(trimmedRingtoneUri2, "w");
                    Intrinsics.checkNotNull(pfd2);
                    FileDescriptor fileDescriptor = pfd2.getFileDescriptor();
                    File sourceFile = new File(this.this$0.audioPath);
                    long startMs = ((long) this.$startValue) * 1000;
                    long endMs = ((long) this.$endValue) * 1000;
                    MediaExtractor extractor = null;
                    MediaMuxer muxer = null;
                    try {
                        AudioCutter.validateInputFile(sourceFile);
                        extractor = AudioCutter.openExtractor(sourceFile);
                        // Output format 0 is MediaMuxer's MPEG-4 container.
                        muxer = new MediaMuxer(fileDescriptor, 0);
                        AudioCutter.copySamples(extractor, muxer, startMs, endMs);
                        // stop finalizes the file before release. Setting muxer to null afterwards
                        // keeps releaseResources from releasing it a second time.
                        muxer.stop();
                        muxer.release();
                        muxer = null;
                    } catch (Exception e) {
                        Log.e("AudioCutter", "Error during audio cutting with FileDescriptor", e);
                        // Rethrown after logging so the outer catch still marks $isFinish false.
                        throw e;
                    } finally {
                        // Always release the extractor and muxer, also after a failure.
                        try {
                            AudioCutter.releaseResources(extractor, muxer);
                        } finally {
                            // The descriptor is closed last, even when releasing the extractor or
                            // muxer throws.
                            pfd2.close();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            this.$isFinish.element = false;
            ex.printStackTrace();
            Log.e("appdebug", "saveRingtone: ===================== " + ex.getMessage());
        }
        return Unit.INSTANCE;
    }
}
