/*
 * Each test starts a local Drive server, prepares the device and sign-in, and turns backup on. It
 * then either finishes a recording straight through FinishRecordingCoroutine or goes through the
 * whole recording screen. Afterwards it waits on the upload state, the files on the server or the
 * recording's database row. The network transport each test sets decides the outcome: on Wi-Fi the
 * file is uploaded, and on cellular no upload job is started. The database singleton is closed
 * after each test.
 */
package app.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;
import static testsupport.TestSupport.network;
import static testsupport.TestSupport.setUpDriveDevice;
import static testsupport.TestSupport.signInToDrive;

import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;


import com.elreza.timer.App;
import com.elreza.timer.activities.RecodingActivity;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import com.elreza.timer.services.RecorderService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ac.voicenote.voicerecorder.audio.R;

import app.recorder2.FinishRecordingCoroutine;
import app.recording.SettingsStore;
import drasatro.AmplitudeRecord;
import driveserver.LocalDriveServer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/** Auto backup: a recording the recorder saves goes up to Drive (backup on, auto mode) on the network the user allowed. */
@RunWith(RobolectricTestRunner.class)
public class AutoBackupTest {
    /**
     * The file name and the database path both come from this name, so row() looks up the row
     * written by saveRecording's save.
     */
    private static final String NAME = "robolectric_2025_01_02_03_04_05";
    private App app;
    private LocalDriveServer drive;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        // drive.find later shows which files reached the server and with what bytes.
        drive = LocalDriveServer.start();
        setUpDriveDevice(app);
        signInToDrive(app);
        SettingsStore.get(app).setBackupEnabled(true);
        // Idling runs the main-thread work queued during setup, so each test starts from a settled
        // state.
        ShadowLooper.idleMainLooper();
    }

    /** Each test's rows go with its process: the next test class starts from an empty database. */
    @After
    public void closeDatabase() {
        if (FlagsDatabase.instance != null) {
            FlagsDatabase.instance.close();
            // Clearing the field makes getDatabase build a new instance the next time it is asked.
            FlagsDatabase.instance = null;
        }
    }

    /** The recorder's end of a recording (what its stop runs once the engine is released): here on scoped
     * storage, recorded into the cache because the folder was not writable; waits for the save to finish. */
    private RecorderService saveRecording(byte[] bytes) throws Exception {
        // The service is only created. The finishing step is launched by hand below instead of
        // through a start command.
        RecorderService service = Robolectric.buildService(RecorderService.class).create().get();
        File file = new File(service.getCacheDir(), NAME + ".m4a");
        Files.write(file.toPath(), bytes);
        // Setting currFilePath points the finishing step at the file just written to the cache.
        service.currFilePath = file.getPath();
        BuildersKt.launch(service.coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (s, c) -> new FinishRecordingCoroutine(service).invoke(c));
        // The save is done when the service scope's job has no children left.
        waitFor(() -> !JobKt.getJob(service.coroutineScope.getCoroutineContext()).getChildren().iterator().hasNext());
        return service;
    }

    /** A named save on the recording screen: record, stop, type the name, Save. The save stops the service and the
     * system ends it; the save ends by leaving the screen, which closes. */
    private void namedSave(String name) throws Exception {
        // As on a device, the public folders (Music/Recordings) lie on primary storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getParentFile().toPath());
        ActivityController<RecodingActivity> controller = Robolectric.buildActivity(RecodingActivity.class).setup();
        RecodingActivity screen = controller.get();
        // Two seconds of looper time let the screen's startup work run before the record button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.getBinding().toggleButton.performClick();
        // The record button starts the service by intent. The service is built from that intent
        // and given start id 1, as the system would.
        ServiceController<RecorderService> service = Robolectric.buildService(RecorderService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // A real sleep lets the recorder's own threads run, which looper time does not advance.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screen.getBinding().stopButton.performClick();
        ShadowLooper.idleMainLooper();
        // The stop button sends a second intent, delivered here with start id 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        ShadowLooper.idleMainLooper();
        ((EditText) screen.saveDialog.findViewById(R.id.idTital)).setText(name);
        screen.saveDialog.findViewById(R.id.saveButton).performClick();
        // After the save asks the service to stop, the test destroys the service as the system
        // would.
        waitFor(() -> shadowOf(app).getNextStoppedService() != null);
        service.destroy();
        // The screen ends by starting another activity, so the test waits for that before tearing
        // the screen down.
        waitFor(() -> shadowOf(screen).getNextStartedActivity() != null);
        // the screen has finished itself; the device then destroys it
        controller.pause().stop().destroy();
    }

    @Test
    public void namedSaveUploadsTheRenamedFile() throws Exception {
        network(app, NetworkCapabilities.TRANSPORT_WIFI);
        namedSave("memo");
        waitFor(() -> app.getPrefs().state.getValue() instanceof UploadState.Finished);
        // The state equals Finished(1, 0) after this single save, and the server holds the file
        // under the typed name.
        assertEquals(new UploadState.Finished(1, 0), app.getPrefs().state.getValue());
        assertNotNull(drive.find("memo.m4a"));
    }

    @Test
    public void namedSaveWifiOnlyUploadsNothingOverMobileData() throws Exception {
        network(app, NetworkCapabilities.TRANSPORT_CELLULAR);
        namedSave("note");
        // A null uploadJob shows that no upload was started over mobile data.
        assertNull(app.getPrefs().uploadJob);
        assertNull(drive.find("note.m4a"));
    }

    private AmplitudeRecord row() {
        try {
            // The query runs blocking on the IO dispatcher and gives null until the save has
            // written the row. An interrupt turns into an AssertionError.
            return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(NAME + ".m4a"));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savedRecordingIsUploadedAndMarkedOnCloud() throws Exception {
        network(app, NetworkCapabilities.TRANSPORT_WIFI);
        // The last byte is set to 7, so a cut-short or zero-filled upload fails the byte
        // comparison.
        byte[] bytes = new byte[300_000];
        bytes[299_999] = 7;
        saveRecording(bytes);
        waitFor(() -> app.getPrefs().state.getValue() instanceof UploadState.Finished);
        LocalDriveServer.StoredFile up = drive.find(NAME + ".m4a");
        assertNotNull(up);
        assertArrayEquals(bytes, up.bytes.toByteArray());
        // onCloud is polled because it may be set after the upload state reaches Finished.
        waitFor(() -> row() != null && row().onCloud);
        assertTrue(row().onCloud);
    }

    @Test
    public void wifiOnlyUploadsNothingOverMobileData() throws Exception {
        network(app, NetworkCapabilities.TRANSPORT_CELLULAR);
        saveRecording(new byte[1000]);
        // The row is saved even though nothing is uploaded, so saving the recording does not
        // depend on the backup.
        waitFor(() -> row() != null);
        assertNotNull("the recording is saved", row());
        assertNull(app.getPrefs().uploadJob);
        assertNull(drive.find(NAME + ".m4a"));
    }
}
