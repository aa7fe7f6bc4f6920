/*
 * Runnable for the trimmer screen that does one of two jobs chosen by kind: kind 0 seeks playback
 * to the trimmer view's start mark, and any other kind refreshes the progress while playing.
 */
package app.ui2;

import com.elreza.timer.activities.AudioTrimmerActivity2;
import app.databinding.ActivityTrimmerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TrimmerRunnable implements Runnable {
    private void seekToStart(AudioTrimmerActivity2 this$0) {
        int i = AudioTrimmerActivity2.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityTrimmerBinding binding = this$0.binding;
        // A binding not yet set throws UninitializedPropertyAccessException instead of seeking.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this$0.seekTo(binding.trimmerView.getStart());
    }


    private void refreshProgress(AudioTrimmerActivity2 this$0) {
        int state = AudioTrimmerActivity2.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            // Progress is refreshed only while playing, so a posted runnable that fires after
            // playback stopped does nothing.
            if (this$0.isPlaying) {
                this$0.updateProgress();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        AudioTrimmerActivity2 activity = this.activity;
        switch (kind) {
            case 0:
                seekToStart(activity);
                break;
            default:
                refreshProgress(activity);
                break;
        }
    }

    public final int kind;

    public final AudioTrimmerActivity2 activity;

    public TrimmerRunnable(AudioTrimmerActivity2 audioTrimmerActivity, int i) {
        this.kind = i;
        activity = audioTrimmerActivity;
    }
}
