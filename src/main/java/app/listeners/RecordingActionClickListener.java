/*
 * Click handler whose action value picks one of four unrelated behaviors. Action 0 opens the
 * playback screen's menu with share, delete and details entries. Action 1 closes a bottom sheet on
 * that screen. Action 2 looks up a matching cloud entry in a list adapter and reports the
 * recording as selected. Any other action, including the fragment constructor's 3, handles the
 * set-as-ringtone menu entry. When system settings cannot be written, it shows a permission dialog
 * instead. The owner and target objects are cast per branch.
 */
package app.listeners;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drasatro.AmplitudeRecord;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import app.dispatch.WindowUtils;
import com.elreza.timer.fragments.TestPlayerFragment;
import app.recording.PlayTagPopup;
import app.recording.selection.ActionClickListener2;
import app.recording.selection.RecordingListAdapter;
import app.ui2.DialogClickListener;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import app.model.Recording;
import app.helpers.FileNameUtils;

import java.util.List;
import java.util.ListIterator;

public final class RecordingActionClickListener implements View.OnClickListener {
    /**
     * 0 opens the playback menu, 1 dismisses a bottom sheet, 2 handles list selection, and any
     * other value handles the ringtone action.
     */
    public final int action;
    public final Object owner;
    public final Object target;

    /**
     * The argument order is owner, then action, then target; the types of owner and target must
     * match what the chosen branch casts them to.
     */
    public RecordingActionClickListener(Object obj, int i, Object obj2) {
        this.action = i;
        this.owner = obj;
        this.target = obj2;
    }

    /**
     * Fixes the action at 3, which falls into the default ringtone branch.
     */
    public RecordingActionClickListener(TestPlayerFragment testPlayerFragment, Recording recording) {
        this.action = 3;
        this.target = recording;
        this.owner = testPlayerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays 0 and is passed as the action for the share listener, which selects that
        // listener's share branch.
        int i = 0;
        int i2 = this.action;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (i2) {
            case 0:
                PlayRecordingActivity playRecordingActivity = (PlayRecordingActivity) obj2;
                final Recording recording = (Recording) obj;
                int i3 = PlayRecordingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(playRecordingActivity, "this$0");
                Intrinsics.checkNotNullParameter(recording, "$recording");
                PlayTagPopup playTagPopup = playRecordingActivity.getPlayTagPopup();
                // A click while the tag popup is open only closes the popup; the menu dialog is
                // not built.
                if (playTagPopup != null ? playTagPopup.isShowing() : false) {
                    PlayTagPopup playTagPopup2 = playRecordingActivity.getPlayTagPopup();
                    if (playTagPopup2 != null) {
                        playTagPopup2.dismiss();
                        return;
                    }
                    return;
                }
                final Dialog dialog = new Dialog(playRecordingActivity, R.style.CustomDialog);
                dialog.setContentView(R.layout.menu_view_bottom_sheet_play);
                if (dialog.getWindow() != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        WindowUtils.applyBackgroundColor(0, window);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
                        Rect rect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                        // Width is 90% of the full display width from system metrics, for example
                        // 1080 px becomes 972. The height -2 is LayoutParams.WRAP_CONTENT.
                        window2.setLayout((int) (rect.width() * 0.9f), -2);
                    }
                }
                View findViewById = dialog.findViewById(R.id.idmenu_share);
                View findViewById2 = dialog.findViewById(R.id.idmenu_delete_);
                View findViewById3 = dialog.findViewById(R.id.idmanu_detials);
                TextView textView = (TextView) dialog.findViewById(R.id.filename);
                if (textView != null) {
                    // The title shows the recording name without a trailing ".oga"; for example
                    // "memo.oga" becomes "memo".
                    textView.setText(FileNameUtils.removeSuffix(recording.name, ".oga"));
                }
                if (findViewById != null) {
                    // Each menu entry is wired only if it exists in the layout, and every listener
                    // is given the same dialog so it can close the menu.
                    findViewById.setOnClickListener(new DialogActionClickListener(playRecordingActivity, recording, dialog, i));
                }
                if (findViewById2 != null) {
                    findViewById2.setOnClickListener(new DialogClickListener(dialog, playRecordingActivity, recording));
                }
                if (findViewById3 != null) {
                    findViewById3.setOnClickListener(new DetailSheetClickListener(dialog, playRecordingActivity, recording));
                }
                dialog.show();
                return;
            case 1:
                PlayRecordingActivity playRecordingActivity2 = (PlayRecordingActivity) obj2;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) obj;
                int i4 = PlayRecordingActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(playRecordingActivity2, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                // Dismisses only while the activity is still alive; break then leaves the switch,
                // which ends the method.
                if (!playRecordingActivity2.isFinishing() && !playRecordingActivity2.isDestroyed()) {
                    bottomSheetDialog.dismiss();
                    break;
                }
                break;
            case 2:
                RecordingListAdapter recordingListAdapter = (RecordingListAdapter) obj2;
                Recording recording2 = (Recording) obj;
                Intrinsics.checkNotNullParameter(recordingListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(recording2, "$recording");
                // Walks cloudFiles from the end backwards, so the last entry with a matching path
                // is the one found. A null list leaves the result null.
                List<AmplitudeRecord> list = recordingListAdapter.cloudFiles;
                AmplitudeRecord amplitudeRecord = null;
                if (list != null) {
                    ListIterator<AmplitudeRecord> listIterator = list.listIterator(list.size());
                    while (listIterator.hasPrevious()) {
                        AmplitudeRecord amplitudeRecord2 = listIterator.previous();
                        String document = amplitudeRecord2.path;
                        // The key is the recording name without a trailing ".aac", lowercased. For
                        // example "Memo.aac" gives "memo", and a path of "memo" matches it.
                        String trimmedName = FileNameUtils.removeSuffix(recording2.name, ".aac");
                        String lowerCase = trimmedName.toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                        if (Intrinsics.areEqual(document, lowerCase)) {
                            amplitudeRecord = amplitudeRecord2;
                            break;
                        }
                    }
                }
                // The matched entry is only logged; the selection callback below receives the
                // recording whether or not a match was found.
                Log.e("data------>", "setupView:  " + amplitudeRecord);
                recordingListAdapter.refreshListener.onRecordingSelected(recording2);
                return;
            default:
                final Recording recording3 = (Recording) obj;
                TestPlayerFragment testPlayerFragment = (TestPlayerFragment) obj2;
                int i5 = TestPlayerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(recording3, "$recording");
                Intrinsics.checkNotNullParameter(testPlayerFragment, "this$0");
                Log.e("alfatage", "performAudiosourceAction: " + recording3.path);
                // The existing menu is closed first, in both branches below.
                Dialog dialog2 = testPlayerFragment.menuDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                Context hostContext = testPlayerFragment.h();
                // A null host context is passed to canWrite as null.
                if (!Settings.System.canWrite(hostContext != null ? hostContext.getApplicationContext() : null)) {
                    Dialog dialog3 = testPlayerFragment.menuDialog;
                    // The permission dialog is built only when no menu dialog is currently
                    // showing. If one is, the click does nothing further.
                    if (!(dialog3 != null ? dialog3.isShowing() : false)) {
                        Context context = testPlayerFragment.j();
                        // Replaces menuDialog with a new dialog, or with null when there is no
                        // context; each later use is null-guarded.
                        testPlayerFragment.menuDialog = context != null ? new Dialog(context, R.style.CustomDialog) : null;
                        View inflate = LayoutInflater.from(testPlayerFragment.j()).inflate(R.layout.dialog_permission, null, false);
                        // i6 always holds the id being checked, so the exception below names the
                        // first required view that is missing. For example, if text1 is absent the
                        // message names text1.
                        int i6 = R.id.permistion_svg;
                        if (((ImageView) inflate.findViewById(R.id.permistion_svg)) != null) {
                            i6 = R.id.text1;
                            if (((TextView) inflate.findViewById(R.id.text1)) != null) {
                                i6 = R.id.text2;
                                if (((ConstraintLayout) inflate.findViewById(R.id.text2)) != null) {
                                    i6 = R.id.text5;
                                    if (((TextView) inflate.findViewById(R.id.text5)) != null) {
                                        i6 = R.id.yes_btn;
                                        RelativeLayout relativeLayout = (RelativeLayout) inflate.findViewById(R.id.yes_btn);
                                        if (relativeLayout != null) {
                                            // The inflated root itself is the content view, so it
                                            // must be a ConstraintLayout.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            Dialog dialog4 = testPlayerFragment.menuDialog;
                                            if (dialog4 != null) {
                                                dialog4.setContentView(constraintLayout);
                                            }
                                            Dialog dialog5 = testPlayerFragment.menuDialog;
                                            if ((dialog5 != null ? dialog5.getWindow() : null) != null) {
                                                Dialog dialog6 = testPlayerFragment.menuDialog;
                                                if (dialog6 != null) {
                                                    Window window3 = dialog6.getWindow();
                                                    if (window3 != null) {
                                                        WindowUtils.applyBackgroundColor(0, window3);
                                                    }
                                                }
                                            }
                                            Dialog dialog7 = testPlayerFragment.menuDialog;
                                            if (dialog7 != null) {
                                                Window window4 = dialog7.getWindow();
                                                if (window4 != null) {
                                                    DisplayMetrics displayMetrics2 = Resources.getSystem().getDisplayMetrics();
                                                    Rect rect2 = new Rect(0, 0, displayMetrics2.widthPixels, displayMetrics2.heightPixels);
                                                    // Same sizing as the play menu but at 95% of the
                                                    // display width; for example 1080 px becomes 1026.
                                                    window4.setLayout((int) (rect2.width() * 0.95f), -2);
                                                }
                                            }
                                            // The yes button hands the recording's path to
                                            // ActionClickListener2 with action code 4.
                                            relativeLayout.setOnClickListener(new ActionClickListener2(testPlayerFragment, 4, recording3.path));
                                            Dialog dialog8 = testPlayerFragment.menuDialog;
                                            if (dialog8 != null) {
                                                dialog8.show();
                                                return;
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the five required child views is absent.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i6)));
                    }
                } else if (recording3.path != null) {
                    FragmentActivity h2 = testPlayerFragment.h();
                    if (h2 != null) {
                        testPlayerFragment.setRingtone(h2, recording3.path);
                    }
                }
                break;
        }
    }
}
