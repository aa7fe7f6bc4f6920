/*
 * Background task that renames a document through DocumentsContract, then moves the app's stored
 * recording path and starts a scan of both the old and the new path. If the rename throws, the
 * error is logged and the optional callback gets FALSE with NONE. If it succeeds, the callback is
 * not called here but is handed to a RenameFinishCallback, which becomes the completion step
 * passed to DirectoryUtils.scanPaths. FolderRenameStartTask queues this task through
 * ConfigFlags.execute.
 */
package app.player;

import android.content.Context;
import android.provider.DocumentsContract;

import java.io.FileNotFoundException;
import java.util.ArrayList;

import app.listeners.BaseActivity;
import b2.ListHelper;
import app.functional.Function0;
import app.functional.Function2;
import mc.Intrinsics;
import mc.Lambda;
import sa.ActivityHelper;
import sa.DirectoryUtils;
import sa.FileNameUtils2;
import za.RenameFormatOption;
import zb.Unit;

public final class DocumentRenameTask extends Lambda implements Function0 {

    public final BaseActivity activity;
    public final x0.a_2 documentFile;
    public final String newName;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;
    public final String oldPath;

    public DocumentRenameTask(BaseActivity baseactivity, x0.a_2 document, String s, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2, String s1) {
        super(0);
        activity = baseactivity;
        documentFile = document;
        newName = s;
        resultCallback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
        oldPath = s1;
    }

    @Override
    public final Object invoke() {
        Function2<Boolean, RenameFormatOption, Unit> function2 = resultCallback;
        String s = newName;
        BaseActivity baseactivity = activity;
        try {
            // The rename targets the URI from documentFile.e() and uses the sanitized new name.
            // FileNotFoundException and every other exception are handled the same way below.
            DocumentsContract.renameDocument(baseactivity.getApplicationContext().getContentResolver(), documentFile.e(), FileNameUtils2.sanitizeName(s));
        } catch (FileNotFoundException e) {
            ActivityHelper.logError(baseactivity, e);
            if (function2 != null) {
                function2.invoke(Boolean.FALSE, RenameFormatOption.NONE);
            }
            return Unit.INSTANCE;
        } catch (Exception exception) {
            ActivityHelper.logError(baseactivity, exception);
            if (function2 != null) {
                function2.invoke(Boolean.FALSE, RenameFormatOption.NONE);
            }
            return Unit.INSTANCE;
        }
        String s1 = oldPath;
        // This is reached only after a successful rename. The stored path moves from oldPath to
        // newName before the scan is started.
        DirectoryUtils.updateRecordingPath(baseactivity, s1, s);
        // The list holds the old path first and the new path second, for example [oldPath,
        // newName]. The finish callback is given the new name and the old path, in that order.
        ArrayList paths = ListHelper.listOf(new String[]{s1, s});
        RenameFinishCallback finishCallback = new RenameFinishCallback(baseactivity, s, s1, function2);
        Intrinsics.checkNotNullParameter(baseactivity, "<this>");
        Context context = baseactivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        DirectoryUtils.scanPaths(context, paths, finishCallback);
        return Unit.INSTANCE;
    }
}
