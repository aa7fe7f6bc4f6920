package com.elreza.timer.activities.overloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.config.ConfigFlags;
import app.model.Recording;
import com.elreza.timer.services.MusicService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The player screen, opened as the list opens it (extra "recording"), with MusicService playing the file. */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PlayRecordingActivity> controller;
    private PlayRecordingActivity player;
    private MusicService service;

    @Before
    public void setUp() throws Exception {
        File file = new File(app.getFilesDir(), "Voice 002.m4a");
        new FileOutputStream(file).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Recording recording = new Recording(9, file.getName(), file.getPath(), 0, 60, 0);
        controller = Robolectric.buildActivity(PlayRecordingActivity.class,
                new Intent(app, PlayRecordingActivity.class).putExtra("recording", recording)).setup();
        player = controller.get();
        // The screen binds on a coroutine and hands the recording to the service 200 ms later.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedService() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        service = Robolectric.buildService(MusicService.class).create().get();
    }

    @After
    public void tearDown() {
        service.onDestroy();
    }

    /** Hands the service every intent the screen sent it since the last call, as the system would. */
    private Intent forwardToService() {
        Intent last = null;
        for (Intent sent = shadowOf(app).getNextStartedService(); sent != null; sent = shadowOf(app).getNextStartedService()) {
            if (MusicService.class.getName().equals(sent.getComponent().getClassName())) {
                service.onStartCommand(sent, 0, 1);
                last = sent;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return last;
    }

    @Test
    public void opensPlayingAndPlayPauseAndSkipDriveTheService() {
        Intent first = forwardToService();
        assertNotNull("the screen started no playback", first);
        assertTrue(first.getAction().endsWith(".play"));
        assertTrue(MusicService.mediaPlayer.isPlaying());

        player.getBinding().playPauseBtn.performClick();
        assertTrue(forwardToService().getAction().endsWith(".pause"));
        assertFalse(MusicService.mediaPlayer.isPlaying());
        assertEquals(2, ConfigFlags.playbackState);

        player.getBinding().playPauseBtn.performClick();
        assertTrue(forwardToService().getAction().endsWith(".play"));
        assertTrue(MusicService.mediaPlayer.isPlaying());

        // Positions are checked to 0.1 s: playback goes on while the screen and the service talk.
        MusicService.mediaPlayer.seekTo(30000);
        shadowOf(Looper.getMainLooper()).idle();
        player.getBinding().previousBtn.performClick();
        Intent back = forwardToService();
        assertTrue(back.getAction().endsWith(".seekto"));
        assertEquals(20000, back.getIntExtra("seek", -1), 100);
        assertEquals(20000, MusicService.mediaPlayer.getCurrentPosition(), 100);

        // Forward ignores taps within a second of the last one: a second of playback later it skips 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        player.getBinding().nextBtn.performClick();
        assertTrue(forwardToService().getAction().endsWith(".forward"));
        assertEquals(31000, MusicService.mediaPlayer.getCurrentPosition(), 100);
    }

    @Test
    public void leavingStopsPlaybackAndClosesTheScreen() {
        forwardToService();
        player.onBackPressed();
        assertTrue(forwardToService().getAction().endsWith(".delete"));
        assertTrue(player.isFinishing());
    }
}
