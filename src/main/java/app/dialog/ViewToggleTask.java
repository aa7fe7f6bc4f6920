/*
 * Runs NetworkUtils.toggle on the dialog's activity and root view, with the flag chosen by mode: 0
 * passes false and every other value passes true.
 */
package app.dialog;

import androidx.fragment.app.FragmentActivity;

import app.recording.NetworkUtils;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.RateUsBinding;

public final class ViewToggleTask implements Runnable {

    /**
     * RotateStarTask creates this with mode 1, which takes the default branch.
     */
    public final int mode;
    public final RateUsDialogFragment fragment;

    public ViewToggleTask(RateUsDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                int ratingNone = RateUsDialogFragment.RATING_NONE;
                RateUsDialogFragment dialog = fragment;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                // Nothing happens when getActivity() returns null.
                FragmentActivity activity = dialog.getActivity();
                // A null binding still calls toggle, passing null as the root view.
                if (activity != null) {
                    RateUsBinding rateBinding = dialog.binding;
                    NetworkUtils.toggle(activity, rateBinding != null ? rateBinding.root : null, false);
                }

                // Without this break case 0 would fall through and call toggle a second time with
                // true.
                break;
            }
            default: {
                int ratingNone = RateUsDialogFragment.RATING_NONE;
                RateUsDialogFragment dialog = fragment;

                Intrinsics.checkNotNullParameter(dialog, "this$0");

                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    RateUsBinding rateBinding = dialog.binding;
                    NetworkUtils.toggle(activity, rateBinding != null ? rateBinding.root : null, true);
                }
            }
        }
    }
}
