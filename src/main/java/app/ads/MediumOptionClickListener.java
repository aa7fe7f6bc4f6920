/*
 * Handles clicks for the demo activity's settings controls, with one instance per control, and
 * picks its behaviour from the integer option given at construction. Each branch writes the choice
 * to SettingsStore and then mirrors it into the activity's binding, so the shown label matches the
 * stored value. The activity's dialog field is shared state. Option 1 replaces it with a newly
 * built audio source sheet. Options 3 to 5 and the default branch save their value and then
 * dismiss whatever dialog the field currently holds.
 */
package app.ads;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.config.AppConfig;
import app.dispatch.WindowUtils;
import app.recording.RecordingNames;
import app.recording.SettingsStore;

import com.elreza.timer.App;
import com.elreza.timer.demoActivity;

public final class MediumOptionClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 is the five-minute toggle, 1 the audio source sheet, 2 share, 3 sample
     * rate 32000, 4 file name format 0 and 5 bit rate 96000. Any other value falls to the default
     * medium-quality preset.
     */
    public final int option;
    public final demoActivity activity;

    public MediumOptionClickListener(demoActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        demoActivity activity = this.activity;
        switch (this.option) {
            case 0: {
                // The switch's current state is the source of truth: the stored flag is set to the
                // opposite of it. A stored value that is out of sync with the switch is therefore
                // overwritten rather than toggled.
                if (activity.binding.switch5min.isChecked()) {
                    SettingsStore.getInstance(activity).setFiveMinuteEnabled(false);
                    activity.binding.switch5min.setChecked(false);
                } else {
                    SettingsStore.getInstance(activity).setFiveMinuteEnabled(true);
                    activity.binding.switch5min.setChecked(true);
                }
                return;
            }
            case 1: {
                final demoActivity demoActivity2 = this.activity;
                Dialog dialog = demoActivity2.dialog;
                // A sheet that is still showing is dismissed before the field is overwritten.
                // Otherwise the old dialog would stay on screen with the field no longer pointing
                // at it, and later dismiss calls could not reach it.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = demoActivity2.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                Dialog dialog3 = new Dialog(demoActivity2, R.style.CustomDialog);
                demoActivity2.dialog = dialog3;
                dialog3.setContentView(R.layout.audio_source_view_bottom_sheet);
                Dialog dialog4 = demoActivity2.dialog;
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = demoActivity2.dialog;
                    if (dialog5 != null) {
                        Window window = dialog5.getWindow();
                        if (window != null) {
                            WindowUtils.applyStyle(0, window);
                        }
                    }
                }
                Dialog dialog6 = demoActivity2.dialog;
                if (dialog6 != null) {
                    Window window2 = dialog6.getWindow();
                    if (window2 != null) {
                        // The width is 95% of the full display taken from system resources,
                        // truncated to int; for example, 1080 px gives (int)(1080 * 0.95f) = 1026.
                        // The height -2 is WRAP_CONTENT, so it follows the sheet's content.
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        Rect screenWidth = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                        window2.setLayout((int) (screenWidth.width() * 0.95f), -2);
                    }
                }
                // audio_var picks which row starts checked and highlighted, and also sets the
                // label on the activity: 0 (also used when unset) is default, 1 is main and 2 is
                // camera. Any other stored value leaves every row unselected and the label
                // unchanged.
                int audioVar = SettingsStore.getInstance(demoActivity2).prefs.getInt("audio_var", 0);
                if (audioVar != 0) {
                    if (audioVar == 1) {
                        Dialog dialog7 = demoActivity2.dialog;
                        CheckBox checkBox = dialog7 != null ? (CheckBox) dialog7.findViewById(R.id.radio_btn_main_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        Dialog dialog8 = demoActivity2.dialog;
                        ConstraintLayout constraintLayout = dialog8 != null ? (ConstraintLayout) dialog8.findViewById(R.id.radio_btn_main) : null;
                        if (constraintLayout != null) {
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        demoActivity2.binding.audioSourceText.setText(demoActivity2.getString(R.string.main));
                    } else if (audioVar == 2) {
                        Dialog dialog9 = demoActivity2.dialog;
                        CheckBox cameraCheck = dialog9 != null ? (CheckBox) dialog9.findViewById(R.id.radio_btn_camra_check) : null;
                        if (cameraCheck != null) {
                            cameraCheck.setChecked(true);
                        }
                        Dialog dialog10 = demoActivity2.dialog;
                        ConstraintLayout constraintLayout2 = dialog10 != null ? (ConstraintLayout) dialog10.findViewById(R.id.radio_btn_camra) : null;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        demoActivity2.binding.audioSourceText.setText(demoActivity2.getString(R.string.camera));
                    }
                } else {
                    Dialog dialog11 = demoActivity2.dialog;
                    CheckBox checkBox2 = dialog11 != null ? (CheckBox) dialog11.findViewById(R.id.radio_btn_default_check) : null;
                    if (checkBox2 != null) {
                        checkBox2.setChecked(true);
                    }
                    Dialog dialog12 = demoActivity2.dialog;
                    ConstraintLayout constraintLayout3 = dialog12 != null ? (ConstraintLayout) dialog12.findViewById(R.id.radio_btn_default) : null;
                    if (constraintLayout3 != null) {
                        constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                    demoActivity2.binding.audioSourceText.setText(demoActivity2.getString(R.string.sdefault));
                }
                // Row listeners are attached on every open, whichever row was preselected, and
                // each is given the same activity.
                Dialog dialog13 = demoActivity2.dialog;
                ConstraintLayout constraintLayout4 = dialog13 != null ? (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_default) : null;
                if (constraintLayout4 != null) {
                    constraintLayout4.setOnClickListener(new DemoSettingsClickListener(demoActivity2, 5));
                }
                Dialog dialog14 = demoActivity2.dialog;
                ConstraintLayout constraintLayout5 = dialog14 != null ? (ConstraintLayout) dialog14.findViewById(R.id.radio_btn_main) : null;
                if (constraintLayout5 != null) {
                    constraintLayout5.setOnClickListener(new DemoClickListener(demoActivity2, 6));
                }
                Dialog dialog15 = demoActivity2.dialog;
                ConstraintLayout constraintLayout6 = dialog15 != null ? (ConstraintLayout) dialog15.findViewById(R.id.radio_btn_camra) : null;
                if (constraintLayout6 != null) {
                    constraintLayout6.setOnClickListener(new DemoFormatClickListener(demoActivity2, 6));
                }
                // The sheet is shown only after every row is configured, so it never appears
                // before the preselection is applied.
                Dialog dialog16 = demoActivity2.dialog;
                if (dialog16 != null) {
                    dialog16.show();
                    return;
                }
                return;
            }
            case 2: {
                // showOnResume is cleared before the share chooser starts. The step is skipped if
                // the application is not an App or has no config.
                Application application = activity.getApplication();
                App app = application instanceof App ? (App) application : null;
                AppConfig appConfig = app != null ? app.appConfig : null;
                if (appConfig != null) {
                    appConfig.showOnResume = false;
                }
                String promotionalText = activity.getString(R.string.promotional_text);
                // The install link is formatted with the package name of the share view's context.
                // If that context is null, null is passed as the format argument.
                Context context = activity.binding.shareView.getContext();
                String shareText = android.support.v4.media.a_2.k(promotionalText, "\n",
                        activity.getString(R.string.app_install_link, context != null ? context.getPackageName() : null));
                // A plain-text ACTION_SEND is wrapped in a chooser, so the user picks the target
                // app each time rather than a default.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                activity.startActivity(Intent.createChooser(intent, "Share the link using"));
                return;
            }
            case 3: {
                // Saves 32000 Hz and shows it as the s32k label followed by the fm_radio label in
                // parentheses, then closes the current dialog if there is one.
                SettingsStore.getInstance(activity).setSampleRate(32000);
                activity.binding.sampleRateText.setText(androidx.activity.l_2.d(activity.getString(R.string.s32k), "(",
                        activity.getString(R.string.fm_radio), ")"));
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 4: {
                // Format 0 is previewed as the recording name prefix joined to a fixed literal
                // suffix, not to the actual current time.
                SettingsStore.getInstance(activity).setFileNameFormat(0);
                activity.binding.fileNameText.setText(WindowUtils.concat(RecordingNames.getFileNamePrefix(activity), "_2024812_21548515"));
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 5: {
                SettingsStore.getInstance(activity).setBitRate(96000);
                activity.binding.bitRateText.setText(activity.getString(R.string.b96k));
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // Reached for option 6 or any unlisted value. It applies a whole preset at once:
            // quality 1, 32000 Hz and 128000 bps, updating each label right after its stored
            // value.
            default: {
                SettingsStore.getInstance(activity).setQuality(1);
                activity.binding.qualityText.setText(activity.getString(R.string.smedium));
                SettingsStore.getInstance(activity).setSampleRate(32000);
                activity.binding.sampleRateText.setText(androidx.activity.l_2.d(activity.getString(R.string.s32k), "(",
                        activity.getString(R.string.fm_radio), ")"));
                SettingsStore.getInstance(activity).setBitRate(128000);
                activity.binding.bitRateText.setText(activity.getString(R.string.s128k));
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}
