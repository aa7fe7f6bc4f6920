/*
 * Replaces one dialog with the save dialog. It closes the old dialog and copies the old EditText's
 * text into the fragment's defaultFileName. It then builds a new non-cancelable dialog from
 * savenew_bottom_sheet and wires its views. The save button, name field and counter are shared
 * through the q fields of three mc.s_2 holders. NameInputWatcher and SaveRecordingClickListener
 * receive these holders, so both work on the same views.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import drasatro.AmplitudeRecord;
import app.dispatch.WindowUtils;
import app.model.Recording;

public final class ShowSaveDialogAction extends mc.k_2 implements lc.a_2 {
    public final Dialog dialog;
    public final RecordingListFragment fragment;
    public final EditText editText;
    public final Recording recording;
    public final AmplitudeRecord bookmark;

    public ShowSaveDialogAction(Dialog dialog2, RecordingListFragment recordingListFragment, EditText editText2, Recording recording2, AmplitudeRecord amplitudeRecord) {
        super(0);
        this.dialog = dialog2;
        this.fragment = recordingListFragment;
        this.editText = editText2;
        this.recording = recording2;
        this.bookmark = amplitudeRecord;
    }

    @Override
    public Object b() {
        Dialog dialog;
        Dialog dialog2 = this.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        Integer length = null;
        EditText editText = this.editText;
        String string2 = String.valueOf(editText != null ? editText.getText() : null);
        RecordingListFragment fragment = this.fragment;
        // defaultFileName is set before the new dialog is built, so it holds the old field's text
        // even if no dialog can be made.
        fragment.defaultFileName = string2;
        AmplitudeRecord record = this.bookmark;
        Recording report = this.recording;
        mc.j_2.e(report, "recording");
        // With no context the dialog is null. Every later step checks for that, and the method
        // still returns normally.
        Context context = fragment.getContext();
        if (context != null) {
            dialog = new Dialog(context);
        } else {
            dialog = null;
        }
        if (dialog != null) {
            dialog.setContentView(R.layout.savenew_bottom_sheet);
        }
        if ((dialog != null ? dialog.getWindow() : null) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.applyFlags(0, window);
            }
            // Only when a window exists is the dialog made non-cancelable, so the back key and
            // outside touches do not close it and it ends through its two buttons.
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // The width comes from the system display metrics, so a screen 1080 pixels wide
                // gives (int)(1080 * 0.9f) = 972. The height of -2 is WRAP_CONTENT.
                DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                window2.setLayout((int) (new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.9f), -2);
            }
        }
        Button buttonDismiss = dialog != null ? (Button) dialog.findViewById(R.id.cancelButton) : null;
        mc.s_2 saveButtonRef = new mc.s_2();
        saveButtonRef.q = dialog != null ? (Button) dialog.findViewById(R.id.saveButton) : null;
        mc.s_2 editTextRef = new mc.s_2();
        editTextRef.q = dialog != null ? (EditText) dialog.findViewById(R.id.idTital) : null;
        mc.s_2 counterRef = new mc.s_2();
        TextView textView = dialog != null ? (TextView) dialog.findViewById(R.id.idTextcounter) : null;
        counterRef.q = textView;
        // The counter starts at the current text length, for example "0" for an empty field.
        // NameInputWatcher receives the same counter holder.
        if (textView != null) {
            EditText editText2 = (EditText) editTextRef.q;
            if (editText2 != null) {
                CharSequence text = editText2.getText();
                if (text != null) {
                    length = text.length();
                }
            }
            textView.setText(String.valueOf(length));
        }
        if (buttonDismiss != null) {
            buttonDismiss.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.Black_Shade_30));
        }
        Button buttonSave2 = (Button) saveButtonRef.q;
        if (buttonSave2 != null) {
            buttonSave2.setBackgroundTintList(fragment.getResources().getColorStateList(R.color.save_bg_color));
        }
        Button buttonSave3 = (Button) saveButtonRef.q;
        if (buttonSave3 != null) {
            buttonSave3.setTextColor(fragment.getResources().getColorStateList(R.color.save_text));
        }
        EditText editText3 = (EditText) editTextRef.q;
        if (editText3 != null) {
            // The watcher gets all three holders and the fragment, so it can reach the counter and
            // the save button as the text changes.
            editText3.addTextChangedListener(new NameInputWatcher(counterRef, editTextRef, saveButtonRef, fragment));
        }
        Button button = (Button) saveButtonRef.q;
        if (button != null) {
            // The save listener receives this new dialog so it can dismiss it after a valid save.
            button.setOnClickListener(new SaveRecordingClickListener(editTextRef, fragment, report, record, dialog));
        }
        if (buttonDismiss != null) {
            // The cancel button reopens the fragment's save dialog with the stored bookmark
            // instead of only closing.
            buttonDismiss.setOnClickListener(new BookmarkConfirmClickListener(dialog, fragment, report, record));
        }
        if (dialog != null) {
            // The dialog is shown last, after every listener is attached.
            dialog.show();
        }
        return zb.k_2.a;
    }
}
