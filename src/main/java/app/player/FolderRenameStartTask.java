/*
 * Callback that, when given true, finds the document file for path and queues a DocumentRenameTask
 * to rename it to newName. It does so only if the document exists and document.f() equals whether
 * path is a directory on disk. A missing or mismatched document posts a ListUpdateRunnable with
 * the callback to the UI thread. A failure to queue posts a CallbackFalseRunnable instead. A false
 * input does nothing and never calls the callback.
 */
package app.player;

import android.app.Activity;

import com.elreza.timer.activities.MainActivity;

import java.io.File;

import app.listeners.BaseActivity;
import app.ui2.CallbackFalseRunnable;
import app.ui2.ListUpdateRunnable;
import app.functional.Function1;
import app.functional.Function2;
import mc.Lambda;
import sa.ActivityHelper;
import sa.DirectoryUtils;
import ua.ConfigFlags;
import za.RenameFormatOption;
import zb.Unit;

public final class FolderRenameStartTask extends Lambda implements Function1 {

    public final BaseActivity activity;
    public final String path;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;
    public final String newName;

    public FolderRenameStartTask(MainActivity mainactivity, String s, String s1, CompletionCallback completioncallback)
    {
        super(1);
        activity = mainactivity;
        path = s;
        resultCallback = completioncallback;
        newName = s1;
    }

    @Override
    public final Object invoke(Object obj)
    {
        boolean flag = (Boolean) obj;
        if (flag)
        {
            Activity mainactivity = activity;
            String path = this.path;
            x0.a_2 document = DirectoryUtils.findDocumentFile(mainactivity, path);
            Function2<Boolean, RenameFormatOption, Unit> callback = resultCallback;
            Runnable runnable;
            // Example: for a path that is a directory on disk, a document whose f() returns false
            // fails this check, so no rename is queued and the ListUpdateRunnable branch runs.
            if (document != null && new File(path).isDirectory() == document.f())
            {
                try
                {
                    // path is passed as the task's oldPath, so the stored-path move and the scan
                    // start from it after the rename.
                    ConfigFlags.execute(new DocumentRenameTask(activity, document, newName, resultCallback, this.path));
                    return Unit.INSTANCE;
                }
                catch (Exception exception)
                {
                    ActivityHelper.logError(mainactivity, exception);
                    runnable = new CallbackFalseRunnable(callback, 3);
                }
            }
            else
            {
                runnable = new ListUpdateRunnable(callback, 3);
            }
            // Only the two fallback branches reach this post; a successful queue has already
            // returned.
            mainactivity.runOnUiThread(runnable);
        }

        return Unit.INSTANCE;
    }
}
