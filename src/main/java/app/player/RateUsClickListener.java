/*
 * On click, opens a DeleteConfirmSheet in mode 1 under the tag "RateUsBottomSheet", handing it a
 * PermissionResultHandler built from the fragment and recording, and then dismisses the fragment's
 * menu dialog. The sheet is shown only if the fragment has an activity with a fragment manager.
 * The menu dismissal runs either way, so the menu closes even when no sheet could be shown.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dialog.DeleteConfirmSheet;
import kotlin.jvm.internal.Intrinsics;
import app.model.Recording;
import com.elreza.timer.fragments.TestPlayerFragment;

public final class RateUsClickListener implements View.OnClickListener {
    public final TestPlayerFragment fragment;
    public final Recording recording;

    public RateUsClickListener(TestPlayerFragment testPlayerFragment, Recording recording) {
        this.fragment = testPlayerFragment;
        this.recording = recording;
    }

    @Override
    public final void onClick(View view) {
        int initialState = TestPlayerFragment.INITIAL_STATE;
        TestPlayerFragment this$0 = this.fragment;
        // Both captured values must be non-null, or this throws before anything is shown.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final Recording recording = this.recording;
        Intrinsics.checkNotNullParameter(recording, "$recording");
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                new DeleteConfirmSheet(new PermissionResultHandler(this$0, recording), 1).show(fragmentManager, "RateUsBottomSheet");
            }
        }
        // The fragment's menuDialog field is read at click time, not when the listener is created.
        Dialog dialog = this$0.menuDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
