/*
 * Click handler for DriveActivity, where actionId chooses the action; it covers the network mode
 * sheet and the automatic backup choice. Id 0 builds and shows the Wi-Fi sheet, pre-checks the
 * option that matches getWifiMode and refreshes wifiModeText. It then wires the Wi-Fi only row to
 * DriveDialogClickListener id 1 and the other row to this class with id 1. Id 1 stores 1 in
 * wifi_or, and any other id stores automatic backup and shows the sync settings row. Opening
 * replaces the activity's shared dialog field, and each choice dismisses it.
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

public final class WifiSyncDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final DriveActivity activity;

    public WifiSyncDialogClickListener(DriveActivity driveActivity, int actionId) {
        this.actionId = actionId;
        this.activity = driveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the Wi-Fi mode returned by getWifiMode in case 0.
        int alpha;
        // 0 opens the network dialog, 1 selects "wifi_or", any other id selects the automatic backup mode
        switch (this.actionId) {
            case 0:
                DriveActivity.Companion companion = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Dialog dialog = this.activity.dialog;
                // A still-showing dialog is closed before the field is replaced, or it would stay
                // up with no reference left to dismiss it.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = this.activity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // Built anew on each open, so check marks and listeners always reflect the values
                // read below.
                this.activity.dialog = new Dialog(this.activity, R.style.CustomDialog);
                Dialog dialog3 = this.activity.dialog;
                if (dialog3 != null) {
                    dialog3.setContentView(R.layout.wifi_view_bottom_sheet);
                }
                Dialog dialog4 = this.activity.dialog;
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = this.activity.dialog;
                    if (dialog5 != null) {
                        Window window = dialog5.getWindow();
                        if (window != null) {
                            WindowUtils.setBackgroundColor(0, window);
                        }
                    }
                }
                Dialog dialog6 = this.activity.dialog;
                if (dialog6 != null) {
                    Window window2 = dialog6.getWindow();
                    if (window2 != null) {
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        // Width is 95% of the system display width and height -2 is WRAP_CONTENT;
                        // a 720 px wide display gives 720 * 0.95 = 684 px.
                        window2.setLayout((int) (new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.95f), -2);
                    }
                }
                DriveActivity driveActivity = this.activity;
                PreferenceHolder wifiSettings = SettingsStore.from(driveActivity);
                // 0 selects the Wi-Fi only option and 1 the other, the same values the two row
                // handlers write to wifi_or; any other value leaves both rows unmarked and the
                // label unchanged.
                alpha = wifiSettings.getWifiMode();
                if (alpha == 0) {
                    Dialog dialog7 = this.activity.dialog;
                    CheckBox checkBox = dialog7 != null ? (CheckBox) dialog7.findViewById(R.id.radio_btn_wifi_check) : null;
                    if (checkBox != null) {
                        checkBox.setChecked(true);
                    }
                    Dialog dialog8 = this.activity.dialog;
                    ConstraintLayout constraintLayout = dialog8 != null ? (ConstraintLayout) dialog8.findViewById(R.id.radio_btn_wifi) : null;
                    if (constraintLayout != null) {
                        constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                    // The label is refreshed while the sheet opens, so the screen and the sheet
                    // show the same stored mode.
                    DriveBinding driveBinding = this.activity.binding;
                    Intrinsics.checkNotNull(driveBinding);
                    String string = this.activity.getString(R.string.WQi_fi_Only);
                    driveBinding.wifiModeText.setText(string);
                } else if (alpha == 1) {
                    Dialog dialog9 = this.activity.dialog;
                    CheckBox checkBox2 = dialog9 != null ? (CheckBox) dialog9.findViewById(R.id.radio_btn_or_check) : null;
                    if (checkBox2 != null) {
                        checkBox2.setChecked(true);
                    }
                    Dialog dialog10 = this.activity.dialog;
                    ConstraintLayout constraintLayout2 = dialog10 != null ? (ConstraintLayout) dialog10.findViewById(R.id.radio_btn_or) : null;
                    if (constraintLayout2 != null) {
                        constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                    DriveBinding driveBinding2 = this.activity.binding;
                    Intrinsics.checkNotNull(driveBinding2);
                    String string2 = this.activity.getString(R.string.wifi_or);
                    driveBinding2.wifiModeText.setText(string2);
                }
                // Rows are wired after the initial marking; each handler writes its value, updates
                // the label and dismisses this dialog through the shared field.
                Dialog dialog11 = this.activity.dialog;
                ConstraintLayout constraintLayout3 = dialog11 != null ? (ConstraintLayout) dialog11.findViewById(R.id.radio_btn_wifi) : null;
                if (constraintLayout3 != null) {
                    constraintLayout3.setOnClickListener(new DriveDialogClickListener(this.activity, 1));
                }
                Dialog dialog12 = this.activity.dialog;
                ConstraintLayout constraintLayout4 = dialog12 != null ? (ConstraintLayout) dialog12.findViewById(R.id.radio_btn_or) : null;
                if (constraintLayout4 != null) {
                    constraintLayout4.setOnClickListener(new WifiSyncDialogClickListener(this.activity, 1));
                }
                Dialog dialog13 = this.activity.dialog;
                if (dialog13 != null) {
                    dialog13.show();
                    return;
                }
                return;
            case 1:
                DriveActivity.Companion companion2 = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DriveActivity driveActivity2 = this.activity;
                PreferenceHolder settings = SettingsStore.from(driveActivity2);
                // 1 is the counterpart of the 0 that DriveDialogClickListener id 1 writes for
                // Wi-Fi only.
                settings.prefs.edit().putInt("wifi_or", 1).apply();
                DriveBinding driveBinding3 = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding3);
                String string3 = this.activity.getString(R.string.wifi_or);
                driveBinding3.wifiModeText.setText(string3);
                // Dismisses whatever the shared field holds, normally the sheet opened by id 0; a
                // null field is skipped.
                Dialog dialog14 = this.activity.dialog;
                if (dialog14 != null) {
                    dialog14.dismiss();
                    return;
                }
                return;
            // Default covers every id other than 0 and 1; DriveDialogClickListener attaches it
            // with id 2 to the automatic row of the backup mode sheet.
            default:
                DriveActivity.Companion companion3 = DriveActivity.Companion;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                DriveActivity driveActivity3 = this.activity;
                PreferenceHolder backupSettings = SettingsStore.from(driveActivity3);
                // 0 is automatic mode, the value for which DriveDialogClickListener pre-checks the
                // name_date row; BackupModeClickListener writes 1 for manual.
                backupSettings.prefs.edit().putInt("back_up_mode", 0).apply();
                DriveBinding driveBinding4 = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding4);
                View view2 = driveBinding4.settingsSyncHolder;
                Intrinsics.checkNotNullExpressionValue(view2, "settingsSyncHolder");
                // 0 is View.VISIBLE: automatic mode shows the sync settings row that manual mode
                // sets to GONE.
                view2.setVisibility(0);
                DriveBinding driveBinding5 = this.activity.binding;
                Intrinsics.checkNotNull(driveBinding5);
                String autoText = String.valueOf(this.activity.getString(R.string.auto));
                driveBinding5.backupModeText.setText(autoText);
                Dialog dialog15 = this.activity.dialog;
                if (dialog15 != null) {
                    dialog15.dismiss();
                    return;
                }
                return;
        }
    }
}
