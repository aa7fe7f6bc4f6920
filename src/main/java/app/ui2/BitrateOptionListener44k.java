/*
 * Handles a second set of settings-screen clicks, again chosen by the action id fixed at
 * construction. It can toggle keep-screen-on, open the bitrate dialog, show the rate-us sheet, or
 * store one value and refresh its label (numbered file names, 44100 Hz sample rate, 256000
 * bitrate, or the high-quality preset). The bitrate dialog reads the stored bitrate to mark the
 * matching row and gives each of its eight rows a listener from this class or a sibling. The row
 * branches handled here and in BitrateOptionListener22k store their value and dismiss the dialog
 * held in the activity's shared field. Branches that read a null binding throw
 * UninitializedPropertyAccessException.
 */
package app.ui2;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.dialog.RateUsDialogFragment;
import app.dispatch.WindowUtils;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import databinding.SettingsBinding;
import com.elreza.timer.activities.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

/** Click handlers for the settings screen; the action id selects the handler. */
public final class BitrateOptionListener44k implements View.OnClickListener {
    /**
     * Values 0 to 5 select the explicit cases. Any other value runs the high-quality preset, for
     * example the 6 that the quality dialog's high row passes.
     */
    public final int actionId;
    /**
     * Activity whose binding, dialog field and SettingsStore the branches use. It must be
     * non-null, because every branch's checkNotNullParameter throws on null.
     */
    public final SettingsActivity activity;

    public BitrateOptionListener44k(SettingsActivity settingsActivity, int i) {
        this.actionId = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                int i3 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The switch's current checked state decides the new value: checked stores false,
                // unchecked stores true. The switch is then set to match what was stored, so
                // widget and store end in step.
                SettingsBinding settingsBinding = settingsActivity.binding;
                if (settingsBinding != null) {
                    if (settingsBinding.screenloop.isChecked()) {
                        SettingsStore.of(settingsActivity).setKeepScreenOn(false);
                        // binding is read again before the widget update; a null here throws just
                        // as the outer check would.
                        SettingsBinding settingsBinding3 = settingsActivity.binding;
                        if (settingsBinding3 != null) {
                            settingsBinding3.screenloop.setChecked(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    SettingsStore.of(settingsActivity).setKeepScreenOn(true);
                    SettingsBinding settingsBinding4 = settingsActivity.binding;
                    if (settingsBinding4 != null) {
                        settingsBinding4.screenloop.setChecked(true);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                int i4 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // As with the quality dialog, a dialog that is still showing is dismissed before
                // the field is replaced. A new dialog is then built, so row marks reflect the
                // bitrate stored now.
                Dialog dialog2 = settingsActivity.dialog;
                if (dialog2 != null) {
                    if (dialog2 != null && dialog2.isShowing()) {
                        Dialog dialog3 = settingsActivity.dialog;
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                    }
                }
                settingsActivity.dialog = new Dialog(settingsActivity, R.style.CustomDialog);
                Dialog dialog4 = settingsActivity.dialog;
                if (dialog4 != null) {
                    // Content is set before any row lookup; without it the findViewById calls
                    // below return nothing, and no row is marked or wired.
                    dialog4.setContentView(R.layout.bitrate_quality_view_bottom_sheet);
                }
                Dialog dialog5 = settingsActivity.dialog;
                if ((dialog5 == null ? null : dialog5.getWindow()) != null) {
                    Dialog dialog6 = settingsActivity.dialog;
                    Window window = dialog6 == null ? null : dialog6.getWindow();
                    if (window != null) {
                        WindowUtils.applyBackground(0, window);
                    }
                }
                Dialog dialog7 = settingsActivity.dialog;
                Window window2 = dialog7 == null ? null : dialog7.getWindow();
                if (window2 != null) {
                    // Width is 95% of the full-screen width from the system metrics, and height is
                    // -2 (WRAP_CONTENT). For example, a 720-pixel-wide screen gives (int)(720 *
                    // 0.95f) = 684 pixels.
                    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                    Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                    window2.setLayout((int) (((float) rect.width()) * 0.95f), -2);
                }
                // The stored bitrate is compared against the eight row values from 32000 to
                // 320000. On a match, that row's check box is ticked and the row gets the selected
                // background. Any other value, such as 100000, leaves every row unmarked.
                int c = SettingsStore.of(settingsActivity).getBitrate();
                if (c == 32000) {
                    Dialog dialog8 = settingsActivity.dialog;
                    // Each lookup is null-checked, so a row missing from the layout is skipped
                    // instead of throwing.
                    CheckBox checkBox = dialog8 == null ? null : (CheckBox) dialog8.findViewById(R.id.radio_btn_32k_check);
                    if (checkBox != null) {
                        checkBox.setChecked(true);
                    }
                    Dialog dialog9 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout = dialog9 == null ? null : (ConstraintLayout) dialog9.findViewById(R.id.radio_btn_32k);
                    if (constraintLayout != null) {
                        constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 64000) {
                    Dialog dialog10 = settingsActivity.dialog;
                    CheckBox checkBox2 = dialog10 == null ? null : (CheckBox) dialog10.findViewById(R.id.radio_btn_64k_check);
                    if (checkBox2 != null) {
                        checkBox2.setChecked(true);
                    }
                    Dialog dialog11 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout2 = dialog11 == null ? null : (ConstraintLayout) dialog11.findViewById(R.id.radio_btn_64k);
                    if (constraintLayout2 != null) {
                        constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 96000) {
                    Dialog dialog12 = settingsActivity.dialog;
                    CheckBox checkBox3 = dialog12 == null ? null : (CheckBox) dialog12.findViewById(R.id.radio_btn_96k_check);
                    if (checkBox3 != null) {
                        checkBox3.setChecked(true);
                    }
                    Dialog dialog13 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout3 = dialog13 == null ? null : (ConstraintLayout) dialog13.findViewById(R.id.radio_btn_96k);
                    if (constraintLayout3 != null) {
                        constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 128000) {
                    Dialog dialog14 = settingsActivity.dialog;
                    CheckBox checkBox4 = dialog14 == null ? null : (CheckBox) dialog14.findViewById(R.id.radio_btn_128k_check);
                    if (checkBox4 != null) {
                        checkBox4.setChecked(true);
                    }
                    Dialog dialog15 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout4 = dialog15 == null ? null : (ConstraintLayout) dialog15.findViewById(R.id.radio_btn_128k);
                    if (constraintLayout4 != null) {
                        constraintLayout4.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 160000) {
                    Dialog dialog16 = settingsActivity.dialog;
                    CheckBox checkBox5 = dialog16 == null ? null : (CheckBox) dialog16.findViewById(R.id.radio_btn_160k_check);
                    if (checkBox5 != null) {
                        checkBox5.setChecked(true);
                    }
                    Dialog dialog17 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout5 = dialog17 == null ? null : (ConstraintLayout) dialog17.findViewById(R.id.radio_btn_160k);
                    if (constraintLayout5 != null) {
                        constraintLayout5.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 192000) {
                    Dialog dialog18 = settingsActivity.dialog;
                    CheckBox checkBox6 = dialog18 == null ? null : (CheckBox) dialog18.findViewById(R.id.radio_btn_192k_check);
                    if (checkBox6 != null) {
                        checkBox6.setChecked(true);
                    }
                    Dialog dialog19 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout6 = dialog19 == null ? null : (ConstraintLayout) dialog19.findViewById(R.id.radio_btn_192k);
                    if (constraintLayout6 != null) {
                        constraintLayout6.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 256000) {
                    Dialog dialog20 = settingsActivity.dialog;
                    CheckBox checkBox7 = dialog20 == null ? null : (CheckBox) dialog20.findViewById(R.id.radio_btn_256k_check);
                    if (checkBox7 != null) {
                        checkBox7.setChecked(true);
                    }
                    Dialog dialog21 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout7 = dialog21 == null ? null : (ConstraintLayout) dialog21.findViewById(R.id.radio_btn_256k);
                    if (constraintLayout7 != null) {
                        constraintLayout7.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                } else if (c == 320000) {
                    Dialog dialog22 = settingsActivity.dialog;
                    CheckBox checkBox8 = dialog22 == null ? null : (CheckBox) dialog22.findViewById(R.id.radio_btn_320k_check);
                    if (checkBox8 != null) {
                        checkBox8.setChecked(true);
                    }
                    Dialog dialog23 = settingsActivity.dialog;
                    ConstraintLayout constraintLayout8 = dialog23 == null ? null : (ConstraintLayout) dialog23.findViewById(R.id.radio_btn_320k);
                    if (constraintLayout8 != null) {
                        constraintLayout8.setBackgroundResource(R.drawable.radio_selected_background);
                    }
                }
                // Listeners are attached to all eight rows regardless of which one is marked. Of
                // these, this class's action 5 stores 256000 and BitrateOptionListener22k action 5
                // stores 160000; each then dismisses the dialog held in the activity field.
                Dialog dialog24 = settingsActivity.dialog;
                ConstraintLayout constraintLayout9 = dialog24 == null ? null : (ConstraintLayout) dialog24.findViewById(R.id.radio_btn_320k);
                if (constraintLayout9 != null) {
                    constraintLayout9.setOnClickListener(new SettingsClickListener(settingsActivity, 5));
                }
                Dialog dialog25 = settingsActivity.dialog;
                ConstraintLayout constraintLayout10 = dialog25 == null ? null : (ConstraintLayout) dialog25.findViewById(R.id.radio_btn_256k);
                if (constraintLayout10 != null) {
                    constraintLayout10.setOnClickListener(new BitrateOptionListener44k(settingsActivity, 5));
                }
                Dialog dialog26 = settingsActivity.dialog;
                ConstraintLayout constraintLayout11 = dialog26 == null ? null : (ConstraintLayout) dialog26.findViewById(R.id.radio_btn_192k);
                if (constraintLayout11 != null) {
                    constraintLayout11.setOnClickListener(new SettingsClickListener2(settingsActivity, 7));
                }
                Dialog dialog27 = settingsActivity.dialog;
                ConstraintLayout constraintLayout12 = dialog27 == null ? null : (ConstraintLayout) dialog27.findViewById(R.id.radio_btn_160k);
                if (constraintLayout12 != null) {
                    constraintLayout12.setOnClickListener(new BitrateOptionListener22k(settingsActivity, 5));
                }
                Dialog dialog28 = settingsActivity.dialog;
                ConstraintLayout constraintLayout13 = dialog28 == null ? null : (ConstraintLayout) dialog28.findViewById(R.id.radio_btn_128k);
                if (constraintLayout13 != null) {
                    constraintLayout13.setOnClickListener(new SettingsClickListener3(settingsActivity, 7));
                }
                Dialog dialog29 = settingsActivity.dialog;
                ConstraintLayout constraintLayout14 = dialog29 == null ? null : (ConstraintLayout) dialog29.findViewById(R.id.radio_btn_96k);
                if (constraintLayout14 != null) {
                    constraintLayout14.setOnClickListener(new SettingsClickListener5(settingsActivity, 5));
                }
                Dialog dialog30 = settingsActivity.dialog;
                ConstraintLayout constraintLayout15 = dialog30 == null ? null : (ConstraintLayout) dialog30.findViewById(R.id.radio_btn_64k);
                if (constraintLayout15 != null) {
                    constraintLayout15.setOnClickListener(new SettingsClickListener4(settingsActivity, 7));
                }
                Dialog dialog31 = settingsActivity.dialog;
                ConstraintLayout constraintLayout16 = dialog31 == null ? null : (ConstraintLayout) dialog31.findViewById(R.id.radio_btn_32k);
                if (constraintLayout16 != null) {
                    constraintLayout16.setOnClickListener(new SettingsClickListener(settingsActivity, 6));
                }
                // Shown last, once layout, size, marks and listeners are set up.
                Dialog dialog32 = settingsActivity.dialog;
                if (dialog32 != null) {
                    dialog32.show();
                    return;
                }
                return;
            case 2:
                int i5 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // The sheet is shown through the activity's support fragment manager, which then
                // owns its lifecycle instead of this listener.
                FragmentManager fragmentManager = settingsActivity.getSupportFragmentManager();
                new RateUsDialogFragment(null, 3).show(fragmentManager, "RateUsBottomSheet");
                return;
            // Numbered file names (name_tag 1). The stored value is written before the label so the two stay
            // in step, and the label becomes the prefix text followed by " 1".
            case 3:
                int i6 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                SettingsStore.of(settingsActivity).setFileNameFormat(1);
                SettingsBinding settingsBinding5 = settingsActivity.binding;
                if (settingsBinding5 != null) {
                    settingsBinding5.countText.setText(WindowUtils.concat(NetworkUtils.getLabel(settingsActivity), " 1"));
                    Dialog dialog33 = settingsActivity.dialog;
                    if (dialog33 != null) {
                        dialog33.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                int i7 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // Stores 44100 and builds the label as the 44k string followed by the CD string in
                // parentheses. The high-quality preset below uses the same form.
                SettingsStore.of(settingsActivity).setSampleRate(44100);
                SettingsBinding settingsBinding6 = settingsActivity.binding;
                if (settingsBinding6 != null) {
                    settingsBinding6.sampleRateText.setText(settingsActivity.getString(R.string.s44k) + "(" + settingsActivity.getString(R.string.cd) + ")");
                    Dialog dialog34 = settingsActivity.dialog;
                    if (dialog34 != null) {
                        dialog34.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                int i8 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // 256000 matches the bitrate dialog's 256k row, which is wired to this action.
                SettingsStore.of(settingsActivity).setBitrate(256000);
                SettingsBinding settingsBinding7 = settingsActivity.binding;
                if (settingsBinding7 != null) {
                    settingsBinding7.bitrateText.setText(settingsActivity.getString(R.string.b256k));
                    Dialog dialog35 = settingsActivity.dialog;
                    if (dialog35 != null) {
                        dialog35.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                int i9 = SettingsActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                // High-quality preset: quality 0 (the value the quality dialog marks as high),
                // bitrate 128000, then sample rate 44100. Each value is stored before its label is
                // set. Unlike the low preset in BitrateOptionListener22k, bitrate is written
                // before sample rate here.
                SettingsStore.of(settingsActivity).setQuality(0);
                SettingsBinding settingsBinding8 = settingsActivity.binding;
                if (settingsBinding8 != null) {
                    settingsBinding8.qualityText.setText(settingsActivity.getString(R.string.High_cd));
                    SettingsStore.of(settingsActivity).setBitrate(128000);
                    // binding is checked again before each label write, so a null partway through
                    // throws after the earlier values were already stored.
                    SettingsBinding settingsBinding9 = settingsActivity.binding;
                    if (settingsBinding9 != null) {
                        settingsBinding9.bitrateText.setText(settingsActivity.getString(R.string.s128k));
                        SettingsStore.of(settingsActivity).setSampleRate(44100);
                        SettingsBinding settingsBinding10 = settingsActivity.binding;
                        if (settingsBinding10 != null) {
                            settingsBinding10.sampleRateText.setText(settingsActivity.getString(R.string.s44k) + "(" + settingsActivity.getString(R.string.cd) + ")");
                            Dialog dialog36 = settingsActivity.dialog;
                            if (dialog36 != null) {
                                dialog36.dismiss();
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
