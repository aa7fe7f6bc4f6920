/*
 * Coroutine body that copies the service's current recording file into the configured save
 * directory under a given name, then asks the media scanner to index the copy. create builds a new
 * instance bound to the same service and name for each launch, and invoke runs it at once. The
 * body has no suspension point, so it completes in a single call. Any failure, from directory
 * creation through scanning, is printed and swallowed, and Unit is still returned.
 */
package app.recorder2;

import android.media.MediaScannerConnection;

import com.elreza.timer.services.RecorderService;

import java.io.File;

import app.recording.SettingsStore;

import kotlin.io.FilesKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.elreza.timer.services.RecorderService$addFileInNewMediaStore$1$job$1", f = "RecorderService.kt", l = {}, m = "invokeSuspend")
public final class CopyToMediaStoreJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecorderService this$0;
    public final String $fileName;

    public CopyToMediaStoreJob(RecorderService recorderService, String str, Continuation<? super CopyToMediaStoreJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = recorderService;
        this.$fileName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CopyToMediaStoreJob(this.this$0, this.$fileName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CopyToMediaStoreJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecorderService recorderService = this.this$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            File file = new File(recorderService.currFilePath);
            File file2 = new File(SettingsStore.getInstance(recorderService).getSavePath());
            // mkdirs also creates missing parent folders. Its result is not checked, so a failure
            // here shows up later as a copy error.
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File file3 = new File(file2, this.$fileName);
            // overwrite is false, so an existing file with the same name makes copyTo throw, and
            // the catch then skips the scan. 8192 is the copy buffer size in bytes.
            FilesKt.copyTo(file, file3, false, 8192);
            String absolutePath = file3.getAbsolutePath();
            // Scans the copy's absolute path with no MIME type, so the scanner infers it, and uses
            // a no-op completion listener.
            MediaScannerConnection.scanFile(recorderService, new String[]{absolutePath}, null, new EmptyScanListener());
            if (file3.exists()) {
                file3.length();
                file.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
