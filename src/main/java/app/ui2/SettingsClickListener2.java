/*
 * Handles clicks on the settings screen, choosing one of nine actions by the option number fixed
 * when the listener is built. Options 1 and 2 replace the activity's shared dialog with a
 * sample-rate or audio-source sheet, mark the stored choice and attach one listener per row, the
 * 32k row getting this class with option 6. Options 5, 6, 7 and the default write a value to
 * SettingsStore, refresh the matching label through the activity's binding and dismiss that same
 * shared dialog. Option 0 shows a rating sheet, 3 starts a mail intent and 4 flips a stored switch
 * together with its checkbox.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Application;
import android.app.Dialog;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.dialog.RateUsDialogFragment;
import app.recording.SettingsStore;
import app.dispatch.WindowUtils;

import com.elreza.timer.App;
import com.elreza.timer.activities.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import databinding.SettingsBinding;

import extra.blue.line.adsmanager.aoa.AppOpenManager;

/**
 * One instance is built per view and option and holds nothing besides its two final fields, so it
 * can be clicked any number of times and each click re-reads the store and the activity's fields.
 */
public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 7 each have their own action, and any other value,
     * such as 8 or -1, falls to the default reset of quality, sample rate and bitrate.
     */
    public final int option;

    /**
     * Owner of the shared dialog and binding fields; options 1 and 2 overwrite its dialog field,
     * and options 5, 6, 7 and the default read that field when they dismiss.
     */
    public final SettingsActivity activity;

    /**
     * Both values are stored as given; a null activity is not rejected here, but any later click
     * then throws in the first check of its branch.
     */
    public SettingsClickListener2(SettingsActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    /**
     * The clicked view is ignored; the action depends only on option, and every branch returns
     * after its last step.
     */
    @Override
    public final void onClick(View view) {
        // The field is copied to a local once, so every branch works on the same activity
        // reference for the whole click.
        SettingsActivity activity = this.activity;
        switch (this.option) {
            // Option 0 reads neither the shared dialog nor the binding, so it works even before
            // the activity has set its binding.
            case 0:
                int rateFlag = SettingsActivity.DEFAULT_FLAG;
                // Throws NullPointerException naming "this$0" when the activity is null; every
                // branch repeats this check before it touches the activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The sheet is added through this activity's support fragment manager, so it is
                // separate from the shared dialog field and is not closed by the options that
                // dismiss that dialog.
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // The sheet is shown under the tag "RateUsBottomSheet", with NoOpAction.INSTANCE
                // as its action.
                new RateUsDialogFragment(NoOpAction.INSTANCE, 1).show(fragmentManager, "RateUsBottomSheet");
                return;
            // Option 1 builds the sample-rate sheet from scratch on each click, so its marks and
            // labels always follow the value stored at that moment.
            case 1:
                int sampleRateFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A dialog still showing in the shared field is dismissed first, because the next
                // step overwrites the field and the old dialog could then no longer be reached to
                // close it.
                Dialog dialog = activity.dialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Dialog dialog2 = activity.dialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                    }
                }
                // The new dialog is stored on the activity rather than kept locally, so row
                // listeners such as option 6 of this class can dismiss it after a choice.
                activity.dialog = new Dialog(activity, R.style.CustomDialog);
                Dialog dialog3 = activity.dialog;
                if (dialog3 != null) {
                    dialog3.setContentView(R.layout.sample_quality_view_bottom_sheet);
                }
                Dialog dialog4 = activity.dialog;
                // The window is fetched once for the test and again for the call; a dialog without
                // a window simply skips the background step.
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = activity.dialog;
                    if (dialog5 != null) {
                        Window window = dialog5.getWindow();
                        if (window != null) {
                            WindowUtils.applyBackground(0, window);
                        }
                    }
                }
                Dialog dialog6 = activity.dialog;
                if (dialog6 != null) {
                    Window window2 = dialog6.getWindow();
                    if (window2 != null) {
                        // Width comes from the system display metrics rather than the activity's
                        // own configuration; the rect only carries that width and height into the
                        // next line.
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                        // Width is 95 percent of the screen, cast down to whole pixels: 1080 gives
                        // 1026, and 1081 gives 1026.95, truncated to 1026; -2 is WRAP_CONTENT, so
                        // the height follows the sheet's content.
                        window2.setLayout((int) (rect.width() * 0.95f), -2);
                    }
                }
                // Read once before any row is touched; the switch below compares this value
                // against the seven fixed rates.
                int sampleRate = SettingsStore.getInstance(activity).getSampleRate();
                Dialog dialog7 = activity.dialog;
                // Each of the seven rows gets the rate string, an opening bracket, a descriptor
                // and a closing bracket with no space between them; the same concatenations are
                // reused for sampleRateText so the sheet and the settings screen show identical
                // text. A row missing from the layout returns null and is skipped.
                TextView textView = dialog7 != null ? (TextView) dialog7.findViewById(R.id.radio_btn_48ktext) : null;
                if (textView != null) {
                    textView.setText(activity.getString(R.string.s48k) + "(" + activity.getString(R.string.highest) + ")");
                }
                Dialog dialog8 = activity.dialog;
                TextView textView2 = dialog8 != null ? (TextView) dialog8.findViewById(R.id.radio_btn_44ktext) : null;
                if (textView2 != null) {
                    textView2.setText(activity.getString(R.string.s44k) + "(" + activity.getString(R.string.cd) + ")");
                }
                Dialog dialog9 = activity.dialog;
                TextView textView3 = dialog9 != null ? (TextView) dialog9.findViewById(R.id.radio_btn_32ktext) : null;
                if (textView3 != null) {
                    textView3.setText(activity.getString(R.string.s32k) + "(" + activity.getString(R.string.fm_radio) + ")");
                }
                Dialog dialog10 = activity.dialog;
                TextView textView4 = dialog10 != null ? (TextView) dialog10.findViewById(R.id.radio_btn_22ktext) : null;
                if (textView4 != null) {
                    textView4.setText(activity.getString(R.string.s22k) + "(" + activity.getString(R.string.am_radio) + ")");
                }
                Dialog dialog11 = activity.dialog;
                TextView textView5 = dialog11 != null ? (TextView) dialog11.findViewById(R.id.radio_btn_16ktext) : null;
                if (textView5 != null) {
                    textView5.setText(activity.getString(R.string.s16k) + "(" + activity.getString(R.string.medium) + ")");
                }
                Dialog dialog12 = activity.dialog;
                TextView textView6 = dialog12 != null ? (TextView) dialog12.findViewById(R.id.radio_btn_11ktext) : null;
                if (textView6 != null) {
                    textView6.setText(activity.getString(R.string.s11k) + "(" + activity.getString(R.string.phone_call) + ")");
                }
                Dialog dialog13 = activity.dialog;
                TextView textView7 = dialog13 != null ? (TextView) dialog13.findViewById(R.id.radio_btn_8ktext) : null;
                if (textView7 != null) {
                    textView7.setText(activity.getString(R.string.s8k) + "(" + activity.getString(R.string.lowest) + ")");
                }
                // Only an exact match marks a row: a stored 44100 marks the 44k row, but a value
                // such as 11025 or 24000 matches no case, leaves every box unchecked and leaves
                // sampleRateText as it was.
                switch (sampleRate) {
                    // Each case checks one box, gives its row the selected background and rewrites
                    // sampleRateText, so opening the sheet also resyncs the settings-screen label
                    // with the stored rate.
                    case 8000:
                        Dialog dialog14 = activity.dialog;
                        CheckBox checkBox = dialog14 != null ? (CheckBox) dialog14.findViewById(R.id.radio_btn_8k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        Dialog dialog15 = activity.dialog;
                        ConstraintLayout constraintLayout = dialog15 != null ? (ConstraintLayout) dialog15.findViewById(R.id.radio_btn_8k) : null;
                        if (constraintLayout != null) {
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        // Reaching a case needs the binding; if the activity has not set it, this
                        // throws UninitializedPropertyAccessException after the row is already
                        // marked, and the sheet is never shown.
                        SettingsBinding settingsBinding = activity.binding;
                        if (settingsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding.sampleRateText.setText(activity.getString(R.string.s8k) + "(" + activity.getString(R.string.lowest) + ")");
                        break;
                    case 11000:
                        Dialog dialog16 = activity.dialog;
                        CheckBox checkBox2 = dialog16 != null ? (CheckBox) dialog16.findViewById(R.id.radio_btn_11k_check) : null;
                        if (checkBox2 != null) {
                            checkBox2.setChecked(true);
                        }
                        Dialog dialog17 = activity.dialog;
                        ConstraintLayout constraintLayout2 = dialog17 != null ? (ConstraintLayout) dialog17.findViewById(R.id.radio_btn_11k) : null;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding2 = activity.binding;
                        if (settingsBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding2.sampleRateText.setText(activity.getString(R.string.s11k) + "(" + activity.getString(R.string.phone_call) + ")");
                        break;
                    case 16000:
                        Dialog dialog18 = activity.dialog;
                        CheckBox checkBox3 = dialog18 != null ? (CheckBox) dialog18.findViewById(R.id.radio_btn_16k_check) : null;
                        if (checkBox3 != null) {
                            checkBox3.setChecked(true);
                        }
                        Dialog dialog19 = activity.dialog;
                        ConstraintLayout constraintLayout3 = dialog19 != null ? (ConstraintLayout) dialog19.findViewById(R.id.radio_btn_16k) : null;
                        if (constraintLayout3 != null) {
                            constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding3 = activity.binding;
                        if (settingsBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding3.sampleRateText.setText(activity.getString(R.string.s16k) + "(" + activity.getString(R.string.medium) + ")");
                        break;
                    case 22000:
                        Dialog dialog20 = activity.dialog;
                        CheckBox checkBox4 = dialog20 != null ? (CheckBox) dialog20.findViewById(R.id.radio_btn_22k_check) : null;
                        if (checkBox4 != null) {
                            checkBox4.setChecked(true);
                        }
                        Dialog dialog21 = activity.dialog;
                        ConstraintLayout constraintLayout4 = dialog21 != null ? (ConstraintLayout) dialog21.findViewById(R.id.radio_btn_22k) : null;
                        if (constraintLayout4 != null) {
                            constraintLayout4.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding4 = activity.binding;
                        if (settingsBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding4.sampleRateText.setText(activity.getString(R.string.s22k) + "(" + activity.getString(R.string.am_radio) + ")");
                        break;
                    case 32000:
                        Dialog dialog22 = activity.dialog;
                        CheckBox checkBox5 = dialog22 != null ? (CheckBox) dialog22.findViewById(R.id.radio_btn_32k_check) : null;
                        if (checkBox5 != null) {
                            checkBox5.setChecked(true);
                        }
                        Dialog dialog23 = activity.dialog;
                        ConstraintLayout constraintLayout5 = dialog23 != null ? (ConstraintLayout) dialog23.findViewById(R.id.radio_btn_32k) : null;
                        if (constraintLayout5 != null) {
                            constraintLayout5.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding5 = activity.binding;
                        if (settingsBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding5.sampleRateText.setText(activity.getString(R.string.s32k) + "(" + activity.getString(R.string.fm_radio) + ")");
                        break;
                    // The 44k row matches 44100, not 44000, while the other rows match round
                    // thousands.
                    case 44100:
                        Dialog dialog24 = activity.dialog;
                        CheckBox checkBox6 = dialog24 != null ? (CheckBox) dialog24.findViewById(R.id.radio_btn_44k_check) : null;
                        if (checkBox6 != null) {
                            checkBox6.setChecked(true);
                        }
                        Dialog dialog25 = activity.dialog;
                        ConstraintLayout constraintLayout6 = dialog25 != null ? (ConstraintLayout) dialog25.findViewById(R.id.radio_btn_44k) : null;
                        if (constraintLayout6 != null) {
                            constraintLayout6.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding6 = activity.binding;
                        if (settingsBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding6.sampleRateText.setText(activity.getString(R.string.s44k) + "(" + activity.getString(R.string.cd) + ")");
                        break;
                    case 48000:
                        Dialog dialog26 = activity.dialog;
                        CheckBox checkBox7 = dialog26 != null ? (CheckBox) dialog26.findViewById(R.id.radio_btn_48k_check) : null;
                        if (checkBox7 != null) {
                            checkBox7.setChecked(true);
                        }
                        Dialog dialog27 = activity.dialog;
                        ConstraintLayout constraintLayout7 = dialog27 != null ? (ConstraintLayout) dialog27.findViewById(R.id.radio_btn_48k) : null;
                        if (constraintLayout7 != null) {
                            constraintLayout7.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding7 = activity.binding;
                        if (settingsBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding7.sampleRateText.setText(activity.getString(R.string.s48k) + "(" + activity.getString(R.string.highest) + ")");
                        break;
                }
                // Listeners are attached after marking, one new object per row, each bound to the
                // activity; nothing fires until the dialog is shown and a row is tapped.
                Dialog dialog28 = activity.dialog;
                if (dialog28 != null) {
                    ConstraintLayout constraintLayout8 = (ConstraintLayout) dialog28.findViewById(R.id.radio_btn_48k);
                    if (constraintLayout8 != null) {
                        constraintLayout8.setOnClickListener(new SettingsClickListener(activity, 4));
                    }
                }
                Dialog dialog29 = activity.dialog;
                if (dialog29 != null) {
                    ConstraintLayout constraintLayout9 = (ConstraintLayout) dialog29.findViewById(R.id.radio_btn_44k);
                    if (constraintLayout9 != null) {
                        constraintLayout9.setOnClickListener(new BitrateOptionListener44k(activity, 4));
                    }
                }
                Dialog dialog30 = activity.dialog;
                if (dialog30 != null) {
                    ConstraintLayout constraintLayout10 = (ConstraintLayout) dialog30.findViewById(R.id.radio_btn_32k);
                    if (constraintLayout10 != null) {
                        // The 32k row uses this class with option 6, which stores 32000, sets the
                        // 32k label and dismisses activity.dialog, at that point the dialog built
                        // above.
                        constraintLayout10.setOnClickListener(new SettingsClickListener2(activity, 6));
                    }
                }
                Dialog dialog31 = activity.dialog;
                if (dialog31 != null) {
                    ConstraintLayout constraintLayout11 = (ConstraintLayout) dialog31.findViewById(R.id.radio_btn_22k);
                    if (constraintLayout11 != null) {
                        constraintLayout11.setOnClickListener(new BitrateOptionListener22k(activity, 4));
                    }
                }
                Dialog dialog32 = activity.dialog;
                if (dialog32 != null) {
                    ConstraintLayout constraintLayout12 = (ConstraintLayout) dialog32.findViewById(R.id.radio_btn_16k);
                    if (constraintLayout12 != null) {
                        constraintLayout12.setOnClickListener(new SettingsClickListener3(activity, 6));
                    }
                }
                Dialog dialog33 = activity.dialog;
                if (dialog33 != null) {
                    ConstraintLayout constraintLayout13 = (ConstraintLayout) dialog33.findViewById(R.id.radio_btn_11k);
                    if (constraintLayout13 != null) {
                        constraintLayout13.setOnClickListener(new SettingsClickListener5(activity, 4));
                    }
                }
                Dialog dialog34 = activity.dialog;
                if (dialog34 != null) {
                    ConstraintLayout constraintLayout14 = (ConstraintLayout) dialog34.findViewById(R.id.radio_btn_8k);
                    if (constraintLayout14 != null) {
                        constraintLayout14.setOnClickListener(new SettingsClickListener4(activity, 6));
                    }
                }
                // Shown only after content, window size, marks and listeners are in place, so the
                // sheet appears already reflecting the stored rate.
                Dialog dialog35 = activity.dialog;
                if (dialog35 != null) {
                    dialog35.show();
                }
                return;
            // Option 2 follows the same steps as option 1 for the audio-source sheet: dismiss any
            // showing dialog, replace the shared field, size the window, mark the stored choice,
            // attach row listeners and show.
            case 2:
                int audioSourceFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog36 = activity.dialog;
                if (dialog36 != null) {
                    if (dialog36.isShowing()) {
                        Dialog dialog37 = activity.dialog;
                        if (dialog37 != null) {
                            dialog37.dismiss();
                        }
                    }
                }
                activity.dialog = new Dialog(activity, R.style.CustomDialog);
                Dialog dialog38 = activity.dialog;
                if (dialog38 != null) {
                    // The audio-source layout supplies the three rows looked up below; a row
                    // missing from it gives null and its step is skipped.
                    dialog38.setContentView(R.layout.audio_source_view_bottom_sheet);
                }
                Dialog dialog39 = activity.dialog;
                if ((dialog39 != null ? dialog39.getWindow() : null) != null) {
                    Dialog dialog40 = activity.dialog;
                    if (dialog40 != null) {
                        Window window3 = dialog40.getWindow();
                        if (window3 != null) {
                            WindowUtils.applyBackground(0, window3);
                        }
                    }
                }
                // Sized the same way as the sample-rate sheet: 95 percent of the system screen
                // width, truncated, with wrapped height, so 720 pixels gives 684.
                Dialog dialog41 = activity.dialog;
                if (dialog41 != null) {
                    Window window4 = dialog41.getWindow();
                    if (window4 != null) {
                        DisplayMetrics displayMetrics2 = Resources.getSystem().getDisplayMetrics();
                        Rect rect2 = new Rect(0, 0, displayMetrics2.widthPixels, displayMetrics2.heightPixels);
                        window4.setLayout((int) (rect2.width() * 0.95f), -2);
                    }
                }
                // The value is read straight from the store's prefs under "audio_var"; a missing
                // key yields 0 and marks the default row, while any value other than 0, 1 or 2
                // marks nothing and leaves audioSourceText unchanged.
                switch (SettingsStore.getInstance(activity).prefs.getInt("audio_var", 0)) {
                    case 0:
                        Dialog dialog42 = activity.dialog;
                        CheckBox checkBox8 = dialog42 != null ? (CheckBox) dialog42.findViewById(R.id.radio_btn_default_check) : null;
                        if (checkBox8 != null) {
                            checkBox8.setChecked(true);
                        }
                        Dialog dialog43 = activity.dialog;
                        ConstraintLayout constraintLayout15 = dialog43 != null ? (ConstraintLayout) dialog43.findViewById(R.id.radio_btn_default) : null;
                        if (constraintLayout15 != null) {
                            constraintLayout15.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        // As in the sample-rate sheet, the settings label is rewritten here, and a
                        // missing binding throws before the sheet is shown.
                        SettingsBinding settingsBinding8 = activity.binding;
                        if (settingsBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding8.audioSourceText.setText(activity.getString(R.string.sdefault));
                        break;
                    case 1:
                        Dialog dialog44 = activity.dialog;
                        CheckBox checkBox9 = dialog44 != null ? (CheckBox) dialog44.findViewById(R.id.radio_btn_main_check) : null;
                        if (checkBox9 != null) {
                            checkBox9.setChecked(true);
                        }
                        Dialog dialog45 = activity.dialog;
                        ConstraintLayout constraintLayout16 = dialog45 != null ? (ConstraintLayout) dialog45.findViewById(R.id.radio_btn_main) : null;
                        if (constraintLayout16 != null) {
                            constraintLayout16.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding9 = activity.binding;
                        if (settingsBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding9.audioSourceText.setText(activity.getString(R.string.main));
                        break;
                    case 2:
                        Dialog dialog46 = activity.dialog;
                        CheckBox checkBox10 = dialog46 != null ? (CheckBox) dialog46.findViewById(R.id.radio_btn_camra_check) : null;
                        if (checkBox10 != null) {
                            checkBox10.setChecked(true);
                        }
                        Dialog dialog47 = activity.dialog;
                        ConstraintLayout constraintLayout17 = dialog47 != null ? (ConstraintLayout) dialog47.findViewById(R.id.radio_btn_camra) : null;
                        if (constraintLayout17 != null) {
                            constraintLayout17.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        SettingsBinding settingsBinding10 = activity.binding;
                        if (settingsBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        settingsBinding10.audioSourceText.setText(activity.getString(R.string.camera));
                        break;
                }
                // Three rows get listeners of three different classes, with option numbers passed
                // as they stand.
                Dialog dialog48 = activity.dialog;
                if (dialog48 != null) {
                    ConstraintLayout constraintLayout18 = (ConstraintLayout) dialog48.findViewById(R.id.radio_btn_default);
                    if (constraintLayout18 != null) {
                        constraintLayout18.setOnClickListener(new SettingsClickListener3(activity, 8));
                    }
                }
                Dialog dialog49 = activity.dialog;
                if (dialog49 != null) {
                    ConstraintLayout constraintLayout19 = (ConstraintLayout) dialog49.findViewById(R.id.radio_btn_main);
                    if (constraintLayout19 != null) {
                        constraintLayout19.setOnClickListener(new SettingsClickListener5(activity, 6));
                    }
                }
                Dialog dialog50 = activity.dialog;
                if (dialog50 != null) {
                    ConstraintLayout constraintLayout20 = (ConstraintLayout) dialog50.findViewById(R.id.radio_btn_camra);
                    if (constraintLayout20 != null) {
                        constraintLayout20.setOnClickListener(new SettingsClickListener4(activity, 8));
                    }
                }
                Dialog dialog51 = activity.dialog;
                if (dialog51 != null) {
                    dialog51.show();
                }
                return;
            // Option 3 neither reads nor changes the shared dialog or the binding.
            case 3:
                int feedbackFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The manager step runs only when the application object is an App; any other
                // application type skips it and the method continues.
                Application application = activity.getApplication();
                App app = application instanceof App ? (App) application : null;
                AppOpenManager appConfig = app != null ? app.appOpenManager : null;
                if (appConfig != null) {
                    appConfig.enabled = false;
                }
                // Set unconditionally and before the intent is tried, so it stays true even when
                // no mail activity is found below.
                a0_2.q = true;
                // The recipient address comes from a string resource; the not-null check throws if
                // getString ever returns null.
                String string = activity.getString(R.string.emailFeedback);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // SENDTO with a bare "mailto:" URI matches only mail handlers, and setPackage
                // narrows it further so only activities in that one package can receive it.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.setPackage("com.google.android.gm");
                // EXTRA_EMAIL takes a String array, hence the one-element array holding the
                // resource address; the subject is a fixed literal.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{string});
                intent.putExtra("android.intent.extra.SUBJECT", "Voice Recorder");
                // resolveActivity returns null when no installed activity matches, and then
                // nothing is started and no message is shown; checking first avoids the
                // ActivityNotFoundException that startActivity would throw.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                    return;
                }
                return;
            // Option 4 flips a stored switch and the echoloop checkbox together, taking the
            // checkbox's current state, not the stored value, as the state to invert.
            case 4:
                int toggleFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsBinding settingsBinding11 = activity.binding;
                if (settingsBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Checked becomes unchecked and unchecked becomes checked; the store is written
                // before the checkbox in both paths, so a throw on the following binding read
                // leaves the store already changed.
                if (settingsBinding11.echoloop.isChecked()) {
                    SettingsStore.getInstance(activity).setOptionEnabled(false);
                    SettingsBinding settingsBinding12 = activity.binding;
                    if (settingsBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsBinding12.echoloop.setChecked(false);
                    return;
                }
                SettingsStore.getInstance(activity).setOptionEnabled(true);
                SettingsBinding settingsBinding13 = activity.binding;
                if (settingsBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding13.echoloop.setChecked(true);
                return;
            // Option 5 stores a channel setting, shows the tmono label and closes the shared
            // dialog.
            case 5:
                int monoFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The value 16 is passed to the store as given; the label is only updated once the
                // store call has returned.
                SettingsStore.getInstance(activity).setChannelConfig(16);
                SettingsBinding settingsBinding14 = activity.binding;
                if (settingsBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding14.channelText.setText(activity.getString(R.string.tmono));
                // Only a null field skips the dismiss; the field is not cleared afterwards, so it
                // keeps referring to the dismissed dialog until option 1 or 2 replaces it.
                Dialog dialog52 = activity.dialog;
                if (dialog52 != null) {
                    dialog52.dismiss();
                    return;
                }
                return;
            // Option 6 is what the 32k row of the sample-rate sheet runs: it stores 32000 and
            // writes the same 32k text that the sheet builds for that row.
            case 6:
                int sampleRate32kFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsStore.getInstance(activity).setSampleRate(32000);
                SettingsBinding settingsBinding15 = activity.binding;
                if (settingsBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This matches the 32k label built in option 1, so the settings screen reads the
                // same whether the label was set here or resynced when the sheet opened.
                settingsBinding15.sampleRateText.setText((activity.getString(R.string.s32k) + "(" + activity.getString(R.string.fm_radio) + ")"));
                Dialog dialog53 = activity.dialog;
                if (dialog53 != null) {
                    dialog53.dismiss();
                    return;
                }
                return;
            // Option 7 stores a bitrate of 192000, shows the b192k label and closes the shared
            // dialog.
            case 7:
                int bitrate192kFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsStore.getInstance(activity).setBitrate(192000);
                SettingsBinding settingsBinding16 = activity.binding;
                if (settingsBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding16.bitrateText.setText(activity.getString(R.string.b192k));
                Dialog dialog54 = activity.dialog;
                if (dialog54 != null) {
                    dialog54.dismiss();
                    return;
                }
                return;
            // Any option outside 0 to 7 lands here and resets three settings at once: quality 1
            // with the smedium label, sample rate 32000 with the same 32k label as option 6, and
            // bitrate 128000 with the s128k label.
            default:
                int resetFlag = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each store write is followed by its own label update; if the binding is unset,
                // the quality write has already happened when the first read throws, and the other
                // two settings keep their old values.
                SettingsStore.getInstance(activity).setQuality(1);
                SettingsBinding settingsBinding17 = activity.binding;
                if (settingsBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding17.qualityText.setText(activity.getString(R.string.smedium));
                SettingsStore.getInstance(activity).setSampleRate(32000);
                SettingsBinding settingsBinding18 = activity.binding;
                if (settingsBinding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding18.sampleRateText.setText((activity.getString(R.string.s32k) + "(" + activity.getString(R.string.fm_radio) + ")"));
                SettingsStore.getInstance(activity).setBitrate(128000);
                SettingsBinding settingsBinding19 = activity.binding;
                if (settingsBinding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBinding19.bitrateText.setText(activity.getString(R.string.s128k));
                // Dismisses whatever dialog the activity's field holds, just as options 5 to 7 do.
                Dialog dialog55 = activity.dialog;
                if (dialog55 != null) {
                    dialog55.dismiss();
                    return;
                }
                return;
        }
    }
}
