/*
 * Routes a confirmation dialog's boolean answer. True sends the recording to
 * NetworkUtils.deleteRecordingsAndRefresh with MoveToTrashAction as the follow-up. False sends it
 * to NetworkUtils.deleteRecordings with RestoreFromTrashAction. Either way the dialog is closed.
 */
package app.listeners;

import android.app.Dialog;

import app.model.Recording;
import app.recording.NetworkUtils;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;

public final class TrashConfirmAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final PlayRecordingActivity $activity;
    public final Dialog $dialog;
    public final Recording $item;

    public TrashConfirmAction(Dialog dialog, PlayRecordingActivity playRecordingActivity, Recording recording) {
        super(1);
        this.$activity = playRecordingActivity;
        this.$item = recording;
        this.$dialog = dialog;
    }

    @Override
    public final kotlin.Unit invoke(Boolean bl) {
        boolean booleanValue = bl.booleanValue();
        Recording recording = this.$item;
        PlayRecordingActivity playRecordingActivity = this.$activity;
        if (booleanValue) {
            // The dismiss below comes after the NetworkUtils call returns, which may be before the
            // follow-up action has run.
            NetworkUtils.deleteRecordingsAndRefresh(playRecordingActivity, kotlin.collections.CollectionsKt.arrayListOf(new Recording[]{recording}), new MoveToTrashAction(playRecordingActivity, recording));
            // The dismiss is skipped once the activity is finishing or destroyed, since dismissing
            // a dialog whose window is gone can throw.
            if (!playRecordingActivity.isFinishing() && !playRecordingActivity.isDestroyed()) {
                this.$dialog.dismiss();
            }
        } else {
            // Same single-element list as the true branch; only the NetworkUtils method and the
            // follow-up action differ.
            NetworkUtils.deleteRecordings(playRecordingActivity, kotlin.collections.CollectionsKt.arrayListOf(new Recording[]{recording}), new RestoreFromTrashAction(playRecordingActivity, recording));
            if (!playRecordingActivity.isFinishing() && !playRecordingActivity.isDestroyed()) {
                this.$dialog.dismiss();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
