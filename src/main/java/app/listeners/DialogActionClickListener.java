/*
 * Click handler for two unrelated dialogs; the action value picks which one. With action 0 it
 * belongs to the playback screen's menu: it pauses playback through the music service when
 * playbackState is 0, shares the single recording, and closes the menu. Any other action value
 * makes it the sort-options handler: it relabels the two order choices for duration and checks
 * only the duration option. The callbackTarget and extra fields are typed loosely and cast
 * differently in each branch.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.elreza.timer.fragments.TestPlayerFragment;
import app.recording.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.services.MusicService;
import databinding.ActivityPlayRecordingBinding;
import app.config.ConfigFlags;
import app.model.Recording;
import kotlin.collections.CollectionsKt;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the share branch; every other value selects the sort-by-duration branch.
     */
    public final int action;
    public final KeyEvent.Callback callbackTarget;
    public final Dialog dialog;
    public final Object extra;

    /**
     * The argument order differs from the field order; callers must pass the activity or ascending
     * view first and the recording or descending view second.
     */
    public DialogActionClickListener(KeyEvent.Callback callback, Object obj, Dialog dialog, int i) {
        this.action = i;
        this.callbackTarget = callback;
        this.extra = obj;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Drawable drawable;
        int i = this.action;
        Dialog dialog = this.dialog;
        Object obj = this.extra;
        KeyEvent.Callback callback = this.callbackTarget;
        switch (i) {
            case 0:
                PlayRecordingActivity playRecordingActivity = (PlayRecordingActivity) callback;
                Recording recording = (Recording) obj;
                int i2 = PlayRecordingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(playRecordingActivity, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
                // The pause request and the play-icon change happen only when playbackState is 0;
                // in any other state sharing goes ahead without touching playback.
                if (ConfigFlags.playbackState == 0) {
                    try {
                        Intent intent = new Intent(playRecordingActivity, MusicService.class);
                        // A failure to start the service is swallowed, so the share below still
                        // runs.
                        intent.setAction("com.example.timer.action.pause");
                        playRecordingActivity.startService(intent);
                    } catch (Exception unused) {
                    }
                    ActivityPlayRecordingBinding binding = playRecordingActivity.getBinding();
                    drawable = playRecordingActivity.playIcon(false);
                    // Switches the button to its play icon (playIcon(false)) so the button matches
                    // the paused state.
                    binding.playPauseBtn.setImageDrawable(drawable);
                }
                NetworkUtils.shareFiles(playRecordingActivity, CollectionsKt.listOf(recording));
                // Dismissing only while the activity is neither finishing nor destroyed avoids
                // touching a dialog whose window is being torn down.
                if (!playRecordingActivity.isFinishing() && !playRecordingActivity.isDestroyed()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                TextView textView = (TextView) callback;
                TextView textView2 = (TextView) obj;
                int i3 = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(textView, "$ascendingRadioButton");
                Intrinsics.checkNotNullParameter(textView2, "$descendingRadioButton");
                // Both order labels are set to their duration wording before the checkboxes
                // change.
                textView.setText(R.string.from_short_to);
                textView2.setText(R.string.from_long_to);
                // Each checkbox lookup may return null; a missing box is skipped rather than
                // failing, and only the duration box ends up checked.
                CompoundButton compoundButton = (CheckBox) dialog.findViewById(R.id.radio_btn_last_modified_check);
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }
                CompoundButton compoundButton2 = (CheckBox) dialog.findViewById(R.id.radio_btn_name_check);
                if (compoundButton2 != null) {
                    compoundButton2.setChecked(false);
                }
                CompoundButton compoundButton3 = (CheckBox) dialog.findViewById(R.id.radio_btn_duration_check);
                if (compoundButton3 != null) {
                    compoundButton3.setChecked(true);
                }
                CompoundButton compoundButton4 = (CheckBox) dialog.findViewById(R.id.radio_btn_size_check);
                if (compoundButton4 != null) {
                    compoundButton4.setChecked(false);
                    return;
                }
                return;
        }
    }
}
