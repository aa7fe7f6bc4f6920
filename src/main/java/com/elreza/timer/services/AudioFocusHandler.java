/*
 * Reacts to audio-focus results for the music service it was built with. A denial is only logged.
 * A grant does one of two things. If a shared MediaPlayer exists, it resumes that player at the
 * speed chosen in settings. If none exists yet, it creates one, plays the current recording and
 * replays the service's last media-button intent through its media session. Both paths mark
 * playback as playing in the app view model, and every exception during a grant is caught and
 * logged, so the caller never sees a failure.
 */
package com.elreza.timer.services;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.recording.SettingsStore;

import app.viewmodel.AppViewModel;

import app.config.ConfigFlags;

import androidx.media.session.MediaButtonReceiver;

public final class AudioFocusHandler implements MusicService.AudioFocusCallback {
    public final MusicService service;

    public AudioFocusHandler(MusicService musicService) {
        this.service = musicService;
    }

    @Override
    public final void onFocusDenied() {
        Log.e("alfatage", "start: data is her ");
    }

    @Override
    public final void onFocusGranted() {
        Exception exc;
        try {
            MediaPlayer mediaPlayer = MusicService.mediaPlayer;
            MusicService musicService = this.service;
            try {
                if (mediaPlayer != null) {
                    // Maps the stored label to a float: for example, "1.25x" gives 1.25f. A label
                    // not in this list leaves the service's previous playbackSpeed in place.
                    switch (SettingsStore.getConfig(musicService).getPlaybackSpeed()) {
                        case "0.5x":
                            musicService.playbackSpeed = 0.5f;
                            break;
                        case "0.75x":
                            musicService.playbackSpeed = 0.75f;
                            break;
                        case "1.0x":
                            musicService.playbackSpeed = 1.0f;
                            break;
                        case "1.25x":
                            musicService.playbackSpeed = 1.25f;
                            break;
                        case "1.5x":
                            musicService.playbackSpeed = 1.5f;
                            break;
                        case "2.0x":
                            musicService.playbackSpeed = 2.0f;
                            break;
                    }
                    PlaybackParams speed = new PlaybackParams().setSpeed(musicService.playbackSpeed);
                    // The static player is read again and null-checked before each call rather
                    // than reusing the local from above.
                    MediaPlayer mediaPlayer2 = MusicService.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.setPlaybackParams(speed);
                    }
                    MediaPlayer mediaPlayer3 = MusicService.mediaPlayer;
                    if (mediaPlayer3 != null) {
                        mediaPlayer3.start();
                    }
                    ConfigFlags.playbackState = 0;
                    musicService.updateNotification();
                    // getClass() has no effect beyond throwing if the controller is null, which
                    // the surrounding catch turns into a log line.
                    musicService.getPlaybackController().getClass();
                    AppViewModel.setPlaying(true);
                    musicService.startProgressTimer();
                    return;
                }
                MusicService.initPlayer(musicService);
                musicService.playRecording(SettingsStore.currentRecording);
                musicService.getPlaybackController().getClass();
                AppViewModel.setPlaying(true);
                MediaSessionCompat mediaSessionCompat = musicService.mediaSession;
                // Throws if the session is null; like every failure here it is caught below, after
                // the recording has already started playing.
                Intrinsics.checkNotNull(mediaSessionCompat);
                MediaButtonReceiver.handleIntent(mediaSessionCompat, musicService.lastIntent);
            } catch (Exception e) {
                exc = e;
                Log.e("alfatage", "onAudioFocusGranted: " + exc);
            }
        } catch (Exception e2) {
            exc = e2;
            Log.e("alfatage", "onAudioFocusGranted: " + exc);
        }
    }
}
