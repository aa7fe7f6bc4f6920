/*
 * Click listener for AudioTrimmerActivity2. Mode 0 calls adjustRange(true) once the audio is
 * loaded. Any other mode pauses the SamplePlayer if it is playing, dismisses exitDialog and
 * finishes the activity.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import app.audio.SamplePlayer;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmerExitClickListener implements View.OnClickListener {
    public final int mode;
    public final AudioTrimmerActivity2 activity;

    public TrimmerExitClickListener(AudioTrimmerActivity2 audioTrimmerActivity2, int i) {
        this.mode = i;
        this.activity = audioTrimmerActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                if (audioTrimmerActivity2.isLoaded) {
                    audioTrimmerActivity2.adjustRange(true);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(audioTrimmerActivity2, "this$0");
                SamplePlayer samplePlayer = audioTrimmerActivity2.player;
                // The player, its inner player and the playing state are checked in that order, so
                // a missing player or inner player just skips the pause.
                if (samplePlayer != null && samplePlayer.player != null && samplePlayer.isPlaying()) {
                    samplePlayer.player.pause();
                }
                // Dismissing the dialog before finish keeps its window from outliving the
                // activity.
                Dialog dialog = audioTrimmerActivity2.exitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // finish runs even when there is no dialog and no player.
                audioTrimmerActivity2.finish();
                return;
        }

    }

}
