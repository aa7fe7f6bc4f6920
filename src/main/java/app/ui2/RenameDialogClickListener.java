/*
 * Handles the confirm click of a naming dialog in RecodingActivity. It acts only while isIdle is
 * true and clears it first, so repeat clicks do nothing. It then marks the view model as recording
 * and paused and checks the typed name. A valid, non-blank name goes to a
 * RecodingActivity.SaveNoteAction through ConfigFlags.execute. Otherwise the flags and isIdle are
 * restored, the loading dialog is dismissed and a toast explains the rejection.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elreza.timer.activities.RecodingActivity;

import app.config.ConfigFlags;
import app.helpers.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class RenameDialogClickListener implements View.OnClickListener {
    public final RecodingActivity activity;
    public final EditText input;
    public final String type;
    public final TextView statusView;

    public RenameDialogClickListener(RecodingActivity recodingActivity2, EditText editText, String str, TextView textView) {
        this.activity = recodingActivity2;
        this.input = editText;
        this.type = str;
        this.statusView = textView;
    }

    @Override
    public final void onClick(View view) {
        RecodingActivity recodingActivity = this.activity;
        Intrinsics.checkNotNullParameter(recodingActivity, "this$0");
        String str = this.type;
        Intrinsics.checkNotNullParameter(str, "$type");
        // On the accepted path isIdle stays false when this method returns; only the rejection
        // path below sets it back to true.
        if (recodingActivity.isIdle) {
            recodingActivity.isIdle = false;
            recodingActivity.getRecorderViewModel().mutableRecording.setValue(Boolean.TRUE);
            recodingActivity.getRecorderViewModel().mutablePaused.setValue(Boolean.TRUE);
            EditText editText = this.input;
            String valueOf = String.valueOf(editText != null ? editText.getText() : null);
            // Accepts one or more letters, digits, spaces and the symbols @ # $ , & + ( ) ! ; ~ `
            // _ -. "Lecture 3" matches and "a/b" does not. A name of only spaces also matches,
            // which is why isBlank is checked as well.
            boolean matches = Pattern.compile("^[\\p{L}\\p{N}@#$,&+()!;~`_ -]+$").matcher(valueOf).matches();
            String str2 = this.type;
            String valueOf2 = String.valueOf(editText != null ? editText.getText() : null);
            if (matches && !kotlin.text.StringsKt.isBlank(valueOf2)) {
                ConfigFlags.execute(new RecodingActivity.SaveNoteAction(recodingActivity, editText, str2, this.statusView));
                return;
            }
            recodingActivity.getRecorderViewModel().mutableRecording.setValue(Boolean.FALSE);
            recodingActivity.getRecorderViewModel().mutablePaused.setValue(Boolean.FALSE);
            Dialog dialog = recodingActivity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            recodingActivity.isIdle = true;
            String valueOf3 = String.valueOf(editText != null ? editText.getText() : null);
            // Blank input selects text_not_allowed2; anything else that was rejected, such as
            // "a/b", falls back to text_not_allowed.
            int i2 = 0;
            if (kotlin.text.StringsKt.isBlank(valueOf3)) {
                i2 = R.string.text_not_allowed2;
            }
            int text = R.string.text_not_allowed;
            if (i2 != 0) {
                text = i2;
            }
            ActivityHelper.showToast(recodingActivity, text);
        }

    }
}
