/*
 * Background rename of a file on disk through FileOpsUtils.renameOnDisk. On success it moves the
 * stored recording path and updates the file index for newPath, passing a RenameFinishTask to run
 * afterwards. On failure it posts a FalseCallbackRunnableB with the result callback to the UI
 * thread. RenameStartTask queues this task, and the success callback is delivered by
 * RenameFinishTask, not here.
 */
package app.player;

import app.listeners.BaseActivity;
import app.ui2.FalseCallbackRunnableB;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import sa.DirectoryUtils;
import sa.FileNameUtils;
import sa.FileOpsUtils;
import za.RenameFormatOption;
import zb.Unit;

public final class RenameTask extends Lambda implements Function0 {

    public final BaseActivity activity;
    public final String oldPath;
    public final String newPath;
    public final TestPlayerFragment fragment;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;

    public RenameTask(BaseActivity baseactivity, String s, String s1, TestPlayerFragment testplayerfragment, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        activity = baseactivity;
        oldPath = s;
        newPath = s1;
        fragment = testplayerfragment;
        resultCallback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }

    @Override
    public final Object invoke() {
        boolean flag = FileOpsUtils.renameOnDisk(activity, oldPath, newPath);
        if (flag) {
            // The stored path is moved before the index update. The finish task receives both
            // paths plus the fragment and the callback.
            DirectoryUtils.updateRecordingPath(activity, oldPath, newPath);
            BaseActivity baseactivity = activity;
            FileNameUtils.updateFileIndex(baseactivity, newPath, new RenameFinishTask(baseactivity, oldPath, newPath, fragment, resultCallback));
        } else {
            BaseActivity baseactivity1 = activity;
            FalseCallbackRunnableB falsecallbackrunnableb = new FalseCallbackRunnableB(resultCallback, 1);
            baseactivity1.runOnUiThread(falsecallbackrunnableb);
        }
        return Unit.INSTANCE;
    }
}
