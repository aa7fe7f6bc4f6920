/*
 * Reacts to keyboard editor actions on a MainActivity text field by running
 * FileNameUtils.onSearchAction when the search action fires.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.elreza.timer.activities.MainActivity;

import app.helpers.FileNameUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public ImeDoneListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled;
        int initialPage = MainActivity.INITIAL_PAGE;
        MainActivity mainActivity = this.activity;
        // Throws if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // 3 is the search IME action
        if (i == 3) {
            FileNameUtils.onSearchAction(mainActivity);
            // Returning true marks the action as consumed; false for every other action lets the
            // text view apply its default handling.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
