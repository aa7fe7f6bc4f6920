/*
 * Two-argument callback taking a Boolean and a RenameFormatOption. It calls scheduleRefresh on its
 * RecordingListFragment only when the Boolean is true. RenameFileAction holds it as onResult, and
 * any other argument types fail the casts.
 */
package app.player;

import app.model.RenameFormatOption;

public final class StorageFormatCallback extends mc.k_2 implements lc.p_2 {
    public final RecordingListFragment fragment;

    public StorageFormatCallback(RecordingListFragment recordingListFragment) {
        super(2);
        this.fragment = recordingListFragment;
    }

    @Override
    public Object i(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        mc.j_2.e((RenameFormatOption) obj2, "android30RenameFormat");
        // A false result leaves the list unchanged, and the format option has no effect on the
        // outcome.
        if (booleanValue) {
            this.fragment.scheduleRefresh();
        }
        return zb.k_2.a;
    }
}
