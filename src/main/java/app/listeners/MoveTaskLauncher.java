/*
 * Starts the copy or move once j receives true. It builds a CopyMoveTask from the stored flags,
 * the path map and the activity's progress dialog controller. It then executes the task on the
 * items and source pair that CopyMoveCallback built.
 */
package app.listeners;

import app.dialogs.ProgressDialogController;
import app.models.PathPair;
import app.tasks.CopyMoveTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class MoveTaskLauncher extends mc.k_2 implements lc.l_2<Boolean, Object> {
    public final boolean $isCopyOperation;
    public final m0.b_2<ArrayList<PathPair>, String> $items;
    public final LinkedHashMap<String, Integer> $pathsMap;
    public final boolean $selectedGroupId;
    public final boolean $selectedGroupName;
    public final BaseActivity $this_startCopyMove;

    public MoveTaskLauncher(BaseActivity baseActivity, boolean isCopyOperation, boolean selectedGroupName, LinkedHashMap<String, Integer> pathsMap, boolean selectedGroupId, m0.b_2<ArrayList<PathPair>, String> items) {
        super(1);
        this.$this_startCopyMove = baseActivity;
        this.$isCopyOperation = isCopyOperation;
        this.$selectedGroupName = selectedGroupName;
        this.$pathsMap = pathsMap;
        this.$selectedGroupId = selectedGroupId;
        this.$items = items;
    }

    @Override
    public final Object j(Boolean bl) {
        // On false nothing runs and, unlike MoveConfirmHandler, the progress dialog is left as it
        // is.
        if (bl.booleanValue()) {
            boolean isCopyOperation = this.$isCopyOperation;
            boolean selectedGroupName = this.$selectedGroupName;
            LinkedHashMap<String, Integer> pathsMap = this.$pathsMap;
            BaseActivity baseActivity = this.$this_startCopyMove;
            ProgressDialogController progressDialogController = baseActivity.progressDialogController;
            boolean selectedGroupId = this.$selectedGroupId;
            // A new task is created on each call and not kept, so every true result starts its own
            // independent task.
            new CopyMoveTask(baseActivity, isCopyOperation, selectedGroupName, pathsMap, progressDialogController, selectedGroupId).execute(this.$items);
        }
        return zb.k_2.a;
    }
}
