/*
 * Confirms a new tag name typed into the rename sheet for a recording file. A non-blank name is
 * saved as a FlagEntry, the rename is posted to run 50 ms later through a RenameRunnable, and the
 * sheet is dismissed; a blank name only shows a message and keeps the sheet open.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.elreza.timer.activities.RecodingActivity;
import app.flags.FlagEntry;
import app.databinding.ActivityRecordingBinding;
import app.helpers.ActivityHelper;
import kotlin.jvm.internal.Intrinsics;
import runnables.RenameRunnable;

public final class RenameClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int i = RecodingActivity.INITIAL_STATE;
        RecodingActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$bottomSheetDialog");
        String file = this.file;
        Intrinsics.checkNotNullParameter(file, "$file");
        EditText editText = this.editText;
        // Surrounding whitespace is dropped first, so "  memo  " becomes "memo" and input of only
        // spaces counts as blank.
        String text = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editText != null ? editText.getText() : null)).toString();
        if (!kotlin.text.StringsKt.isBlank(text)) {
            activity.dbViewModel.insertTag(new FlagEntry(text, 0));
            ActivityRecordingBinding binding = activity.getBinding();
            RenameRunnable renameRunnable = new RenameRunnable(activity, file, text, 1);
            // The dialog is dismissed right after posting, so it closes before the runnable runs.
            binding.rootView.postDelayed(renameRunnable, 50);
            dialog.dismiss();
        } else {
            ActivityHelper.showMessage(activity, R.string.tage_not_allowed2);
        }
    }

    public final EditText editText;
    public final RecodingActivity activity;
    public final Dialog dialog;
    public final String file;

    public RenameClickListener(EditText editText, RecodingActivity activity, Dialog dialog, String filePath) {
        this.editText = editText;
        this.activity = activity;
        this.dialog = dialog;
        file = filePath;
    }
}
