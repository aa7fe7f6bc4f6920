/*
 * Tests the Drive upload item in a recording row's overflow menu on the main screen's "player"
 * tab, using a local Drive server started for each test. `setUp` forces the remote config flag
 * `show_drive_screen` to true and reports a Wi-Fi network. `openMenu` writes the recording file,
 * inserts its database row, opens the tab and taps the row's overflow icon. Each test then checks
 * which of the two Drive items the menu shows and what tapping it does: an upload that finishes
 * and marks the row on cloud, a refusal toast for a row already on cloud, or a jump to sign-in
 * when signed out.
 */
package com.elreza.timer.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;
import static testsupport.TestSupport.network;
import static testsupport.TestSupport.setUpDriveDevice;
import static testsupport.TestSupport.signInToDrive;

import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkCapabilities;
import android.os.Looper;


import com.elreza.timer.App;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.activities.SettingsActivity;
import com.elreza.timer.activities.overloads.DriveActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import ac.voicenote.voicerecorder.audio.R;
import app.backup.UploadState;
import app.recording.SettingsStore;
import drasatro.AmplitudeRecord;
import drasatro.DrasaTroDao;
import driveserver.LocalDriveServer;

/** A row's menu in the recordings list (Drive rows on by remote config): upload that one recording to Drive. */
@RunWith(RobolectricTestRunner.class)
public class DriveUploadMenuTest {
    /**
     * Typed as `App` because the tests read its prefs' upload state and upload job.
     */
    private App app;
    /**
     * `find` returns null for a name never uploaded, which the refusal test relies on.
     */
    private LocalDriveServer drive;
    private DrasaTroDao dao;
    /**
     * Set by `openMenu` to the list fragment found among the main activity's fragments.
     */
    private TestPlayerFragment fragment;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        drive = LocalDriveServer.start();
        dao = FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
        setUpDriveDevice(app);
        // What the remote config server answers for this build: the Drive rows are shown
        Map<String, Object> remote = new HashMap<>(FirebaseRemoteConfig.getInstance().getAll());
        remote.put("show_drive_screen", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        network(app, NetworkCapabilities.TRANSPORT_WIFI);
    }

    private void signIn() {
        signInToDrive(app);
        // Backup on alongside the sign-in; the idle runs any work posted to the main looper before
        // a menu opens.
        SettingsStore.get(app).setBackupEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A recording as the list knows it (file + row), the list on the main screen's "player" tab, and its row's menu. */
    private Dialog openMenu(String name, byte[] bytes, boolean onCloud) throws Exception {
        File dir = new File(SettingsStore.getRecordingsPath(app));
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        // The row's path is the lower-cased file name, which `row()` looks up the same way; the
        // last argument, `onCloud`, decides which Drive item the menu shows.
        AmplitudeRecord row = new AmplitudeRecord(System.currentTimeMillis(), name.toLowerCase(), "None", false, "{}", onCloud);
        // Inserted on another thread, and `get()` blocks until the insert is done, so the list
        // that opens next already has the row.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(row)).get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 is the "player" tab that holds the recordings list.
        main.binding.mainTabsHolder.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TestPlayerFragment) {
                fragment = (TestPlayerFragment) shown;
            }
        }
        // The list fills asynchronously; waits until its adapter exists and holds exactly the one
        // inserted recording.
        waitFor(() -> fragment.getRecordingsAdapter() != null && fragment.getRecordingsAdapter().getItemCount() == 1);
        // Lays out the RecyclerView so a view holder exists for position 0 before it is clicked.
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.overflow_menu_icon).performClick();
        // The overflow click shows the menu as a dialog, so it is the most recently shown one.
        return ShadowDialog.getLatestDialog();
    }

    private AmplitudeRecord row(String name) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> dao.findByPath(name.toLowerCase())).get();
    }

    @Test
    public void driveRowUploadsThatRecordingAndMarksItOnCloud() throws Exception {
        signIn();
        byte[] bytes = new byte[5000];
        // Sets the last byte so the content is not all zeros and the byte-for-byte comparison with
        // Drive's copy can tell a truncated upload.
        bytes[4999] = 9;
        Dialog menu = openMenu("Memo.m4a", bytes, false);
        assertTrue(menu.findViewById(R.id.idmenu_google).isShown());
        assertFalse(menu.findViewById(R.id.idmenu_google_share).isShown());
        menu.findViewById(R.id.idmenu_google).performClick();
        // The upload runs in the background; waits for the prefs' state to become `Finished`
        // before comparing counts and content.
        waitFor(() -> app.getPrefs().state.getValue() instanceof UploadState.Finished);
        assertEquals(new UploadState.Finished(1, 0), app.getPrefs().state.getValue());
        assertArrayEquals(bytes, drive.find("Memo.m4a").bytes.toByteArray());
        assertTrue(row("Memo.m4a").onCloud);
    }

    @Test
    public void recordingAlreadyOnDriveIsRefused() throws Exception {
        signIn();
        // The row is already marked on cloud, so the menu offers the share item instead of the
        // upload item.
        Dialog menu = openMenu("Done.m4a", new byte[10], true);
        assertFalse(menu.findViewById(R.id.idmenu_google).isShown());
        assertTrue(menu.findViewById(R.id.idmenu_google_share).isShown());
        menu.findViewById(R.id.idmenu_google_share).performClick();
        assertEquals(app.getString(R.string.file_already_uploeded), ShadowToast.getTextOfLatestToast());
        // The refusal must not start an upload job or send anything to the server.
        assertNull(app.getPrefs().uploadJob);
        assertNull(drive.find("Done.m4a"));
    }

    @Test
    public void signedOutAsksToSignIn() throws Exception {
        // signed in with backup on, then signed out on the Drive screen (backup stays on)
        signIn();
        // Signs out through the Drive screen's logout button and its confirm dialog; backup stays
        // on, as the comment above says.
        DriveActivity driveScreen = Robolectric.buildActivity(DriveActivity.class).setup().get();
        driveScreen.findViewById(R.id.logoutBtn).performClick();
        driveScreen.dialog.findViewById(R.id.AllowBT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog menu = openMenu("Memo.m4a", new byte[10], false);
        // Drains every activity started so far, so the next read returns only the one the menu tap
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        menu.findViewById(R.id.idmenu_google).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // The settings screen is asked to open its sign-in through the boolean `login` extra.
        assertTrue(next.getBooleanExtra("login", false));
        assertNull(app.getPrefs().uploadJob);
    }
}
