/*
 * One click handler serves many rows of the settings screen, and the action index chosen at
 * construction picks the branch that onClick runs. Actions 0 and 1 replace the activity's shared
 * dialog with a newly built one, mark the stored choice in it and attach row listeners. Actions 5,
 * 6, 7 and the default branch each save one audio setting, refresh its label on the activity
 * binding and dismiss that same shared dialog. Action 2 toggles notifications and opens the system
 * notification settings, action 4 toggles a stored flag with its switch, and action 3 opens a
 * Google Play listing. Every branch works through SettingsStore for the activity, and any branch
 * that touches activity.binding needs it assigned.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.activity.a0_2;
import androidx.activity.l_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.dispatch.WindowUtils;
import app.recording.NetworkUtils;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;

import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;


import extra.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;
import databinding.SettingsBinding;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import kotlin.Unit;

public final class SettingsClickListener3 implements View.OnClickListener {
    /**
     * Read on every click: values 0 to 7 map to the explicit cases, and any other value, negative
     * ones included, runs the default branch.
     */
    public final int action;
    /**
     * Holds the shared dialog field. Actions 0 and 1 overwrite it, while 5, 6, 7 and the default
     * branch dismiss whatever it holds at click time.
     */
    public final SettingsActivity activity;


    public SettingsClickListener3(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout constraintLayout;

        switch (this.action) {
            case 0: {
                Window window;
                Window window2;
                TextView textView2;
                TextView textView3;
                ConstraintLayout constraintLayout2;
                ConstraintLayout constraintLayout3;
                ConstraintLayout constraintLayout4;
                ConstraintLayout constraintLayout5;
                int i = SettingsActivity.DEFAULT_FLAG;
                // Fails fast if the activity reference is null, before any dialog work starts.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                // Replace any dialog that is still open
                Dialog dialog = this.activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = this.activity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // The new dialog is stored on the activity before it is set up, so later clicks
                // that read activity.dialog, such as actions 5 to 7 and the default branch here,
                // act on this instance.
                this.activity.dialog = new Dialog(this.activity, R.style.CustomDialog);
                Dialog dialog3 = this.activity.dialog;
                // setContentView has to come before the findViewById lookups below, which search
                // this layout. An id missing from it yields null, and the step that uses it is
                // skipped.
                dialog3.setContentView(R.layout.defult_name_view_bottom_sheet);

                Dialog dialog4 = this.activity.dialog;
                // WindowUtils.applyFlags(0, window) runs only when the dialog has a window.
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = this.activity.dialog;
                    if (dialog5 != null && (window = dialog5.getWindow()) != null) {
                        WindowUtils.applyFlags(0, window);
                    }
                }
                // Dialog takes 95% of the screen width
                Dialog dialog6 = this.activity.dialog;
                if (dialog6 != null && (window2 = dialog6.getWindow()) != null) {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    // Width comes from the metrics of the whole display rather than the activity:
                    // a display 1081 px wide gives 1081 × 0.95 = 1026.95, which the cast truncates
                    // to 1026. The -2 is WRAP_CONTENT, so the height follows the content.
                    window2.setLayout((int) (new Rect(0, 0, metrics.widthPixels, metrics.heightPixels).width() * 0.95f), -2);
                }
                PreferenceHolder getInstance = SettingsStore.getInstance(this.activity);
                // name_tag reads as 0 when it was never written. 0 marks the date row, 1 marks the
                // order row, and any other value leaves both rows unmarked.
                int nameTag = getInstance.prefs.getInt("name_tag", 0);
                Dialog dialog7 = this.activity.dialog;
                if (dialog7 != null && (textView3 = (TextView) dialog7.findViewById(R.id.name_order)) != null) {
                    // Both preview labels start from NetworkUtils.getBaseFileName(activity): the
                    // order preview appends " 1" and the date preview appends a fixed literal
                    // suffix.
                    textView3.setText(NetworkUtils.getBaseFileName(this.activity) + " 1");
                }
                Dialog dialog8 = this.activity.dialog;
                if (dialog8 != null && (textView2 = (TextView) dialog8.findViewById(R.id.name_date)) != null) {
                    textView2.setText(NetworkUtils.getBaseFileName(this.activity) + "_2024812_21548515");
                }
                // Only the check box and background of the chosen row are set, because a freshly
                // created dialog has no earlier selection to clear.
                if (nameTag != 0) {
                    if (nameTag == 1) {
                        Dialog dialog10 = this.activity.dialog;
                        CheckBox checkBox2 = dialog10 != null ? (CheckBox) dialog10.findViewById(R.id.radio_btn_name_order_check) : null;
                        if (checkBox2 != null) {
                            checkBox2.setChecked(true);
                        }
                        Dialog dialog11 = this.activity.dialog;
                        if (dialog11 != null && (constraintLayout5 = (ConstraintLayout) dialog11.findViewById(R.id.radio_btn_name_order)) != null) {
                            constraintLayout5.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    }
                } else {
                    Dialog dialog9 = this.activity.dialog;
                    CheckBox checkBox3 = dialog9 != null ? (CheckBox) dialog9.findViewById(R.id.radio_btn_name_date_check) : null;
                    if (checkBox3 != null) {
                        checkBox3.setChecked(true);
                    }
                    Dialog dialog12 = this.activity.dialog;
                    if (dialog12 != null && (constraintLayout4 = (ConstraintLayout) dialog12.findViewById(R.id.radio_btn_name_date)) != null) {
                        constraintLayout4.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                }
                Dialog dialog13 = this.activity.dialog;
                if (dialog13 != null && (constraintLayout3 = (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_name_date)) != null) {
                    // Row taps go to SettingsClickListener and BitrateOptionListener44k, each
                    // built with this activity and index 3.
                    constraintLayout3.setOnClickListener(new SettingsClickListener(this.activity, 3));
                }
                Dialog dialog14 = this.activity.dialog;
                if (dialog14 != null && (constraintLayout2 = (ConstraintLayout) dialog14.findViewById(R.id.radio_btn_name_order)) != null) {
                    constraintLayout2.setOnClickListener(new BitrateOptionListener44k(this.activity,  3));
                }
                Dialog dialog15 = this.activity.dialog;
                if (dialog15 != null) {
                    // Shown only after content, window flags, size, selection and listeners are
                    // all in place.
                    dialog15.show();
                    break;
                }
                break;
            }
            case 1: {
                Window window;
                Window window2;
                CheckBox checkBox;
                CheckBox checkBox4;
                ConstraintLayout constraintLayout6;
                ConstraintLayout constraintLayout7;

                int i5 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");

                Dialog dialog = this.activity.dialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = this.activity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                this.activity.dialog = new Dialog(this.activity, R.style.CustomDialog);
                Dialog dialog3 = this.activity.dialog;
                // Follows the same dismiss, replace, flag and size sequence as action 0, but with
                // the audio quality layout.
                dialog3.setContentView(R.layout.audio_quality_view_bottom_sheet);

                Dialog dialog4 = this.activity.dialog;
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = this.activity.dialog;
                    if (dialog5 != null && (window = dialog5.getWindow()) != null) {
                        WindowUtils.applyFlags(0, window);
                    }
                }
                Dialog dialog6 = this.activity.dialog;
                if (dialog6 != null && (window2 = dialog6.getWindow()) != null) {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    window2.setLayout((int) (new Rect(0, 0, metrics.widthPixels, metrics.heightPixels).width() * 0.95f), -2);
                }
                // 12 is the stereo channel mask, 16 the mono one
                int channelConfig = SettingsStore.getInstance(this.activity).getChannelConfig();
                // Only 12 and 16 are handled. Any other stored value leaves both rows unmarked and
                // channelText unchanged.
                if (channelConfig == 12) {
                    Dialog dialog7 = this.activity.dialog;
                    if (dialog7 != null && (checkBox = (CheckBox) dialog7.findViewById(R.id.radio_btn_Stereo_check)) != null) {
                        checkBox.setChecked(true);
                    }
                    Dialog dialog8 = this.activity.dialog;
                    if (dialog8 != null && (constraintLayout = (ConstraintLayout) dialog8.findViewById(R.id.radio_btn_Stereo)) != null) {
                        constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                    SettingsBinding settingsBinding = this.activity.binding;
                    // binding must already be assigned on the activity. Otherwise this throws
                    // UninitializedPropertyAccessException and the dialog is never shown.
                    if (settingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Opening the dialog also rewrites channelText from the stored value, so the
                    // screen label matches the store before any row is tapped.
                    settingsBinding.channelText.setText(String.valueOf(this.activity.getString(R.string.tstereo)));
                } else if (channelConfig == 16) {
                    Dialog dialog8 = this.activity.dialog;
                    if (dialog8 != null && (checkBox4 = (CheckBox) dialog8.findViewById(R.id.radio_btn_mono_check)) != null) {
                        checkBox4.setChecked(true);
                    }
                    Dialog dialog9 = this.activity.dialog;
                    if (dialog9 != null && (constraintLayout7 = (ConstraintLayout) dialog9.findViewById(R.id.radio_btn_mono)) != null) {
                        constraintLayout7.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                    SettingsBinding settingsBinding2 = this.activity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.channelText.setText(String.valueOf(this.activity.getString(R.string.tmono)));
                }
                Dialog dialog10 = this.activity.dialog;
                if (dialog10 != null && (constraintLayout6 = (ConstraintLayout) dialog10.findViewById(R.id.radio_btn_mono)) != null) {
                    // Mono taps go to SettingsClickListener2 with index 5, and stereo taps go to
                    // BitrateOptionListener22k with index 3.
                    constraintLayout6.setOnClickListener(new SettingsClickListener2(this.activity, 5));
                }
                Dialog dialog11 = this.activity.dialog;
                if (dialog11 != null && (constraintLayout = (ConstraintLayout) dialog11.findViewById(R.id.radio_btn_Stereo)) != null) {
                    constraintLayout.setOnClickListener(new BitrateOptionListener22k(this.activity,  3));
                }
                Dialog dialog12 = this.activity.dialog;
                if (dialog12 != null) {
                    dialog12.show();
                    break;
                }
                break;
            }
            case 2: {
                int i6 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SettingsBinding settingsBinding = this.activity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Either way the system notification settings are opened; the app open ad is kept from showing on return
                if (settingsBinding.notificationSwitch.isChecked()) {
                    // In the checked branch, the stored flag and the switch are set to false
                    // before the settings screen is launched.
                    SettingsStore.getInstance(this.activity).setNotificationsEnabled(false);
                    SettingsBinding settingsBinding2 = this.activity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding2.notificationSwitch.setChecked(false);
                    Application application = this.activity.getApplication();
                    // getApplication() is cast only when it is an App. Otherwise appOpenManager
                    // stays null and disabling it is skipped.
                    App app = application instanceof App ? (App) application : null;
                    AppOpenManager appOpenManager = app != null ? app.appOpenManager : null;
                    if (appOpenManager != null) {
                        appOpenManager.enabled = false;
                    }
                    a0_2.q = true;
                    // APP_NOTIFICATION_SETTINGS together with the package-name extra opens the
                    // notification page for this app's own package.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    this.activity.startActivity(intent);
                    return;
                }
                // In the unchecked branch the order differs: the settings screen is launched
                // first, and the stored flag and switch become true only after startActivity
                // returns.
                Application application2 = this.activity.getApplication();
                App app2 = application2 instanceof App ? (App) application2 : null;
                AppOpenManager appConfig = app2 != null ? app2.appOpenManager : null;
                if (appConfig != null) {
                    appConfig.enabled = false;
                }
                a0_2.q = true;
                Intent intent2 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", this.activity.getPackageName());
                Intrinsics.checkNotNullExpressionValue(intent2, "putExtra(...)");
                this.activity.startActivity(intent2);
                SettingsStore.getInstance(this.activity).setNotificationsEnabled(true);
                SettingsBinding settingsBinding3 = this.activity.binding;
                if (settingsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding3.notificationSwitch.setChecked(true);
                return;
            }
            case 3: {
                int i7 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PreferenceHolder getInstance2 = SettingsStore.getInstance(this.activity);
                // add_called is written before anything is launched, so it is recorded even when
                // both launches below fail.
                getInstance2.prefs.edit().putBoolean("add_called", true).apply();
                Uri uri = null;
                Object result;
                // Success is marked by Unit.INSTANCE and failure by the caught Throwable, and the
                // instanceof check below tells the two apart.
                try {
                    uri = Uri.parse("https://play.google.com/store/apps/details?id=ac.notes.notepad");
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = throwable;
                }
                // Parse again if the first attempt failed
                Uri target;
                if (result instanceof Throwable) {
                    target = Uri.parse("https://play.google.com/store/apps/details?id=ac.notes.notepad");
                } else {
                    target = uri;
                }
                Intent intent3 = new Intent("android.intent.action.VIEW", target);
                intent3.addFlags(1208483840);
                try {
                    this.activity.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException unused) {
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getString(R.string.playstorelink))));
                    return;
                }
            }
            case 4: {
                int i8 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SettingsBinding settingsBinding = this.activity.binding;
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The switch's current state decides the new value. Checked stores false and
                // unchecks it, unchecked stores true and checks it, so the store and the switch
                // always end up agreeing.
                if (settingsBinding.flagFourSwitch.isChecked()) {
                    SettingsStore.getInstance(this.activity).setFlagFour(false);
                    SettingsBinding settingsBinding3 = this.activity.binding;
                    if (settingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding3.flagFourSwitch.setChecked(false);
                    return;
                }
                SettingsStore.getInstance(this.activity).setFlagFour(true);
                SettingsBinding settingsBinding4 = this.activity.binding;
                if (settingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding4.flagFourSwitch.setChecked(true);
                return;
            }
            case 5: {
                int i9 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Encoding 0 is paired with the pcm label. The store is written before binding is
                // checked, so the value persists even if an unassigned binding makes the next step
                // throw.
                SettingsStore.getInstance(this.activity).setEncoding(0);
                SettingsBinding settingsBinding5 = this.activity.binding;
                if (settingsBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding5.encodingText.setText(String.valueOf(this.activity.getString(R.string.pcm)));
                // Dismisses whatever activity.dialog holds at click time, and does nothing when it
                // is null.
                Dialog dialog13 = this.activity.dialog;
                if (dialog13 != null) {
                    dialog13.dismiss();
                    return;
                }
                return;
            }
            case 6: {
                int i10 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Sample rate is saved as 16000. The label joins the s16k and medium strings with
                // the second in parentheses, so strings A and B give A(B).
                SettingsStore.getInstance(this.activity).setSampleRate(16000);
                SettingsBinding settingsBinding6 = this.activity.binding;
                if (settingsBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding6.sampleRateText.setText((this.activity.getString(R.string.s16k) + "(" + this.activity.getString(R.string.medium) + ")"));
                Dialog dialog14 = this.activity.dialog;
                if (dialog14 != null) {
                    dialog14.dismiss();
                    return;
                }
                return;
            }
            case 7: {
                int i11 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Saves bitrate 128000, then relabels and dismisses in the same order as actions 5
                // and 6.
                SettingsStore.getInstance(this.activity).setBitrate(128000);
                SettingsBinding settingsBinding7 = this.activity.binding;
                if (settingsBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding7.bitrateText.setText(String.valueOf(this.activity.getString(R.string.s128k)));
                Dialog dialog15 = this.activity.dialog;
                if (dialog15 != null) {
                    dialog15.dismiss();
                    return;
                }
                return;
            }
            default: {
                // Any action outside 0 to 7 lands here, saves audio source 0 and shows the sdefault
                // label.
                int i12 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                SettingsStore.getInstance(this.activity).setAudioSource(0);
                SettingsBinding settingsBinding8 = this.activity.binding;
                // The binding check is inverted here, but the order is unchanged: store first,
                // then label, then dismiss. An unassigned binding still throws after audio source
                // 0 has been saved.
                if (settingsBinding8 != null) {
                    settingsBinding8.audioSourceText.setText(String.valueOf(this.activity.getString(R.string.sdefault)));
                    Dialog dialog16 = this.activity.dialog;
                    if (dialog16 != null) {
                        dialog16.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
