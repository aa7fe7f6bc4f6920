/*
 * Handles clicks on the settings screen. The action id fixed at construction picks one of seven
 * branches: open the recording-quality dialog, go back, share an install link, or store one
 * setting and refresh its label (stereo channel, 22000 Hz sample rate, 160000 bitrate, or the
 * low-quality preset). The branches share state through the activity. A branch that reads a null
 * binding throws UninitializedPropertyAccessException. The activity's single dialog field is
 * replaced by the dialog branch and dismissed by the setting branches. Quality-dialog rows get
 * listeners from this and sibling classes, so a row click can run a setting branch here that then
 * closes that same dialog.
 */
package app.ui2;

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

import app.dispatch.WindowUtils;
import app.recording.SettingsStore;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import databinding.SettingsBinding;
import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

/** Click handlers for the settings screen; the action id selects the handler. */
public final class BitrateOptionListener22k implements View.OnClickListener {
    /**
     * Branch selector read on each click. Values 0 to 5 map to the explicit cases. Any other value
     * runs the default low-quality preset, for example the 6 that the quality dialog's low row
     * passes.
     */
    public final int actionId;
    /**
     * Activity whose binding, dialog field and SettingsStore the branches read and write. It must
     * be non-null: each branch starts with checkNotNullParameter, which throws at click time if it
     * is null.
     */
    public final SettingsActivity activity;

    public BitrateOptionListener22k(SettingsActivity settingsActivity, int i) {
        this.actionId = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SettingsActivity settingsActivity = this.activity;
        // Shared by the three quality branches below. Each assigns it inside its own null check,
        // and it stays null when a row view is not found.
        ConstraintLayout constraintLayout = null;
        // Only case 0 uses this. It ends true exactly when a previous dialog exists and is
        // currently showing.
        boolean z = true;
        switch (i) {
            case 0:
                int i3 = SettingsActivity.DEFAULT_FLAG;
                // Throws NullPointerException when the captured activity is null; every branch,
                // including the default, opens with this check.
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // A dialog still on screen is dismissed before the field is overwritten, so it is
                // not left showing after the field stops pointing at it.
                Dialog dialog = settingsActivity.dialog;
                if (dialog != null) {
                    if (!(dialog != null && dialog.isShowing())) {
                        z = false;
                    }
                    if (z) {
                        Dialog dialog2 = settingsActivity.dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                }
                // A fresh dialog is built on every open, so row marks come from the stored quality
                // as it is now rather than from an earlier dialog's views.
                settingsActivity.dialog = new Dialog(settingsActivity, R.style.CustomDialog);
                Dialog dialog3 = settingsActivity.dialog;
                if (dialog3 != null) {
                    // Content is set before any findViewById call; without it the row lookups
                    // below find nothing, and no row is marked or given a listener.
                    dialog3.setContentView(R.layout.recoding_quality_view_bottom_sheet);
                }
                Dialog dialog4 = settingsActivity.dialog;
                if ((dialog4 == null ? null : dialog4.getWindow()) != null) {
                    Dialog dialog5 = settingsActivity.dialog;
                    Window window = dialog5 == null ? null : dialog5.getWindow();
                    if (window != null) {
                        WindowUtils.applyBackground(0, window);
                    }
                }
                Dialog dialog6 = settingsActivity.dialog;
                Window window2 = dialog6 == null ? null : dialog6.getWindow();
                if (window2 != null) {
                    // Width is 95% of the full-screen width from the system display metrics, and
                    // height is -2 (WRAP_CONTENT). For a 1000-pixel-wide screen, (int)(1000 *
                    // 0.95f) gives 950 pixels.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                    window2.setLayout((int) (((float) rect.width()) * 0.95f), -2);
                }
                // The stored quality under key quality_var, or 0 when never set, picks the row to
                // mark: 0 the high row, 1 medium, 2 low. Any other value leaves every row unmarked
                // and the screen label unchanged. Each matching branch also rewrites the screen's
                // quality label to agree with the stored value.
                int i4 = SettingsStore.of(settingsActivity).prefs.getInt("quality_var", 0);
                if (i4 == 0) {
                    SettingsBinding settingsBinding = settingsActivity.binding;
                    if (settingsBinding != null) {
                        settingsBinding.qualityText.setText(settingsActivity.getString(R.string.High_cd));
                        Dialog dialog7 = settingsActivity.dialog;
                        CheckBox checkBox = dialog7 == null ? null : (CheckBox) dialog7.findViewById(R.id.radio_btn_last_high_check);
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        Dialog dialog8 = settingsActivity.dialog;
                        // The row is looked up and stored in the shared local inside the
                        // condition, and gets the selected background only when found.
                        if (!(dialog8 == null || (constraintLayout = (ConstraintLayout) dialog8.findViewById(R.id.radio_btn_last_high)) == null)) {
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    } else {
                        // binding is null only before it has been assigned. The helper throws
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached; the same pattern recurs below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (i4 == 1) {
                    Dialog dialog9 = settingsActivity.dialog;
                    CheckBox checkBox2 = dialog9 == null ? null : (CheckBox) dialog9.findViewById(R.id.radio_btn_medium_check);
                    if (checkBox2 != null) {
                        checkBox2.setChecked(true);
                    }
                    SettingsBinding settingsBinding2 = settingsActivity.binding;
                    if (settingsBinding2 != null) {
                        settingsBinding2.qualityText.setText(settingsActivity.getString(R.string.smedium));
                        Dialog dialog10 = settingsActivity.dialog;
                        if (!(dialog10 == null || (constraintLayout = (ConstraintLayout) dialog10.findViewById(R.id.radio_btn_medium)) == null)) {
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (i4 == 2) {
                    Dialog dialog11 = settingsActivity.dialog;
                    CheckBox checkBox3 = dialog11 == null ? null : (CheckBox) dialog11.findViewById(R.id.radio_btn_low_check);
                    if (checkBox3 != null) {
                        checkBox3.setChecked(true);
                    }
                    SettingsBinding settingsBinding3 = settingsActivity.binding;
                    if (settingsBinding3 != null) {
                        settingsBinding3.qualityText.setText(settingsActivity.getString(R.string.slow));
                        Dialog dialog12 = settingsActivity.dialog;
                        if (!(dialog12 == null || (constraintLayout = (ConstraintLayout) dialog12.findViewById(R.id.radio_btn_low)) == null)) {
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Every row gets a listener whether or not it is marked. The high row uses
                // BitrateOptionListener44k action 6 and the low row uses this class's action 6.
                // Each of those writes quality, sample rate and bitrate, then dismisses the dialog
                // held in the activity field.
                Dialog dialog13 = settingsActivity.dialog;
                ConstraintLayout constraintLayout2 = dialog13 == null ? null : (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_last_high);
                if (constraintLayout2 != null) {
                    constraintLayout2.setOnClickListener(new BitrateOptionListener44k(settingsActivity, 6));
                }
                Dialog dialog14 = settingsActivity.dialog;
                ConstraintLayout constraintLayout3 = dialog14 == null ? null : (ConstraintLayout) dialog14.findViewById(R.id.radio_btn_medium);
                if (constraintLayout3 != null) {
                    constraintLayout3.setOnClickListener(new SettingsClickListener2(settingsActivity, 8));
                }
                Dialog dialog15 = settingsActivity.dialog;
                ConstraintLayout constraintLayout4 = dialog15 == null ? null : (ConstraintLayout) dialog15.findViewById(R.id.radio_btn_low);
                if (constraintLayout4 != null) {
                    constraintLayout4.setOnClickListener(new BitrateOptionListener22k(settingsActivity, 6));
                }
                // Shown only after content, size, marks and listeners are in place.
                Dialog dialog16 = settingsActivity.dialog;
                if (dialog16 != null) {
                    dialog16.show();
                    return;
                }
                return;
            case 1:
                int i5 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Back button: hands control to the activity's own back handling.
                settingsActivity.onBackPressed();
                return;
            case 2:
                int i6 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The app-open manager is reached only when the application object is an App, and
                // is disabled there. With any other application type, or a null manager, this step
                // is skipped.
                Application application = settingsActivity.getApplication();
                App app = application instanceof App ? (App) application : null;
                AppOpenManager config = app == null ? null : app.appOpenManager;
                if (config != null) {
                    config.enabled = false;
                }
                androidx.activity.a0_2.q = true;
                // Share text is the promotional string, a newline, then the install-link string
                // formatted with the package name taken from the share view's context. That name
                // is null if the context is null.
                String promotionalText = settingsActivity.getString(R.string.promotional_text);
                Object[] objArr = new Object[1];
                SettingsBinding settingsBinding4 = settingsActivity.binding;
                if (settingsBinding4 != null) {
                    Context context = settingsBinding4.shareView.getContext();
                    objArr[0] = context == null ? null : context.getPackageName();
                    String shareText = promotionalText + "\n" + settingsActivity.getString(R.string.app_install_link, objArr);
                    // An ACTION_SEND intent carrying plain text in EXTRA_TEXT, wrapped in a
                    // chooser so the user picks the receiving app.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    settingsActivity.startActivity(Intent.createChooser(intent, "Share the link using"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                int i7 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Stores channel config 12 and shows the stereo label, then dismisses whatever
                // dialog the activity holds; if none is held, it only returns.
                SettingsStore.of(settingsActivity).setChannelConfig(12);
                SettingsBinding settingsBinding5 = settingsActivity.binding;
                if (settingsBinding5 != null) {
                    settingsBinding5.channelText.setText(settingsActivity.getString(R.string.tstereo));
                    Dialog dialog17 = settingsActivity.dialog;
                    if (dialog17 != null) {
                        dialog17.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                int i8 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Stores 22000 and builds the label as the 22k string followed by the AM-radio
                // string in parentheses, with no space before the opening bracket.
                SettingsStore.of(settingsActivity).setSampleRate(22000);
                SettingsBinding settingsBinding6 = settingsActivity.binding;
                if (settingsBinding6 != null) {
                    settingsBinding6.sampleRateText.setText(settingsActivity.getString(R.string.s22k) + "(" + settingsActivity.getString(R.string.am_radio) + ")");
                    Dialog dialog18 = settingsActivity.dialog;
                    if (dialog18 != null) {
                        dialog18.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                int i9 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // 160000 is the value the bitrate dialog marks with its 160k row, and that row's
                // listener is this action 5.
                SettingsStore.of(settingsActivity).setBitrate(160000);
                SettingsBinding settingsBinding7 = settingsActivity.binding;
                if (settingsBinding7 != null) {
                    settingsBinding7.bitrateText.setText(settingsActivity.getString(R.string.b160k));
                    Dialog dialog19 = settingsActivity.dialog;
                    if (dialog19 != null) {
                        dialog19.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i10 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Low-quality preset: quality 2 (the value the quality dialog marks as low),
                // sample rate 32000, then bitrate 128000. Each value is stored before its label is
                // set, and the dialog is dismissed last. binding is read and checked again before
                // every label write, so a null at any step throws after the earlier stores have
                // already been written.
                SettingsStore.of(settingsActivity).setQuality(2);
                SettingsBinding settingsBinding8 = settingsActivity.binding;
                if (settingsBinding8 != null) {
                    settingsBinding8.qualityText.setText(settingsActivity.getString(R.string.slow));
                    SettingsStore.of(settingsActivity).setSampleRate(32000);
                    SettingsBinding settingsBinding9 = settingsActivity.binding;
                    if (settingsBinding9 != null) {
                        settingsBinding9.sampleRateText.setText(settingsActivity.getString(R.string.s32k) + "(" + settingsActivity.getString(R.string.fm_radio) + ")");
                        SettingsStore.of(settingsActivity).setBitrate(128000);
                        SettingsBinding settingsBinding10 = settingsActivity.binding;
                        if (settingsBinding10 != null) {
                            settingsBinding10.bitrateText.setText(settingsActivity.getString(R.string.s128k));
                            Dialog dialog20 = settingsActivity.dialog;
                            if (dialog20 != null) {
                                dialog20.dismiss();
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
