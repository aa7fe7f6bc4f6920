/*
 * One click listener serves four click actions, picked by kind, with three untyped slots whose
 * meaning depends on that kind. The general constructor sets kind and the slots directly; the two
 * other constructors fix kind 1 and kind 2 and place their arguments in the slot order onClick
 * expects. Each branch casts the slots back to its own types, so a listener built with the wrong
 * kind for its arguments fails with a ClassCastException on click.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import drasatro.AmplitudeRecord;
import app.dialog.DeleteConfirmSheet;
import app.listeners.TrashConfirmAction;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.recording.SettingsStore;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import app.config.ConfigFlags;
import kotlin.jvm.internal.Intrinsics;
import app.model.Recording;

import java.io.Serializable;

public final class DialogClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.thirdArg;
        Object obj2 = this.secondArg;
        Object obj3 = this.firstArg;
        // Slots per kind: 0 holds the sheet dialog, the recording activity and a file path; 1 the
        // sheet dialog, the player activity and a Recording; 2 the dialog and the ascending and
        // descending labels; any other value an AmplitudeRecord that may be null, the player
        // fragment and a Recording.
        switch (kind) {
            case 0:
                Dialog bottomSheetDialog = (Dialog) obj3;
                RecodingActivity recoding2 = (RecodingActivity) obj2;
                String str2 = (String) obj;
                int i = RecodingActivity.INITIAL_STATE;
                // These checks throw when a slot is null, before the dialog is touched.
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(recoding2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$file");
                bottomSheetDialog.dismiss();
                // The save dialog is opened with the stored audio_bookmark value, or "None" when
                // the key was never written.
                String string2 = SettingsStore.getConfig(recoding2).prefs.getString("audio_bookmark", "None");
                Intrinsics.checkNotNull(string2);
                recoding2.showSaveDialog(str2, string2);
                break;
            case 1:
                PlayRecordingActivity this$0 = (PlayRecordingActivity) obj2;
                Dialog bottomSheetDialog2 = (Dialog) obj3;
                Recording recording = (Recording) obj;
                int i2 = PlayRecordingActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                androidx.fragment.app.FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                // The delete confirmation sheet is shown first, with a TrashConfirmAction built
                // from this sheet, the activity and the recording; this listener does no deleting
                // itself.
                DeleteConfirmSheet bottomSheetFragment = new DeleteConfirmSheet(new TrashConfirmAction(bottomSheetDialog2, this$0, recording), 1);
                bottomSheetFragment.show(fragmentManager, "RateUsBottomSheet");
                // The bottom sheet is dismissed only while the activity is still alive; a
                // finishing or destroyed activity skips the dismiss.
                if (!this$0.isFinishing() && !this$0.isDestroyed()) {
                    bottomSheetDialog2.dismiss();
                    return;
                }
                return;
            case 2:
                TextView ascendingRadioButton = (TextView) obj2;
                TextView descendingRadioButton = (TextView) obj;
                Dialog frag = (Dialog) obj3;
                int i3 = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(ascendingRadioButton, "$ascendingRadioButton");
                Intrinsics.checkNotNullParameter(descendingRadioButton, "$descendingRadioButton");
                // Switching to size order relabels the two direction options as small-to and
                // large-to.
                ascendingRadioButton.setText(R.string.from_small_to);
                descendingRadioButton.setText(R.string.from_large_to);
                // The four sort checkboxes act as one choice: the other three are cleared and size
                // is checked. Each lookup may return null when the layout lacks that id, and that
                // box is then skipped.
                CheckBox checkBoxUpdatedate = (CheckBox) frag.findViewById(R.id.radio_btn_last_modified_check);
                if (checkBoxUpdatedate != null) {
                    checkBoxUpdatedate.setChecked(false);
                }
                CheckBox checkBoxName = (CheckBox) frag.findViewById(R.id.radio_btn_name_check);
                if (checkBoxName != null) {
                    checkBoxName.setChecked(false);
                }
                CheckBox checkBoxDuration = (CheckBox) frag.findViewById(R.id.radio_btn_duration_check);
                if (checkBoxDuration != null) {
                    checkBoxDuration.setChecked(false);
                }
                CheckBox checkBoxSize = (CheckBox) frag.findViewById(R.id.radio_btn_size_check);
                if (checkBoxSize != null) {
                    checkBoxSize.setChecked(true);
                    break;
                }
                break;
            default:
                AmplitudeRecord amplitudeRecord = (AmplitudeRecord) obj3;
                TestPlayerFragment this$02 = (TestPlayerFragment) obj2;
                Recording recording2 = (Recording) obj;
                int i4 = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(recording2, "$recording");
                Log.e("performAudiosourceAction", "performAudiosourceAction: " + (amplitudeRecord != null ? amplitudeRecord.bookmark : null) + " ");
                // Under either flag state the save dialog opens only when the record and its
                // bookmark are non-null; otherwise the click just dismisses.
                if (ConfigFlags.isEnabled()) {
                    if (amplitudeRecord != null) {
                        String str3 = amplitudeRecord.bookmark;
                        if (str3 != null) {
                            this$02.showSaveDialog(amplitudeRecord, recording2, str3);
                        }
                    }
                } else {
                    if (amplitudeRecord != null) {
                        String str4 = amplitudeRecord.bookmark;
                        if (str4 != null) {
                            this$02.showSaveDialog(amplitudeRecord, recording2, str4);
                        }
                    }
                }
                // The fragment's dialog is dismissed in every case of this branch, if the fragment
                // has one.
                Dialog dialog = this$02.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
        }
    }

    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DialogClickListener(Object obj, Object obj2, Serializable serializable, int i) {
        this.kind = i;
        firstArg = obj;
        secondArg = obj2;
        thirdArg = serializable;
    }

    public DialogClickListener(final Dialog bottomSheetDialog, final PlayRecordingActivity recording, final Recording bookmark) {
        this.kind = 1;
        this.secondArg = recording;
        this.firstArg = bottomSheetDialog;
        this.thirdArg = bookmark;
    }

    /**
     * Kind 2 stores the dialog in the first slot, though it is the last argument here.
     */
    public DialogClickListener(TextView textView3, TextView textViewQuality, Dialog restartBox) {
        this.kind = 2;
        this.secondArg = textView3;
        this.thirdArg = textViewQuality;
        this.firstArg = restartBox;
    }
}
