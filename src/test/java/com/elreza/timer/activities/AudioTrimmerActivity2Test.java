package com.elreza.timer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.amplitude.AmplitudeEntity;
import app.amplitude.AudioModel;
import app.model.Recording;
import com.elreza.timer.MVVMDB.FlagsDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The trim screen, opened as the list opens it, on a WAV file the test writes. */
@RunWith(RobolectricTestRunner.class)
public class AudioTrimmerActivity2Test {
    static final int RATE = 8000;
    static final int SECONDS = 10;
    static final int AMPLITUDES = 100;

    Application app;
    File wav;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (FlagsDatabase.instance != null) FlagsDatabase.instance.close();
        FlagsDatabase.instance = null;
        wav = new File(app.getExternalFilesDir(null), "Meeting one.wav");
        writeWav(wav, SECONDS);
        // The host's media player learns a file's length from its WAV header.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(wavMillis(wav), 0));
        // The row the recorder writes for a recording: lower-cased file name and its amplitudes.
        CopyOnWriteArrayList<Integer> amps = new CopyOnWriteArrayList<>();
        for (int i = 0; i < AMPLITUDES; i++) amps.add(1000 + (i % 10) * 300);
        AmplitudeEntity row = new AmplitudeEntity(1000L, wav.getName().toLowerCase(), "None",
                new AudioModel(amps, "None", 128000, RATE, 16, "wav", 224));
        FlagsDatabase db = FlagsDatabase.companion.getDatabase(app);
        Executors.newSingleThreadExecutor().submit(() -> db.getAmplitudeDao().insert(row)).get();
    }

    static void writeWav(File file, int seconds) throws Exception {
        int samples = RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / RATE)));
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
    }

    static int wavMillis(File path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] h = new byte[44];
            f.readFully(h);
            ByteBuffer b = ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN);
            return (int) (b.getInt(40) * 1000L / b.getInt(28));
        } catch (Exception e) {
            throw new IllegalArgumentException(path.getPath(), e);
        }
    }

    ActivityController<AudioTrimmerActivity2> open() {
        Recording rec = new Recording(7, wav.getName(), wav.getAbsolutePath(), 0, SECONDS, (int) wav.length());
        Intent intent = new Intent(app, AudioTrimmerActivity2.class).putExtra("recording", rec);
        ActivityController<AudioTrimmerActivity2> c = Robolectric.buildActivity(AudioTrimmerActivity2.class, intent).setup();
        AudioTrimmerActivity2 a = c.get();
        waitFor(() -> a.isLoaded);
        return c;
    }

    static void waitFor(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static void drag(View marker, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    @Test
    public void openShowsWaveformWithMarkersAndTimes() {
        AudioTrimmerActivity2 a = open().get();
        assertEquals(View.VISIBLE, a.binding.waveform.getVisibility());
        assertEquals(AMPLITUDES, a.binding.waveform.getNumFrames());
        assertTrue(a.totalFrames > 3);
        assertEquals(0, a.binding.waveform.getStart());
        assertEquals(a.totalFrames, a.binding.waveform.getEnd());
        assertEquals("00:00", a.binding.startField.getText().toString());
        assertEquals("00:10", a.binding.endField.getText().toString());
        assertEquals("00:10", a.binding.durationField.getText().toString());
        // The end marker stands over the last column of the waveform.
        float endX = 20 + a.totalFrames * a.binding.waveform.getSpaceBetweenLines() - a.binding.rightMarker.getWidth() / 2f;
        assertEquals(endX, a.binding.rightMarker.getTranslationX(), 0.5f);
    }

    @Test
    public void moveMarkersThenPlayThePartAndStop() {
        AudioTrimmerActivity2 a = open().get();
        int step = a.binding.waveform.getSpaceBetweenLines();
        // A drag of 10 columns moves the start marker 10 columns.
        drag(a.binding.leftMarker, 100, 100 + 10 * step);
        assertEquals(10, a.binding.waveform.getStart());
        a.binding.startForward.performClick();
        a.binding.startForward.performClick();
        a.binding.startBack.performClick();
        assertEquals(11, a.binding.waveform.getStart());
        int end = a.totalFrames;
        drag(a.binding.rightMarker, 300, 300 - 5 * step);
        a.binding.endBack.performClick();
        a.binding.endForward.performClick();
        a.binding.endBack.performClick();
        assertEquals(end - 6, a.binding.waveform.getEnd());
        assertEquals(AudioTrimmerActivity2.parseTime(a.binding.startField.getText().toString()), a.timeOf(11) / 1000, 0);

        // Play starts at the start marker; the play button stops it.
        a.binding.playButton.performClick();
        assertTrue(a.isPlaying);
        assertTrue(a.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.timeOf(11), a.player.getPosition(), 1);
        a.binding.playButton.performClick();
        assertFalse(a.isPlaying);
        assertFalse(a.player.isPlaying());

        // Played through, it stops by itself at the end marker.
        a.binding.playButton.performClick();
        long partMs = a.timeOf(end - 6) - a.timeOf(11);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(partMs / 20));
            return !a.isPlaying;
        });
        assertFalse(a.player.isPlaying());
        assertTrue(a.player.getPosition() >= a.timeOf(end - 7));
        assertTrue(a.player.getPosition() < a.timeOf(end - 5));
    }

    @Test
    public void markerPositionsAndTimesMapBothWays() {
        AudioTrimmerActivity2 a = open().get();
        long total = SECONDS * 1000L;
        assertEquals(0, a.timeOf(0));
        assertEquals(total, a.timeOf(a.totalFrames));
        assertEquals(total / 2, a.timeOf(a.totalFrames / 2), total / a.totalFrames);
        for (int pos = 0; pos <= a.totalFrames; pos++) assertEquals(pos, a.positionOf(a.timeOf(pos)));
        assertEquals(83.5f, AudioTrimmerActivity2.parseTime("01:23.5"), 0);
        assertEquals(3723f, AudioTrimmerActivity2.parseTime("01:02:03"), 0);
        // The start marker cannot pass 0 nor come within 3 columns of the end marker.
        a.binding.startBack.performClick();
        assertEquals(0, a.binding.waveform.getStart());
        a.offset = a.totalFrames;
        a.updateSelection();
        assertEquals(a.totalFrames - 3, a.binding.waveform.getStart());
        a.binding.startForward.performClick();
        assertEquals(a.totalFrames - 3, a.binding.waveform.getStart());
    }
}
