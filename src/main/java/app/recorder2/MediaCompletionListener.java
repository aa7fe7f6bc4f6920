/*
 * When playback ends, posts a new PlaybackCompletedEvent on ConfigFlags.playbackCompleted, then
 * refreshes the service notification and ignores any error from that refresh.
 */
package app.recorder2;

import android.media.MediaPlayer;

import app.model.PlaybackCompletedEvent;
import app.config.ConfigFlags;

import com.elreza.timer.services.MusicService;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicService musicService;

    public MediaCompletionListener(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicService musicService = this.musicService;
        musicService.getState();
        // The event is posted before the notification update, so it is still delivered if the
        // update throws.
        ConfigFlags.playbackCompleted.postValue(new PlaybackCompletedEvent());
        try {
            musicService.updateNotification();
        } catch (Exception e) {
        }
    }
}
