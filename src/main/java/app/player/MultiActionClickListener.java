/*
 * Handles three kinds of clicks, chosen by mode, with three untyped slots cast as each branch
 * needs. Mode 0 sets a sort dialog up for name ordering. Mode 1 uploads one recording: it checks
 * the login state, the record's cloud flag and the upload mode with the Wi-Fi state before
 * starting UploadManager. Any other mode toggles a tag popup and flips its arrow icon. The slots
 * are read only at click time, so their types must match the mode the listener was built with.
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elreza.timer.activities.SettingsActivity;

import drasatro.AmplitudeRecord;
import app.backup.UploadManager;
import app.prefs.PreferenceHolder;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.helpers.ActivityHelper;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.model.Recording;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import app.recording.TagPopup;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiActionClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * This constructor forces mode 2 and uses a different slot order from the general one: the tag
     * label goes into first, the popup into second and the arrow into third.
     */
    public MultiActionClickListener(TagPopup tagPopup, ImageView arrowView, TextView tagView) {
        this.mode = 2;
        this.second = tagPopup;
        this.third = arrowView;
        this.first = tagView;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                TextView voiceRadioButton = (TextView) first;
                TextView textView = (TextView) second;
                Dialog dialog = (Dialog) third;
                int sortInitialState = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(voiceRadioButton, "$ascendingRadioButton");
                Intrinsics.checkNotNullParameter(textView, "$descendingRadioButton");
                // For name sorting, the ascending option reads A to Z and the descending one Z to
                // A; the dialog is not null-checked.
                voiceRadioButton.setText(R.string.from_a_z);
                textView.setText(R.string.from_z_a);
                // Only the name box ends up checked, which SortApplyListener reads back as sort
                // type 1; boxes missing from the layout are skipped.
                CompoundButton radioBtnLastModifiedCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_last_modified_check);
                if (radioBtnLastModifiedCheck != null) {
                    radioBtnLastModifiedCheck.setChecked(false);
                }
                CompoundButton radioBtnNameCheck = (CheckBox) dialog.findViewById(R.id.radio_btn_name_check);
                if (radioBtnNameCheck != null) {
                    radioBtnNameCheck.setChecked(true);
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
            case 1:
                TestPlayerFragment this$0 = (TestPlayerFragment) first;
                AmplitudeRecord amplitudeRecord = (AmplitudeRecord) second;
                Recording recording = (Recording) third;
                int uploadInitialState = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                // A logged-out user is sent to settings at the end of this branch instead, and the
                // fragment's dialog stays open.
                if (SettingsStore.getConfig(this$0.requireContext()).isLoggedIn()) {
                    if (amplitudeRecord != null && !amplitudeRecord.onCloud) {
                        // The UploadManager is resolved from the lazy holder only when an upload
                        // actually starts.
                        Lazy lazyValue = this$0.appLazy;
                        if (amplitudeRecord != null) {
                            FragmentActivity activity = this$0.getActivity();
                            // Upload mode 0 only uploads while Wi-Fi is connected
                            boolean wifiOnly = true;
                            // With no activity, or any upload mode other than 0, the upload goes
                            // ahead without a Wi-Fi check; for example, mode 1 makes wifiOnly
                            // false.
                            if (activity == null || SettingsStore.getConfig(activity).getUploadMode() != 0) {
                                wifiOnly = false;
                            }
                            String path = recording.path;
                            // The record's time is used as the upload id that is paired with the
                            // file path.
                            long id = amplitudeRecord.time;
                            if (wifiOnly) {
                                Context context = this$0.getContext();
                                // A missing context is treated like having no Wi-Fi: a toast is
                                // shown and nothing is uploaded.
                                if (context == null || !NetworkUtils.isWifiConnected(context)) {
                                    FragmentActivity activity2 = this$0.getActivity();
                                    if (activity2 != null) {
                                        ActivityHelper.showToast(activity2, R.string.wifi_is_turn_off);
                                    }
                                } else {
                                    FragmentActivity activity3 = this$0.getActivity();
                                    PreferenceHolder config = activity3 != null ? SettingsStore.getConfig(activity3) : null;
                                    if (config != null) {
                                        // The uploading flag is set before the upload starts, and
                                        // only if the activity could give preferences.
                                        config.setUploading(true);
                                    }
                                    UploadManager uploadManager = (UploadManager) lazyValue.getValue();
                                    if (uploadManager != null) {
                                        // The upload gets a one-element list holding the pair of
                                        // time and path, with the flag true.
                                        uploadManager.upload(kotlin.collections.CollectionsKt.listOf(new Pair<>(Long.valueOf(id), path)), true);
                                    }
                                }
                            } else {
                                FragmentActivity activity4 = this$0.getActivity();
                                PreferenceHolder config2 = activity4 != null ? SettingsStore.getConfig(activity4) : null;
                                if (config2 != null) {
                                    config2.setUploading(true);
                                }
                                UploadManager uploadManager2 = (UploadManager) lazyValue.getValue();
                                if (uploadManager2 != null) {
                                    uploadManager2.upload(kotlin.collections.CollectionsKt.listOf(new Pair<>(Long.valueOf(id), path)), true);
                                }
                            }
                        }
                    } else {
                        // This branch also runs when the AmplitudeRecord is null, so a recording
                        // with no record shows the already-uploaded toast.
                        FragmentActivity activity5 = this$0.getActivity();
                        if (activity5 != null) {
                            ActivityHelper.showToast(activity5, R.string.file_already_uploeded);
                        }
                    }
                    // After an upload, a Wi-Fi refusal or the already-uploaded toast, the
                    // fragment's dialog is dismissed.
                    Dialog dialog2 = this$0.getDialog();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                    return;
                }
                Intent intent = new Intent(this$0.getActivity(), SettingsActivity.class);
                // The login extra set to true asks SettingsActivity for its login flow.
                intent.putExtra("login", true);
                this$0.startActivity(intent);
                return;
            default:
                TagPopup tagPopup = (TagPopup) second;
                ImageView imageView = (ImageView) third;
                TextView textView2 = (TextView) first;
                int popupInitialState = TestPlayerFragment.INITIAL_STATE;
                int backgroundRes;
                // A popup that is showing is dismissed and the arrow points down; otherwise the
                // popup is opened and the arrow points up.
                if (tagPopup != null && tagPopup.isShowing()) {
                    tagPopup.dismiss();
                    if (imageView == null) {
                        // Without an arrow view, the popup still changes state and only the icon
                        // update is skipped.
                        return;
                    }
                    backgroundRes = R.drawable.drop_down_arrow;
                } else {
                    if (tagPopup != null) {
                        // The clicked view is the popup's anchor and must not be null, or this
                        // throws.
                        Intrinsics.checkNotNull(view);
                        // A missing tag label gives the text "null", because String.valueOf
                        // receives a null CharSequence.
                        tagPopup.show(view, String.valueOf(textView2 != null ? textView2.getText() : null));
                    }
                    if (imageView == null) {
                        return;
                    } else {
                        backgroundRes = R.drawable.drop_down_arrow_up;
                    }
                }
                imageView.setBackgroundResource(backgroundRes);
                return;
        }
    }
}
