/*
 * Handles a click on the demo activity, where the option number fixed at construction chooses the
 * action. Option 0 rebuilds and shows the sample-rate picker, marks the stored rate and wires each
 * row to a listener; options 1 and 3 toggle auto gain and stereo; option 2 starts billingActivity;
 * options 4, 5 and 6 store one setting (22000 Hz, one channel, 64000 bitrate), refresh its label
 * and dismiss the picker; any other value applies a preset. SettingsStore holds the values,
 * activity.binding shows them, and activity.sampleRateDialog is the shared dialog that option 0
 * creates and the others dismiss.
 */
package app.ads;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elreza.timer.activities.billingActivity;
import com.elreza.timer.demoActivity;

import databinding.DemoActivityBinding;
import helpers.ActivityHelper;
import kotlin.UninitializedPropertyAccessException;
import app.recording.NetworkUtils;
import app.recording.SettingsStore;
import app.dispatch.WindowUtils;

public final class DemoOptionClickListener implements View.OnClickListener {
    /**
     * Activity whose binding, sampleRateDialog and launcher the branches read and replace; it also
     * serves as the Context for SettingsStore and for string lookups.
     */
    public final demoActivity activity;
    /**
     * Selects the branch in onClick: 0 to 6 have their own cases, and every other value, negative
     * or larger, falls to the preset in default.
     */
    public final int option;

    /**
     * Both arguments are stored unchanged and nothing is checked, so a null activity only surfaces
     * when a click runs.
     */
    public DemoOptionClickListener(demoActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    /**
     * Dispatches on the stored option with a switch; each branch either ends with break or throws
     * UninitializedPropertyAccessException when the activity's binding is null, so no branch falls
     * through into the next one.
     */
    @Override
    public void onClick(View v) {
        final int option = this.option;
        demoActivity activity = this.activity;

        switch (option) {
            case 0: {
                // Opens the sample rate picker with the current rate marked
                int i = demoActivity.STATE;
                // A picker still on screen from an earlier click is dismissed before the field is
                // overwritten, so the old window is not left open with no reference left to close
                // it.
                Dialog dialog = activity.sampleRateDialog;
                if (dialog != null && dialog.isShowing() == true) {
                    Dialog dialog2 = activity.sampleRateDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                }
                // A fresh Dialog with the CustomDialog style is built on every open; all row marks
                // below are rebuilt from storage rather than carried over from the previous
                // dialog.
                activity.sampleRateDialog = new Dialog(activity, R.style.CustomDialog);

                Dialog dialog3 = activity.sampleRateDialog;
                if (dialog3 != null) {
                    // The layout must be set before the findViewById calls below; without it those
                    // lookups return null and every null-guarded step is silently skipped.
                    dialog3.setContentView(R.layout.sample_quality_view_bottom_sheet);
                }
                Dialog dialog4 = activity.sampleRateDialog;
                // The window is null-checked both before the flag call and before sizing; a dialog
                // without a window skips both steps and is still shown at the end.
                if ((dialog4 != null ? dialog4.getWindow() : null) != null) {
                    Dialog dialog5 = activity.sampleRateDialog;
                    if (dialog5 != null) {
                        Window window = dialog5.getWindow();
                        if (window != null) {
                            WindowUtils.setFlags(0, window);
                        }
                    }
                }
                Dialog dialog6 = activity.sampleRateDialog;
                if (dialog6 != null) {
                    Window window2 = dialog6.getWindow();
                    if (window2 != null) {
                        // Width comes from the whole physical display through system resources,
                        // not the activity's window: 95 percent of the screen width, truncated,
                        // e.g. 1080 px gives (int) 1026.0 = 1026; height wraps the content.
                        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
                        Rect bounds = new Rect(0, 0, systemMetrics.widthPixels, systemMetrics.heightPixels);
                        int widthPx = bounds.width();
                        int width = (int) (widthPx * 0.95f);
                        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        window2.setLayout(width, height);
                    }
                }
                // The stored rate is read once here and decides which row gets marked below; case
                // 0 reads settings but writes none.
                int sampleRate = SettingsStore.get(activity).getSampleRate();
                Dialog dialog7 = activity.sampleRateDialog;
                // Each row label is the rate string followed by its descriptor in parentheses,
                // with no space between; the same pairs are reused when a rate is marked and by
                // option 4, so the picker rows and the activity's sampleRateText show identical
                // text.
                TextView textView2 = dialog7 != null ? (TextView)dialog7.findViewById(R.id.radio_btn_48ktext) : null;
                if (textView2 != null) {
                    String string = activity.getString(R.string.s48k);
                    String string2 = activity.getString(R.string.highest);
                    String concatenated = string + "(" + string2 + ")";
                    textView2.setText(concatenated);
                }

                Dialog dialog8 = activity.sampleRateDialog;
                TextView textView3 = dialog8 != null ? (TextView)dialog8.findViewById(R.id.radio_btn_44ktext) : null;
                if (textView3 != null) {
                    String string3 = activity.getString(R.string.s44k);
                    String string4 = activity.getString(R.string.cd);
                    String concatenated2 = string3 + "(" + string4 + ")";
                    textView3.setText(concatenated2);
                }

                Dialog dialog9 = activity.sampleRateDialog;
                TextView textView4 = dialog9 != null ? (TextView)dialog9.findViewById(R.id.radio_btn_32ktext) : null;
                if (textView4 != null) {
                    String string5 = activity.getString(R.string.s32k);
                    String string6 = activity.getString(R.string.fm_radio);
                    String concatenated3 = string5 + "(" + string6 + ")";
                    textView4.setText(concatenated3);
                }

                Dialog dialog10 = activity.sampleRateDialog;
                TextView textView5 = dialog10 != null ? (TextView)dialog10.findViewById(R.id.radio_btn_22ktext) : null;
                if (textView5 != null) {
                    String string7 = activity.getString(R.string.s22k);
                    String string8 = activity.getString(R.string.am_radio);
                    String concatenated4 = string7 + "(" + string8 + ")";
                    textView5.setText(concatenated4);
                }

                Dialog dialog11 = activity.sampleRateDialog;
                TextView textView6 = dialog11 != null ? (TextView)dialog11.findViewById(R.id.radio_btn_16ktext) : null;
                if (textView6 != null) {
                    String string9 = activity.getString(R.string.s16k);
                    String string10 = activity.getString(R.string.medium);
                    String concatenated5 = string9 + "(" + string10 + ")";
                    textView6.setText(concatenated5);
                }

                Dialog dialog12 = activity.sampleRateDialog;
                TextView textView7 = dialog12 != null ? (TextView)dialog12.findViewById(R.id.radio_btn_11ktext) : null;
                if (textView7 != null) {
                    String string11 = activity.getString(R.string.s11k);
                    String string12 = activity.getString(R.string.phone_call);
                    String concatenated6 = string11 + "(" + string12 + ")";
                    textView7.setText(concatenated6);
                }

                Dialog dialog13 = activity.sampleRateDialog;
                TextView textView8 = dialog13 != null ? (TextView)dialog13.findViewById(R.id.radio_btn_8ktext) : null;
                if (textView8 != null) {
                    String string13 = activity.getString(R.string.s8k);
                    String string14 = activity.getString(R.string.lowest);
                    String concatenated7 = string13 + "(" + string14 + ")";
                    textView8.setText(concatenated7);
                }

                // Only exact matches mark a row: 8000, 11000, 16000, 22000, 32000, 44100 or 48000.
                // Any other stored value, such as 22050, leaves every box unchecked and the
                // activity label untouched, and the binding is never read, so no exception can
                // come from this switch.
                switch (sampleRate) {
                    case 8000:
                        Dialog dialog14 = activity.sampleRateDialog;
                        // Each case checks the box, gives the row the selected background, and
                        // rewrites the activity's sampleRateText so that it agrees with the stored
                        // rate even if it showed something else.
                        CheckBox checkBox = dialog14 != null ? (CheckBox)dialog14.findViewById(R.id.radio_btn_8k_check) : null;
                        if (checkBox != null) {
                            checkBox.setChecked(true);
                        }
                        Dialog dialog15 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout = dialog15 != null ? (ConstraintLayout)dialog15.findViewById(R.id.radio_btn_8k) : null;
                        if (constraintLayout != null) {
                            constraintLayout.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        // The binding is read fresh at each step instead of being cached, so every
                        // access repeats the null check that ends in
                        // UninitializedPropertyAccessException.
                        DemoActivityBinding binding15 = activity.binding;
                        if (binding15 != null) {
                            String string15 = activity.getString(R.string.s8k);
                            String string16 = activity.getString(R.string.lowest);
                            String concatenated8 = string15 + "(" + string16 + ")";
                            binding15.sampleRateText.setText(concatenated8);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                    case 11000:
                        Dialog dialog16 = activity.sampleRateDialog;
                        CheckBox checkBox2 = dialog16 != null ? (CheckBox)dialog16.findViewById(R.id.radio_btn_11k_check) : null;
                        if (checkBox2 != null) {
                            checkBox2.setChecked(true);
                        }
                        Dialog dialog17 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout2 = dialog17 != null ? (ConstraintLayout)dialog17.findViewById(R.id.radio_btn_11k) : null;
                        if (constraintLayout2 != null) {
                            constraintLayout2.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        DemoActivityBinding binding16 = activity.binding;
                        if (binding16 != null) {
                            String string17 = activity.getString(R.string.s11k);
                            String string18 = activity.getString(R.string.phone_call);
                            String concatenated9 = string17 + "(" + string18 + ")";
                            binding16.sampleRateText.setText(concatenated9);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                    case 16000:
                        Dialog dialog18 = activity.sampleRateDialog;
                        CheckBox checkBox3 = dialog18 != null ? (CheckBox)dialog18.findViewById(R.id.radio_btn_16k_check) : null;
                        if (checkBox3 != null) {
                            checkBox3.setChecked(true);
                        }
                        Dialog dialog19 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout3 = dialog19 != null ? (ConstraintLayout)dialog19.findViewById(R.id.radio_btn_16k) : null;
                        if (constraintLayout3 != null) {
                            constraintLayout3.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        DemoActivityBinding binding17 = activity.binding;
                        if (binding17 != null) {
                            String string19 = activity.getString(R.string.s16k);
                            String string20 = activity.getString(R.string.medium);
                            String concatenated10 = string19 + "(" + string20 + ")";
                            binding17.sampleRateText.setText(concatenated10);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                    case 22000:
                        Dialog dialog20 = activity.sampleRateDialog;
                        CheckBox checkBox4 = dialog20 != null ? (CheckBox)dialog20.findViewById(R.id.radio_btn_22k_check) : null;
                        if (checkBox4 != null) {
                            checkBox4.setChecked(true);
                        }
                        Dialog dialog21 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout4 = dialog21 != null ? (ConstraintLayout)dialog21.findViewById(R.id.radio_btn_22k) : null;
                        if (constraintLayout4 != null) {
                            constraintLayout4.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        DemoActivityBinding binding18 = activity.binding;
                        if (binding18 != null) {
                            String string21 = activity.getString(R.string.s22k);
                            String string22 = activity.getString(R.string.am_radio);
                            String concatenated11 = string21 + "(" + string22 + ")";
                            binding18.sampleRateText.setText(concatenated11);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                    case 32000:
                        Dialog dialog22 = activity.sampleRateDialog;
                        CheckBox checkBox5 = dialog22 != null ? (CheckBox)dialog22.findViewById(R.id.radio_btn_32k_check) : null;
                        if (checkBox5 != null) {
                            checkBox5.setChecked(true);
                        }
                        Dialog dialog23 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout5 = dialog23 != null ? (ConstraintLayout)dialog23.findViewById(R.id.radio_btn_32k) : null;
                        if (constraintLayout5 != null) {
                            constraintLayout5.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        DemoActivityBinding binding19 = activity.binding;
                        if (binding19 != null) {
                            String string23 = activity.getString(R.string.s32k);
                            String string24 = activity.getString(R.string.fm_radio);
                            String concatenated12 = string23 + "(" + string24 + ")";
                            binding19.sampleRateText.setText(concatenated12);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                    // 44100 is the only matched value that is not a multiple of 1000; a stored
                    // 44000 would match no case.
                    case 44100:
                        Dialog dialog24 = activity.sampleRateDialog;
                        CheckBox checkBox6 = dialog24 != null ? (CheckBox)dialog24.findViewById(R.id.radio_btn_44k_check) : null;
                        if (checkBox6 != null) {
                            checkBox6.setChecked(true);
                        }
                        Dialog dialog25 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout6 = dialog25 != null ? (ConstraintLayout)dialog25.findViewById(R.id.radio_btn_44k) : null;
                        if (constraintLayout6 != null) {
                            constraintLayout6.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        DemoActivityBinding binding20 = activity.binding;
                        if (binding20 != null) {
                            String string25 = activity.getString(R.string.s44k);
                            String string26 = activity.getString(R.string.cd);
                            String concatenated13 = string25 + "(" + string26 + ")";
                            binding20.sampleRateText.setText(concatenated13);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                    case 48000:
                        Dialog dialog26 = activity.sampleRateDialog;
                        CheckBox checkBox7 = dialog26 != null ? (CheckBox)dialog26.findViewById(R.id.radio_btn_48k_check) : null;
                        if (checkBox7 != null) {
                            checkBox7.setChecked(true);
                        }
                        Dialog dialog27 = activity.sampleRateDialog;
                        ConstraintLayout constraintLayout7 = dialog27 != null ? (ConstraintLayout)dialog27.findViewById(R.id.radio_btn_48k) : null;
                        if (constraintLayout7 != null) {
                            constraintLayout7.setBackgroundResource(R.drawable.radio_selected_background);
                        }
                        DemoActivityBinding binding21 = activity.binding;
                        if (binding21 != null) {
                            String string27 = activity.getString(R.string.s48k);
                            String string28 = activity.getString(R.string.highest);
                            String concatenated14 = string27 + "(" + string28 + ")";
                            binding21.sampleRateText.setText(concatenated14);
                        } else throw new UninitializedPropertyAccessException("binding");
                        break;
                }

                // Each row gets its own listener: 48k, 44k, 32k, 16k, 11k and 8k go to other
                // listener classes, while 22k reuses this class with option 4, which stores 22000,
                // sets the label and dismisses the dialog held in sampleRateDialog.
                Dialog dialog28 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout8 = dialog28 != null ? (ConstraintLayout)dialog28.findViewById(R.id.radio_btn_48k) : null;
                if (constraintLayout8 != null) {
                    constraintLayout8.setOnClickListener(new DemoFormatClickListener(activity, 3));
                }

                Dialog dialog29 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout9 = dialog29 != null ? (ConstraintLayout)dialog29.findViewById(R.id.radio_btn_44k) : null;
                if (constraintLayout9 != null) {
                    constraintLayout9.setOnClickListener(new RecordingSettingsClickListener(activity, 3));
                }

                Dialog dialog30 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout10 = dialog30 != null ? (ConstraintLayout)dialog30.findViewById(R.id.radio_btn_32k) : null;
                if (constraintLayout10 != null) {
                    constraintLayout10.setOnClickListener(new MediumOptionClickListener(activity, 3));
                }

                Dialog dialog31 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout11 = dialog31 != null ? (ConstraintLayout)dialog31.findViewById(R.id.radio_btn_22k) : null;
                if (constraintLayout11 != null) {
                    constraintLayout11.setOnClickListener(new DemoOptionClickListener(activity, 4));
                }

                Dialog dialog32 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout12 = dialog32 != null ? (ConstraintLayout)dialog32.findViewById(R.id.radio_btn_16k) : null;
                if (constraintLayout12 != null) {
                    constraintLayout12.setOnClickListener(new SettingsOptionClickListener(activity, 2));
                }

                Dialog dialog33 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout13 = dialog33 != null ? (ConstraintLayout)dialog33.findViewById(R.id.radio_btn_11k) : null;
                if (constraintLayout13 != null) {
                    constraintLayout13.setOnClickListener(new DemoSettingsClickListener(activity, 3));
                }

                Dialog dialog34 = activity.sampleRateDialog;
                ConstraintLayout constraintLayout14 = dialog34 != null ? (ConstraintLayout)dialog34.findViewById(R.id.radio_btn_8k) : null;
                if (constraintLayout14 != null) {
                    constraintLayout14.setOnClickListener(new DemoClickListener(activity, 4));
                }

                // Shown last, once content, size, marks and listeners are all in place.
                Dialog dialog35 = activity.sampleRateDialog;
                if (dialog35 != null) {
                    dialog35.show();
                }
                break;
            }
            case 1: {
                int i = demoActivity.STATE;
                DemoActivityBinding binding13 = activity.binding;
                if (binding13 != null) {
                    // A checked box means auto gain is on: it is stored as off and the box is
                    // unchecked, with no permission request on this path.
                    if (binding13.autoGainCheck.isChecked()) {
                        SettingsStore.get(activity).setAutoGain(false);
                        DemoActivityBinding binding14 = activity.binding;
                        if (binding14 != null) {
                            binding14.autoGainCheck.setChecked(false);
                            // This break exits the whole switch, so the enable path below never
                            // runs after a disable.
                            break;
                        } else throw new UninitializedPropertyAccessException("binding");
                    }
                    // Turning on needs ActivityHelper.requestPermission(activity, 15) to return
                    // true; when it returns false nothing is stored and the code leaves the box as
                    // it was.
                    if (ActivityHelper.requestPermission(activity, 15)) {
                        SettingsStore.get(activity).setAutoGain(true);
                        DemoActivityBinding binding15 = activity.binding;
                        if (binding15 != null) {
                            // The box is checked after the store write, so a null binding here
                            // throws with auto gain already saved as true.
                            binding15.autoGainCheck.setChecked(true);
                        } else throw new UninitializedPropertyAccessException("binding");
                    }
                    break;
                } else throw new UninitializedPropertyAccessException("binding");
            }
            case 2: {
                int i = demoActivity.STATE;
                // Builds an explicit Intent for billingActivity and passes it to
                // activity.launcher; this branch reads no settings and needs no binding.
                Intent intent = new Intent(activity, billingActivity.class);
                activity.launcher.a(intent);
                break;
            }
            case 3: {
                int i = demoActivity.STATE;
                DemoActivityBinding binding8 = activity.binding;
                if (binding8 != null) {
                    // Same toggle shape as option 1, but enabling stereo is unconditional: no
                    // permission call is made.
                    if (binding8.stereoCheck.isChecked()) {
                        SettingsStore.get(activity).setStereoEnabled(false);
                        DemoActivityBinding binding9 = activity.binding;
                        if (binding9 != null) {
                            binding9.stereoCheck.setChecked(false);
                            break;
                        } else throw new UninitializedPropertyAccessException("binding");
                    }
                    // Reached only when the box was unchecked; stereo is stored on first, then the
                    // box is checked, which throws if the binding is null on this read.
                    SettingsStore.get(activity).setStereoEnabled(true);
                    DemoActivityBinding binding10 = activity.binding;
                    if (binding10 != null) {
                        binding10.stereoCheck.setChecked(true);
                    } else throw new UninitializedPropertyAccessException("binding");
                    break;
                } else throw new UninitializedPropertyAccessException("binding");
            }
            case 4: {
                int i = demoActivity.STATE;
                // The store is written before the binding check, so with a null binding the rate
                // 22000 is saved while the label and dialog stay as they were; the label text
                // matches the 22k picker row.
                SettingsStore.get(activity).setSampleRate(22000);
                DemoActivityBinding binding5 = activity.binding;
                if (binding5 != null) {
                    String concatenated = activity.getString(R.string.s22k) + "(" + activity.getString(R.string.am_radio) + ")";
                    binding5.sampleRateText.setText(concatenated);
                } else throw new UninitializedPropertyAccessException("binding");
                // Dismisses whatever dialog sampleRateDialog holds at this moment; a null field is
                // skipped without error.
                Dialog dialog6 = activity.sampleRateDialog;
                if (dialog6 != null) {
                    dialog6.dismiss();
                }
                break;
            }
            case 5: {
                int i = demoActivity.STATE;
                // One channel is stored before the binding check; the label is built by
                // WindowUtils.appendSuffix from NetworkUtils.getLabel(activity) and " 1".
                SettingsStore.get(activity).setChannels(1);
                DemoActivityBinding binding3 = activity.binding;
                if (binding3 != null) {
                    String concatenated = WindowUtils.appendSuffix(NetworkUtils.getLabel(activity), " 1");
                    binding3.channelsText.setText(concatenated);
                } else throw new UninitializedPropertyAccessException("binding");
                // Closes the dialog held in sampleRateDialog, the same field that option 0 fills.
                Dialog dialog4 = activity.sampleRateDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
                break;
            }
            case 6: {
                int i = demoActivity.STATE;
                // Stores 64000 and sets bitrateText to the b64k string, then closes the dialog; a
                // null binding throws after the store write, leaving the dialog open.
                SettingsStore.get(activity).setBitrate(64000);
                DemoActivityBinding binding7 = activity.binding;
                if (binding7 != null) {
                    binding7.bitrateText.setText(activity.getString(R.string.b64k));
                } else throw new UninitializedPropertyAccessException("binding");
                Dialog dialog8 = activity.sampleRateDialog;
                if (dialog8 != null) {
                    dialog8.dismiss();
                }
                break;
            }
            default: {
                int i = demoActivity.STATE;
                // Any option outside 0 to 6, e.g. 7 or -1, applies a preset: quality 2, sample
                // rate 32000 and bitrate 128000, with each label updated right after its own
                // write.
                SettingsStore.get(activity).setQuality(2);
                DemoActivityBinding binding = activity.binding;
                // Writes and checks interleave: with a null binding only quality 2 is saved before
                // the throw, so the rate and bitrate keep their old values and the dialog stays
                // open.
                if (binding != null) {
                    binding.qualityText.setText(activity.getString(R.string.slow));
                    SettingsStore.get(activity).setSampleRate(32000);
                    DemoActivityBinding binding2 = activity.binding;
                    if (binding2 != null) {
                        String concatenated = activity.getString(R.string.s32k) + "(" + activity.getString(R.string.fm_radio) + ")";
                        // The 32000 label uses the same text as the 32k picker row.
                        binding2.sampleRateText.setText(concatenated);
                        // Bitrate 128000 is the last write; the dialog closes only after its label
                        // is set.
                        SettingsStore.get(activity).setBitrate(128000);
                        DemoActivityBinding binding3 = activity.binding;
                        if (binding3 != null) {
                            binding3.bitrateText.setText(activity.getString(R.string.s128k));
                            Dialog dialog4 = activity.sampleRateDialog;
                            if (dialog4 != null) {
                                dialog4.dismiss();
                            }
                            break;
                        } else throw new UninitializedPropertyAccessException("binding");
                    } else throw new UninitializedPropertyAccessException("binding");
                } else throw new UninitializedPropertyAccessException("binding");
            }
        }
    }
}
