/*
 * Copies the file at sourcePath into the configured save folder under its own name, creating the
 * folder when it is missing, then asks the media scanner to index the copy. A
 * ScanCompletedCallback passes TRUE to the finish callback once the scan completes, so the
 * callback runs after invoke has returned. An exception from the copy leaves invoke before the
 * scan starts, and the callback is then not called.
 */
package app.ui2;

import android.media.MediaScannerConnection;

import app.recording.SettingsStore;
import com.elreza.timer.activities.AudioTrimmerActivity2;
import app.storage.FileNameUtils2;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class CopyFileTask extends Lambda<Object> implements Function0<Object> {
    public final AudioTrimmerActivity2 activity;
    public final Function1<Boolean, Unit> callback;
    public final String sourcePath;

    @Override
    public final Object invoke() {
        String path = sourcePath;
        String fileName = FileNameUtils2.getFileName(path);
        File sourceFile = new File(path);
        AudioTrimmerActivity2 context = activity;
        File targetDir = new File(SettingsStore.getConfig(context).getSaveFolder());
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // The copy keeps the source file name, so an existing file with that name in the save
        // folder is the copy target and is replaced. A source already in the folder is kept as is.
        File destinationFile = new File(targetDir, fileName);
        // Comparing normalized absolute paths catches spellings such as a relative path or a ".."
        // segment that name the same file.
        if (!FilesKt.normalize(destinationFile.getAbsoluteFile()).equals(FilesKt.normalize(sourceFile.getAbsoluteFile()))) {
            FilesKt.copyTo(sourceFile, destinationFile, true, 8192);
        }
        String absolutePath = destinationFile.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        int i = AudioTrimmerActivity2.INITIAL_STATE;
        ScanCompletedCallback mediaScannerCallback = new ScanCompletedCallback(callback);
        // The scan is asynchronous; the listener passes TRUE for whatever uri the scanner reports,
        // including null.
        MediaScannerConnection.scanFile(context, new String[]{absolutePath}, null, mediaScannerCallback);
        if (destinationFile.exists()) {
            destinationFile.length();
            sourceFile.length();
        }
        return Unit.INSTANCE;
    }

    public CopyFileTask(String str, AudioTrimmerActivity2 audioTrimmerActivity2, Function1<Boolean, Unit> copyFinishCallback) {
        super(0);
        this.sourcePath = str;
        this.activity = audioTrimmerActivity2;
        this.callback = copyFinishCallback;
    }
}
