/*
 * Handles clicks on the settings screen, with action choosing among seven behaviors: 0 runs the
 * storage permission flow, 1 opens TrashActivity through trashLauncher, 2 toggles the call switch
 * setting, 3 resets the file name format, 4 selects 48000, 5 selects bitrate 320000, and any other
 * value selects bitrate 32000. Cases 3 and above write the setting, update the matching text on
 * the binding, and dismiss the activity's dialog if one is set. Each path that reads binding
 * throws if it was never assigned, so these clicks must arrive after the activity set its binding.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import databinding.SettingsBinding;
import app.dialog.CallPermissionDialog;
import app.dialog.CallPermissionDialog2;
import app.dialog.StoragePermissionDialog;
import app.dialog.PermissionFragment;
import app.helpers.ActivityHelper;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.TrashActivity;

/** Click handler for the settings screen; {@code action} selects which control was clicked. */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // This is the default tag for the dialogs shown below; the StoragePermissionDialog
        // branches in case 0 replace it with Settingpermistion, while the PermissionFragment
        // branches keep this one.
        String tag = "RateUsBottomSheet";
        boolean checked = true;
        // i is 0 and serves only as the false value when computing isTiramisu.
        int i = 0;
        SettingsActivity settingsActivity = this.activity;
        switch (action) {
            case 0:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    // These two log lines record the storage check and the results for permission
                    // codes 20 and 2; they do not affect which branch is taken.
                    Log.e("alfatage", "click: " + SettingsStore.hasStoragePermission(settingsActivity));
                    Log.e("alfatage", "click 2: " + ActivityHelper.hasPermission(settingsActivity, 20) + " " + ActivityHelper.hasPermission(settingsActivity, 2));
                    // When storage permission is already held, no dialog is shown and the
                    // activity's granted handler runs directly.
                    if (SettingsStore.hasStoragePermission(settingsActivity)) {
                        settingsActivity.onStoragePermissionGranted();
                    } else {
                        // API 33 and above test READ_MEDIA_AUDIO below; older releases test
                        // READ_EXTERNAL_STORAGE, and each path has its own pair of actions.
                        int isTiramisu = Build.VERSION.SDK_INT >= 33 ? 1 : i;
                        int requestCount = ActivityHelper.getConfig(settingsActivity).getPermissionRequestCount();
                        FragmentManager fragmentManager;
                        DialogFragment dialogFragment;
                        if (isTiramisu != 0) {
                            // When the request count is at least 1 and the system reports that no
                            // rationale is needed, a PermissionFragment with OpenAppSettingsAction
                            // is shown; for example, a count of 0 always reaches the
                            // StoragePermissionDialog branch.
                            if (requestCount >= 1
                                    && !settingsActivity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_AUDIO")) {
                                fragmentManager = settingsActivity.getSupportFragmentManager();
                                dialogFragment = new PermissionFragment(new OpenAppSettingsAction(settingsActivity));
                            } else {
                                fragmentManager = settingsActivity.getSupportFragmentManager();
                                dialogFragment = new StoragePermissionDialog(new RequestNotificationPermissionAction(settingsActivity));
                                tag = "Settingpermistion";
                            }
                        } else if (requestCount >= 1
                                && !settingsActivity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                            // On releases before API 33, the same count and rationale test on
                            // READ_EXTERNAL_STORAGE picks OpenAppSettingsAction3 here, and
                            // otherwise RequestStoragePermissionAction.
                            fragmentManager = settingsActivity.getSupportFragmentManager();
                            dialogFragment = new PermissionFragment(new OpenAppSettingsAction3(settingsActivity));
                        } else {
                            fragmentManager = settingsActivity.getSupportFragmentManager();
                            dialogFragment = new StoragePermissionDialog(new RequestStoragePermissionAction(settingsActivity));
                            tag = "Settingpermistion";
                        }
                        // Every branch above sets both fragmentManager and dialogFragment, so
                        // exactly one dialog is shown, with the tag chosen for that branch.
                        dialogFragment.show(fragmentManager, tag);
                    }
                    return;
                }
            case 1:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    Intent intent = new Intent(settingsActivity.getApplicationContext(), TrashActivity.class);
                    // The intent is built from the application context and launched through
                    // trashLauncher, so any result goes to that launcher's registered callback.
                    settingsActivity.trashLauncher.launch(intent);
                    return;
                }
            case 2:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    SettingsBinding binding = settingsActivity.binding;
                    // A null binding is reported through
                    // throwUninitializedPropertyAccessException; the throw null after it exists
                    // only to end the branch.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SettingsBinding currentBinding;
                    // A checked switch disables the setting and unchecks the switch without asking
                    // for any permission.
                    if (binding.callSwitch.isChecked()) {
                        SettingsStore.getSettings(settingsActivity).setCallPauseEnabled(false);
                        currentBinding = settingsActivity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        checked = false;
                    } else {
                        // Permission code 15 is checked before enabling; without it, a dialog is
                        // shown and the method returns before setChecked, so this handler changes
                        // neither the setting nor the switch.
                        if (!ActivityHelper.hasPermission(settingsActivity, 15)) {
                            FragmentManager fragmentManager;
                            DialogFragment dialogFragment;
                            // The count stored under callpre decides the dialog: at 1 or more with
                            // no rationale needed for READ_PHONE_STATE, CallPermissionDialog2 with
                            // OpenAppSettingsAction2 is shown; otherwise CallPermissionDialog with
                            // RequestPhonePermissionAction.
                            if (ActivityHelper.getConfig(settingsActivity).prefs.getInt("callpre", 0) >= 1
                                    && !settingsActivity.shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
                                fragmentManager = settingsActivity.getSupportFragmentManager();
                                dialogFragment = new CallPermissionDialog2(new OpenAppSettingsAction2(settingsActivity));
                            } else {
                                fragmentManager = settingsActivity.getSupportFragmentManager();
                                dialogFragment = new CallPermissionDialog(new RequestPhonePermissionAction(settingsActivity));
                            }
                            dialogFragment.show(fragmentManager, "RateUsBottomSheet");
                            return;
                        }
                        SettingsStore.getSettings(settingsActivity).setCallPauseEnabled(true);
                        currentBinding = settingsActivity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // checked stays true on the enable path and was set false on the disable path,
                    // so the switch ends up matching the value just stored.
                    currentBinding.callSwitch.setChecked(checked);
                    return;
                }
            case 3:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    // Format 0 is stored first, so the setting changes even if binding then turns
                    // out to be unassigned.
                    SettingsStore.getSettings(settingsActivity).setFileNameFormat(0);
                    SettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The preview text is the base file name plus a fixed literal suffix, not a
                    // name built from the current time.
                    String text = NetworkUtils.getBaseFileName(settingsActivity) + "_2024812_21548515";
                    binding.fileNameText.setText(text);
                    // dialog is checked for null, so a click with no dialog assigned still updates
                    // the setting and the text.
                    Dialog dialog = settingsActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 4:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    // After 48000 is stored, the label shows the s48k string followed by the
                    // highest string in parentheses.
                    SettingsStore.getSettings(settingsActivity).setSampleRate(48000);
                    SettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String text = (settingsActivity.getString(R.string.s48k) + "(" + settingsActivity.getString(R.string.highest) + ")");
                    binding.sampleRateText.setText(text);
                    Dialog dialog = settingsActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 5:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    // Case 5 and the default case both write the bitrate and bitrateText; only the
                    // value (320000 versus 32000) and the label resource differ.
                    SettingsStore.getSettings(settingsActivity).setBitrate(320000);
                    SettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = settingsActivity.getString(R.string.b32k);
                    binding.bitrateText.setText(string);
                    Dialog dialog = settingsActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            // The default case covers every action outside 0 to 5, not only 6.
            default:
                {
                    int companion = SettingsActivity.COMPANION;
                    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                    SettingsStore.getSettings(settingsActivity).setBitrate(32000);
                    SettingsBinding binding = settingsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String string = settingsActivity.getString(R.string.bb32k);
                    binding.bitrateText.setText(string);
                    Dialog dialog = settingsActivity.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
        }
    }
}
