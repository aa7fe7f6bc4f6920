/*
 * Reads the sort dialog's checkboxes when it is applied and turns them into two codes: a sort type
 * (last modified 0, name 1, duration 2, size 3) and an order (ascending 4, descending 5). Each
 * chosen code is written both to a shared Ref holder and to the preferences. Once both holders
 * have values, the callback receives them, and the dialog is then cancelled. For example, with
 * name and descending checked, this stores 1 and 5 and calls onComplete(1, 5).
 */
package app.player;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import app.helpers.ActivityHelper;
import com.elreza.timer.fragments.TestPlayerFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.prefs.PreferenceHolder;

public final class SortApplyListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * The caller shares this holder, so a code set here stays visible to the caller and is kept
     * from one click to the next.
     */
    public final Ref.ObjectRef sortSelection;
    public final TestPlayerFragment fragment;
    /**
     * Despite its name, this holder receives the order code, 4 or 5.
     */
    public final Ref.ObjectRef viewSelection;
    public final Function2 onComplete;

    /**
     * The SortCompleteCallback is stored as a raw Function2 and later invoked with the two codes.
     */
    public SortApplyListener(Dialog dialog, Ref.ObjectRef sortingRef, TestPlayerFragment fragment, Ref.ObjectRef viewAsRef, SortCompleteCallback onComplete) {
        this.dialog = dialog;
        this.sortSelection = sortingRef;
        this.fragment = fragment;
        this.viewSelection = viewAsRef;
        this.onComplete = onComplete;
    }

    @Override
    public final void onClick(View view) {
        int initialState = TestPlayerFragment.INITIAL_STATE;
        Ref.ObjectRef sortSelection = this.sortSelection;
        Intrinsics.checkNotNullParameter(sortSelection, "$sortingVar");
        TestPlayerFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Ref.ObjectRef viewSelection = this.viewSelection;
        Intrinsics.checkNotNullParameter(viewSelection, "$viewAsVar");
        Function2 onComplete = this.onComplete;
        Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
        CompoundButton radioBtnLastModifiedCheck = (CheckBox) this.dialog.findViewById(R.id.radio_btn_last_modified_check);
        PreferenceHolder preferenceHolder = null;
        // The boxes are tested in a fixed order: last modified, then name, then size, then
        // duration. The first checked one wins, so if both name and size are checked, the sort
        // type is 1.
        if (radioBtnLastModifiedCheck == null || !radioBtnLastModifiedCheck.isChecked()) {
            CompoundButton radioBtnNameCheck = (CheckBox) this.dialog.findViewById(R.id.radio_btn_name_check);
            if (radioBtnNameCheck == null || !radioBtnNameCheck.isChecked()) {
                CompoundButton radioBtnSizeCheck = (CheckBox) this.dialog.findViewById(R.id.radio_btn_size_check);
                if (radioBtnSizeCheck == null || !radioBtnSizeCheck.isChecked()) {
                    CompoundButton radioBtnDurationCheck = (CheckBox) this.dialog.findViewById(R.id.radio_btn_duration_check);
                    // If no box is checked, the holder keeps its earlier value and the preferences
                    // are not written.
                    if (radioBtnDurationCheck != null && radioBtnDurationCheck.isChecked()) {
                        Integer valueOf = Integer.valueOf(2);
                        sortSelection.element = valueOf;
                        FragmentActivity activ = this$0.getActivity();
                        if (activ != null) {
                            preferenceHolder = ActivityHelper.getPreferences(activ);
                        }
                        if (preferenceHolder != null) {
                            // Preferences are written only when the fragment has an activity; the
                            // holder is updated either way.
                            preferenceHolder.setSortType(((Number) valueOf).intValue());
                        }
                    }
                } else {
                    Integer valueOf2 = Integer.valueOf(3);
                    sortSelection.element = valueOf2;
                    FragmentActivity activity = this$0.getActivity();
                    if (activity != null) {
                        preferenceHolder = ActivityHelper.getPreferences(activity);
                    }
                    if (preferenceHolder != null) {
                        preferenceHolder.setSortType(((Number) valueOf2).intValue());
                    }
                }
            } else {
                Integer valueOf3 = Integer.valueOf(1);
                sortSelection.element = valueOf3;
                FragmentActivity activity2 = this$0.getActivity();
                if (activity2 != null) {
                    preferenceHolder = ActivityHelper.getPreferences(activity2);
                }
                if (preferenceHolder != null) {
                    preferenceHolder.setSortType(((Number) valueOf3).intValue());
                }
            }
        } else {
            Integer valueOf4 = Integer.valueOf(0);
            sortSelection.element = valueOf4;
            FragmentActivity activity3 = this$0.getActivity();
            if (activity3 != null) {
                preferenceHolder = ActivityHelper.getPreferences(activity3);
            }
            if (preferenceHolder != null) {
                preferenceHolder.setSortType(((Number) valueOf4).intValue());
            }
        }
        PreferenceHolder orderHolder = null;
        CompoundButton radioBtnAscendingCheck = (CheckBox) this.dialog.findViewById(R.id.radio_btn_ascending_check);
        // Ascending takes precedence over descending; with neither checked, the order holder and
        // the saved order are left as they were.
        if (radioBtnAscendingCheck == null || !radioBtnAscendingCheck.isChecked()) {
            CompoundButton radioBtnDescandingCheck = (CheckBox) this.dialog.findViewById(R.id.radio_btn_decanding_check);
            if (radioBtnDescandingCheck != null && radioBtnDescandingCheck.isChecked()) {
                Integer valueOf5 = Integer.valueOf(5);
                viewSelection.element = valueOf5;
                FragmentActivity activity5 = this$0.getActivity();
                if (activity5 != null) {
                    orderHolder = ActivityHelper.getPreferences(activity5);
                }
                if (orderHolder != null) {
                    orderHolder.setSortOrder(((Number) valueOf5).intValue());
                }
            }
        } else {
            Integer valueOf6 = Integer.valueOf(4);
            viewSelection.element = valueOf6;
            FragmentActivity activity4 = this$0.getActivity();
            if (activity4 != null) {
                orderHolder = ActivityHelper.getPreferences(activity4);
            }
            if (orderHolder != null) {
                orderHolder.setSortOrder(((Number) valueOf6).intValue());
            }
        }
        // The callback runs only if both holders have values, whether set now or earlier; one null
        // value skips it.
        Integer num = (Integer) sortSelection.element;
        if (num != null) {
            int intValue = num.intValue();
            Integer num2 = (Integer) viewSelection.element;
            if (num2 != null) {
                onComplete.invoke(intValue, num2.intValue());
            }
        }
        // The dialog is cancelled even when the callback was skipped.
        this.dialog.cancel();
    }
}
