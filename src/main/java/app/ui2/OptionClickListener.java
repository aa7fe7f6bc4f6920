/*
 * Toggles a TagPopup: a click hides it when it is showing, and otherwise shows it anchored to the
 * clicked view with the label's text. Nothing happens if the popup is null.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import app.recording.TagPopup;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final TagPopup option;
    public final TextView label;

    public OptionClickListener(TagPopup recodingOptionsPopupWindow, TextView textView) {
        this.option = recodingOptionsPopupWindow;
        this.label = textView;
    }

    @Override
    public final void onClick(View view) {

        TagPopup tagPopup = this.option;
        boolean z = false;
        if (tagPopup != null) {
            if (tagPopup.isShowing()) {
                z = true;
            }
        }
        if (z) {
            tagPopup.dismiss();
        } else if (tagPopup != null) {
            Intrinsics.checkNotNull(view);
            TextView textView = this.label;
            // A null label produces the string "null" from String.valueOf, not an empty string.
            tagPopup.show(view, String.valueOf(textView != null ? textView.getText() : null));
        }
    }
}
