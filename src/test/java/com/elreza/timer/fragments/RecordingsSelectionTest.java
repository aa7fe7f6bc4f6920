/*
 * Checks multi-select and delete on the recordings tab of MainActivity, and opening the player
 * from a row, under Robolectric. setUp empties the recordings folder and writes two 100-byte m4a
 * files. It inserts a database row for each off the main thread, opens the app on the tab at index
 * 1 and waits until the fragment's adapter lists both. Each test then drives the list through its
 * views (long press, tap, the select-all box) and the delete sheet. It reads the outcome back from
 * the adapter, the DAO and the file system. deleteAllWith is the path the two delete tests share.
 */
package com.elreza.timer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;
import static testsupport.TestSupport.offMain;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import ac.voicenote.voicerecorder.audio.R;
import app.dialog.DeleteConfirmSheet;
import app.recording.SettingsStore;
import app.recording.selection.RecordingListAdapter;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;
import drasatro.DrasaTroDao;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selection and delete on the list, through its rows, its select-all box and the delete sheet. */
@RunWith(RobolectricTestRunner.class)
public class RecordingsSelectionTest {
    /**
     * Static, so it keeps counting across the tests of one run. It starts 1,000,000 ms (1000 s)
     * ahead of the clock, and each setUp takes the next two values, e.g. T and T+1.
     */
    private static long nextTime = System.currentTimeMillis() + 1_000_000L;
    private Application app;
    private MainActivity host;
    private TestPlayerFragment fragment;
    /**
     * Times and file names of the two recordings made in setUp, index 0 for the "First" file and 1
     * for the "Second". Rows are looked up by the lower-cased name.
     */
    private final long[] times = new long[2];
    private final String[] names = new String[2];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        File dir = new File(SettingsStore.getRecordingsPath(app));
        // Removes whatever an earlier test left in the folder, so the list can only show this
        // test's two files. listFiles gives null when the folder does not exist yet, hence the
        // check.
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        // Runs after the cleanup so that a missing folder is created before the files are written
        // into it.
        dir.mkdirs();
        for (int i = 0; i < 2; i++) {
            // Rows outlive a test here (one database per run), so each test names its own files.
            times[i] = nextTime++;
            // Example: with times[0] = T and times[1] = T+1, the files are "First" + T + ".m4a"
            // and "Second" + (T+1) + ".m4a".
            names[i] = (i == 0 ? "First" : "Second") + times[i] + ".m4a";
            File file = new File(dir, names[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[100]);
            }
            // The row's key is the lower-cased file name, the same string findByPath is given
            // later. Its size, 100L, and its path match the file just written.
            AmplitudeRecord row = new AmplitudeRecord(times[i], names[i].toLowerCase(), "None",
                    new AudioInfo("None", 128000, 44100, 16, 100L, 0, file.getPath(), "m4a"));
            // The insert goes through offMain, off the main thread. The lambda returns null only
            // because offMain takes a callable that yields a value.
            offMain(() -> {
                dao().insert(row);
                return null;
            });
        }
        // The main screen's "player" tab, as the user reaches it.
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 1 brings up the list. The loop below then takes the TestPlayerFragment
        // from the manager's fragments, keeping the last match if there are several.
        host.binding.mainTabsHolder.getTabAt(1).select();
        for (androidx.fragment.app.Fragment shown : host.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TestPlayerFragment) {
                fragment = (TestPlayerFragment) shown;
            }
        }
        // The list fills later than the tab change, so setUp only returns once the adapter exists
        // and holds exactly the two recordings.
        waitFor(() -> adapter() != null && adapter().getItemCount() == 2);
    }

    private DrasaTroDao dao() {
        // Fetched on every call instead of being stored in a field.
        return FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
    }

    /**
     * Read through the fragment each time, so whatever adapter the fragment holds at that moment
     * is used.
     */
    private RecordingListAdapter adapter() {
        return fragment.getRecordingsAdapter();
    }

    /** Selects every row with the select-all box, then answers the delete sheet with one of its buttons. */
    private void deleteAllWith(int button) throws Exception {
        // One click on the select-all box must mark both rows and show the allAllow bar.
        fragment.getBinding().allCheckbox.performClick();
        assertEquals(2, adapter().selectedIds.size());
        assertEquals(View.VISIBLE, fragment.getBinding().allAllow.getVisibility());
        // Fires the delete action by its menu id. The sheet is added through the fragment manager,
        // so the main looper is idled before the sheet is looked up by its tag.
        adapter().onItemSelected(R.id.cab_delete);
        shadowOf(Looper.getMainLooper()).idle();
        DeleteConfirmSheet sheet = (DeleteConfirmSheet) host.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet");
        // button is a view id inside the sheet: the trash test passes AllowBT and the
        // permanent-delete test passes deleteBT.
        sheet.binding.getRoot().findViewById(button).performClick();
        // Done only when the adapter is empty and the header text shows a count of "(0)".
        waitFor(() -> adapter().getItemCount() == 0 && fragment.getBinding().recodsounds.getText().toString().contains("(0)"));
    }

    @Test
    public void longPressSelectsAndSelectAllToggles() throws Exception {
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition returns. Without it those lookups give null.
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        // A long press on row 1 starts selection with just that row.
        assertEquals(1, adapter().selectedIds.size());
        // The select-all box toggles: from one selected row it selects both, and a second click
        // clears the selection.
        fragment.getBinding().allCheckbox.performClick();
        assertEquals(2, adapter().selectedIds.size());
        fragment.getBinding().allCheckbox.performClick();
        assertTrue(adapter().selectedIds.isEmpty());
    }

    @Test
    public void moveToTrashKeepsFilesAndFlagsRows() throws Exception {
        deleteAllWith(R.id.AllowBT);
        // The trash flags are written in the background, so the test polls. An exception from the
        // lookup, such as a null row, counts as "not yet".
        waitFor(() -> {
            try {
                return offMain(() -> dao().findByPath(names[0].toLowerCase()).trash && dao().findByPath(names[1].toLowerCase()).trash);
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(offMain(() -> dao().findByPath(names[0].toLowerCase()).trash));
        assertTrue(offMain(() -> dao().findByPath(names[1].toLowerCase()).trash));
        // Moving to trash leaves the file itself on disk.
        assertTrue(new File(SettingsStore.getRecordingsPath(app), names[0]).exists());
    }

    @Test
    public void deleteForeverRemovesFilesAndRows() throws Exception {
        deleteAllWith(R.id.deleteBT);
        // The file is already gone when deleteAllWith returns, while the row removal is waited for
        // separately below.
        assertFalse(new File(SettingsStore.getRecordingsPath(app), names[0]).exists());
        waitFor(() -> {
            try {
                return offMain(() -> dao().findByPath(names[0].toLowerCase()) == null && dao().findByPath(names[1].toLowerCase()) == null);
            } catch (Exception e) {
                return false;
            }
        });
        assertNull(offMain(() -> dao().findByPath(names[0].toLowerCase())));
    }

    @Test
    public void tappingARowOpensThePlayerWithTheRecording() throws Exception {
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        // Moves the main looper's clock a second ahead before the tap, so the tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started activity is read from the host's shadow. Its intent must carry the adapter's
        // first recording as a Serializable extra named "recording", compared with equals.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("com.elreza.timer.activities.overloads.PlayRecordingActivity", started.getComponent().getClassName());
        assertEquals(adapter().recordings.get(0), started.getSerializableExtra("recording"));
    }

    @Test
    public void leavingTheTabEndsSelection() throws Exception {
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals(1, adapter().selectedIds.size());
        // Switching to tab 0 must clear the selection. The wait allows for that happening after
        // the tab change rather than during it.
        host.binding.mainTabsHolder.getTabAt(0).select();
        waitFor(() -> adapter().selectedIds.isEmpty());
        assertTrue(adapter().selectedIds.isEmpty());
    }

    @Test
    public void tappingARowOpensThePlayerWithIt() throws Exception {
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        // The player ignores taps within 700 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent opened = shadowOf(host).getNextStartedActivity();
        // Here the expected name comes from PlayRecordingActivity.class itself rather than from a
        // string.
        assertEquals(com.elreza.timer.activities.overloads.PlayRecordingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(adapter().recordings.get(0), opened.getSerializableExtra("recording"));
    }
}
