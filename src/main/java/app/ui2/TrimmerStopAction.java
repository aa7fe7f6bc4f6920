/*
 * Stops trimmer playback if the activity's SamplePlayer exists and reports that it is playing: the
 * play icon is shown, the underlying MediaPlayer is paused, the activity's timer is cancelled, and
 * isPlaying is cleared. When the player is null or not playing, nothing changes, so a repeated
 * call has no effect.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import app.audio.SamplePlayer;
import app.databinding.ActivityTrimmerBinding;
import com.elreza.timer.activities.AudioTrimmerActivity2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Pauses playback if it is running and resets the play button and timer. */
public final class TrimmerStopAction extends Lambda<Object> implements Function0<Object> {
    public final AudioTrimmerActivity2 activity;

    public TrimmerStopAction(AudioTrimmerActivity2 audioTrimmerActivity2) {
        super(0);
        this.activity = audioTrimmerActivity2;
    }

    @Override
    public final Object invoke() {
        AudioTrimmerActivity2 audioTrimmerActivity2 = this.activity;
        SamplePlayer mediaPlayer = audioTrimmerActivity2.player;
        boolean isPlaying = false;
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                isPlaying = mediaPlayer.isPlaying();
            }
            if (isPlaying) {
                ActivityTrimmerBinding binding = audioTrimmerActivity2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The icon is set from getPlayPauseIcon(false) before the pause itself happens.
                Drawable drawable = audioTrimmerActivity2.getPlayPauseIcon(false);
                binding.playButton.setImageDrawable(drawable);
                SamplePlayer mediaPlayer2 = audioTrimmerActivity2.player;
                if (mediaPlayer2 != null) {
                    // pause is called only when the inner MediaPlayer exists and still reports
                    // playing, because MediaPlayer.pause outside the started or paused states
                    // throws IllegalStateException.
                    boolean canPause = mediaPlayer2.player != null && mediaPlayer2.isPlaying();
                    MediaPlayer mediaPlayer3 = mediaPlayer2.player;
                    if (canPause) {
                        mediaPlayer3.pause();
                    }
                }
                // Any exception from cancel is swallowed, so isPlaying is still cleared afterward.
                try {
                    audioTrimmerActivity2.timer.cancel();
                } catch (Exception ignored) {
                    /* not running */
                }
                audioTrimmerActivity2.isPlaying = false;
            }
        }
        return Unit.INSTANCE;
    }
}
