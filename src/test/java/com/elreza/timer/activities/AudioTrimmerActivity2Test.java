/*
 * Tests the trim screen under Robolectric with two shadows. One is a MediaExtractor that serves
 * the test WAV's PCM in 100 ms samples; the other is a MediaScannerConnection that reports each
 * path at once. setUp writes a 10 s, 8 kHz, mono, 16-bit sine WAV into the recordings folder,
 * makes the media player shadow report its length from the header, and inserts the amplitude row
 * the screen loads its waveform from. Every test opens the screen through open(), which waits for
 * isLoaded. It then moves the markers with drag() and the step buttons, and checks fields,
 * playback, saved files and database rows. waitFor both idles the main looper and sleeps in real
 * time, so posted main-thread work and work on other threads can both progress.
 */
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

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;

import app.recording.SettingsStore;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The trim screen, opened as the list opens it, on a WAV file the test writes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AudioTrimmerActivity2Test.WavExtractor.class, AudioTrimmerActivity2Test.Scanner.class})
public class AudioTrimmerActivity2Test {
    /** The host's extractor for the test's WAV files: one 100 ms sample after another. */
    @Implements(MediaExtractor.class)
    public static class WavExtractor {
        /**
         * Bytes in one 100 ms sample of 16-bit mono audio: 8000 * 2 / 10 = 1600.
         */
        static final int CHUNK = RATE * 2 / 10;
        /**
         * pcm holds the file's bytes after the 44-byte header. index is the current sample number,
         * so the sample time is index * 100 ms.
         */
        byte[] pcm;
        int index;

        @Implementation
        protected void setDataSource(String path) throws java.io.IOException {
            byte[] all = Files.readAllBytes(new File(path).toPath());
            // Skips exactly the 44-byte header that writeWav writes.
            pcm = Arrays.copyOfRange(all, 44, all.length);
        }

        @Implementation
        protected int getTrackCount() {
            return 1;
        }

        @Implementation
        protected MediaFormat getTrackFormat(int i) {
            // A single raw-audio track at RATE with one channel.
            return MediaFormat.createAudioFormat("audio/raw", RATE, 1);
        }

        @Implementation
        protected void selectTrack(int i) {
        }

        @Implementation
        protected int readSampleData(ByteBuffer buf, int offset) {
            // Returns -1 once past the data. The last sample may be shorter than CHUNK, so n is
            // clamped to what remains; for the 10 s file, 160000 bytes give exactly 100 full
            // samples.
            int from = index * CHUNK;
            if (from >= pcm.length) return -1;
            int n = Math.min(CHUNK, pcm.length - from);
            buf.position(offset);
            buf.put(pcm, from, n);
            return n;
        }

        @Implementation
        protected long getSampleTime() {
            // Timestamps are in microseconds: index 30 reports 3_000_000.
            return index * 100_000L;
        }

        @Implementation
        protected int getSampleFlags() {
            // Every sample is reported as a sync sample.
            return MediaExtractor.SAMPLE_FLAG_SYNC;
        }

        @Implementation
        protected boolean advance() {
            // Increments first, then reports whether another sample exists. Going from index 99 to
            // 100 gives 100 * 1600 = 160000, which is not below 160000, so the call returns false.
            return ++index * CHUNK < pcm.length;
        }

        @Implementation
        protected void seekTo(long us, int mode) {
            // Rounds down to a whole sample whatever the mode: 3_050_000 us gives index 30.
            index = (int) (us / 100_000L);
        }

        @Implementation
        protected void release() {
        }
    }

    /** The host's media scanner: reports each file scanned. */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] mimes, MediaScannerConnection.OnScanCompletedListener l) {
            // Calls the listener synchronously with each path and its file Uri, and does nothing
            // when no listener is given.
            for (String path : paths) if (l != null) l.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }

    // The file is 10 s at 8000 samples per second, and the stored waveform has 100 amplitudes, one
    // per 100 ms.
    static final int RATE = 8000;
    static final int SECONDS = 10;
    static final int AMPLITUDES = 100;

    Application app;
    File wav;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a new application, so the previous test's database singleton is closed
        // and dropped before getDatabase builds one here.
        if (FlagsDatabase.instance != null) FlagsDatabase.instance.close();
        FlagsDatabase.instance = null;
        File folder = new File(SettingsStore.getRecordingsPath(app));
        folder.mkdirs();
        // The mixed-case name with a space checks that the stored row uses the lower-cased name.
        wav = new File(folder, "Meeting one.wav");
        writeWav(wav, SECONDS);
        // The host's media player learns a file's length from its WAV header.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(wavMillis(wav), 0));
        // The row the recorder writes for a recording: lower-cased file name and its amplitudes.
        CopyOnWriteArrayList<Integer> amps = new CopyOnWriteArrayList<>();
        // The values repeat with period 10: 1000, 1300, up to 3700. Index 30 gives 1000 again,
        // which the save test relies on.
        for (int i = 0; i < AMPLITUDES; i++) amps.add(1000 + (i % 10) * 300);
        // Time 1000L marks this original row, so the save test can pick out the other row.
        AmplitudeEntity row = new AmplitudeEntity(1000L, wav.getName().toLowerCase(), "None",
                new AudioModel(amps, "None", 128000, RATE, 16, "wav", 224));
        FlagsDatabase db = FlagsDatabase.companion.getDatabase(app);
        // The insert runs on another thread, and get() waits for it before any test opens the
        // screen.
        Executors.newSingleThreadExecutor().submit(() -> db.getAmplitudeDao().insert(row)).get();
    }

    static void writeWav(File file, int seconds) throws Exception {
        // 10 s gives 80000 samples, 160000 data bytes and a 160044-byte file.
        int samples = RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Canonical header: RIFF size is 36 plus the data bytes. Then come a 16-byte fmt chunk,
        // PCM format 1, one channel, the rate, a byte rate of RATE * 2, block align 2 and 16 bits,
        // and finally the data size.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        // A 440 Hz sine with peak 8000.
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
            // Data size at offset 40 times 1000, divided by byte rate at offset 28: 160000 * 1000
            // / 16000 = 10000 ms. The long multiplication keeps large files from overflowing int.
            return (int) (b.getInt(40) * 1000L / b.getInt(28));
        } catch (Exception e) {
            // Any read failure is rethrown with the file path as the message.
            throw new IllegalArgumentException(path.getPath(), e);
        }
    }

    ActivityController<AudioTrimmerActivity2> open() {
        // The recording reaches the screen as the "recording" extra.
        Recording rec = new Recording(7, wav.getName(), wav.getAbsolutePath(), 0, SECONDS, (int) wav.length());
        Intent intent = new Intent(app, AudioTrimmerActivity2.class).putExtra("recording", rec);
        ActivityController<AudioTrimmerActivity2> c = Robolectric.buildActivity(AudioTrimmerActivity2.class, intent).setup();
        AudioTrimmerActivity2 a = c.get();
        // Every test starts only after the screen reports that it has loaded.
        waitFor(() -> a.isLoaded);
        return c;
    }

    static void waitFor(BooleanSupplier done) {
        // Each round advances the main looper 20 ms and sleeps 10 ms in real time, for up to 10 s.
        // The final check reads the condition again, so one met exactly at the deadline still
        // passes.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails with "timed out" if the condition never held.
        assertTrue("timed out", done.getAsBoolean());
    }

    static void drag(View marker, float fromX, float toX) {
        // Down, move and up share one down time, with event times 10 ms apart and y fixed at 5.
        // Only the x values differ.
        long t = SystemClock.uptimeMillis();
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 5, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 5, 0));
    }

    @Test
    public void openShowsWaveformWithMarkersAndTimes() {
        AudioTrimmerActivity2 a = open().get();
        // Loading must close the progress dialog.
        assertFalse(a.progressDialog.isShowing());
        assertEquals(View.VISIBLE, a.binding.waveform.getVisibility());
        // One waveform frame per stored amplitude, so the waveform is drawn from the database row.
        assertEquals(AMPLITUDES, a.binding.waveform.getNumFrames());
        // The start marker must stay 3 columns below the end marker, so more than 3 columns are
        // needed.
        assertTrue(a.totalFrames > 3);
        assertEquals(0, a.binding.waveform.getStart());
        assertEquals(a.totalFrames, a.binding.waveform.getEnd());
        assertEquals("00:00", a.binding.startField.getText().toString());
        assertEquals("00:10", a.binding.endField.getText().toString());
        assertEquals("00:10", a.binding.durationField.getText().toString());
        // The end marker stands over the last column of the waveform.
        float endX = 20 + a.totalFrames * a.binding.waveform.getSpaceBetweenLines() - a.binding.rightMarker.getWidth() / 2f;
        // The expected position is 20 plus totalFrames column spacings minus half the marker
        // width. For example, 100 columns at spacing 5 with a 40 px marker give 20 + 500 - 20 =
        // 500, within 0.5 px.
        assertEquals(endX, a.binding.rightMarker.getTranslationX(), 0.5f);
    }

    @Test
    public void moveMarkersThenPlayThePartAndStop() {
        AudioTrimmerActivity2 a = open().get();
        int step = a.binding.waveform.getSpaceBetweenLines();
        // A drag of 10 columns moves the start marker 10 columns.
        drag(a.binding.leftMarker, 100, 100 + 10 * step);
        assertEquals(10, a.binding.waveform.getStart());
        // Forward, forward, back is a net step of +1, from 10 to 11.
        a.binding.startForward.performClick();
        a.binding.startForward.performClick();
        a.binding.startBack.performClick();
        assertEquals(11, a.binding.waveform.getStart());
        int end = a.totalFrames;
        // A 5-column drag back, then back, forward and back, is a net -6, from end to end - 6.
        drag(a.binding.rightMarker, 300, 300 - 5 * step);
        a.binding.endBack.performClick();
        a.binding.endForward.performClick();
        a.binding.endBack.performClick();
        assertEquals(end - 6, a.binding.waveform.getEnd());
        // The start field, parsed to seconds, equals column 11's time divided by 1000.
        assertEquals(AudioTrimmerActivity2.parseTime(a.binding.startField.getText().toString()), a.timeOf(11) / 1000, 0);

        // Play starts at the start marker; the play button stops it.
        a.binding.playButton.performClick();
        // The screen's flag and the player both report playing.
        assertTrue(a.isPlaying);
        assertTrue(a.player.isPlaying());
        // After posted work runs, the player stands at column 11's time, within 1 ms.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.timeOf(11), a.player.getPosition(), 1);
        a.binding.playButton.performClick();
        assertFalse(a.isPlaying);
        assertFalse(a.player.isPlaying());

        // Played through, it stops by itself at the end marker.
        a.binding.playButton.performClick();
        // 200 ms of play per tick of the screen's 100 ms progress timer.
        waitFor(() -> {
            // Each polling round also advances the looper 200 ms and sleeps 120 ms, so playback
            // and the progress timer both advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(120);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return !a.isPlaying;
        });
        assertFalse(a.player.isPlaying());
        // Play stops no earlier than one column before the end marker, and before the end marker's
        // time plus 200 ms.
        assertTrue(a.player.getPosition() >= a.timeOf(end - 7));
        assertTrue(a.player.getPosition() < a.timeOf(end - 6) + 200);
    }

    @Test
    public void markerPositionsAndTimesMapBothWays() {
        AudioTrimmerActivity2 a = open().get();
        long total = SECONDS * 1000L;
        // Column 0 maps to 0 ms and the last column to 10000 ms.
        assertEquals(0, a.timeOf(0));
        assertEquals(total, a.timeOf(a.totalFrames));
        // The middle column lands within one column's time of 5000 ms.
        assertEquals(total / 2, a.timeOf(a.totalFrames / 2), total / a.totalFrames);
        // positionOf undoes timeOf for every column, including both ends.
        for (int pos = 0; pos <= a.totalFrames; pos++) assertEquals(pos, a.positionOf(a.timeOf(pos)));
        // Minutes and seconds: 1 * 60 + 23.5 = 83.5.
        assertEquals(83.5f, AudioTrimmerActivity2.parseTime("01:23.5"), 0);
        // Hours, minutes and seconds: 3600 + 120 + 3 = 3723.
        assertEquals(3723f, AudioTrimmerActivity2.parseTime("01:02:03"), 0);
        // The start marker cannot pass 0 nor come within 3 columns of the end marker.
        a.binding.startBack.performClick();
        // Stepping back at column 0 leaves the start at 0.
        assertEquals(0, a.binding.waveform.getStart());
        // Forcing offset past the end and refreshing the selection clamps the start to 3 columns
        // below the end.
        a.offset = a.totalFrames;
        a.updateSelection();
        assertEquals(a.totalFrames - 3, a.binding.waveform.getStart());
        a.binding.startForward.performClick();
        assertEquals(a.totalFrames - 3, a.binding.waveform.getStart());
    }

    File[] othersInFolder() {
        // Every file in the recordings folder except the source WAV, that is, files a save wrote.
        return wav.getParentFile().listFiles(f -> !f.equals(wav));
    }

    byte[] pcm(int fromMs, int toMs) throws Exception {
        byte[] all = Files.readAllBytes(wav.toPath());
        // Each millisecond is 16 bytes after the 44-byte header: 3000 ms starts at byte 48044.
        return Arrays.copyOfRange(all, 44 + fromMs * RATE * 2 / 1000, 44 + toMs * RATE * 2 / 1000);
    }

    @Test
    public void saveWritesJustThePartAsANewRecordingInTheList() throws Exception {
        AudioTrimmerActivity2 a = open().get();
        int step = a.binding.waveform.getSpaceBetweenLines();
        drag(a.binding.leftMarker, 100, 100 + 10 * step);
        drag(a.binding.rightMarker, 300, 300 - 6 * step);
        // With this file's column count, these drags put the start at 3 s and the end at 8 s.
        assertEquals("00:03", a.binding.startField.getText().toString());
        assertEquals("00:08", a.binding.endField.getText().toString());
        a.binding.saveButton.performClick();
        // The screen finishes once the save completes.
        waitFor(a::isFinishing);

        File[] saved = othersInFolder();
        assertEquals(1, saved.length);
        // The saved name ends in .m4a. Its bytes must equal the raw slice from 3000 ms to 8100 ms,
        // meaning the whole 100 ms sample that starts at 8 s is kept.
        assertTrue(saved[0].getName().endsWith(".m4a"));
        // The samples from 3 s up to and including the one at 8 s.
        assertTrue(Arrays.equals(pcm(3000, 8100), Files.readAllBytes(saved[0].toPath())));

        // Its row (lower-cased name, the original's amplitudes cut to the part) and the list.
        FlagsDatabase db = FlagsDatabase.companion.getDatabase(app);
        // Polls the table from a new thread until the original row and the new row are both
        // present.
        List<AmplitudeEntity> rows = new ArrayList<>();
        waitFor(() -> {
            rows.clear();
            try {
                rows.addAll(Executors.newSingleThreadExecutor().submit(() -> readAll(db)).get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return rows.size() == 2;
        });
        // Takes whichever row is not the original, which carries time 1000L.
        AmplitudeEntity row = rows.get(1).time == 1000L ? rows.get(0) : rows.get(1);
        // The new row's path is the saved file's name, lower-cased.
        assertEquals(saved[0].getName().toLowerCase(), row.path);
        // 3 s to 8 s of the 10 s recording's 100 amplitudes.
        AudioModel model = new com.google.gson.Gson().fromJson(row.data, AudioModel.class);
        // The data column is Gson JSON of the model. 3 s to 8 s of 10 s keeps 50 of the 100
        // amplitudes, and the first is index 30: 1000 + 300 * 0 = 1000.
        assertEquals(AMPLITUDES / 2, model.arrayList.size());
        assertEquals(1000 + 300 * (30 % 10), (int) model.arrayList.get(0));
        // The retriever shadow has no decoder, so the duration is given as the file length times
        // 1000 over 16000 bytes per second. For example, 81600 bytes gives 5100 ms.
        ShadowMediaMetadataRetriever.addMetadata(saved[0].getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(saved[0].length() * 1000 / (RATE * 2)));
        boolean listed = false;
        // The saved file must appear in the list with duration 5.
        for (Recording r : SettingsStore.loadRecordings(app, false)) {
            if (r.path.equals(saved[0].getAbsolutePath())) {
                listed = true;
                assertEquals(5, r.duration);
            }
        }
        assertTrue(listed);
    }

    @SuppressWarnings("unchecked")
    static List<AmplitudeEntity> readAll(FlagsDatabase db) {
        // Reads through Room's open helper with raw SQL. The columns are read by position into the
        // time, path and data of each AmplitudeEntity, and "None" and false fill the other
        // constructor arguments.
        android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT RTime, Rpath, Rdata FROM amplitudetable");
        List<AmplitudeEntity> out = new ArrayList<>();
        while (c.moveToNext()) out.add(new AmplitudeEntity(c.getLong(0), c.getString(1), "None", false, c.getString(2)));
        // The cursor is closed once every row has been copied out.
        c.close();
        return out;
    }

    @Test
    public void removeModeSavesAllButThePart() throws Exception {
        AudioTrimmerActivity2 a = open().get();
        int step = a.binding.waveform.getSpaceBetweenLines();
        drag(a.binding.leftMarker, 100, 100 + 10 * step);
        drag(a.binding.rightMarker, 300, 300 - 6 * step);
        // The second tab switches to the mode that removes the selected part.
        a.binding.trimTabs.getTabAt(1).select();
        // Keeping 0–3 s and 8.1–10 s still shows 00:05.
        assertEquals("00:05", a.binding.durationField.getText().toString());
        a.binding.saveButton.performClick();
        waitFor(a::isFinishing);
        File[] saved = othersInFolder();
        assertEquals(1, saved.length);
        // Expected bytes are everything before 3000 ms followed by everything from 8100 ms to the
        // end.
        byte[] expected = concat(pcm(0, 3000), pcm(8100, SECONDS * 1000));
        assertTrue(Arrays.equals(expected, Files.readAllBytes(saved[0].toPath())));
    }

    static byte[] concat(byte[] x, byte[] y) {
        // copyOf pads x to the combined length, and arraycopy fills that tail with y.
        byte[] r = Arrays.copyOf(x, x.length + y.length);
        System.arraycopy(y, 0, r, x.length, y.length);
        return r;
    }

    @Test
    public void tooShortPartIsRefusedAndExitLeavesNothing() {
        AudioTrimmerActivity2 a = open().get();
        int step = a.binding.waveform.getSpaceBetweenLines();
        // Drags the end marker back to 6 columns from the start at 0, making the part shorter than
        // allowed.
        drag(a.binding.rightMarker, 300, 300 - (a.totalFrames - 6) * step);
        a.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The refusal shows the audio_should string as a toast.
        assertEquals(app.getString(ac.voicenote.voicerecorder.audio.R.string.audio_should), ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays ready to save again, with the save layout visible.
        assertTrue(a.canSave);
        assertEquals(View.VISIBLE, a.binding.saveLayout.getVisibility());

        // Back asks first: cancel stays, exit leaves; no file either way.
        a.onBackPressed();
        // Back opens exitDialog, and its cancel button keeps the screen open.
        a.exitDialog.findViewById(ac.voicenote.voicerecorder.audio.R.id.exit_cancel).performClick();
        assertFalse(a.isFinishing());
        // A second back and the exit button finish the screen.
        a.onBackPressed();
        a.exitDialog.findViewById(ac.voicenote.voicerecorder.audio.R.id.exit_ok).performClick();
        assertTrue(a.isFinishing());
        // Neither the refused save nor the exit wrote a file.
        assertEquals(0, othersInFolder().length);
    }

    /** The recording is gone by the time it is saved: the save fails, its loading dialog closes and no file stays. */
    @Test
    public void failedSaveClosesItsDialogAndLeavesNothing() {
        AudioTrimmerActivity2 a = open().get();
        // The source file is deleted after loading but before the save.
        assertTrue(wav.delete());
        a.binding.saveButton.performClick();
        // Waits until the screen records the failure.
        waitFor(() -> a.saveFailed);
        // The failure also closes the progress dialog.
        assertFalse(a.progressDialog.isShowing());
        assertEquals(0, othersInFolder().length);
    }

    @Test
    public void recordingWithoutStoredWaveformIsNotOpened() throws Exception {
        // A 3 s WAV with no amplitude row in the database.
        File other = new File(wav.getParentFile(), "Not in db.wav");
        writeWav(other, 3);
        Recording rec = new Recording(8, other.getName(), other.getAbsolutePath(), 0, 3, (int) other.length());
        Intent intent = new Intent(app, AudioTrimmerActivity2.class).putExtra("recording", rec);
        // The activity is built directly, because open() would wait for a load that never happens.
        AudioTrimmerActivity2 a = Robolectric.buildActivity(AudioTrimmerActivity2.class, intent).setup().get();
        // The screen finishes by itself and shows the cannot string as a toast.
        waitFor(a::isFinishing);
        assertEquals(app.getString(ac.voicenote.voicerecorder.audio.R.string.cannot), ShadowToast.getTextOfLatestToast());
        // It never reports itself loaded.
        assertFalse(a.isLoaded);
    }
}
