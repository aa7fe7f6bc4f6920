/*
 * Runs when the player finishes preparing and starts playback if MusicService.shouldPlay is set.
 * It takes audio focus, resets the shared progress, applies the speed and starts the static
 * MusicService.mediaPlayer. It then sets looping from the music_loop preference, refreshes the
 * notification, publishes media session metadata for SettingsStore.currentRecording and activates
 * the session. shouldPlay is always set to true at the end, so a prepare with it false skips
 * autoplay only once.
 */
package app.recorder2;

import ac.voicenote.voicerecorder.audio.R;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import app.model.Recording;
import app.recording.SettingsStore;
import app.config.ConfigFlags;

import com.elreza.timer.services.MusicService;

import java.util.Objects;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicService musicService;

    public MediaPreparedListener(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicService musicService = this.musicService;
        Log.e("alfatage", "initMediaPlayer: " + musicService.shouldPlay);
        if (musicService.shouldPlay) {
            musicService.requestAudioFocus();
            ConfigFlags.playbackProgress = 0;
            PlaybackParams params = new PlaybackParams().setSpeed(musicService.playbackSpeed);
            // Uses the static player rather than the callback argument, and null-checks it at each
            // step, so a player released in the meantime is skipped instead of crashing.
            MediaPlayer player = MusicService.mediaPlayer;
            if (player != null) {
                player.setPlaybackParams(params);
            }
            MediaPlayer player2 = MusicService.mediaPlayer;
            if (player2 != null) {
                player2.start();
            }
            MediaPlayer player3 = MusicService.mediaPlayer;
            if (player3 != null) {
                // Looping is read from preferences on every prepare and defaults to false.
                player3.setLooping(SettingsStore.getInstance(musicService).prefs.getBoolean("music_loop", false));
            }
            try {
                musicService.updateNotification();
            } catch (Exception e) {
                Log.e("alfatage", "pausePlayback: " + e);
            }
            try {
                Bitmap bitmap = BitmapFactory.decodeResource(musicService.getResources(), R.drawable.ic_launcher_monochrome);
                MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
                builder.putBitmap("android.media.metadata.ART", bitmap);
                Recording recording = SettingsStore.currentRecording;
                String title;
                // The title falls back to empty when there is no current recording or it has no
                // name. In that case MEDIA_ID becomes the text null through String.valueOf.
                if (recording == null || (title = recording.name) == null) {
                    title = "";
                }
                builder.putString("android.media.metadata.TITLE", title);
                Recording recording1 = SettingsStore.currentRecording;
                Long trackCount = null;
                builder.putString("android.media.metadata.MEDIA_ID", String.valueOf(recording1 != null ? Integer.valueOf(recording1.id) : null));
                Recording recording2 = SettingsStore.currentRecording;
                // The metadata duration key expects milliseconds, and the stored duration is
                // scaled by 1000; for example, 65 becomes 65000. With no recording the value is 0.
                builder.putLong("android.media.metadata.DURATION", (recording2 != null ? recording2.duration : 0L) * 1000);
                builder.putLong("android.media.metadata.TRACK_NUMBER", 1L);
                Recording recording3 = SettingsStore.currentRecording;
                if (recording3 != null) {
                    // One recording is one file: one track.
                    trackCount = 1L;
                }
                // With no current recording, trackCount stays null and this throws, so the catch
                // below drops the whole metadata update.
                Objects.requireNonNull(trackCount);
                builder.putLong("android.media.metadata.NUM_TRACKS", trackCount);
                MediaMetadataCompat metadata = builder.build();
                MediaSessionCompat session = musicService.mediaSession;
                if (session != null) {
                    session.setMetadata(metadata);
                }
            } catch (Exception e) {
            }
            // The session is activated outside the metadata try block, so it goes active even when
            // building the metadata fails.
            MediaSessionCompat session = musicService.mediaSession;
            if (session != null) {
                session.setActive(true);
            }
        }
        musicService.shouldPlay = true;
    }
}
