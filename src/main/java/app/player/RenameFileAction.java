/*
 * Runs a rename for the main activity in three steps. First it posts a BooleanCallbackRunnable
 * built from onResult and 3 to the UI thread. Next it calls DirectoryUtils.renameDirectory with
 * the old name when sc.h_2.g0 returns false for the two names. Last it shows a message with the
 * new name.
 */
package app.player;

import com.elreza.timer.activities.MainActivity;

import app.helpers.DirectoryUtils;
import app.helpers.FileNameUtils;
import app.listeners.BaseActivity;
import app.model.RenameFormatOption;
import app.ui2.BooleanCallbackRunnable;

public final class RenameFileAction extends mc.k_2 implements lc.a_2 {
    public final BaseActivity activity;
    public final String oldName;
    public final String newName;
    public final lc.p_2<Boolean, RenameFormatOption, zb.k_2> onResult;

    public RenameFileAction(MainActivity mainActivity, String str, String str2,
                            StorageFormatCallback storageFormatCallback) {
        super(0);
        this.activity = mainActivity;
        this.oldName = str;
        this.newName = str2;
        this.onResult = storageFormatCallback;
    }

    @Override
    public Object b() {
        // The callback is posted before any renaming. When b() already runs on the UI thread,
        // Android runs it at once, ahead of the rename.
        BooleanCallbackRunnable runnable = new BooleanCallbackRunnable(onResult, 3);
        BaseActivity baseActivity = activity;
        baseActivity.runOnUiThread(runnable);

        String oldName = this.oldName;
        String str = this.newName;
        if (!sc.h_2.g0(oldName, str, true)) {
            DirectoryUtils.renameDirectory(baseActivity, oldName, (String) null);
        }
        // The message shows the new name whether or not renameDirectory was called.
        FileNameUtils.showMessage(baseActivity, str);
        return zb.k_2.a;
    }
}
