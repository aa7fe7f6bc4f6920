/*
 * Click handler for the recorder settings screen whose action number, fixed at construction, picks
 * one of seven behaviours. Action 0 opens the bitrate picker dialog and wires its rows to further
 * listeners, including this class with action 5. Action 1 starts a feedback email, and action 2
 * flips the switch checkbox together with its stored value. Actions 3 to 5 and any other value
 * write SettingsStore values, refresh labels on the activity binding and dismiss activity.dialog.
 * That dialog field is shared state: the picker stores its dialog there so later clicks can close
 * it.
 */
package app.ads;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.DemoActivityBinding;
import app.dispatch.WindowUtils;
import app.recording.SettingsStore;

import com.elreza.timer.App;
import com.elreza.timer.demoActivity;

import extra.blue.line.adsmanager.aoa.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingSettingsClickListener implements View.OnClickListener {
    /**
     * Activity whose dialog, binding and settings this listener reads and writes on every click.
     */
    public final demoActivity activity;
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases and every other value runs the
     * reset branch.
     */
    public final int action;

    /**
     * No validation is done; any int is accepted, and values outside 0 to 5 reach the default
     * branch.
     */
    public RecordingSettingsClickListener(demoActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        demoActivity activity = this.activity;
        // Stays null unless the Application is an App, in which case action 1 skips its flag
        // update.
        App app = null;
        // Checkbox state written at the end of action 2; it starts true and becomes false only
        // when the box was checked.
        boolean z = true;
        // Each case ends in its own return, so no case falls through into the next.
        switch (action) {
            case 0: {
                int i = demoActivity.DEFAULT_VALUE;
                // Every branch begins by throwing if the activity is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.dialog;
                // Any dialog still showing is dismissed first: once the field is replaced below,
                // the old one can no longer be reached to close it.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog2 = activity.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // The new dialog is stored on the activity, so actions 3 to 5 and the default
                // branch, run later from its rows, dismiss this same instance unless the field has
                // been replaced again.
                activity.dialog = new Dialog(activity, R.style.CustomDialog);
                Dialog dialog3 = activity.dialog;
                if (dialog3 != null) {
                    // The layout is set before any findViewById below; each lookup that still
                    // returns null is simply skipped.
                    dialog3.setContentView(R.layout.bitrate_quality_view_bottom_sheet);
                }
                dialog3 = activity.dialog;
                if (dialog3 != null && dialog3.getWindow() != null) {
                    dialog3 = activity.dialog;
                    if (dialog3 != null) {
                        Window window = dialog3.getWindow();
                        if (window != null) {
                            // Style and width are applied only when the new dialog has a window;
                            // if getWindow returns null both steps are skipped.
                            WindowUtils.applyStyle(0, window);
                        }
                    }
                }
                dialog3 = activity.dialog;
                if (dialog3 != null) {
                    Window window2 = dialog3.getWindow();
                    if (window2 != null) {
                        // Dialog takes 95% of the screen width
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        // Width comes from the whole device display rather than the activity
                        // window; for a display 1080 px wide the dialog becomes (int)(1080 × 0.95)
                        // = 1026 px wide.
                        Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                        float f = rect.width() * 0.95f;
                        // -2 is the wrap-content layout value, so the height follows the bottom
                        // sheet's content.
                        window2.setLayout((int) f, -2);
                    }
                }
                Dialog dialog4;
                CheckBox checkBox;
                // Mark the currently stored bitrate as selected
                switch (SettingsStore.getInstance(activity).getBitrate()) {
                    case 32000:
                        dialog4 = activity.dialog;
                        // Each case checks that row's check box and gives its container the
                        // selected background; the other rows are left untouched.
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_32k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            // Row containers are cast to ConstraintLayout, so the cast fails if
                            // the layout declares another view type for these ids.
                            ConstraintLayout constraintLayout = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_32k);
                            if (constraintLayout != null) {
                                constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 64000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_64k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_64k);
                            if (constraintLayout2 != null) {
                                constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 96000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_96k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_96k);
                            if (constraintLayout3 != null) {
                                constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 128000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_128k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout4 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_128k);
                            if (constraintLayout4 != null) {
                                constraintLayout4.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 160000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_160k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout5 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_160k);
                            if (constraintLayout5 != null) {
                                constraintLayout5.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 192000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_192k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout6 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_192k);
                            if (constraintLayout6 != null) {
                                constraintLayout6.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 256000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_256k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout7 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_256k);
                            if (constraintLayout7 != null) {
                                constraintLayout7.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    case 320000:
                        dialog4 = activity.dialog;
                        checkBox = dialog4 != null ? (CheckBox) dialog4.findViewById(R.id.radio_btn_320k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        dialog4 = activity.dialog;
                        if (dialog4 != null) {
                            ConstraintLayout constraintLayout8 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_320k);
                            if (constraintLayout8 != null) {
                                constraintLayout8.setBackgroundResource(R.drawable.radio_selected_background);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Row listeners are attached after marking and regardless of the stored bitrate,
                // so every row is clickable even when none is marked.
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout9 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_320k);
                    if (constraintLayout9 != null) {
                        // The 320k and 32k rows both use SettingsOptionClickListener, told apart
                        // only by the action numbers 3 and 4.
                        constraintLayout9.setOnClickListener(new SettingsOptionClickListener(activity, 3));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout10 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_256k);
                    if (constraintLayout10 != null) {
                        constraintLayout10.setOnClickListener(new DemoSettingsClickListener(activity, 4));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout11 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_192k);
                    if (constraintLayout11 != null) {
                        // Several rows share action 5 but each uses a different listener class, so
                        // the number alone does not identify a row's behaviour.
                        constraintLayout11.setOnClickListener(new DemoClickListener(activity, 5));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout12 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_160k);
                    if (constraintLayout12 != null) {
                        constraintLayout12.setOnClickListener(new DemoFormatClickListener(activity, 5));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout13 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_128k);
                    if (constraintLayout13 != null) {
                        // The 128k row reuses this class with action 5: that case stores 128000,
                        // sets the bitrate label and dismisses this dialog.
                        constraintLayout13.setOnClickListener(new RecordingSettingsClickListener(activity, 5));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout14 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_96k);
                    if (constraintLayout14 != null) {
                        constraintLayout14.setOnClickListener(new MediumOptionClickListener(activity, 5));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout15 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_64k);
                    if (constraintLayout15 != null) {
                        constraintLayout15.setOnClickListener(new DemoOptionClickListener(activity, 6));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    ConstraintLayout constraintLayout16 = (ConstraintLayout) dialog4.findViewById(R.id.radio_btn_32k);
                    if (constraintLayout16 != null) {
                        constraintLayout16.setOnClickListener(new SettingsOptionClickListener(activity, 4));
                    }
                }
                dialog4 = activity.dialog;
                if (dialog4 != null) {
                    // Shown last, once layout, width, marks and listeners are all in place.
                    dialog4.show();
                }
                return;
            }
            case 1: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only when the Application really is an App is its appOpenManager touched;
                // otherwise the email path still runs.
                Application application = activity.getApplication();
                if (application instanceof App) {
                    app = (App) application;
                }
                if (app != null) {
                    AppOpenManager appOpenManager = app.appOpenManager;
                    if (appOpenManager != null) {
                        // v is cleared before the email intent is resolved, so it stays false even
                        // when no mail activity is found.
                        appOpenManager.v = false;
                    }
                }
                // The recipient address is read from resources at click time, so it follows the
                // current configuration's string.
                String string = activity.getString(R.string.emailFeedback);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // SENDTO with a bare mailto: URI, restricted to one mail package; the recipient
                // comes from the emailFeedback string and the subject is fixed.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.setPackage("com.google.android.gm");
                intent.putExtra("android.intent.extra.EMAIL", new String[]{string});
                intent.putExtra("android.intent.extra.SUBJECT", "Voice Recorder");
                // If no installed activity matches, for example when that package is absent, the
                // click ends silently without any message.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                return;
            }
            case 2: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DemoActivityBinding demoActivityBinding = activity.binding;
                // Reading binding before it is set throws instead of returning null, and the same
                // check repeats on each later read.
                if (demoActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Flips the box: checked stores false and unchecks it, unchecked stores true and
                // checks it, so the stored value and the box end up equal.
                if (demoActivityBinding.checkBox.isChecked()) {
                    SettingsStore.getInstance(activity).setSwitchEnabled(false);
                    demoActivityBinding = activity.binding;
                    if (demoActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    z = false;
                } else {
                    SettingsStore.getInstance(activity).setSwitchEnabled(true);
                    demoActivityBinding = activity.binding;
                    if (demoActivityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Set only after the store write, so the store already holds the new value when
                // any checked-change listener on this box fires.
                demoActivityBinding.checkBox.setChecked(z);
                return;
            }
            case 3: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 3 stores 44100 first, then rewrites the sample-rate label from the s44k
                // and cd strings, then closes the dialog.
                SettingsStore.getInstance(activity).setSampleRate(44100);
                DemoActivityBinding demoActivityBinding2 = activity.binding;
                if (demoActivityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                demoActivityBinding2.sampleRateText.setText(androidx.activity.l_2.d(activity.getString(R.string.s44k), "(", activity.getString(R.string.cd), ")"));
                // Dismisses whatever dialog the activity holds at click time; a null field is
                // skipped.
                Dialog dialog5 = activity.dialog;
                if (dialog5 != null) {
                    dialog5.dismiss();
                }
                return;
            }
            case 4: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 4 stores channel mode 12 and shows the tstereo string in the channel
                // label.
                SettingsStore.getInstance(activity).setChannelMode(12);
                DemoActivityBinding demoActivityBinding3 = activity.binding;
                if (demoActivityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                demoActivityBinding3.channelText.setText(activity.getString(R.string.tstereo));
                Dialog dialog6 = activity.dialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                }
                return;
            }
            case 5: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Action 5 stores 128000 and shows the s128k string; it is the branch wired to the
                // 128k row of the bitrate dialog.
                SettingsStore.getInstance(activity).setBitrate(128000);
                DemoActivityBinding demoActivityBinding4 = activity.binding;
                if (demoActivityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                demoActivityBinding4.bitrateText.setText(activity.getString(R.string.s128k));
                Dialog dialog7 = activity.dialog;
                if (dialog7 != null) {
                    dialog7.dismiss();
                }
                return;
            }
            // Any action other than 0 to 5, for example 6 or -1, resets three settings at once:
            // quality 0, bitrate 128000 and sample rate 44100, each label updated right after its
            // store write.
            default: {
                int i = demoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SettingsStore.getInstance(activity).setQuality(0);
                DemoActivityBinding demoActivityBinding5 = activity.binding;
                if (demoActivityBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                demoActivityBinding5.qualityText.setText(activity.getString(R.string.High_cd));
                SettingsStore.getInstance(activity).setBitrate(128000);
                // Each label write re-reads binding, so an unset binding throws after the
                // preceding store write has already succeeded, leaving that stored value in place
                // with its label unchanged.
                DemoActivityBinding demoActivityBinding6 = activity.binding;
                if (demoActivityBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                demoActivityBinding6.bitrateText.setText(activity.getString(R.string.s128k));
                SettingsStore.getInstance(activity).setSampleRate(44100);
                DemoActivityBinding demoActivityBinding7 = activity.binding;
                if (demoActivityBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                demoActivityBinding7.sampleRateText.setText(androidx.activity.l_2.d(activity.getString(R.string.s44k), "(", activity.getString(R.string.cd), ")"));
                Dialog dialog8 = activity.dialog;
                if (dialog8 != null) {
                    // The dialog is closed only after all three settings and labels are written.
                    dialog8.dismiss();
                }
                return;
            }
        }
    }
}
