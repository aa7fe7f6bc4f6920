/*
 * Reacts to a boolean result for a move request. False dismisses the activity's progress dialog.
 * True asks for access to the source path by handing requestPathAccess a PrepareTransferAction
 * built from all stored arguments.
 */
package app.listeners;

import app.models.PathPair;

import java.util.ArrayList;

public final class MoveConfirmHandler extends mc.k_2 implements lc.l_2<Boolean, Object> {
    public final BaseActivity $this_moveFileTo;
    public final String $destinationPath;
    public final String $path;
    public final lc.l_2<String, zb.k_2> $callback;
    public final ArrayList<PathPair> $fileDirItems;
    /**
     * These three flags are fixed to false for every instance, and the constructor does not accept
     * them.
     */
    public final boolean $copyHidden = false;
    public final boolean $showProgress = false;
    public final boolean $isCopyingInsideSameFolder = false;

    public MoveConfirmHandler(BaseActivity baseActivity, String path, String destinationPath, ArrayList fileDirItems, lc.l_2 callback) {
        super(1);
        this.$this_moveFileTo = baseActivity;
        this.$path = path;
        this.$destinationPath = destinationPath;
        this.$callback = callback;
        this.$fileDirItems = fileDirItems;
    }

    @Override
    public final Object j(Boolean bl) {
        // The false branch only closes the progress dialog and passes nothing on, so the stored
        // callback is not called on this path.
        if (!bl.booleanValue()) {
            this.$this_moveFileTo.progressDialogController.dismiss();
        } else {
            BaseActivity baseActivity = this.$this_moveFileTo;
            String path = this.$path;
            lc.l_2<String, zb.k_2> callback = this.$callback;
            ArrayList<PathPair> fileDirItems = this.$fileDirItems;
            boolean copyHidden = this.$copyHidden;
            boolean showProgress = this.$showProgress;
            boolean isCopyingInsideSameFolder = this.$isCopyingInsideSameFolder;
            String destinationPath = this.$destinationPath;
            // Arguments are positional: destinationPath comes third, and the three booleans come
            // last in copyHidden, showProgress, isCopyingInsideSameFolder order.
            baseActivity.requestPathAccess(path, new PrepareTransferAction(baseActivity, path, destinationPath, fileDirItems, callback, copyHidden, showProgress, isCopyingInsideSameFolder));
        }
        return zb.k_2.a;
    }
}
