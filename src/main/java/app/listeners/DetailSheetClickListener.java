/*
 * Click handler that builds and shows a details bottom sheet for one recording, then dismisses the
 * sheet it was launched from. Fields come from two sources: the Recording passed in (path, date,
 * duration, size, name) and the activity's current state (sample rate, bitrate, and the recording
 * entity for tag, channel and format). Each field is filled only when its view exists, and an
 * unknown value leaves its view at the layout default. The new sheet gets its button and back-key
 * listeners before it is shown.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import drasatro.AmplitudeRecord;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import app.helpers.FileNameUtils;
import formatters.AppHelpers;
import app.model.Recording;

public final class DetailSheetClickListener implements View.OnClickListener {
    public final PlayRecordingActivity activity;
    public final Recording recording;
    public final Dialog dialog;

    public DetailSheetClickListener(Dialog bottomSheetDialog, PlayRecordingActivity this_, Recording recording) {
        this.activity = this_;
        this.recording = recording;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        PlayRecordingActivity activity = this.activity;
        Recording recording = this.recording;
        Dialog dialog = this.dialog;
        // A new dialog is built on each click; nothing is cached between clicks.
        BottomSheetDialog detailDialog = new BottomSheetDialog(activity);
        detailDialog.setContentView(R.layout.detail_view_bottom_sheet);
        TextView titleView = (TextView) detailDialog.findViewById(R.id.idTitleName);
        TextView durationView = (TextView) detailDialog.findViewById(R.id.idDurationname);
        TextView sizeView = (TextView) detailDialog.findViewById(R.id.idSizename);
        TextView tagView = (TextView) detailDialog.findViewById(R.id.idTagName);
        TextView formatView = (TextView) detailDialog.findViewById(R.id.idFormatname);
        TextView lastModifiedView = (TextView) detailDialog.findViewById(R.id.idLastModifiedname);
        TextView audioTrackView = (TextView) detailDialog.findViewById(R.id.idLastAudioTrack);
        TextView bitrateView = (TextView) detailDialog.findViewById(R.id.idBitrateName);
        TextView sampleRateView = (TextView) detailDialog.findViewById(R.id.idSamplingRateName);
        TextView storagePathView = (TextView) detailDialog.findViewById(R.id.idStoragePathName);
        Button allowButton = (Button) detailDialog.findViewById(R.id.AllowBT);
        // findViewById returns null if the layout lacks the id, hence the guard on every view.
        if (storagePathView != null) {
            storagePathView.setText(recording.path);
        }
        // Read once up front; a null rate skips the sample-rate row entirely.
        Integer sampleRate = activity.getSamplerate();
        if (tagView != null) {
            AmplitudeRecord currentTag = activity.getRecordingEntity();
            // With no recording entity the tag view is given null text, which TextView shows as
            // empty.
            tagView.setText(currentTag != null ? currentTag.bookmark : null);
        }
        if (lastModifiedView != null) {
            lastModifiedView.setText(AppHelpers.formatDate(recording.date, activity));
        }
        if (durationView != null) {
            durationView.setText(AppHelpers.formatDuration(recording.duration, false));
        }
        if (sizeView != null) {
            sizeView.setText(AppHelpers.formatFileSize(recording.size));
        }
        if (sampleRate != null && sampleRateView != null) {
            int rate = sampleRate.intValue();
            // Only these seven exact values get a label; any other rate, such as 22050 or 96000,
            // leaves the view untouched.
            if (rate == 48000) {
                sampleRateView.setText(activity.getString(R.string.s48k));
            } else if (rate == 44100) {
                sampleRateView.setText(activity.getString(R.string.s44k));
            } else if (rate == 32000) {
                sampleRateView.setText(activity.getString(R.string.s32k));
            } else if (rate == 22000) {
                sampleRateView.setText(activity.getString(R.string.s22k));
            } else if (rate == 16000) {
                sampleRateView.setText(activity.getString(R.string.s16k));
            } else if (rate == 11000) {
                sampleRateView.setText(activity.getString(R.string.s11k));
            } else if (rate == 8000) {
                sampleRateView.setText(activity.getString(R.string.s8k));
            }
        }
        if (bitrateView != null) {
            Number bitrate = activity.getBiterate();
            String bitrateText;
            if (bitrate != null) {
                int value = bitrate.intValue();
                // The integer division below truncates, so a bitrate of 128500 is shown as 128;
                // the pattern must accept one integer argument.
                String pattern = activity.getString(R.string.bitrate_value);
                // Shown in kbps
                bitrateText = String.format(pattern, Integer.valueOf(value / 1000));
            } else {
                bitrateText = null;
            }
            bitrateView.setText(bitrateText);
        }
        // Channel configuration: 16 is mono, 12 is stereo
        Integer channelConfig = activity.getRecordingEntity() != null ? activity.getRecordingEntity().getModel().track : null;
        // Any channel value other than 16 or 12 leaves the track view at its layout text.
        if (channelConfig != null && audioTrackView != null) {
            if (channelConfig.intValue() == 16) {
                audioTrackView.setText(activity.getString(R.string.tmono));
            } else if (channelConfig.intValue() == 12) {
                audioTrackView.setText(activity.getString(R.string.tstereo));
            }
        }
        if (titleView != null) {
            titleView.setText(FileNameUtils.removeSuffix(recording.name, ".oga"));
        }
        if (formatView != null) {
            // The format text comes from the entity's model; with no entity the view gets null
            // text.
            formatView.setText(activity.getRecordingEntity() != null ? activity.getRecordingEntity().getModel().format : null);
        }
        if (allowButton != null) {
            // The button's listener is built with code 1 and a reference to this new sheet, not
            // the launching dialog.
            allowButton.setOnClickListener(new SheetButtonClickListener(activity, 1, detailDialog));
        }
        // The back-key listener is attached before show, so the first back press on the new sheet
        // already goes to SheetBackKeyListener.
        detailDialog.setOnKeyListener(new SheetBackKeyListener(activity, detailDialog));
        detailDialog.show();
        // The launching dialog is dismissed only after the new sheet is shown, and not at all
        // while the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
