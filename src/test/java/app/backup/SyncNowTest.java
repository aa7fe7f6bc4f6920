/*
 * Robolectric tests for backing recordings up to Drive, against a local Drive server started for
 * each test. setUp signs the app in to Drive and takes the amplitude DAO. recording() writes a
 * file and a matching database row, and row() reads that row back. The tests work on the
 * UploadManager from app.getPrefs() and then check the server's stored files, each row's cloud
 * flag, the last-backup time, and the foreground service's notification and self-stop.
 */
package app.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.setUpDriveDevice;
import static testsupport.TestSupport.signInToDrive;

import android.app.Notification;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.elreza.timer.App;
import com.elreza.timer.MVVMDB.FlagsDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.drive.DriveProvider2;
import app.model.Recording;
import app.recording.SettingsStore;
import drasatro.AmplitudeRecord;
import drasatro.DrasaTroDao;
import driveserver.LocalDriveServer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Sync now: the recordings not yet on Drive go up through the foreground service, are marked uploaded, and the time is kept. */
@RunWith(RobolectricTestRunner.class)
public class SyncNowTest {
    /**
     * The App under test; its getPrefs() supplies the UploadManager that each test drives.
     */
    private App app;
    /**
     * Started fresh in setUp; the tests read uploaded files back from it with find().
     */
    private LocalDriveServer drive;
    private DrasaTroDao dao;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        drive = LocalDriveServer.start();
        setUpDriveDevice(app);
        signInToDrive(app);
        // Runs whatever the sign-in posted to the main looper before any test starts.
        ShadowLooper.idleMainLooper();
        dao = FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
    }

    /**
     * Writes a zero-filled file of size bytes whose last byte is the low byte of time, and stores
     * a row keyed by time with the lowercased name as its path. size must be at least 1, or
     * bytes[size - 1] throws ArrayIndexOutOfBoundsException. For example, 101L gives a last byte
     * of 101.
     */
    private Recording recording(String name, int size, long time, boolean onCloud) throws Exception {
        File file = new File(app.getFilesDir(), name);
        byte[] bytes = new byte[size];
        bytes[size - 1] = (byte) time;
        Files.write(file.toPath(), bytes);
        // Runs the insert on the IO dispatcher, off the test thread, and blocks until it returns.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> {
            dao.insert(new AmplitudeRecord(time, name.toLowerCase(), "None", false, "{}", onCloud));
            return null;
        });
        // The Recording's id is time narrowed to int, which keeps 101 as 101.
        return new Recording((int) time, name, file.getPath(), 0, 1, size);
    }

    /**
     * Looks the row up by the same lowercased name that recording() stored, so "Rec 1.m4a" finds
     * "rec 1.m4a".
     */
    private AmplitudeRecord row(String name) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> dao.findByPath(name.toLowerCase()));
    }

    @Test
    public void syncNowUploadsPendingRecordingsInTheForegroundService() throws Exception {
        ArrayList<Recording> list = new ArrayList<>();
        list.add(recording("Rec 1.m4a", 1_500_000, 101L, false));
        list.add(recording("Rec 2.m4a", 2_000, 102L, false));
        // Already marked on the cloud, so the sync must skip it.
        list.add(recording("Done.m4a", 10, 103L, true));
        UploadManager manager = app.getPrefs();

        // What the Drive screen's "sync now" row runs (BackupModeClickListener 0)
        LiveData all = manager.repository.dao.getAll();
        // The observer is given the live row list, the manager and the recordings.
        all.observeForever(new UploadSyncObserver(all, manager, list));
        // Polls for at most 200 rounds of idling plus a 50 ms sleep, about 10 s. If the state
        // never becomes Finished, the assertion below fails.
        for (int i = 0; i < 200 && !(manager.state.getValue() instanceof UploadState.Finished); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }

        // Two matches the two pending recordings; Done.m4a is not counted.
        assertEquals(new UploadState.Finished(2, 0), manager.state.getValue());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BackupFileService.class.getName(), started.getComponent().getClassName());
        // The large file must arrive byte for byte, and as two chunks.
        assertArrayEquals(Files.readAllBytes(new File(list.get(0).path).toPath()), drive.find("Rec 1.m4a").bytes.toByteArray());
        assertEquals(2, drive.find("Rec 1.m4a").chunks);
        assertNull("already on Drive: not sent again", drive.find("Done.m4a"));
        assertTrue(row("Rec 1.m4a").onCloud);
        assertTrue(row("Rec 2.m4a").onCloud);
        // Any positive stored time shows the sync recorded when it ran.
        assertTrue(SettingsStore.get(app).prefs.getLong("LAST_BACK_UP", 0) > 0);
    }

    @Test
    public void serviceShowsProgressThenStopsWhenTheUploadEnds() {
        UploadManager manager = app.getPrefs();
        // The state is set before the service starts, so its first notification reflects this
        // Loading state with its 3 items.
        manager.setState(new UploadState.Loading(40f, 3, 1, SelectionState.UPLOAD));
        // Creates the service and delivers one start command with flags 0 and start id 1.
        ServiceController<BackupFileService> controller = Robolectric.buildService(BackupFileService.class).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Uploading 3 item(s)", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(101, shadowOf(controller.get()).getLastForegroundNotificationId());
        // Once the state becomes Finished, the service is expected to stop itself after the looper
        // runs.
        manager.setState(new UploadState.Finished(3, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void signedOutUploadsNothing() throws Exception {
        List<kotlin.Pair<Long, String>> one = List.of(new kotlin.Pair<>(105L, recording("Rec 5.m4a", 10, 105L, false).path));
        // A null account state means the user is signed out.
        DriveProvider2.companion.getInstance().accountState.setValue(null);
        UploadManager manager = app.getPrefs();
        manager.upload(one, true);
        // Signed out, upload() neither queues the file nor starts an upload job.
        assertTrue(manager.queue.isEmpty());
        assertNull(manager.uploadJob);
    }
}
