/*
 * Handles taps for the demo activity's recording settings, with one listener instance per option
 * code. Codes 0 and 1 each replace the activity's shared dialog field with a fresh bottom-sheet
 * dialog. They preselect the row matching the stored preference and wire each row to another
 * listener class before showing the sheet. Codes 2, 3, 4 and any other value save one setting
 * through SettingsStore and refresh the matching label in the activity's binding. They then
 * dismiss whatever dialog the field holds. Every path that reads the binding throws if it has not
 * been set.
 */
package app.ads;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DemoActivityBinding;
import app.dispatch.WindowUtils;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import com.elreza.timer.demoActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsOptionClickListener implements View.OnClickListener {
    // Selects the action: 0 and 1 open a bottom sheet, the others apply a setting and close the dialog.
    public final int option;
    /**
     * Owner of the shared dialog field, the view binding and the context passed to SettingsStore;
     * the listener reads and replaces this state and keeps none of its own.
     */
    public final demoActivity activity;

    /**
     * Arguments arrive as (activity, option), the reverse of the field order; the option is fixed
     * for the listener's life, so one instance serves one control.
     */
    public SettingsOptionClickListener(demoActivity demoActivity, int i) {
        this.option = i;
        this.activity = demoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each branch ends by returning or throwing, so no case falls through into the next.
        int i = this.option;
        demoActivity demoActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = demoActivity.DEFAULT_VALUE;
                // Throws if the listener was built with a null activity, before any dialog work
                // starts.
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                Dialog dialog = demoActivity.dialog;
                // Any sheet still showing is dismissed first because the next assignment
                // overwrites the only reference to it; a dialog left showing then could no longer
                // be closed through the field.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = demoActivity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // The new dialog goes into the shared field, so the setting-applying codes of this
                // class later dismiss this same instance.
                demoActivity.dialog = new Dialog(demoActivity, R.style.CustomDialog);
                Dialog dialog3 = demoActivity.dialog;
                if (dialog3 != null) {
                    // The content must be set before the findViewById calls below, since the rows
                    // and checkboxes are looked up inside this layout.
                    dialog3.setContentView(R.layout.recoding_quality_view_bottom_sheet);
                }
                Dialog dialog4 = demoActivity.dialog;
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog6 = demoActivity.dialog;
                    if (dialog6 != null) {
                        Window window = dialog6.getWindow();
                        if (window != null) {
                            WindowUtils.setWindowFlags(0, window);
                        }
                    }
                }
                Dialog dialog7 = demoActivity.dialog;
                if (dialog7 != null) {
                    Window window2 = dialog7.getWindow();
                    if (window2 != null) {
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        // Width is 95% of the full display width from the system metrics,
                        // truncated to int, and -2 is WRAP_CONTENT for the height. On a
                        // 1080-pixel-wide display, 1080 * 0.95f = 1026.0, so the sheet is 1026 px
                        // wide. The Rect only carries that width, since width() is widthPixels
                        // minus 0.
                        window2.setLayout((int) (((float) new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels).width()) * 0.95f), -2);
                    }
                }
                // The stored quality code defaults to 0 when never saved, so the high row is
                // preselected at first. Codes 0, 1 and 2 map to the high, medium and low rows. Any
                // other value selects no row and leaves the activity label unchanged.
                int i3 = SettingsStore.of(demoActivity).prefs.getInt("quality_var", 0);
                if (i3 == 0) {
                    // For code 0 the binding is checked before the sheet changes, while codes 1
                    // and 2 tick their checkbox first. In all three cases an unset binding throws
                    // after the dialog is built but before it is shown.
                    DemoActivityBinding demoActivityBinding = demoActivity.binding;
                    if (demoActivityBinding != null) {
                        demoActivityBinding.qualityLabel.setText(demoActivity.getString(R.string.High_cd));
                        CheckBox checkBox = null;
                        Dialog dialog8 = demoActivity.dialog;
                        if (dialog8 != null) {
                            checkBox = (CheckBox) dialog8.findViewById(R.id.radio_btn_last_high_check);
                        }
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        Dialog dialog9 = demoActivity.dialog;
                        ConstraintLayout constraintLayout = dialog9 != null ? (ConstraintLayout) dialog9.findViewById(R.id.radio_btn_last_high) : null;
                        if (constraintLayout != null) {
                            // Only the preselected row's background is changed here; the other
                            // rows are not touched.
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (i3 == 1) {
                    CheckBox checkBox2 = null;
                    Dialog dialog10 = demoActivity.dialog;
                    if (dialog10 != null) {
                        checkBox2 = (CheckBox) dialog10.findViewById(R.id.radio_btn_medium_check);
                    }
                    if (checkBox2 != null) {
                        checkBox2.setChecked(true);
                    }
                    DemoActivityBinding demoActivityBinding2 = demoActivity.binding;
                    if (demoActivityBinding2 != null) {
                        demoActivityBinding2.qualityLabel.setText(demoActivity.getString(R.string.smedium));
                        Dialog dialog11 = demoActivity.dialog;
                        ConstraintLayout constraintLayout2 = dialog11 != null ? (ConstraintLayout) dialog11.findViewById(R.id.radio_btn_medium) : null;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else if (i3 == 2) {
                    Dialog dialog12 = demoActivity.dialog;
                    CheckBox checkBox3 = dialog12 != null ? (CheckBox) dialog12.findViewById(R.id.radio_btn_low_check) : null;
                    if (checkBox3 != null) {
                        checkBox3.setChecked(true);
                    }
                    DemoActivityBinding demoActivityBinding3 = demoActivity.binding;
                    if (demoActivityBinding3 != null) {
                        demoActivityBinding3.qualityLabel.setText(demoActivity.getString(R.string.slow));
                        Dialog dialog13 = demoActivity.dialog;
                        ConstraintLayout constraintLayout3 = dialog13 != null ? (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_low) : null;
                        if (constraintLayout3 != null) {
                            constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                Dialog dialog14 = demoActivity.dialog;
                if (dialog14 != null) {
                    // Each row gets a listener from a different class with its own code (6, 6 and
                    // 7). Those codes are read by those classes, not by this switch.
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) dialog14.findViewById(R.id.radio_btn_last_high);
                    if (constraintLayout4 != null) {
                        constraintLayout4.setOnClickListener(new RecordingSettingsClickListener(demoActivity, 6));
                    }
                }
                Dialog dialog15 = demoActivity.dialog;
                if (dialog15 != null) {
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) dialog15.findViewById(R.id.radio_btn_medium);
                    if (constraintLayout5 != null) {
                        constraintLayout5.setOnClickListener(new MediumOptionClickListener(demoActivity, 6));
                    }
                }
                Dialog dialog16 = demoActivity.dialog;
                if (dialog16 != null) {
                    ConstraintLayout constraintLayout6 = (ConstraintLayout) dialog16.findViewById(R.id.radio_btn_low);
                    if (constraintLayout6 != null) {
                        constraintLayout6.setOnClickListener(new DemoOptionClickListener(demoActivity, 7));
                    }
                }
                Dialog dialog17 = demoActivity.dialog;
                if (dialog17 != null) {
                    // Shown only after content, size, preselection and row listeners are all in
                    // place.
                    dialog17.show();
                    return;
                }
                return;
            case 1:
                // Follows the same dismiss, replace, size and show sequence as code 0, using the
                // file-name sheet. This branch never reads the binding, so an unset binding cannot
                // make it throw.
                int i4 = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                Dialog dialog18 = demoActivity.dialog;
                if (dialog18 != null && dialog18.isShowing()) {
                    Dialog dialog19 = demoActivity.dialog;
                    if (dialog19 != null) {
                        dialog19.dismiss();
                    }
                }
                demoActivity.dialog = new Dialog(demoActivity, R.style.CustomDialog);
                Dialog dialog20 = demoActivity.dialog;
                if (dialog20 != null) {
                    dialog20.setContentView(R.layout.defult_name_view_bottom_sheet);
                }
                Dialog dialog21 = demoActivity.dialog;
                if ((dialog21 != null ? dialog21.getWindow() : null) != null) {
                    Dialog dialog23 = demoActivity.dialog;
                    if (dialog23 != null) {
                        Window window3 = dialog23.getWindow();
                        if (window3 != null) {
                            WindowUtils.setWindowFlags(0, window3);
                        }
                    }
                }
                Dialog dialog24 = demoActivity.dialog;
                if (dialog24 != null) {
                    Window window4 = dialog24.getWindow();
                    if (window4 != null) {
                        DisplayMetrics displayMetrics2 = Resources.getSystem().getDisplayMetrics();
                        window4.setLayout((int) (((float) new Rect(0, 0, displayMetrics2.widthPixels, displayMetrics2.heightPixels).width()) * 0.95f), -2);
                    }
                }
                // The naming choice defaults to 0. Value 0 preselects the date-style row, 1 the
                // numbered row, and anything else preselects neither.
                int i5 = SettingsStore.of(demoActivity).prefs.getInt("name_tag", 0);
                Dialog dialog25 = demoActivity.dialog;
                if (dialog25 != null) {
                    TextView textView = (TextView) dialog25.findViewById(R.id.name_order);
                    if (textView != null) {
                        // Both previews start from NetworkUtils.getDeviceName. The numbered
                        // example appends " 1", and the date example appends a fixed literal
                        // suffix, so it does not follow the current date or time.
                        textView.setText(NetworkUtils.getDeviceName(demoActivity) + " 1");
                    }
                }
                Dialog dialog26 = demoActivity.dialog;
                if (dialog26 != null) {
                    TextView textView2 = (TextView) dialog26.findViewById(R.id.name_date);
                    if (textView2 != null) {
                        textView2.setText(NetworkUtils.getDeviceName(demoActivity) + "_2024812_21548515");
                    }
                }
                if (i5 == 0) {
                    Dialog dialog27 = demoActivity.dialog;
                    CheckBox checkBox4 = dialog27 != null ? (CheckBox) dialog27.findViewById(R.id.radio_btn_name_date_check) : null;
                    if (checkBox4 != null) {
                        checkBox4.setChecked(true);
                    }
                    Dialog dialog28 = demoActivity.dialog;
                    ConstraintLayout constraintLayout7 = dialog28 != null ? (ConstraintLayout) dialog28.findViewById(R.id.radio_btn_name_date) : null;
                    if (constraintLayout7 != null) {
                        constraintLayout7.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (i5 == 1) {
                    Dialog dialog29 = demoActivity.dialog;
                    CheckBox checkBox5 = dialog29 != null ? (CheckBox) dialog29.findViewById(R.id.radio_btn_name_order_check) : null;
                    if (checkBox5 != null) {
                        checkBox5.setChecked(true);
                    }
                    Dialog dialog30 = demoActivity.dialog;
                    ConstraintLayout constraintLayout8 = dialog30 != null ? (ConstraintLayout) dialog30.findViewById(R.id.radio_btn_name_order) : null;
                    if (constraintLayout8 != null) {
                        constraintLayout8.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                }
                Dialog dialog31 = demoActivity.dialog;
                if (dialog31 != null) {
                    ConstraintLayout constraintLayout9 = (ConstraintLayout) dialog31.findViewById(R.id.radio_btn_name_date);
                    if (constraintLayout9 != null) {
                        // Only two rows get listeners here, from two different classes with codes
                        // 4 and 5, unlike the three rows of code 0.
                        constraintLayout9.setOnClickListener(new MediumOptionClickListener(demoActivity, 4));
                    }
                }
                Dialog dialog32 = demoActivity.dialog;
                if (dialog32 != null) {
                    ConstraintLayout constraintLayout10 = (ConstraintLayout) dialog32.findViewById(R.id.radio_btn_name_order);
                    if (constraintLayout10 != null) {
                        constraintLayout10.setOnClickListener(new DemoOptionClickListener(demoActivity, 5));
                    }
                }
                Dialog dialog33 = demoActivity.dialog;
                if (dialog33 != null) {
                    dialog33.show();
                    return;
                }
                return;
            // Codes 2, 3, 4 and the default write the setting before touching the binding. An
            // unset binding therefore throws only after the new value is already saved.
            case 2:
                int i6 = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                SettingsStore.of(demoActivity).setSampleRate(16000);
                DemoActivityBinding demoActivityBinding4 = demoActivity.binding;
                if (demoActivityBinding4 != null) {
                    demoActivityBinding4.sampleRateLabel.setText(androidx.activity.l_2.d(demoActivity.getString(R.string.s16k), "(", demoActivity.getString(R.string.medium), ")"));
                    Dialog dialog34 = demoActivity.dialog;
                    if (dialog34 != null) {
                        // Dismisses whatever the shared field holds, normally the sheet open at
                        // the time of the tap; if no dialog was ever created, nothing happens.
                        dialog34.dismiss();
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 3:
                int i7 = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                // Code 3 saves 320000 and code 4 saves 32000, ten times apart, each paired with
                // its own label string (b32k and bb32k); change a value and its label together.
                SettingsStore.of(demoActivity).setBitRate(320000);
                DemoActivityBinding demoActivityBinding5 = demoActivity.binding;
                if (demoActivityBinding5 != null) {
                    demoActivityBinding5.bitRateLabel.setText(demoActivity.getString(R.string.b32k));
                    Dialog dialog35 = demoActivity.dialog;
                    if (dialog35 != null) {
                        dialog35.dismiss();
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 4:
                int i8 = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                SettingsStore.of(demoActivity).setBitRate(32000);
                DemoActivityBinding demoActivityBinding6 = demoActivity.binding;
                if (demoActivityBinding6 != null) {
                    demoActivityBinding6.bitRateLabel.setText(demoActivity.getString(R.string.bb32k));
                    Dialog dialog36 = demoActivity.dialog;
                    if (dialog36 != null) {
                        dialog36.dismiss();
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Handles every code other than 0 to 4, so a listener built with 5 or any unexpected
            // value saves format 0 and shows the PCM label.
            default:
                int i9 = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(demoActivity, "this$0");
                SettingsStore.of(demoActivity).setFormat(0);
                DemoActivityBinding demoActivityBinding7 = demoActivity.binding;
                if (demoActivityBinding7 != null) {
                    demoActivityBinding7.formatLabel.setText(demoActivity.getString(R.string.pcm));
                    Dialog dialog37 = demoActivity.dialog;
                    if (dialog37 != null) {
                        dialog37.dismiss();
                        return;
                    }
                    return;
                }
                // Reached only when the binding is unset; the helper throws, and the throw null
                // after it is never reached but marks the branch as not completing normally.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
