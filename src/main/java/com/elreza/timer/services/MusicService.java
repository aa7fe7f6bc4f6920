package com.elreza.timer.services;

import ac.voicenote.voicerecorder.audio.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Timer;

import app.config.ConfigFlags;
import app.model.Recording;
import app.recorder2.AudioFocusListener;
import app.recorder2.MainThreadPostTask;
import app.recorder2.MediaCompletionListener;
import app.recorder2.MediaPreparedListener;
import app.recording.SettingsStore;
import app.viewmodel.AppViewModel;
import player.SoundItem;

/**
 * Plays the recording the player screen opened (SettingsStore.currentRecording) with one static
 * MediaPlayer, shows a media notification and keeps a media session. The screens drive it with
 * startService intents whose action ends in play, pause, forward, delete, seekto (extra "seek",
 * ms) or update (speed changed); the action may start with any of the three prefixes below.
 */
public final class MusicService extends Service {
    public static final String[] ACTION_PREFIXES = {"com.elreza.timer.action.", "com.example.timer.action.", "com.sampleapp.timer.action."};
    public static final String CHANNEL_ID = "music_playback";
    public static final int NOTIFICATION_ID = 1102;
    /** How far forward skips, in ms. */
    public static final int FORWARD_MS = 10000;

    public static MediaPlayer mediaPlayer;

    /** Focus results are handed to this callback (AudioFocusHandler). */
    public interface AudioFocusCallback {
        void onFocusGranted();

        void onFocusDenied();
    }

    /** False suppresses starting playback on the next prepare only. */
    public boolean shouldPlay = true;
    public float playbackSpeed = 1.0f;
    public MediaSessionCompat mediaSession;
    public Intent lastIntent;
    private Timer progressTimer;
    private AppViewModel playbackController;

    public static void initPlayer(MusicService service) {
        MediaPlayer player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        player.setOnPreparedListener(new MediaPreparedListener(service));
        player.setOnCompletionListener(new MediaCompletionListener(service));
        // seekTo is asynchronous: the screen and the session get the new position once it is reached.
        player.setOnSeekCompleteListener(mp -> service.updatePlaybackState());
        mediaPlayer = player;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaSession = new MediaSessionCompat(this, "MusicService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        lastIntent = intent;
        String action = actionName(intent.getAction());
        if (action == null) {
            return START_NOT_STICKY;
        }
        switch (action) {
            case "play":
                requestAudioFocus();
                break;
            case "pause":
                pausePlayback();
                break;
            case "forward":
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(Math.min(mediaPlayer.getCurrentPosition() + FORWARD_MS, mediaPlayer.getDuration()));
                    updatePlaybackState();
                }
                break;
            case "seekto":
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(intent.getIntExtra("seek", 0));
                    updatePlaybackState();
                }
                break;
            case "update":
                // The speed label chosen on the screen is applied at once while playing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    requestAudioFocus();
                }
                break;
            case "delete":
                stopPlayback();
                stopSelf();
                break;
        }
        return START_NOT_STICKY;
    }

    /** The action's last part ("play", "seekto", ...) when it has one of the three prefixes, else null. */
    public static String actionName(String action) {
        for (String prefix : ACTION_PREFIXES) {
            if (action.startsWith(prefix)) {
                return action.substring(prefix.length());
            }
        }
        return null;
    }

    /** Asks for audio focus; AudioFocusHandler then starts or resumes playback. */
    public void requestAudioFocus() {
        AudioFocusCallback callback = new AudioFocusHandler(this);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        AudioFocusRequest request = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(new AudioFocusListener(this))
                .build();
        if (audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            callback.onFocusGranted();
        } else {
            callback.onFocusDenied();
        }
    }

    /** Loads the recording's file into the player and prepares it; MediaPreparedListener starts it. */
    public void playRecording(Recording recording) {
        if (recording == null || mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recording.path);
            mediaPlayer.prepareAsync();
            SoundItem.prepared.setValue(recording);
        } catch (Exception e) {
            Log.e("alfatage", "playRecording: " + e);
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        stopProgressTimer();
        ConfigFlags.playbackState = 2;
        SoundItem.playState.setValue(new SoundItem.PlayState(false));
        updatePlaybackState();
        updateNotification();
    }

    private void stopPlayback() {
        stopProgressTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ConfigFlags.playbackState = 2;
        if (mediaSession != null) {
            mediaSession.setActive(false);
        }
        stopForeground(true);
    }

    /** The playback state: 0 playing, 2 paused or stopped. */
    public int getState() {
        return ConfigFlags.playbackState;
    }

    /** Holds whether the player is playing (AudioFocusHandler sets it through AppViewModel.setPlaying). */
    public AppViewModel getPlaybackController() {
        if (playbackController == null) {
            playbackController = new AppViewModel(getApplication());
        }
        return playbackController;
    }

    /** Ticks every 100 ms while playing (MainThreadPostTask posts updatePlaybackState to the main thread). */
    public void startProgressTimer() {
        stopProgressTimer();
        SoundItem.playState.setValue(new SoundItem.PlayState(true));
        progressTimer = new Timer();
        progressTimer.schedule(new MainThreadPostTask(this), 0, 100);
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    /** Hands the position to the screen and the media session. */
    public void updatePlaybackState() {
        MediaPlayer player = mediaPlayer;
        if (player == null) {
            return;
        }
        int position = player.getCurrentPosition();
        ConfigFlags.playbackProgress = position;
        SoundItem.progress.setValue(new SoundItem.Progress(position));
        SoundItem.position.setValue(new SoundItem.Position(position / 1000));
        if (mediaSession != null) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO)
                    .setState(ConfigFlags.playbackState == 0 ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED, position, playbackSpeed)
                    .build());
        }
    }

    /** Shows (or refreshes) the playback notification: title, and pause while playing / play while paused. */
    public void updateNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        boolean playing = ConfigFlags.playbackState == 0;
        String action = playing ? "pause" : "play";
        Intent intent = new Intent(this, MusicService.class).setAction(ACTION_PREFIXES[0] + action);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Recording recording = SettingsStore.currentRecording;
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher_monochrome)
                .setContentTitle(recording != null ? recording.name : "")
                .setOngoing(playing)
                .addAction(playing ? R.drawable.ic_pause_vector : R.drawable.ic_play_vector, action, pendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession != null ? mediaSession.getSessionToken() : null)
                        .setShowActionsInCompactView(0))
                .build();
        startForeground(NOTIFICATION_ID, notification);
        if (!playing) {
            stopForeground(false);
        }
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        if (mediaSession != null) {
            mediaSession.release();
        }
        super.onDestroy();
    }
}
