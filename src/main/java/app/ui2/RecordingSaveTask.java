/*
 * Runs as a no-argument Kotlin function. It first hands a TRUE callback to runOnUiThread. Then, on
 * the calling thread, it prepares the source path's directory when source and target differ.
 * Finally it asks the media scanner to index the target path.
 */
package app.ui2;

import app.helpers.DirectoryUtils;
import app.helpers.FileNameUtils;
import app.listeners.BaseActivity;
import app.models.RenameFormatOption;
import com.elreza.timer.activities.RecodingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/** Reports success on the UI thread, handles a changed path and scans the target path. */
public final class RecordingSaveTask extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String sourcePath;
    public final String targetPath;

    public RecordingSaveTask(RecodingActivity recodingActivity, String sourcePath, String str2, MediaScanCallback mediaScanCallback) {
        super(0);
        this.activity = recodingActivity;
        this.sourcePath = sourcePath;
        this.targetPath = str2;
        // The MediaScanCallback is stored as the Function2 that BooleanCallbackRunnable later
        // invokes with TRUE and NONE.
        this.callback = mediaScanCallback;
    }

    @Override
    public final Object invoke() {
        this.activity.runOnUiThread(new BooleanCallbackRunnable(this.callback, 0));
        // The comparison ignores case, so paths that differ only in letter case count as unchanged
        // and skip ensureDirectory.
        boolean equalsIgnoreCase = StringsKt.equals(this.sourcePath, this.targetPath, true);
        String path = this.sourcePath;
        if (!equalsIgnoreCase) {
            DirectoryUtils.ensureDirectory(this.activity, path, null);
        }
        FileNameUtils.scanFile(this.activity, this.targetPath);
        return Unit.INSTANCE;
    }
}
