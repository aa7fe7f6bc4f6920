/*
 * Holds the state for a tag-choice popup tied to a recording activity: its context, tag list, name
 * and callbacks, plus an optional PopupWindow that dismiss and isShowing inspect. Both methods
 * treat an absent window as not showing, so calling them before any window is assigned does
 * nothing.
 */
package app.recording;

import android.content.Context;
import android.widget.PopupWindow;

import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayTagPopup {
    public final Context context;
    public final List<String> tags;
    public final String name;
    public final Function1<? super String, Unit> onSelect;
    public final Function0<Unit> onAddTag;
    /**
     * Stays null until something assigns it, which is why dismiss and isShowing both check for
     * null first.
     */
    public PopupWindow popupWindow;


    /**
     * The activity is the context and onSelect is the selection callback; this
     * constructor always leaves onAddTag null.
     */
    public PlayTagPopup(PlayRecordingActivity context, List tags, String name, Function1<? super String, Unit> onSelect) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.tags = tags;
        this.name = name;
        this.onSelect = onSelect;
        this.onAddTag = null;
    }



    public final void dismiss() {
        PopupWindow popup = this.popupWindow;
        // Only a visible window is dismissed, so repeated calls do nothing.
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public final boolean isShowing() {
        PopupWindow popup = this.popupWindow;
        return popup != null && popup.isShowing();
    }

}
