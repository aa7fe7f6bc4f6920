/*
 * Renames a document through the content resolver, then records the new name and scans both paths.
 * If the rename throws, the error is shown, the callback (if not null) receives false with
 * RenameFormatOption.NONE, and nothing else runs. On success the renamed-path update comes first,
 * then scanPaths receives both paths and an UpdateFileRecordTask that carries the same callback
 * onward.
 */
package app.ui2;

import android.content.Context;
import android.provider.DocumentsContract;

import app.collections.ListUtils;
import app.helpers.ActivityHelper;
import app.helpers.DirectoryUtils;
import app.helpers.FileNameUtils2;
import app.listeners.BaseActivity;
import app.models.RenameFormatOption;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/** Renames a document through DocumentsContract, then updates and rescans the old and new paths. */
public final class RenameDocumentAction extends mc.k_2 implements lc.a_2 {
    public final BaseActivity activity;
    public final x0.a_2 document;
    public final String newName;
    public final lc.p_2<Boolean, RenameFormatOption, zb.k_2> callback;
    public final String oldPath;

    public RenameDocumentAction(BaseActivity activity, x0.a_2 document, String newName, lc.p_2<? super Boolean, ? super RenameFormatOption, zb.k_2> cb, String oldPath) {
        super(0);
        this.activity = activity;
        this.document = document;
        this.newName = newName;
        this.callback = (lc.p_2<Boolean, RenameFormatOption, zb.k_2>)cb;
        this.oldPath = oldPath;
    }

    @Override
    public final Object b() {
        lc.p_2<Boolean, RenameFormatOption, zb.k_2> callback = this.callback;
        String newName = this.newName;
        BaseActivity activity = this.activity;
        try {
            // The display name given to the resolver is FileNameUtils2.getFilename(newName), while
            // the unchanged newName is what the later path update and scan receive.
            DocumentsContract.renameDocument(activity.getApplicationContext().getContentResolver(), this.document.e(), FileNameUtils2.getFilename(newName));
        } catch (FileNotFoundException error) {
            ActivityHelper.showError(activity, error);
            if (callback != null) {
                callback.i(Boolean.FALSE, RenameFormatOption.NONE);
            }
            return zb.k_2.a;
        } catch (Exception error) {
            ActivityHelper.showError(activity, error);
            if (callback != null) {
                callback.i(Boolean.FALSE, RenameFormatOption.NONE);
            }
            return zb.k_2.a;
        }
        String oldPath = this.oldPath;
        DirectoryUtils.updateRenamedPath(activity, oldPath, newName);
        // The list holds oldPath first and newName second, so the scan covers the entry under both
        // of its names.
        ArrayList<String> paths = ListUtils.arrayListOf(new String[]{oldPath, newName});
        UpdateFileRecordTask updateTask = new UpdateFileRecordTask(activity, newName, oldPath, callback);
        Context host = activity.getApplicationContext();
        mc.j_2.d(host, "getApplicationContext(...)");
        DirectoryUtils.scanPaths(host, paths, updateTask);
        return zb.k_2.a;
    }
}
