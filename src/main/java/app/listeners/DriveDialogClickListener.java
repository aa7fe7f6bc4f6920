/*
 * Click handler for DriveActivity, where actionId chooses the action. Id 0 builds and shows the
 * backup mode bottom sheet and pre-checks the option that matches the stored back_up_mode. It then
 * wires the sheet's two rows to WifiSyncDialogClickListener id 2 (automatic) and
 * BackupModeClickListener id 1 (manual). Id 1 stores Wi-Fi only in wifi_or, and any other id
 * disables backup and swaps the options panel for the off panel. All three share the activity's
 * single dialog field: opening replaces it, and the selection handlers dismiss whatever it holds.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.DriveBinding;
import app.dispatch.WindowUtils;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;
import kotlin.jvm.internal.Intrinsics;
import com.elreza.timer.activities.overloads.DriveActivity;

public final class DriveDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final DriveActivity activity;

    public DriveDialogClickListener(DriveActivity driveActivity, int actionId) {
        this.actionId = actionId;
        this.activity = driveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the back_up_mode value read from the preferences in case 0.
        int alpha;
        // 0 opens the backup mode dialog, 1 selects Wi-Fi only, any other id turns the backup views off
        switch (this.actionId) {
            default:
                DriveActivity.Companion companion = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DriveActivity driveActivity = this.activity;
                DriveBinding driveBinding = driveActivity.binding;
                Intrinsics.checkNotNull(driveBinding);
                // 8 hides the options panel (View.GONE) and 0 shows the off panel (View.VISIBLE),
                // so after this branch only the off panel of the two is on screen.
                driveBinding.backupOptionsHolder.setVisibility(8);
                DriveBinding driveBinding2 = driveActivity.binding;
                Intrinsics.checkNotNull(driveBinding2);
                driveBinding2.backupOffHolder.setVisibility(0);
                PreferenceHolder store = SettingsStore.from(this.activity);
                // Both the stored flag and backupSwitch are set to false, so the switch agrees
                // with the preference.
                store.setBackupEnabled(false);
                DriveBinding driveBinding3 = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding3);
                driveBinding3.backupSwitch.setChecked(false);
                Dialog dialog = this.activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1:
                DriveActivity.Companion companion2 = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DriveActivity driveActivity2 = this.activity;
                PreferenceHolder settings = SettingsStore.from(driveActivity2);
                // 0 is the Wi-Fi only value. WifiSyncDialogClickListener id 1 writes 1 for the
                // other option, and its id 0 pre-checks the radio from getWifiMode.
                settings.prefs.edit().putInt("wifi_or", 0).apply();
                DriveBinding driveBinding4 = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding4);
                String string = this.activity.getString(R.string.WQi_fi_Only);
                driveBinding4.wifiModeText.setText(string);
                Dialog dialog2 = this.activity.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                    return;
                }
                return;
            case 0:
                DriveActivity.Companion companion3 = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Dialog dialog3 = this.activity.dialog;
                // Any dialog still showing is dismissed before the field is overwritten; otherwise
                // the old dialog would stay on screen with no reference left to close it.
                if (dialog3 != null && dialog3.isShowing()) {
                    Dialog dialog4 = this.activity.dialog;
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }
                }
                // A fresh dialog is built on every open, so the check state and row listeners
                // below are always set from the current preference rather than left over from an
                // earlier sheet.
                this.activity.dialog = new Dialog(this.activity, R.style.CustomDialog);
                Dialog dialog5 = this.activity.dialog;
                if (dialog5 != null) {
                    dialog5.setContentView(R.layout.defult_mode_view_bottom_sheet);
                }
                Dialog dialog6 = this.activity.dialog;
                if ((dialog6 != null ? dialog6.getWindow() : null) != null) {
                    Dialog dialog7 = this.activity.dialog;
                    if (dialog7 != null) {
                        Window window = dialog7.getWindow();
                        if (window != null) {
                            WindowUtils.setBackgroundColor(0, window);
                        }
                    }
                }
                Dialog dialog8 = this.activity.dialog;
                if (dialog8 != null) {
                    Window window2 = dialog8.getWindow();
                    if (window2 != null) {
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        // Width is 95% of the full display width from the system resources, and
                        // height -2 is WRAP_CONTENT; on a 1080 px wide display, 1080 * 0.95 =
                        // 1026.0 truncates to 1026 px.
                        window2.setLayout((int) (new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.95f), -2);
                    }
                }
                DriveActivity driveActivity3 = this.activity;
                PreferenceHolder modeSettings = SettingsStore.from(driveActivity3);
                // 0 is automatic and 1 is manual, matching the values the two row handlers write;
                // any other stored value leaves both options unchecked and unhighlighted.
                alpha = modeSettings.prefs.getInt("back_up_mode", 0);
                if (alpha == 0) {
                    Dialog dialog9 = this.activity.dialog;
                    CheckBox checkBox = dialog9 != null ? (CheckBox) dialog9.findViewById(R.id.radio_btn_auto_check) : null;
                    if (checkBox != null) {
                        checkBox.setChecked(true);
                    }
                    Dialog dialog10 = this.activity.dialog;
                    ConstraintLayout constraintLayout = dialog10 != null ? (ConstraintLayout) dialog10.findViewById(R.id.radio_btn_name_date) : null;
                    if (constraintLayout != null) {
                        constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (alpha == 1) {
                    Dialog dialog11 = this.activity.dialog;
                    CheckBox checkBox2 = dialog11 != null ? (CheckBox) dialog11.findViewById(R.id.radio_btn_manual_check) : null;
                    if (checkBox2 != null) {
                        checkBox2.setChecked(true);
                    }
                    Dialog dialog12 = this.activity.dialog;
                    ConstraintLayout constraintLayout2 = dialog12 != null ? (ConstraintLayout) dialog12.findViewById(R.id.radio_btn_name_order) : null;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                }
                // The name_date row is the automatic option: id 2 reaches the default branch of
                // WifiSyncDialogClickListener, which writes back_up_mode 0. The name_order row
                // gets BackupModeClickListener id 1, which writes 1.
                Dialog dialog13 = this.activity.dialog;
                ConstraintLayout constraintLayout3 = dialog13 != null ? (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_name_date) : null;
                if (constraintLayout3 != null) {
                    constraintLayout3.setOnClickListener(new WifiSyncDialogClickListener(this.activity, 2));
                }
                Dialog dialog14 = this.activity.dialog;
                ConstraintLayout constraintLayout4 = dialog14 != null ? (ConstraintLayout) dialog14.findViewById(R.id.radio_btn_name_order) : null;
                if (constraintLayout4 != null) {
                    constraintLayout4.setOnClickListener(new BackupModeClickListener(this.activity, 1));
                }
                // Showing comes last, after content, window size, check state and listeners are
                // all in place.
                Dialog dialog15 = this.activity.dialog;
                if (dialog15 != null) {
                    dialog15.show();
                    return;
                }
                return;
        }
    }
}
