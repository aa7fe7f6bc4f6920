/*
 * One listener class serves two targets, picked by kind. With kind 2 the target must be a
 * MainActivity, and a click starts the activity named by the class-name string. With kind 3 the
 * target must be a Dialog, and a click sets its two sort check boxes. Any other kind ignores the
 * click.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import com.elreza.timer.activities.MainActivity;

/** Kind 2: the main screen's "pro" button opens the subscription screen. Kind 3: the sort sheet's descending row checks descending and clears ascending. */
public final class SortDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SortDismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            MainActivity activity = (MainActivity) target;
            activity.startActivity(new Intent().setClassName(activity, "com.elreza.timer.activities.billingActivity"));
        } else if (kind == 3) {
            // The cast happens on each click, so a target of the wrong type throws
            // ClassCastException only when tapped.
            Dialog dialog = (Dialog) target;
            ((android.widget.CheckBox) dialog.findViewById(ac.voicenote.voicerecorder.audio.R.id.radio_btn_decanding_check)).setChecked(true);
            ((android.widget.CheckBox) dialog.findViewById(ac.voicenote.voicerecorder.audio.R.id.radio_btn_ascending_check)).setChecked(false);
        }
    }
}
