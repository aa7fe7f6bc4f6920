/*
 * Robolectric tests of TrashActivity against the app's database. The recording() helper writes a
 * small file into the recordings folder and inserts a matching AmplitudeRecord whose trash flag
 * puts it in the bin or keeps it live. Database calls go through offMain so they run off the main
 * thread. waitFor polls until the screen's asynchronous loading, restoring or deleting has caught
 * up before each assertion. The @After hook closes the static database instance and clears it, so
 * the next test starts from a new one.
 */
package com.elreza.timer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;
import static testsupport.TestSupport.offMain;

import android.app.Application;
import android.os.Looper;

import app.recording.SettingsStore;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;
import drasatro.DrasaTroDao;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trash screen (main screen's trash icon): what the list sent to the bin, and restoring it. */
@RunWith(RobolectricTestRunner.class)
public class TrashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The database is one per process; a test's process ends with the test. */
    @org.junit.After
    public void closeDatabase() {
        // Clearing the static field as well as closing it keeps this closed instance from reaching
        // the next test through getDatabase.
        if (FlagsDatabase.instance != null) {
            FlagsDatabase.instance.close();
            FlagsDatabase.instance = null;
        }
    }

    private DrasaTroDao dao() {
        // Fetched through the companion on every call, so each use reaches the database that is
        // current at that moment.
        return FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao();
    }

    private static app.recording.selection.RecordingListAdapter list(TrashActivity trash) {
        // The adapter is null until the screen has loaded, which is why the waits below check it
        // before counting items.
        return (app.recording.selection.RecordingListAdapter) trash.getBinding().trashList.getAdapter();
    }

    private File bin() throws Exception {
        // Every test starts from this binned recording. recording() lower-cases the row's path
        // key, so lookups use "binned.m4a" while the file keeps its capitalised name.
        return recording("Binned.m4a", true);
    }

    /** A recording's file and its row; trash: the row as the list's delete leaves it (in the bin). */
    private File recording(String name, boolean trash) throws Exception {
        // The folder comes from SettingsStore, so the file sits where the screen looks for
        // recordings.
        File dir = new File(SettingsStore.getRecordingsPath(app));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 100 zero bytes, which matches the 100L size recorded in the AudioInfo below.
            out.write(new byte[100]);
        }
        // The key is the lower-cased name. The AudioInfo is stored as Gson JSON carrying the
        // file's real path and the same 128000/44100/m4a settings the recorder presets use.
        AmplitudeRecord row = new AmplitudeRecord(System.currentTimeMillis(), name.toLowerCase(), "None", trash,
                new com.google.gson.Gson().toJson(new AudioInfo("None", 128000, 44100, 16, 100L, 0, file.getPath(), "m4a")), false);
        // offMain takes a value-returning task, so the insert lambda returns null.
        offMain(() -> {
            dao().insert(row);
            return null;
        });
        return file;
    }

    /** Only the recording in the bin is listed (not the live one), and once restored it leaves the list. */
    @Test
    public void trashedRecordingIsListedAndRestoreTakesItBack() throws Exception {
        File file = bin();
        recording("Live.m4a", false);
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        // Loading is asynchronous: recordingItems and the adapter stay null until it finishes. A
        // count of exactly 1 also shows that the live row was filtered out.
        waitFor(() -> trash.recordingItems != null && list(trash) != null && list(trash).getItemCount() == 1);
        assertEquals(1, list(trash).getItemCount());
        assertEquals("Binned.m4a", list(trash).recordings.get(0).name);

        // The select-all checkbox selects every listed row, which here is the one binned
        // recording.
        trash.getBinding().allCheckbox.performClick();
        assertEquals(1, list(trash).selectedIds.size());
        trash.getBinding().restoreButton.performClick();
        // Restore finishes in the background. Any exception from the read counts as "not yet", so
        // the poll keeps going until the flag is cleared or the wait runs out.
        waitFor(() -> {
            try {
                return !offMain(() -> dao().findByPath("binned.m4a").trash);
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(offMain(() -> dao().findByPath("binned.m4a").trash));
        // Restoring only clears the row's flag, and the file stays where it was.
        assertTrue(file.exists());
        // The list refreshes asynchronously after the database change, so it is awaited
        // separately.
        waitFor(() -> list(trash).getItemCount() == 0);
        assertEquals(0, list(trash).getItemCount());
    }

    /** A row in the bin shows no menu and no category icon (the bin has no job for them). */
    @Test
    public void rowsShowNoMenuOrCategoryIcon() throws Exception {
        bin();
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        waitFor(() -> list(trash) != null && list(trash).getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView rows = trash.getBinding().trashList;
        // A RecyclerView creates no view holders until it is measured and laid out. Without this
        // frame, findViewHolderForAdapterPosition(0) would return null.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        android.view.View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // isShown is false if the view or any ancestor is not visible, so the check passes however
        // the row hides the icon.
        assertFalse(row.findViewById(ac.voicenote.voicerecorder.audio.R.id.overflow_menu_icon).isShown());
        assertFalse(row.findViewById(ac.voicenote.voicerecorder.audio.R.id.bookmark_button).isShown());
        // Binding these rows must not make the screen close itself.
        assertFalse(trash.isFinishing());
    }

    @Test
    public void deleteForeverRemovesFileAndRow() throws Exception {
        File file = bin();
        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        waitFor(() -> list(trash) != null && list(trash).getItemCount() == 1 && trash.recordingItems != null);

        trash.getBinding().allCheckbox.performClick();
        // The contextual-action delete is driven through the adapter's menu callback with the menu
        // id, as the action bar would call it.
        list(trash).onItemSelected(ac.voicenote.voicerecorder.audio.R.id.cab_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a DeleteDialogFragment added under the tag "RateUsBottomSheet". It
        // exists only after the looper idle above.
        app.dialog.DeleteDialogFragment sheet = (app.dialog.DeleteDialogFragment) trash.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet");
        sheet.getView().findViewById(ac.voicenote.voicerecorder.audio.R.id.AllowBT).performClick();
        waitFor(() -> {
            try {
                // A permanent delete removes the row, so findByPath returns null once it has run.
                return offMain(() -> dao().findByPath("binned.m4a")) == null;
            } catch (Exception e) {
                return false;
            }
        });
        // Unlike a restore, a permanent delete also removes the file from disk.
        assertFalse(file.exists());
        assertEquals(null, offMain(() -> dao().findByPath("binned.m4a")));
        assertEquals(0, list(trash).getItemCount());
    }
}
