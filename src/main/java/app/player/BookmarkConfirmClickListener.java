/*
 * Closes the save dialog and reopens the fragment's save dialog with the stored bookmark. The
 * stored bookmark is read from the "audio_bookmark" preference, and "None" stands in when nothing
 * is stored. ShowSaveDialogAction attaches this listener to the dialog's cancel button. If the
 * fragment has lost its activity, the click only closes the dialog.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import drasatro.AmplitudeRecord;
import app.model.Recording;
import app.recording.SettingsStore;

public final class BookmarkConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final RecordingListFragment fragment;
    public final Recording recording;
    public final AmplitudeRecord bookmark;

    public BookmarkConfirmClickListener(Dialog dialog2, RecordingListFragment recordingListFragment, Recording recording2, AmplitudeRecord amplitudeRecord) {
        this.dialog = dialog2;
        this.fragment = recordingListFragment;
        this.recording = recording2;
        this.bookmark = amplitudeRecord;
    }

    @Override
    public final void onClick(View view) {
        int i = RecordingListFragment.INITIAL_STATE;
        RecordingListFragment fragment = this.fragment;
        mc.j_2.e(fragment, "this$0");
        Recording recording = this.recording;
        mc.j_2.e(recording, "$recording");
        Dialog dialog = this.dialog;
        // The dialog is null when ShowSaveDialogAction found no context, so there is nothing to
        // dismiss then.
        if (dialog != null) {
            dialog.dismiss();
        }
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity to read settings from, so no new dialog opens.
        if (activity != null) {
            String string2 = SettingsStore.getConfig(activity).prefs.getString("audio_bookmark", "None");
            mc.j_2.b(string2);
            // This is the same key that BookmarkSelectionCallback writes, so a choice made there
            // is what this click reopens with.
            fragment.showSaveDialog(this.bookmark, recording, string2);
        }
    }
}
