/*
 * Drives the recording flow end to end under Robolectric: RecodingActivity, RecorderService, the
 * notification receiver, and the save into the database and back to the main screen. Most tests
 * call startRecording, which opens the screen, presses record, takes the service intent that press
 * sent and builds the service from it. The service's ServiceController is kept in controller.
 * Later intents for the service are only recorded by Robolectric, so deliver hands them to that
 * controller. Results are read from the recordState fields (tests expect 0 while recording, 2 when
 * paused, 1 when stopped), from settings, files and the database, using poll wherever a background
 * save writes them. After every test, stopService tears down the service, every opened screen and
 * the shared database.
 */
package com.elreza.timer.recording;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.services.NotificationButtonReceiver;
import com.elreza.timer.services.RecorderService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.time.Duration;

import ac.voicenote.voicerecorder.audio.R;
import app.config.ConfigFlags;
import app.player.HomeFragment;
import app.prefs.PreferenceHolder;
import app.recorder.MediaRecorderWrapper;
import app.ui2.RecordingStopRunnable;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import drasatro.AmplitudeRecord;
import app.flags.FlagEntry;
import app.flags2.FlagDao;
import drasatro.DrasaTroDao;
import app.recording.SettingsStore;
import events.AmplitudeEvent;

@RunWith(RobolectricTestRunner.class)
public class RecordingJobsTest {
    /**
     * The application that every activity, service, broadcast and permission grant in these tests
     * goes through.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Presses the record/pause button (it ignores presses within a second of the last). */
    private static void click(RecodingActivity activity) {
        // Advancing the clock two seconds keeps consecutive presses further apart than the guard,
        // so none is ignored. It also runs work posted since the last press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.getBinding().toggleButton.performClick();
    }

    /** Opens the recording screen as the preset cards do and presses record; returns the started service. */
    private RecorderService startRecording(RecodingActivity[] screen) {
        return startRecording(screen, new Intent(app, RecodingActivity.class));
    }

    /** Opens the recording screen with the given intent and presses record; returns the started service. */
    private RecorderService startRecording(RecodingActivity[] screen, Intent opening) {
        RecodingActivity activity = open(opening);
        screen[0] = activity;
        // Pressing record only calls startService. Robolectric records that intent without running
        // the service, so it is read back here and checked to name RecorderService.
        click(activity);
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(RecorderService.class.getName(), sent.getComponent().getClassName());
        // Runs onCreate and one onStartCommand with flags 0 and start id 1. The controller is kept
        // so that deliver and the other tests send later intents to this same instance.
        controller = Robolectric.buildService(RecorderService.class, sent).create().startCommand(0, 1);
        // the start ends by re-running itself on a background thread (it only re-posts the notification
        // while recording); let that pass finish before the test pauses
        try {
            // A real-time sleep, because idling the main looper does not wait for a background
            // thread. The idle after it runs whatever that pass posted back to the main thread.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Controller of the service the current test started. recordFromCard and the discard test
     * destroy it themselves and set it to null, so stopService destroys it at most once.
     */
    private ServiceController<RecorderService> controller;

    /**
     * Every screen opened through open, kept so stopService can pause, stop and destroy each one.
     */
    private final List<ActivityController<RecodingActivity>> screens = new ArrayList<>();

    /** MainActivity as a user finds it; its Standard card opens the recording screen (the intent returned). */
    private Intent openFromMain(MainActivity[] main) {
        // Grants recording, audio-media, notification and phone-state permissions before
        // MainActivity is built.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_PHONE_STATE);
        main[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the Standard card of the HomeFragment found. The click only records a started
        // activity, which is read from the shadow below and must be the recording screen.
        for (androidx.fragment.app.Fragment shown : main[0].getSupportFragmentManager().getFragments()) {
            if (shown instanceof app.player.HomeFragment) {
                ((app.player.HomeFragment) shown).getBinding().standardCV.performClick();
            }
        }
        Intent opening = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(RecodingActivity.class.getName(), opening.getComponent().getClassName());
        return opening;
    }

    private RecodingActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the screen is live when
        // returned. Its controller is remembered for teardown.
        ActivityController<RecodingActivity> screen = Robolectric.buildActivity(RecodingActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** The recording ends with each test, as the service's end reports it (state 1); its screens close. */
    @After
    public void stopService() {
        // The idle after destroy runs what the service's end posts to the main looper, before the
        // screens are torn down.
        if (controller != null) {
            controller.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (ActivityController<RecodingActivity> screen : screens) {
            screen.pause().stop().destroy();
        }
        // The database is one per process; a test's process ends with the test.
        if (FlagsDatabase.instance != null) {
            // Nulling the static field after close leaves no closed instance behind for the next
            // test to find.
            FlagsDatabase.instance.close();
            FlagsDatabase.instance = null;
        }
    }

    /** Hands the service the intents sent to it since the last call (Robolectric records them). */
    private void deliver() {
        // The first idle lets broadcasts and posted work send their service intents. The loop
        // replays each recorded intent on the same controller in the order sent, with start id 2.
        // The last idle runs what those commands posted.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent sent; (sent = shadowOf(app).getNextStartedService()) != null; ) {
            controller.withIntent(sent).startCommand(0, 2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a preset card on the recorder tab, records from the screen it opens, stops; returns the engine and file. */
    private Object[] recordFromCard(MainActivity main, View card) {
        // The card click only records a started activity. That intent then opens the screen and
        // starts recording, the same way startRecording does.
        card.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        RecorderService service = startRecording(new RecodingActivity[1], opened);
        // The engine and file path are read before the service is destroyed below.
        Object[] made = {service.recorder, new File(service.currFilePath)};
        // Destroying ends this recording. Nulling the controller keeps stopService from destroying
        // it again and leaves the field free for the next card's service.
        controller.destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idle();
        return made;
    }

    /** The output format chosen in settings (0 PCM, 1 MP3, 2 M4A) gives a file of that format; the preset cards keep m4a. */
    @Test
    public void recordingFileHoldsTheFormatItsNameSays() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_AUDIO,
                android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.READ_PHONE_STATE);
        // The microphone hears a tone, about as fast as it comes.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // Sample counter kept across reads, so the sine wave continues across buffer
            // boundaries without a jump.
            private int t;

            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    // The 20 ms pause paces reads like a live source. An interrupt ends the read
                    // with 0 samples.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Each sample is 8000·sin(0.05·t), well inside the 16-bit range. For example, t =
                // 31 gives 8000·sin(1.55) ≈ 7998.
                for (int i = 0; i < size; i++) data[offset + i] = (short) (8000 * Math.sin(t++ * 0.05));
                return size;
            }
        });
        // The settings are written before MainActivity is built, and the customFormate label is
        // then expected to read the PCM string.
        PreferenceHolder settings = SettingsStore.getConfig(app);
        settings.setRecordingFormat(0);
        settings.setSampleRate(16000);
        settings.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof HomeFragment) home = (HomeFragment) shown;
        }
        assertEquals(app.getString(R.string.pcm), home.getBinding().customFormate.getText().toString());

        // PCM: a WAV file, its header giving the chosen rate and channels and the size of the samples after it.
        File wav = (File) recordFromCard(main, home.getBinding().meetingCustom)[1];
        assertTrue(wav.getName(), wav.getName().endsWith(".wav"));
        // Little-endian, as WAV header fields are stored. In the 44-byte header, the channel count
        // is at offset 22, the sample rate at 24 and the data chunk size at 40.
        ByteBuffer header = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFFWAVE", new String(header.array(), 0, 4) + new String(header.array(), 8, 4));
        assertEquals(2, header.getShort(22));
        assertEquals(16000, header.getInt(24));
        assertTrue(header.getInt(40) > 0);
        // The data size must equal the file length less the 44 header bytes. For example, a
        // 64,044-byte file holds 64,000 bytes of samples.
        assertEquals(wav.length() - 44, header.getInt(40));

        // MP3: MPEG frames (sync 0xFFE) whose header gives 48 kHz (MPEG-1, rate index 1) and mono.
        settings.setRecordingFormat(1);
        settings.setSampleRate(48000);
        settings.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        File mp3 = (File) recordFromCard(main, home.getBinding().meetingCustom)[1];
        assertTrue(mp3.getName(), mp3.getName().endsWith(".mp3"));
        byte[] frame = Files.readAllBytes(mp3.toPath());
        // More than 1000 bytes shows the encoder produced frames, as a source paced at 20 ms per
        // read keeps supplying samples.
        assertTrue(frame.length > 1000);
        // The 8 bits of byte 0 are shifted left by 4, and the top 3 bits of byte 1 are shifted
        // into bits 3–1. With bytes 0xFF and 0xFB this gives 0xFF0 | 0xE = 0xFFE. The & 0xFF drops
        // the sign Java gives bytes.
        assertEquals(0xFFE, ((frame[0] & 0xFF) << 4) | ((frame[1] & 0xE0) >> 4));
        // Bits 4–3 of byte 1 are the version id, and 3 means MPEG-1. With 0xFB, shifting by 3 and
        // masking with 3 gives 3. The mask also discards the sign bits the shift copies in.
        assertEquals(3, (frame[1] >> 3) & 3);
        // Bits 3–2 of byte 2 are the sample-rate index, and for MPEG-1 index 1 is 48 kHz, matching
        // the 48000 set above.
        assertEquals(1, (frame[2] >> 2) & 3);
        // Bits 7–6 of byte 3 are the channel mode, and 3 is single channel, matching the mono
        // setting.
        assertEquals(3, (frame[3] >> 6) & 3);

        // The standard card records m4a with MediaRecorder, whatever the settings' format.
        Object[] standard = recordFromCard(main, home.getBinding().standardCV);
        assertTrue(((File) standard[1]).getName().endsWith(".m4a"));
        assertTrue(standard[0] instanceof MediaRecorderWrapper);
    }

    @Test
    public void startRecordsInForegroundToNamedFile() {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        // 0 on both the service and the screen is the state these tests expect right after a
        // start.
        assertEquals(0, service.recordState);
        assertEquals(0, screen[0].recordingState);
        // A foreground notification being present shows the service was started in the foreground.
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // the flag MainActivity reads to reopen a running recording
        assertTrue(SettingsStore.getViewState(app).prefs.getBoolean("isRunning", false));
        File file = new File(service.currFilePath);
        assertTrue(file.exists());
        assertEquals(new File(SettingsStore.getViewState(app).getRecordingFolder()), file.getParentFile());
        // The expected name is "robolectric", then four digits and five two-digit groups each led
        // by an underscore, and finally ".m4a".
        assertTrue(file.getName(), file.getName().matches("robolectric_\\d{4}(_\\d\\d){5}\\.m4a"));
        int samples = SettingsStore.amplitudes.size();
        // Posting one AmplitudeEvent to the observed live value must add exactly one entry to the
        // static amplitudes list and set the timer. 3200 reads as milliseconds here: 3 s and 2
        // tenths give "00:03.2".
        ConfigFlags.amplitudeLive.setValue(new AmplitudeEvent(24000, 3200));
        assertEquals("00:03.2", screen[0].getBinding().timerText.getText().toString());
        assertEquals(samples + 1, SettingsStore.amplitudes.size());
        assertEquals(View.VISIBLE, screen[0].getBinding().af.getVisibility());
    }

    /** A microphone that can't be had: MediaRecorder.prepare fails. */
    @Implements(MediaRecorder.class)
    public static class BusyMicrophone extends ShadowMediaRecorder {
        @Implementation
        protected void prepare() {
            // Every prepare call on a MediaRecorder throws, but only in tests that name this
            // shadow in @Config.
            throw new IllegalStateException("busy");
        }
    }

    @Test
    @Config(shadows = BusyMicrophone.class)
    public void startThatCantPrepareDoesNotCountAsRecording() {
        // The start still goes through the screen and the service, but the service must end at
        // state 1 and leave isRunning false.
        RecorderService service = startRecording(new RecodingActivity[1]);
        assertEquals(1, service.recordState);
        assertFalse(SettingsStore.getViewState(app).prefs.getBoolean("isRunning", false));
    }

    @Test
    public void pauseAndResumeFromScreenAndNotification() {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        // The second press pauses. The screen sends that pause as a service intent, which deliver
        // hands over.
        click(screen[0]);
        deliver();
        assertEquals(2, service.recordState);
        // ConfigFlags.recordingState is read statically and must agree with both the service and
        // the screen.
        assertEquals(2, ConfigFlags.recordingState);
        assertEquals(2, screen[0].recordingState);
        // Each action_button broadcast toggles the state: paused to recording, then back to
        // paused. deliver hands over whatever service intent the broadcast caused.
        Intent button = new Intent(app, NotificationButtonReceiver.class).setAction("action_button");
        app.sendBroadcast(button);
        deliver();
        assertEquals(0, service.recordState);
        assertEquals(0, screen[0].recordingState);
        app.sendBroadcast(button);
        deliver();
        assertEquals(2, service.recordState);
    }

    /** Stop on the notification (5 s or more in), the recording screen not on top: it is opened to save. */
    @Test
    public void stopFromTheNotificationOpensTheRecordingScreen() {
        // unusedCounter is a static field set to 5 before the stop. This test starts no recording
        // and only sends the broadcast.
        RecorderService.unusedCounter = 5;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        app.sendBroadcast(new Intent(app, NotificationButtonReceiver.class).setAction("action_stop"));
        // The extra second lets the start of the screen happen. It is read from the application's
        // shadow because no screen is on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(RecodingActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("frompause", false));
    }

    @Test
    public void phoneCallPausesAndResumesWhenCallPauseIsOn() {
        RecorderService service = startRecording(new RecodingActivity[1]);
        // Call pause is switched on only after the start, and the ringing broadcast still pauses,
        // so the setting is read when the broadcast arrives.
        SettingsStore.getConfig(app).setCallPauseEnabled(true);
        // The ringing state must pause (2), and the idle state afterwards must resume (0).
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        deliver();
        assertEquals(2, service.recordState);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
        deliver();
        assertEquals(0, service.recordState);
    }

    /** Waits (up to 10 s) for a value a background save writes. */
    private static <T> T poll(Callable<T> read) throws Exception {
        // Each read runs on one worker thread instead of the test thread, and the main looper is
        // idled before every try. A value counts only when it is neither null nor Boolean.FALSE.
        // After 10 s poll gives null, which the callers' assertNotNull turns into a failure.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idle();
                // get() waits for the read and rethrows its failure as an ExecutionException,
                // which leaves poll at once.
                T value = worker.submit(read).get();
                if (value != null && !Boolean.FALSE.equals(value)) return value;
            }
            return null;
        } finally {
            // shutdownNow stops the worker on every way out, including a failed read.
            worker.shutdownNow();
        }
    }

    /** A recording's rows are keyed by its lower-cased file name (less ".aac"), as the list looks them up. */
    private static String name(String path) {
        // Example: "/x/Memo One.aac" gives "memo one". An m4a name keeps its extension, so
        // "/x/memo one.m4a" gives "memo one.m4a".
        return new File(path).getName().replace(".aac", "").toLowerCase();
    }

    @Test
    public void stopWithoutAskingSavesUnderAutomaticName() throws Exception {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        String path = service.currFilePath;
        // the stop button with "ask before saving" off: pause, then (a second later) the stop runnable
        app.startService(new Intent(app, RecorderService.class).setAction("com.example.timer.action.pause"));
        new RecordingStopRunnable(screen[0], 0).run();
        deliver();
        DrasaTroDao records = FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
        AmplitudeRecord row = poll(() -> records.findByPath(name(path)));
        assertNotNull(row);
        assertEquals(path, row.getModel().filePath);
        assertTrue(new File(path).exists());
        // The saved path must have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // isStopped is boxed to a Boolean, so poll waits until it is true.
        assertNotNull(poll(() -> RecorderService.isStopped));
        // With default true, a missing isRunning flag counts as still running. poll waits until
        // the negation is true.
        assertNotNull(poll(() -> !SettingsStore.getViewState(app).prefs.getBoolean("isRunning", true)));
        assertTrue(screen[0].isFinishing());

        // Back on the main screen, the recordings tab lists it.
        com.elreza.timer.activities.MainActivity main = org.robolectric.Robolectric.buildActivity(com.elreza.timer.activities.MainActivity.class).setup().get();
        // A new MainActivity is built and tab 1, the recordings list, is selected there.
        main.binding.mainTabsHolder.getTabAt(1).select();
        com.elreza.timer.fragments.TestPlayerFragment list = null;
        for (androidx.fragment.app.Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof com.elreza.timer.fragments.TestPlayerFragment) {
                list = (com.elreza.timer.fragments.TestPlayerFragment) shown;
            }
        }
        com.elreza.timer.fragments.TestPlayerFragment tab = list;
        // Yields true or null, never false, so poll keeps waiting until exactly one recording is
        // listed. The ternary binds after &&, so the adapter must exist and hold one item.
        assertNotNull(poll(() -> tab.getRecordingsAdapter() != null && tab.getRecordingsAdapter().getItemCount() == 1 ? true : null));
        // The list shows the file name with its extension.
        assertEquals(new File(path).getName(), tab.getRecordingsAdapter().recordings.get(0).name);
    }

    @Test
    public void discardStopsWithoutKeepingTheRecording() throws Exception {
        MainActivity[] main = new MainActivity[1];
        // Opening from MainActivity gives the intent that receiveResult later answers on that same
        // MainActivity.
        Intent opening = openFromMain(main);
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen, opening);
        String path = service.currFilePath;
        // The delete button opens a confirm dialog, and its deleteBT confirms. The screen then
        // stops the service, which Robolectric only records.
        screen[0].getBinding().deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBT).performClick();
        assertEquals(RecorderService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The recorded stop does not run onDestroy, so it is run through the controller here.
        // Nulling the controller skips a second destroy in stopService.
        controller.destroy();
        controller = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen[0].isFinishing());
        assertEquals(1, service.recordState);
        assertFalse(new File(path).exists());
        Thread.sleep(500);
        // After half a second, no row has this name. The lookup runs on its own executor, off the
        // main thread.
        assertNull(Executors.newSingleThreadExecutor().submit(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(name(path))).get());
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        // Back on the main screen: no "saved" message, the recorder tab stays, and a new start reopens nothing.
        shadowOf(main[0]).receiveResult(opening, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.getString(R.string.recording_saved_successfully).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, main[0].binding.viewPager.getCurrentItem());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A fresh MainActivity must start no activity, so no recording is left running to reopen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** With "ask before saving" off and the app interstitial due, the stop completes once the ad is closed. */
    @Test
    public void stopWithoutAskingCompletesAfterTheAppInterstitial() throws Exception {
        // ask_var false in the default preferences is the "ask before saving" switch turned off.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ask_var", false).commit();
        MainActivity[] main = new MainActivity[1];
        Intent opening = openFromMain(main);
        // MainActivity loaded the app interstitial; its delay is spent.
        assertNotNull(((com.elreza.timer.App) app).interAdPairSecondary);
        extra.blue.line.adsmanager.InterDelayTimer.INSTANCE.setLastShowTimeInMillis(0L);
        RecodingActivity[] screen = new RecodingActivity[1];
        startRecording(screen, opening);
        screen[0].getBinding().stopButton.performClick();
        // The stop runs after a delay. Two idle seconds let it fire before deliver hands over the
        // service intents.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        deliver();
        // The screen must start ShowInterAdActivity. Building that activity from the recorded
        // intent and idling a second is all the stop needs to complete, as the assertions after it
        // check.
        Intent ad = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(com.elreza.timer.ShowInterAdActivity.class.getName(), ad.getComponent().getClassName());
        Robolectric.buildActivity(com.elreza.timer.ShowInterAdActivity.class, ad).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen[0].isFinishing());
        assertTrue(RecorderService.isStopped);
        assertEquals(1, screen[0].recordingState);
        // Back on the main screen, the saved recording is reported on the Player tab.
        shadowOf(main[0]).receiveResult(opening, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.recording_saved_successfully), ShadowToast.getTextOfLatestToast());
        // Here the pager moves to index 1, the Player tab, after the toast. In the discard test it
        // stays at 0.
        assertEquals(1, main[0].binding.viewPager.getCurrentItem());
    }

    /** The recording screen shows its banner (kept on App as the screen's banner); none for a paid user. */
    @Test
    public void recordingScreenShowsItsBannerUnlessPaid() {
        // Gives the active network a validated capability before any screen is opened.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        MainActivity[] main = new MainActivity[1];
        RecodingActivity screen = open(openFromMain(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.widget.FrameLayout banner = screen.getBinding().backgroundContainer;
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The AdView inside the container is the same object App keeps in remoteConfigHolder.
        assertEquals(banner.getChildAt(0), ((com.elreza.timer.App) app).remoteConfigHolder);
        // Setting the subscription preference and opening a second screen from the same
        // MainActivity checks the paid case within one test.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.PREF_IS_SUBSCRIBED), true).commit();
        RecodingActivity paid = open(openFromMain(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, paid.getBinding().backgroundContainer.getChildCount());
        assertEquals(View.GONE, paid.getBinding().backgroundContainer.getVisibility());
    }

    /** The save dialog tells an empty name from one with refused characters. */
    @Test
    public void saveDialogTellsAnEmptyNameFromRefusedCharacters() {
        RecodingActivity[] screen = new RecodingActivity[1];
        startRecording(screen);
        // ask_var is not set in this test, and stop is expected to open saveDialog once the
        // intents are delivered.
        screen[0].getBinding().stopButton.performClick();
        deliver();
        EditText name = screen[0].saveDialog.findViewById(R.id.idTital);
        name.setText("");
        screen[0].saveDialog.findViewById(R.id.saveButton).performClick();
        assertEquals("The name cannot be empty", ShadowToast.getTextOfLatestToast());
        // A slash is among the refused characters and gives a different toast from the empty name.
        name.setText("memo/one");
        screen[0].saveDialog.findViewById(R.id.saveButton).performClick();
        assertEquals("The name contains characters that are not allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveDialogAsksForNameAndCancelResumes() {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        click(screen[0]);
        deliver();
        // Called directly with the name "memo" and the tag "None". idTextcounter shows the name's
        // length, 4.
        screen[0].showSaveDialog("memo", "None");
        Dialog dialog = screen[0].saveDialog;
        assertEquals("memo", ((EditText) dialog.findViewById(R.id.idTital)).getText().toString());
        assertEquals("4", ((TextView) dialog.findViewById(R.id.idTextcounter)).getText().toString());
        // Cancel must close the dialog and resume recording, so the service is back at 0 and the
        // static isRunning flag is still true.
        dialog.findViewById(R.id.cancelButton).performClick();
        deliver();
        assertFalse(dialog.isShowing());
        assertEquals(0, service.recordState);
        assertTrue(RecorderService.isRunning);
    }

    @Test
    public void notificationReopensTheRunningRecording() throws Exception {
        RecorderService service = startRecording(new RecodingActivity[1]);
        // The notification is posted again by the background pass, so poll waits for one that
        // carries a content intent.
        Notification shown = poll(() -> {
            Notification n = shadowOf(service).getLastForegroundNotification();
            return n != null && n.contentIntent != null ? n : null;
        });
        // getSavedIntent gives the intent wrapped in the PendingIntent. A screen opened from it
        // shows state 0, the recording still running.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(RecodingActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("notification", false));
        RecodingActivity screen = open(open);
        assertEquals(0, screen.recordingState);
    }

    @Test
    public void numberedNameWhenNameSettingIsCounter() {
        // name_tag 1 with number at 4 gives a file numbered 5 after the "robolectric" prefix, as
        // the assertion below spells out.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("name_tag", 1).putInt("number", 4).commit();
        RecorderService service = startRecording(new RecodingActivity[1]);
        assertEquals("robolectric 5.m4a", new File(service.currFilePath).getName());
    }

    /** Pause/resume state machine: toggling does nothing before a recording starts; pause only pauses. */
    @Test
    public void toggleOnlyActsOnARunningRecording() {
        // A service that was only created, never started, stays at 1 when toggled.
        RecorderService idle = Robolectric.buildService(RecorderService.class).create().get();
        idle.togglePause();
        assertEquals(1, idle.recordState);
        RecorderService service = startRecording(new RecodingActivity[1]);
        Intent pause = new Intent(app, RecorderService.class).setAction("com.example.timer.action.pause");
        // The pause action sent twice leaves the service paused (2). It does not toggle back to
        // recording.
        controller.withIntent(pause).startCommand(0, 3);
        controller.withIntent(pause).startCommand(0, 4);
        assertEquals(2, service.recordState);
    }

    @Test
    public void bookmarkIsKeptWithTheSavedRecording() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ask_var", false).commit();
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        String path = service.currFilePath;
        // The event sets the elapsed time to 3200 ms. The action button then adds a marker
        // labelled in whole seconds, "00:03".
        ConfigFlags.amplitudeLive.setValue(new AmplitudeEvent(24000, 3200));
        screen[0].getBinding().actionButton.performClick();
        assertTrue(screen[0].getBinding().waveformView.markerLabels.contains("00:03"));
        // the stop button with "ask before saving" off saves under the automatic name
        screen[0].getBinding().stopButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        deliver();
        // The saved row's time is the key the bookmark table is queried by, with raw SQL through
        // the open helper.
        AmplitudeRecord row = poll(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(name(path)));
        assertNotNull(row);
        String kept = poll(() -> {
            try (Cursor c = FlagsDatabase.companion.getDatabase(app).getOpenHelper().getReadableDatabase()
                    .query("SELECT Rdata FROM Tagetable WHERE RTime = ?", new Object[]{row.time})) {
                return c.moveToFirst() ? c.getString(0) : null;
            }
        });
        assertNotNull(kept);
        assertTrue(kept, kept.contains("3200"));
    }

    /** Bookmarks less than a second apart keep only the first. */
    @Test
    public void bookmarkWithinASecondOfTheLastIsNotStored() {
        RecodingActivity[] screen = new RecodingActivity[1];
        startRecording(screen);
        // pairList is static, so it is cleared first so that only this test's bookmarks are
        // counted.
        SettingsStore.pairList.clear();
        // Times 3200, 3900 and 4300: 3900 is 700 ms after the first and is dropped. 4300 is 1100
        // ms after 3200, the last one kept, so it is stored. Two entries remain, and the second
        // starts at 4300.
        ConfigFlags.amplitudeLive.setValue(new AmplitudeEvent(24000, 3200));
        screen[0].getBinding().actionButton.performClick();
        ConfigFlags.amplitudeLive.setValue(new AmplitudeEvent(24000, 3900));
        screen[0].getBinding().actionButton.performClick();
        ConfigFlags.amplitudeLive.setValue(new AmplitudeEvent(24000, 4300));
        screen[0].getBinding().actionButton.performClick();
        assertEquals(2, SettingsStore.pairList.size());
        assertEquals(Long.valueOf(4300), SettingsStore.pairList.get(1).getFirst());
    }

    @Test
    public void stopWithAskingPausesAndOffersTheFileName() {
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        screen[0].getBinding().stopButton.performClick();
        deliver();
        // Stop with asking on only pauses (2) while the dialog waits for a name.
        assertEquals(2, service.recordState);
        // The name field offers the file's name without its extension (the save adds it back).
        String file = new File(service.currFilePath).getName();
        assertEquals(file.substring(0, file.lastIndexOf('.')),
                ((EditText) screen[0].saveDialog.findViewById(R.id.idTital)).getText().toString());
    }

    @Test
    public void openingTheAppWhileRecordingReopensTheRecordingScreen() {
        startRecording(new RecodingActivity[1]);
        // With a recording running, building MainActivity is enough for it to start the recording
        // screen with notification set to true.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecodingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("notification", false));
    }

    /** Categories come from flagTable; the chooser's add row stores a new one (an empty one is refused). */
    @Test
    public void saveDialogCategoryChooserAddsANewCategory() throws Exception {
        RecodingActivity[] screen = new RecodingActivity[1];
        startRecording(screen);
        FlagDao flags = FlagsDatabase.companion.getDatabase(app).getTagDao();
        // The tag is inserted through the screen's view model. poll then waits until the screen's
        // observed bookmarks list holds entries.
        screen[0].dbViewModel.insertTag(new FlagEntry("Meeting", 0));
        assertNotNull(poll(() -> screen[0].bookmarks != null && !screen[0].bookmarks.isEmpty()));
        screen[0].getBinding().stopButton.performClick();
        deliver();
        // idtag opens tagPopup, whose adapter must list one item per entry in bookmarks.
        screen[0].saveDialog.findViewById(R.id.idtag).performClick();
        assertTrue(screen[0].tagPopup.isShowing());
        assertEquals(screen[0].bookmarks.size(), screen[0].tagPopup.adapter.getItemCount());
        screen[0].tagPopup.popupWindow.getContentView().findViewById(R.id.idAddTag).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Saving with the field untouched is refused with the tage_not_allowed2 toast.
        add.findViewById(R.id.saveButton).performClick();
        assertEquals(app.getString(R.string.tage_not_allowed2), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.idTital)).setText(" Interview ");
        // The name was typed with spaces around it. The assertions expect "Interview" trimmed,
        // both on the dialog's tag field and in the stored tag.
        add.findViewById(R.id.saveButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(add.isShowing());
        assertEquals("Interview", ((TextView) screen[0].saveDialog.findViewById(R.id.idtag)).getText().toString());
        assertNotNull(poll(() -> flags.findByFlags("Interview")));
    }

    @Test
    public void saveDialogKeepsTypedNameAndRefusesATakenOne() throws Exception {
        // As on a device, the public folders (Music/Recordings) lie on primary storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MUSIC).getParentFile().toPath());
        RecodingActivity[] screen = new RecodingActivity[1];
        RecorderService service = startRecording(screen);
        String path = service.currFilePath;
        screen[0].getBinding().stopButton.performClick();
        deliver();
        Dialog dialog = screen[0].saveDialog;
        EditText name = dialog.findViewById(R.id.idTital);
        ((TextView) dialog.findViewById(R.id.idtag)).setText("Meeting");
        // A name whose file is already in the folder the recording is saved in is refused; the recording stays as it is.
        File taken = new File(new File(path).getParentFile(), "taken.m4a");
        // Creating taken.m4a in the recording's folder makes "taken" a name already in use.
        taken.createNewFile();
        name.setText("taken");
        dialog.findViewById(R.id.saveButton).performClick();
        assertNotNull(poll(() -> ShadowToast.getTextOfLatestToast() != null ? true : null));
        assertEquals(app.getString(R.string.file_name_already_save), ShadowToast.getTextOfLatestToast());
        assertTrue(new File(path).exists());
        // The refused save leaves the original file in place and isIdle still true.
        assertTrue(screen[0].isIdle);
        // A free name: the recording keeps it, its row is written and the main screen comes back.
        name.setText("Memo one");
        dialog.findViewById(R.id.saveButton).performClick();
        // The typed name is lower-cased and given the recording's .m4a extension: "Memo one"
        // becomes "memo one.m4a" in the same folder.
        File saved = new File(new File(path).getParentFile(), "memo one.m4a");
        DrasaTroDao records = FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
        AmplitudeRecord row = poll(() -> records.findByPath(name(saved.getPath())));
        assertNotNull(row);
        assertEquals("Meeting", row.bookmark);
        // Its waveform row (amplitudetable) has the same key, the one the player looks it up by.
        androidx.sqlite.db.SupportSQLiteDatabase db = FlagsDatabase.companion.getDatabase(app).getOpenHelper().getReadableDatabase();
        assertNotNull(poll(() -> {
            // amplitudetable's Rpath must hold the same key, here "memo one.m4a".
            try (android.database.Cursor c = db.query("SELECT RTime FROM amplitudetable WHERE Rpath = ?", new Object[] {name(saved.getPath())})) {
                return c.moveToFirst() ? true : null;
            }
        }));
        assertTrue(saved.exists());
        // The original file no longer exists, so the recording was moved to the new name rather
        // than left beside it.
        assertFalse(new File(path).exists());
        // The return to MainActivity happens after the background save, so poll waits for the
        // started intent.
        Intent next = poll(() -> shadowOf(screen[0]).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
