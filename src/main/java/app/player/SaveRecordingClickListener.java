/*
 * Handles the save button in the save dialog. It reads the name from the EditText held in
 * editTextRef.q, which ShowSaveDialogAction fills. When sc.h_2.h0 is false for the name, the name
 * is inserted as a FlagEntry through the fragment's database view model, the fragment's save
 * dialog is reopened with the typed text, and this dialog is dismissed. Otherwise a
 * tage_not_allowed2 toast is shown and the dialog stays open.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import drasatro.AmplitudeRecord;
import app.flags.FlagEntry;
import app.helpers.ActivityHelper;
import app.model.Recording;

public final class SaveRecordingClickListener implements View.OnClickListener {
    public final mc.s_2 editTextRef;
    public final RecordingListFragment fragment;
    public final Recording recording;
    public final AmplitudeRecord bookmark;
    public final Dialog dialog;

    public SaveRecordingClickListener(mc.s_2 editTextRef, RecordingListFragment recordingListFragment, Recording recording, AmplitudeRecord amplitudeRecord, Dialog dialog) {
        this.editTextRef = editTextRef;
        this.fragment = recordingListFragment;
        this.recording = recording;
        this.bookmark = amplitudeRecord;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = RecordingListFragment.INITIAL_STATE;
        mc.s_2 editTextRef = this.editTextRef;
        mc.j_2.e(editTextRef, "$editText");
        RecordingListFragment fragment = this.fragment;
        mc.j_2.e(fragment, "this$0");
        Recording recording = this.recording;
        mc.j_2.e(recording, "$recording");
        EditText editText = (EditText) editTextRef.q;
        // The name is read through the holder each time, so it reflects the text at click time
        // rather than when the listener was built.
        String name = sc.k_2.E0(String.valueOf(editText != null ? editText.getText() : null)).toString();
        if (!sc.h_2.h0(name)) {
            // The entry is stored with 0 as its second value before the next dialog opens.
            fragment.getDbViewModel().insert(new FlagEntry(name, 0));
            EditText editText2 = (EditText) editTextRef.q;
            // The text passed on is read again without sc.k_2.E0 applied, so it can differ from
            // the name just stored.
            String strValueOf = String.valueOf(editText2 != null ? editText2.getText() : null);
            fragment.showSaveDialog(this.bookmark, recording, strValueOf);
            // The dialog is dismissed only after the insert and the reopen, and only if
            // ShowSaveDialogAction managed to build it.
            Dialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        // On the rejected path the dialog stays open, and the toast needs the activity, so a
        // detached fragment shows nothing.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ActivityHelper.showToast(activity, R.string.tage_not_allowed2);
        }
    }
}
