/*
 * Handles clicks on the settings screen, with the constructor action choosing one branch. The
 * branches flip two stored options, build the recording-format dialog, open the more-apps link,
 * start Drive or sign-in, or store a fixed format, sample rate, bit rate or input source and
 * refresh its summary text. All state is shared through the activity. Its binding must be set
 * before any click, or an exception is thrown. Its dialog field holds the one dialog that the
 * fixed-value branches later dismiss, and the format dialog wires its rows back to listeners that
 * include this class with action 5.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.overloads.DriveActivity;

import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import app.dispatch.WindowUtils;
import kotlin.jvm.internal.Intrinsics;
import databinding.SettingsBinding;
import extra.blue.line.adsmanager.aoa.AppOpenManager;

public final class SettingsClickListener4 implements View.OnClickListener {
    /**
     * Values 0 to 7 each have a branch. Any other value, negatives included, falls through to the
     * input-source branch.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener4(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsBinding updatedBinding;
        int i = this.action;
        // Stays false unless a toggle branch turns its option on, so the view ends up showing the
        // stored value.
        boolean checked = false;
        SettingsActivity settingsActivity2 = this.activity;
        switch (i) {
            case 0:
                int toggleFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                SettingsBinding settingsBinding = settingsActivity2.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The current checked state is read and its inverse is stored, then the view is
                // set to match. For example, checked true gives setToggleEnabled(false), checked
                // stays false, and the view ends unchecked.
                if (settingsBinding.noiseloop.isChecked()) {
                    SettingsStore.getConfig(settingsActivity2).setToggleEnabled(false);
                    // The binding is fetched and null-checked again before the view is updated.
                    updatedBinding = settingsActivity2.binding;
                    if (updatedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingsStore.getConfig(settingsActivity2).setToggleEnabled(true);
                    updatedBinding = settingsActivity2.binding;
                    if (updatedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checked = true;
                }
                updatedBinding.noiseloop.setChecked(checked);
                return;
            case 1:
                int formatFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                Dialog dialog = settingsActivity2.dialog;
                // A dialog that is still showing is dismissed before the field is overwritten, so
                // the old one is not left on screen with no reference to it.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = settingsActivity2.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // Stored in the activity's shared field, which the mp3, sample-rate, bit-rate and
                // input-source branches dismiss after saving.
                settingsActivity2.dialog = new Dialog(settingsActivity2, R.style.CustomDialog);
                Dialog dialog3 = settingsActivity2.dialog;
                if (dialog3 != null) {
                    dialog3.setContentView(R.layout.recoding_format_view_bottom_sheet);
                }
                Dialog dialog4 = settingsActivity2.dialog;
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = settingsActivity2.dialog;
                    if (dialog5 != null) {
                        Window window = dialog5.getWindow();
                        if (window != null) {
                            WindowUtils.setBackgroundColor(0, window);
                        }
                    }
                }
                Dialog dialog6 = settingsActivity2.dialog;
                if (dialog6 != null) {
                    Window window2 = dialog6.getWindow();
                    if (window2 != null) {
                        Resources resources = Resources.getSystem();
                        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                        // Width is 95% of the full screen width taken from the system display
                        // metrics, and -2 is WRAP_CONTENT for the height. For example, 1080 px
                        // gives (int)(1080 * 0.95f) = 1026 px.
                        window2.setLayout((int) (new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width() * 0.95f), -2);
                    }
                }
                // Marks the row matching the stored value, with 0 for the wav row, 1 for mp3 and 2
                // for m4a. The row's checkbox is checked and its background highlighted, and any
                // other value leaves every row unmarked.
                int format = SettingsStore.getConfig(settingsActivity2).getRecordingFormat();
                if (format != 0) {
                    if (format != 1) {
                        if (format == 2) {
                            Dialog dialog7 = settingsActivity2.dialog;
                            CheckBox checkBox = dialog7 != null ? (CheckBox) dialog7.findViewById(R.id.radio_btn_m4a_check) : null;
                            if (checkBox != null) {
                                checkBox.setChecked(true);
                            }
                            Dialog dialog8 = settingsActivity2.dialog;
                            ConstraintLayout constraintLayout = dialog8 != null ? (ConstraintLayout) dialog8.findViewById(R.id.radio_btn_m4a) : null;
                            if (constraintLayout != null) {
                                constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                    } else {
                        Dialog dialog9 = settingsActivity2.dialog;
                        CheckBox checkBox2 = dialog9 != null ? (CheckBox) dialog9.findViewById(R.id.radio_btn_mp3_check) : null;
                        if (checkBox2 != null) {
                            checkBox2.setChecked(true);
                        }
                        Dialog dialog10 = settingsActivity2.dialog;
                        ConstraintLayout constraintLayout2 = dialog10 != null ? (ConstraintLayout) dialog10.findViewById(R.id.radio_btn_mp3) : null;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    }
                } else {
                    Dialog dialog11 = settingsActivity2.dialog;
                    CheckBox checkBox3 = dialog11 != null ? (CheckBox) dialog11.findViewById(R.id.radio_btn_last_wav_check) : null;
                    if (checkBox3 != null) {
                        checkBox3.setChecked(true);
                    }
                    Dialog dialog12 = settingsActivity2.dialog;
                    ConstraintLayout constraintLayout3 = dialog12 != null ? (ConstraintLayout) dialog12.findViewById(R.id.radio_btn_last_wav) : null;
                    if (constraintLayout3 != null) {
                        constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                }
                // Listeners are attached each time the dialog is rebuilt. The wav row uses
                // SettingsClickListener3 action 5, the m4a row SettingsClickListener5 action 3,
                // and the mp3 row this class with action 5.
                Dialog dialog13 = settingsActivity2.dialog;
                ConstraintLayout constraintLayout4 = dialog13 != null ? (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_last_wav) : null;
                if (constraintLayout4 != null) {
                    constraintLayout4.setOnClickListener(new SettingsClickListener3(settingsActivity2, 5));
                }
                Dialog dialog14 = settingsActivity2.dialog;
                ConstraintLayout constraintLayout5 = dialog14 != null ? (ConstraintLayout) dialog14.findViewById(R.id.radio_btn_m4a) : null;
                if (constraintLayout5 != null) {
                    constraintLayout5.setOnClickListener(new SettingsClickListener5(settingsActivity2, 3));
                }
                Dialog dialog15 = settingsActivity2.dialog;
                ConstraintLayout constraintLayout6 = dialog15 != null ? (ConstraintLayout) dialog15.findViewById(R.id.radio_btn_mp3) : null;
                if (constraintLayout6 != null) {
                    constraintLayout6.setOnClickListener(new SettingsClickListener4(settingsActivity2, 5));
                }
                Dialog dialog16 = settingsActivity2.dialog;
                if (dialog16 != null) {
                    // Shown only after the content, window size, highlighting and listeners are
                    // all in place.
                    dialog16.show();
                }
                return;
            case 2:
                int moreAppsFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                Application application = settingsActivity2.getApplication();
                App app = application instanceof App ? (App) application : null;
                // The app-open manager is disabled only when the application is an App; otherwise
                // this step is skipped and the link still opens.
                AppOpenManager appOpenManager = (app != null ? app.appOpenManager : null);
                if (appOpenManager != null) {
                    appOpenManager.enabled = false;
                }
                androidx.activity.a0_2.q = true;
                String string = settingsActivity2.getString(R.string.moreapplinks);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Opens the address held in the moreapplinks string resource.
                SettingsActivity.openUrl(settingsActivity2, string);
                return;
            case 3:
                int driveFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // Without a connection only a short toast appears (duration 0 is LENGTH_SHORT). A
                // signed-in account goes to DriveActivity, and otherwise the sign-in flow is
                // launched.
                if (!NetworkUtils.isConnected(settingsActivity2)) {
                    Toast.makeText(settingsActivity2, settingsActivity2.getString(R.string.tornonnet), 0).show();
                } else if (settingsActivity2.accountManager.isSignedIn()) {
                    Intent intent = new Intent(settingsActivity2, (Class<?>) DriveActivity.class);
                    DriveActivity.Companion.getClass();
                    settingsActivity2.startActivity(intent);
                } else {
                    ActivityResultLauncher launcher = settingsActivity2.signInActivityLauncher;
                    if (launcher == null) {
                        // The launcher must be registered on the activity before this click, or
                        // the branch throws instead of starting sign-in.
                        Intrinsics.throwUninitializedPropertyAccessException("signInActivityLauncher");
                        throw null;
                    }
                    // The sign-in launcher is given the value held by accountHelper.
                    launcher.launch(settingsActivity2.accountHelper.getValue());
                }
                return;
            case 4:
                int optionFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                SettingsBinding settingsBinding2 = settingsActivity2.binding;
                if (settingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Works the same way as the first toggle, but for the askloop view and setFlagTwo.
                if (settingsBinding2.askloop.isChecked()) {
                    SettingsStore.getConfig(settingsActivity2).setFlagTwo(false);
                    updatedBinding = settingsActivity2.binding;
                    if (updatedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    SettingsStore.getConfig(settingsActivity2).setFlagTwo(true);
                    updatedBinding = settingsActivity2.binding;
                    if (updatedBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    checked = true;
                }
                updatedBinding.askloop.setChecked(checked);
                return;
            case 5:
                int mp3Flag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // Stores 1, the value the format dialog marks as the mp3 row. The setting is saved
                // before the binding check, so it persists even if that check throws.
                SettingsStore.getConfig(settingsActivity2).setRecordingFormat(1);
                SettingsBinding settingsBinding3 = settingsActivity2.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string2 = settingsActivity2.getString(R.string.smp3);
                TextView textView = settingsBinding3.formatText;
                textView.setText(string2);
                // The dialog field is null if no dialog was ever built; then only the setting and
                // label change.
                Dialog dialog17 = settingsActivity2.dialog;
                if (dialog17 != null) {
                    dialog17.dismiss();
                    return;
                }
                return;
            case 6:
                int sampleRateFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // The label joins the s8k and lowest strings as s8k(lowest), with no space before
                // the parenthesis.
                SettingsStore.getConfig(settingsActivity2).setSampleRate(8000);
                SettingsBinding settingsBinding4 = settingsActivity2.binding;
                if (settingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String str = (settingsActivity2.getString(R.string.s8k) + "(" + settingsActivity2.getString(R.string.lowest) + ")");
                TextView textView2 = settingsBinding4.sampleRateText;
                textView2.setText(str);
                Dialog dialog18 = settingsActivity2.dialog;
                if (dialog18 != null) {
                    dialog18.dismiss();
                    return;
                }
                return;
            case 7:
                int bitRateFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // Stores 64000 and shows the b64k label, then closes the shared dialog.
                SettingsStore.getConfig(settingsActivity2).setBitRate(64000);
                SettingsBinding settingsBinding5 = settingsActivity2.binding;
                if (settingsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string3 = settingsActivity2.getString(R.string.b64k);
                TextView textView3 = settingsBinding5.bitRateText;
                textView3.setText(string3);
                Dialog dialog19 = settingsActivity2.dialog;
                if (dialog19 != null) {
                    dialog19.dismiss();
                    return;
                }
                return;
            default:
                int sourceFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity2, "this$0");
                // Stores input source 2, labels it with the camera string, then closes the shared
                // dialog.
                SettingsStore.getConfig(settingsActivity2).setInputSource(2);
                SettingsBinding settingsBinding6 = settingsActivity2.binding;
                if (settingsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String string4 = settingsActivity2.getString(R.string.camera);
                TextView textView4 = settingsBinding6.inputSourceText;
                textView4.setText(string4);
                Dialog dialog20 = settingsActivity2.dialog;
                if (dialog20 != null) {
                    dialog20.dismiss();
                    return;
                }
                return;
        }
    }
}
