/*
 * Handles clicks on two kinds of views, chosen by the mode passed at construction, with three
 * untyped slots cast to the types each mode needs. Mode 0 works on a sort dialog: it relabels the
 * two order options for date ordering and leaves only the last-modified box checked. Any other
 * mode builds a detail bottom sheet for a recording, fills its fields from the Recording and its
 * AmplitudeRecord, shows it, and then dismisses the fragment's own dialog. Every sheet step is
 * guarded, so a fragment with no context still reaches the final dismiss.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Arrays;

import drasatro.AmplitudeRecord;
import app.helpers.FileNameUtils;
import com.elreza.timer.fragments.TestPlayerFragment;
import kotlin.jvm.internal.Intrinsics;
import ui.clicks.SwitchClickListener;
import app.model.Recording;
import app.config.ConfigFlags;
import formatters.AppHelpers;

public final class DetailSheetClickListener implements View.OnClickListener {
    /**
     * Mode 0 runs the sort branch; every other value, not just 1, runs the detail-sheet branch.
     */
    public final int mode;
    /**
     * The slots hold the ascending label, descending label and sort Dialog in mode 0, and the
     * fragment, Recording and AmplitudeRecord otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots are stored without checks, so an object of the wrong type only fails, with a
     * ClassCastException, when the view is clicked.
     */
    public DetailSheetClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                TextView textView = (TextView) first;
                TextView descendingRadioButton = (TextView) second;
                Dialog dialog = (Dialog) third;
                int sortInitialState = TestPlayerFragment.INITIAL_STATE;
                // Both labels must be non-null or this throws before anything changes; the dialog
                // itself is not checked and is dereferenced below.
                Intrinsics.checkNotNullParameter(textView, "$ascendingRadioButton");
                Intrinsics.checkNotNullParameter(descendingRadioButton, "$descendingRadioButton");
                // For date sorting, the ascending option reads "new to old" and the descending one
                // reads "old to new".
                textView.setText(R.string.New_to_old);
                descendingRadioButton.setText(R.string.old_to_new);
                // Each box is looked up by id and skipped if absent, so only the last-modified box
                // ends up checked and the other three cleared, which is what SortApplyListener
                // reads back as sort type 0.
                CompoundButton radioBtnLastModifiedCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_last_modified_check);
                if (radioBtnLastModifiedCheck != null) {
                    radioBtnLastModifiedCheck.setChecked(true);
                }
                CompoundButton radioBtnNameCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_name_check);
                if (radioBtnNameCheck != null) {
                    radioBtnNameCheck.setChecked(false);
                }
                CompoundButton radioBtnDurationCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_duration_check);
                if (radioBtnDurationCheck != null) {
                    radioBtnDurationCheck.setChecked(false);
                }
                CompoundButton checkBox = (CheckBox) dialog.findViewById(R.id.radio_btn_size_check);
                if (checkBox != null) {
                    checkBox.setChecked(false);
                    return;
                }
                return;
            default:
                // Only the fragment and recording are null-checked; the AmplitudeRecord may be
                // null, and every field taken from it then shows null.
                TestPlayerFragment this$0 = (TestPlayerFragment) first;
                Recording recording = (Recording) second;
                AmplitudeRecord amplitudeRecord = (AmplitudeRecord) third;
                int detailInitialState = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                Context context = this$0.getContext();
                // Without a context no sheet is created, and every sheet step below is skipped.
                BottomSheetDialog sheetDialog = context != null ? new BottomSheetDialog(context) : null;
                if (sheetDialog != null) {
                    sheetDialog.setContentView(R.layout.detail_view_bottom_sheet);
                }
                if (sheetDialog != null) {
                    // The sheet can't be cancelled by outside touches or the back button, so the
                    // AllowBT button and the key listener set below are its ways out.
                    sheetDialog.setCancelable(false);
                }
                TextView textView2 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idTitleName) : null;
                TextView tvTag = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idTagName) : null;
                if (sheetDialog != null) {
                    ConstraintLayout detailTag = (ConstraintLayout) sheetDialog.findViewById(R.id.iddetail_tag);
                }
                TextView fontSize = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idDurationname) : null;
                TextView textView3 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idSizename) : null;
                TextView textView4 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idFormatname) : null;
                TextView textView5 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idLastModifiedname) : null;
                TextView textView6 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idLastAudioTrack) : null;
                TextView textView7 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idBitrateName) : null;
                TextView textView8 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idSamplingRateName) : null;
                TextView textView9 = sheetDialog != null ? (TextView) sheetDialog.findViewById(R.id.idStoragePathName) : null;
                Button cancelButton = sheetDialog != null ? (Button) sheetDialog.findViewById(R.id.AllowBT) : null;
                int executorMode = ConfigFlags.mode;
                if (tvTag != null) {
                    tvTag.setText(amplitudeRecord != null ? amplitudeRecord.bookmark : null);
                }
                if (textView9 != null) {
                    textView9.setText(recording.path);
                }
                // The sample rate stays null when there is no AmplitudeRecord, which leaves the
                // sampling-rate field untouched.
                Integer num = amplitudeRecord != null ? amplitudeRecord.getModel().sampleRate : null;
                if (textView5 != null) {
                    Context dateContext = this$0.getContext();
                    // Date formatting needs a context, which is read again here; without it the
                    // field is set to null.
                    textView5.setText(dateContext != null ? AppHelpers.formatDate(recording.date, dateContext) : null);
                }
                if (fontSize != null) {
                    fontSize.setText(AppHelpers.formatDuration(recording.duration, false));
                }
                if (textView3 != null) {
                    textView3.setText(AppHelpers.formatFileSize(recording.size));
                }
                // Only exact matches get a label: 44100 shows s44k and 22000 shows s22k, while a
                // rate such as 96000 or 22050 matches no branch and keeps the layout's default
                // text.
                if (num != null && num.intValue() == 48000) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s48k));
                    }
                } else if (num != null && num.intValue() == 44100) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s44k));
                    }
                } else if (num != null && num.intValue() == 32000) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s32k));
                    }
                } else if (num != null && num.intValue() == 22000) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s22k));
                    }
                } else if (num != null && num.intValue() == 16000) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s16k));
                    }
                } else if (num != null && num.intValue() == 11000) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s11k));
                    }
                } else if (num != null && num.intValue() == 8000) {
                    if (textView8 != null) {
                        textView8.setText(this$0.getString(R.string.s8k));
                    }
                }
                if (textView7 != null) {
                    Number valueOf = amplitudeRecord != null ? amplitudeRecord.getModel().bitrate : null;
                    String bitrateText;
                    if (valueOf != null) {
                        int bitRate = valueOf.intValue();
                        String bitrateFormat = this$0.getString(R.string.bitrate_value);
                        Intrinsics.checkNotNullExpressionValue(bitrateFormat, "getString(...)");
                        // The bitrate is divided by 1000 with integer division before it goes into
                        // the bitrate_value format; for example 128000 gives 128 and 127999 gives
                        // 127.
                        bitrateText = String.format(bitrateFormat, Arrays.copyOf(new Object[]{Integer.valueOf(bitRate / 1000)}, 1));
                        Intrinsics.checkNotNullExpressionValue(bitrateText, "format(this, *args)");
                    } else {
                        bitrateText = null;
                    }
                    textView7.setText(bitrateText);
                }
                Integer valueOf2 = amplitudeRecord != null ? amplitudeRecord.getModel().track : null;
                // 16 and 12 are the mono and stereo input channel masks
                if (valueOf2 != null && valueOf2.intValue() == 16) {
                    if (textView6 != null) {
                        textView6.setText(this$0.getString(R.string.tmono));
                    }
                } else if (valueOf2 != null && valueOf2.intValue() == 12 && textView6 != null) {
                    textView6.setText(this$0.getString(R.string.tstereo));
                }
                if (textView2 != null) {
                    // The title is the recording name passed through trimExtension with ".oga",
                    // not the raw file name.
                    textView2.setText(FileNameUtils.trimExtension(recording.name, ".oga"));
                }
                if (textView4 != null) {
                    textView4.setText(amplitudeRecord != null ? amplitudeRecord.getModel().format : null);
                }
                if (cancelButton != null) {
                    // The AllowBT button gets a SwitchClickListener in mode 6 that holds this
                    // sheet.
                    cancelButton.setOnClickListener(new SwitchClickListener(6, sheetDialog));
                }
                if (sheetDialog != null) {
                    // Key events go to BottomSheetKeyListener, which is given this sheet, since
                    // the sheet is not cancelable.
                    sheetDialog.setOnKeyListener(new BottomSheetKeyListener(sheetDialog));
                }
                if (sheetDialog != null) {
                    // The sheet is shown only after every field has been filled.
                    sheetDialog.show();
                }
                // The fragment's own dialog is dismissed even when no sheet could be built.
                Dialog dialog2 = this$0.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
