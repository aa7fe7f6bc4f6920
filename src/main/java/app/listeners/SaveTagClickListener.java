/*
 * Click handler for the tag dialog's save button. It trims the typed text and rejects blank input
 * with a toast. Otherwise it replaces this recording's entry in the activity's in-memory tag list
 * and persists the whole list on a background thread. After saving, while the activity is alive,
 * it may show a rate-us sheet, gated by a static flag, and then closes the dialog.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import app.ads.ReviewHelper;
import app.dialog.RateUsDialogFragment;
import app.recording.SettingsStore;
import helpers.HelperExtensionsKt;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import app.helpers.ActivityHelper;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;

public final class SaveTagClickListener implements View.OnClickListener {
    public final EditText tagInput;
    public final PlayRecordingActivity activity;
    public final long recordingId;
    public final Dialog dialog;

    public SaveTagClickListener(EditText editText, PlayRecordingActivity this_, long recordingId, Dialog bottomSheetDialog) {
        this.tagInput = editText;
        this.activity = this_;
        this.recordingId = recordingId;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        PlayRecordingActivity activity = this.activity;
        Dialog dialog = this.dialog;
        EditText tagInput = this.tagInput;
        // Trimming happens before the blank check, so input made only of spaces counts as blank
        // and shows the toast.
        String tag = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(tagInput != null ? tagInput.getText() : null)).toString();
        if (!kotlin.text.StringsKt.isBlank(tag)) {
            List<Pair<Long, String>> tags = activity.getTagsList();
            long recordingId = this.recordingId;
            if (tags != null) {
                // Replace any tag already stored for this recording
                Iterator<Pair<Long, String>> iterator = tags.iterator();
                // Removing through the iterator avoids ConcurrentModificationException, and every
                // entry with the same id is dropped, not just the first.
                while (iterator.hasNext()) {
                    if (recordingId == iterator.next().getFirst().longValue()) {
                        iterator.remove();
                    }
                }
            }
            // The list is fetched again; if getTagsList returns null, the new tag is stored
            // nowhere, but the save still runs.
            List<Pair<Long, String>> updatedTags = activity.getTagsList();
            if (updatedTags != null) {
                updatedTags.add(new Pair<>(Long.valueOf(recordingId), tag));
            }
            // Persistence runs through SaveTagsAction, which reads the list again when it runs.
            HelperExtensionsKt.ensureBackgroundThread(new SaveTagsAction(activity));
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // reviewRequested is set even when the fragment manager is null, so the prompt is
                // tried at most once while the static flag stays true.
                if (!ReviewHelper.reviewRequested && !SettingsStore.getInstance(activity).isRateDisabled()) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        new RateUsDialogFragment(null, 2).show(fragmentManager, "RateUsBottomSheet");
                    }
                    ReviewHelper.reviewRequested = true;
                }
                // The dialog is left open if the activity is finishing or destroyed.
                dialog.dismiss();
            }
        } else {
            ActivityHelper.showToast(activity, R.string.tage_not_allowed2);
        }
    }
}
