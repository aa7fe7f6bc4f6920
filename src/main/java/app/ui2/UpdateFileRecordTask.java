/*
 * Refreshes file records for a rename and then reports back to the callback. Unless the
 * keepLastModified preference is set, the file at oldName gets the current time as its
 * modification time. The media-store entry for newName is then updated, and a
 * BooleanCallbackRunnable with kind 2 is posted to the UI thread.
 */
package app.ui2;

import app.listeners.BaseActivity;
import extensions.ActivityHelper;
import extensions.DirectoryUtils;
import app.functional.Function0;
import app.functional.Function2;
import mc.Lambda;
import models.RenameFormatOption;
import zb.Unit;

public final class UpdateFileRecordTask extends Lambda implements Function0<Object> {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final String newName;
    public final String oldName;

    @Override
    public final Object invoke() {
        BaseActivity context = activity;
        String oldPath = oldName;
        String newPath = newName;
        boolean areEqual = !ActivityHelper.getPreferences(context).keepLastModified();
        if (areEqual) {
            DirectoryUtils.setLastModified(context, oldPath, System.currentTimeMillis());
        }
        DirectoryUtils.updateMediaStore(context, newPath, null);
        // The callback is posted last, so it is queued only after both updates have returned.
        context.runOnUiThread(new BooleanCallbackRunnable(callback, 2));
        return Unit.INSTANCE;
    }

    public UpdateFileRecordTask(BaseActivity baseActivity, String str, String str2, Function2<? super Boolean, ? super RenameFormatOption, Unit> function2) {
        super(0);
        this.activity = baseActivity;
        this.oldName = str;
        this.newName = str2;
        this.callback = (Function2<Boolean, RenameFormatOption, Unit>) function2;
    }
}
