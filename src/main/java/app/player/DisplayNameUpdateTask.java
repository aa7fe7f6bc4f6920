/*
 * One-argument callback that, when given true, writes a sanitized new display name to the content
 * provider for the held URI list and then reports the outcome through an optional result callback.
 * The update runs on whichever thread invokes it. Every report passes RenameFormatOption.NONE as
 * its second argument. A false input skips the update and reports FALSE.
 */
package app.player;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.elreza.timer.activities.MainActivity;

import app.listeners.BaseActivity;
import app.functional.Function1;
import app.functional.Function2;
import mc.Lambda;
import sa.ActivityHelper;
import sa.FileNameUtils2;
import za.RenameFormatOption;
import zb.Unit;

import java.util.ArrayList;
import java.util.List;

public final class DisplayNameUpdateTask extends Lambda implements Function1
{

    public final BaseActivity activity;
    public final List<Uri> uris;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;
    public final String newName;

    public DisplayNameUpdateTask(MainActivity mainactivity, ArrayList arraylist, CompletionCallback completioncallback, String s)
    {
        super(1);
        activity = mainactivity;
        uris = arraylist;
        resultCallback = completioncallback;
        newName = s;
    }

    @Override
    public final Object invoke(Object obj)
    {
        // The argument must be a Boolean; a null argument throws on unboxing before any work is
        // done.
        boolean flag = (Boolean) obj;
        Context context = activity;
        RenameFormatOption none = RenameFormatOption.NONE;
        Function2<Boolean, RenameFormatOption, Unit> function2 = resultCallback;
        if (flag)
        {
            ContentValues contentvalues = new ContentValues();
            // Only the _display_name column is set, and the name first passes through
            // FileNameUtils2.sanitizeName.
            contentvalues.put("_display_name", FileNameUtils2.sanitizeName(newName));
            try
            {
                // The single URI comes from ac.n_2.T applied to the whole list, and the where
                // clause and its arguments are null. If this throws, the error is logged and
                // control falls through to the FALSE report below.
                context.getContentResolver().update(ac.n_2.T(uris), contentvalues, null, null);
                if (function2 != null)
                {
                    function2.invoke(Boolean.TRUE, none);
                }
                return Unit.INSTANCE;
            }
            catch (Exception exception)
            {
                ActivityHelper.logError(context, exception);
                // With no callback, a failure is only logged and the method returns.
                if (function2 == null)
                {
                    return Unit.INSTANCE;
                }
            }
            function2.invoke(Boolean.FALSE, none);
        }
        else if (function2 != null)
        {
            function2.invoke(Boolean.FALSE, none);
        }
        return Unit.INSTANCE;
    }

}
