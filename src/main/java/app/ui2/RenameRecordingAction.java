/*
 * Given true, renames a content item by updating its _display_name column through the
 * ContentResolver. The Uri is produced from the uris list by ac.n_2.T, and the name is passed
 * through FileNameUtils2.sanitize. The callback gets TRUE on success, and FALSE when the argument
 * is false or the update throws, always with RenameFormatOption.NONE.
 */
package app.ui2;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.elreza.timer.activities.RecodingActivity;

import app.listeners.BaseActivity;
import app.model.RenameFormatOption;
import app.util.ActivityHelper;
import app.util.FileNameUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class RenameRecordingAction extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;
    public final List<Uri> uris;
    public final String displayName;

    public RenameRecordingAction(RecodingActivity rec, ArrayList uris,
                                 MediaScanCallback call, String name) {
        super(1);
        this.activity = rec;
        this.uris = uris;
        this.callback = call;
        this.displayName = name;
    }

    @Override
    public final Object invoke(Object obj) {

        // Unboxing throws if the argument is null.
        boolean mode = (Boolean) obj;

        Context context = activity;
        RenameFormatOption renameFormat = RenameFormatOption.NONE;
        Function2<Boolean, RenameFormatOption, Unit> end = callback;
        if (mode) {
            ContentValues contentValues = new ContentValues();
            // The provider receives the sanitized form of displayName, not the text as given.
            contentValues.put("_display_name", FileNameUtils2.sanitize(displayName));
            try {
                // Null selection and selection arguments apply the update to the item the Uri
                // names. The returned row count is not checked, so TRUE is reported whenever
                // update returns.
                context.getContentResolver().update(ac.n_2.T(uris), contentValues, null, null);
                if (end != null) {
                    end.invoke(Boolean.TRUE, renameFormat);
                }
            } catch (Exception e) {
                // A provider exception is logged and reported as FALSE instead of propagating to
                // the caller.
                ActivityHelper.logError(context, e);
                if (end != null) {
                    end.invoke(Boolean.FALSE, renameFormat);
                }
            }
        } else {
            if (end != null) {
                end.invoke(Boolean.FALSE, renameFormat);
            }
        }
        return Unit.INSTANCE;
    }
}
