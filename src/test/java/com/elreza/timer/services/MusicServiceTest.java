/*
 * Robolectric tests for MusicService that drive it only through start intents, checking the static
 * player, ConfigFlags and the media session after each one. setUp creates an empty audio file,
 * registers a 60000 ms duration for its path with ShadowMediaPlayer, and puts it in
 * SettingsStore.currentRecording before the service is built. Every action goes through send,
 * which calls onStartCommand directly and then runs the main looper until it is idle. Because
 * MusicService.mediaPlayer is static, tests read the player from the class, not from the service
 * instance.
 */
package com.elreza.timer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.media.session.PlaybackStateCompat;

import app.config.ConfigFlags;
import app.model.Recording;
import app.recording.SettingsStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The actions MusicService answers, and the speed labels it plays at. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    private Application app;
    private MusicService service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The file only has to exist on disk; it stays empty because playback runs through
        // ShadowMediaPlayer, not a real decoder.
        File file = new File(app.getFilesDir(), "Voice 001.m4a");
        new FileOutputStream(file).close();
        // Without media info registered for this exact data source, the shadow player cannot
        // prepare it; the second argument is the preparation delay, here none.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        SettingsStore.currentRecording = new Recording(7, file.getName(), file.getPath(), 0, 60, 0);
        // create() runs only after the recording is set, so that recording is already in place
        // when the service starts.
        service = Robolectric.buildService(MusicService.class).create().get();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test fails, so the service built in setUp is always
        // destroyed.
        service.onDestroy();
    }

    /**
     * A negative seek means the intent carries no "seek" extra; any value of zero or more is sent
     * as that extra.
     */
    private void send(String action, int seek) {
        Intent intent = new Intent(app, MusicService.class).setAction(action);
        if (seek >= 0) {
            intent.putExtra("seek", seek);
        }
        // Calling onStartCommand directly with flags 0 and start id 1 skips the system start path;
        // idling the looper afterwards runs any work the service posted before the asserts read
        // state.
        service.onStartCommand(intent, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void answersTheActionsOfAllThreePrefixes() {
        send("com.elreza.timer.action.play", -1);
        assertTrue(MusicService.mediaPlayer.isPlaying());
        assertEquals(0, ConfigFlags.playbackState);

        send("com.example.timer.action.pause", -1);
        assertFalse(MusicService.mediaPlayer.isPlaying());
        assertEquals(2, ConfigFlags.playbackState);
        send("com.example.timer.action.play", -1);
        assertTrue(MusicService.mediaPlayer.isPlaying());
        send("com.elreza.timer.action.pause", -1);
        assertFalse(MusicService.mediaPlayer.isPlaying());

        // Paused, so the position doesn't move with the clock while it is read.
        send("com.sampleapp.timer.action.seekto", 30000);
        assertEquals(30000, MusicService.mediaPlayer.getCurrentPosition());
        // Forward from 30000 lands on 40000, so one forward step moves 10000 ms.
        send("com.elreza.timer.action.forward", -1);
        assertEquals(40000, MusicService.mediaPlayer.getCurrentPosition());
        send("com.elreza.timer.action.play", -1);

        // An action under another prefix is not answered.
        send("com.other.timer.action.pause", -1);
        assertTrue(MusicService.mediaPlayer.isPlaying());

        // Delete under the third prefix clears the static player to null, so a later play has to
        // build a new one.
        send("com.sampleapp.timer.action.delete", -1);
        assertNull(MusicService.mediaPlayer);
        send("com.elreza.timer.action.play", -1);
        send("com.elreza.timer.action.delete", -1);
        assertNull(MusicService.mediaPlayer);
    }

    @Test
    public void atTheEndPlaybackStopsOrLoops() {
        // Cleared first, so the instanceof check below passes only if the completion path stored a
        // new event.
        ConfigFlags.playbackCompleted.setValue(null);
        send("com.elreza.timer.action.play", -1);
        assertFalse(MusicService.mediaPlayer.isLooping());
        // Fires the completion listener as if the media had reached its end; the looper is idled
        // so anything it posts runs.
        shadowOf(MusicService.mediaPlayer).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ConfigFlags.playbackCompleted.getValue() instanceof app.model.PlaybackCompletedEvent);

        // Delete drops the player, so the play after the "music_loop" write starts from no player
        // and the new looping value is checked on the player it creates.
        send("com.elreza.timer.action.delete", -1);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("music_loop", true).commit();
        send("com.elreza.timer.action.play", -1);
        assertTrue(MusicService.mediaPlayer.isLooping());
    }

    @Test
    public void speedLabelsGivePlaybackSpeeds() {
        // Labels and speeds are paired by index, so the first label must give 0.5 and the last
        // 2.0; the length check keeps the two arrays in step.
        String[] labels = app.getResources().getStringArray(ac.voicenote.voicerecorder.audio.R.array.TimeDelay);
        float[] speeds = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
        assertEquals(speeds.length, labels.length);
        send("com.elreza.timer.action.play", -1);
        for (int i = 0; i < labels.length; i++) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("time", labels[i]).commit();
            // The update action is what makes the service read the "time" preference again; the
            // label is the failure message, so a mismatch names the label.
            send("com.sampleapp.timer.action.update", -1);
            assertEquals(labels[i], speeds[i], service.playbackSpeed, 0.001f);
        }
    }

    @Test
    public void notificationAndSessionFollowPlayAndPause() {
        send("com.elreza.timer.action.play", -1);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.getController().getPlaybackState().getState());
        // The first notification action is titled "pause" while playing and "play" while paused.
        assertEquals("pause", shadowOf(service).getLastForegroundNotification().actions[0].title.toString());

        send("com.elreza.timer.action.pause", -1);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mediaSession.getController().getPlaybackState().getState());
        assertEquals("play", shadowOf(service).getLastForegroundNotification().actions[0].title.toString());
    }
}
