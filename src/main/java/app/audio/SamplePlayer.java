/*
 * Wraps a MediaPlayer for one audio path: the constructor prepares it synchronously and attaches a
 * completion callback that resets play state on the listener activity. The public methods check
 * for a null player first, so after a failed prepare they do nothing or report 0 or false.
 */
package app.audio;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.Log;

import com.elreza.timer.activities.AudioTrimmerActivity2;

import java.io.IOException;

public final class SamplePlayer {
    /**
     * Starts null and is assigned by the caller; until then, reaching the end of the audio changes
     * nothing.
     */
    public TrimmerHost listener;
    /**
     * Null after a failed prepare, which is why each method below tests it before use.
     */
    public MediaPlayer player;

    public SamplePlayer(String pathAudio) {
        if (player != null && player != null) {
            try {
                player.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player = null;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(pathAudio);
            // prepare() blocks until the source is ready. An IOException is logged and the
            // player is released and left null.
            player.prepare();
        } catch (IOException e) {
            Log.e("alfa tag", "SamplePlayer: " + e);
            e.printStackTrace();
            player.release();
            player = null;
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                if (listener != null) {
                    // The listener must be the AudioTrimmerActivity2; any other TrimmerHost throws
                    // ClassCastException here.
                    AudioTrimmerActivity2 activity = (AudioTrimmerActivity2) listener;
                    activity.isPlaying = false;
                    Drawable drawable = activity.getPlayPauseIcon(false);
                    activity.binding.playButton.setImageDrawable(drawable);
                    try {
                        activity.timer.cancel();
                    } catch (Exception e) {
                        // cancelling is best-effort
                    }
                    activity.seekPosition = 0;
                    Log.e("notification", "onPlay02: " + activity.isPlaying + "--------->" + activity.playPosition + "-----" + activity.seekPosition);
                }
            }
        });

    }

    /**
     * Starts only when a player exists and is not already playing; otherwise nothing happens.
     */
    public final void play() {
        if (player != null && !isPlaying()) {
            player.start();
        }
    }

    /**
     * While paused, the seek happens only if the position is past 0: paused at 0 ms, seek(5000) is
     * ignored; paused at 1200 ms, it jumps to 5000. While playing it always seeks.
     */
    public final void seek(int position) {
        if (player != null) {
            if (!isPlaying()) {
                int canSeek = 0;
                if (!isPlaying() && player.getCurrentPosition() > 0) {
                    canSeek = 1;
                }
                if (canSeek == 0) {
                    return;
                }
            }
            player.seekTo(position);
        }
    }

    /**
     * Falls back to 0 when there is no player or the position query throws IllegalStateException.
     */
    public final int getPosition() {
        if (player != null) {
            try {
                return player.getCurrentPosition();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public final boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public interface TrimmerHost {
    }

}
