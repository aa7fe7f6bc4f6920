/*
 * When invoked, shows the stored text through FileNameUtils.showMessage using the fragment's
 * activity. RenameResultCallback passes this action on after a successful rename.
 */
package app.player;

import androidx.fragment.app.FragmentActivity;

import app.helpers.FileNameUtils;

public final class ShowMessageAction extends mc.k_2 implements lc.a_2 {
    public final RecordingListFragment fragment;
    public final String text;

    public ShowMessageAction(RecordingListFragment recordingListFragment, String str) {
        super(0);
        this.fragment = recordingListFragment;
        this.text = str;
    }

    @Override
    public Object b() {
        FragmentActivity activity = fragment.getActivity();
        // A detached fragment has no activity, and then no message is shown.
        if (activity != null) {
            FileNameUtils.showMessage(activity, text);
        }
        return zb.k_2.a;
    }
}
