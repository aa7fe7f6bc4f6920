/*
 * Tests the overflow menu of the single row on the main screen's "player" tab: its trim, share,
 * details, delete and rename items. `setUp` empties the recordings folder and writes one 3000-byte
 * recording with a name and time unique to the test. It inserts that recording's database row,
 * opens the tab and waits for the list to show exactly one item. `menuRow` opens the menu through
 * the row's overflow icon and taps one of its items. The rename tests check refused names (empty,
 * taken, a name a folder already holds), a successful rename of file and row, the offered name for
 * an `.aac` file, and a category change that keeps the name.
 */
package com.elreza.timer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;
import static testsupport.TestSupport.offMain;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ac.voicenote.voicerecorder.audio.R;
import app.dialog.DeleteConfirmSheet;
import app.flags.FlagEntry;
import app.model.Recording;
import app.recording.SettingsStore;
import app.recording.selection.RecordingListAdapter;
import com.elreza.timer.activities.AudioTrimmerActivity2Test;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A row's menu on the "player" tab's list (its overflow icon): trim, share, details and delete. */
@RunWith(RobolectricTestRunner.class)
public class RecordingMenuTest {
    /**
     * Static, so it carries over between tests in one run; each `setUp` takes the next value, e.g.
     * one test gets `Memo<T>.m4a` with time T and the next `Memo<T+1>.m4a` with T+1.
     */
    private static long nextTime = System.currentTimeMillis() + 2_000_000L;
    private Application app;
    private MainActivity main;
    private TestPlayerFragment fragment;
    private String name;
    private long time;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As on a device, the public folders (Music) lie in primary storage (Robolectric keeps them apart).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        File dir = new File(SettingsStore.getRecordingsPath(app));
        File[] old = dir.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        dir.mkdirs();
        // Rows outlive a test here (one database per run), so each test names its own file.
        time = nextTime++;
        name = "Memo" + time + ".m4a";
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 3000 zero bytes; the details test expects this size shown as "2.9 KB".
            out.write(new byte[3000]);
        }
        // Path is the lower-cased file name, the key every `findByPath` lookup below uses.
        AmplitudeRecord row = new AmplitudeRecord(time, name.toLowerCase(), "None",
                new AudioInfo("None", 128000, 44100, 16, 3000L, 0, file.getPath(), "m4a"));
        // `offMain` takes a callable, so the insert is wrapped with a null result.
        offMain(() -> {
            FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().insert(row);
            return null;
        });
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.mainTabsHolder.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TestPlayerFragment) {
                fragment = (TestPlayerFragment) shown;
            }
        }
        // Rows of earlier tests remain, but their files were deleted above; the wait expects only
        // this test's recording in the list.
        waitFor(() -> adapter() != null && adapter().getItemCount() == 1);
    }

    private RecordingListAdapter adapter() {
        return fragment.getRecordingsAdapter();
    }

    /** Taps the first row's overflow icon and then the given row of the menu it opens. */
    private void menuRow(int row) {
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.overflow_menu_icon).performClick();
        // The fragment keeps the dialog its overflow click opened, so it is read directly rather
        // than through `ShadowDialog`.
        Dialog menu = fragment.menuDialog;
        assertTrue(menu.isShowing());
        menu.findViewById(row).performClick();
        // Runs the work the menu tap posted to the main looper before the caller checks what it
        // started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trimShareAndDetailsRowsDoTheirJobs() throws Exception {
        Recording recording = adapter().recordings.get(0);

        menuRow(R.id.idmenu_trim);
        // Trim starts `AudioTrimmerActivity2` carrying the list's `Recording` as the serializable
        // `recording` extra, compared with `equals` below.
        Intent trim = shadowOf(main).getNextStartedActivity();
        assertEquals("com.elreza.timer.activities.AudioTrimmerActivity2", trim.getComponent().getClassName());
        assertEquals(recording, trim.getSerializableExtra("recording"));

        menuRow(R.id.idmenu_share);
        // Share wraps an `ACTION_SEND` in a chooser; the stream URI comes from the app's own
        // provider (package name plus `.provider`) and ends in the file name.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertEquals(name, stream.getLastPathSegment());

        menuRow(R.id.idmanu_detials);
        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals(name, ((TextView) details.findViewById(R.id.idTitleName)).getText().toString());
        // 3000 bytes / 1024 = 2.93, shown with one decimal as "2.9 KB".
        assertEquals("2.9 KB", ((TextView) details.findViewById(R.id.idSizename)).getText().toString());
    }

    @Test
    public void deleteRowMovesTheRecordingToTheBin() throws Exception {
        menuRow(R.id.idmenu_delete_);
        // The delete confirmation is a `DeleteConfirmSheet` added under the tag
        // `RateUsBottomSheet`; its `AllowBT` button confirms.
        DeleteConfirmSheet sheet = (DeleteConfirmSheet) main.getSupportFragmentManager().findFragmentByTag("RateUsBottomSheet");
        sheet.binding.getRoot().findViewById(R.id.AllowBT).performClick();
        waitFor(() -> adapter().getItemCount() == 0);
        assertEquals(0, adapter().getItemCount());
        // The trash flag is written asynchronously; any exception during a poll, such as a row not
        // yet readable, counts as "not yet" and the poll retries.
        waitFor(() -> {
            try {
                return offMain(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(name.toLowerCase()).trash);
            } catch (Exception e) {
                return false;
            }
        });
        assertTrue(offMain(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(name.toLowerCase()).trash));
        // The bin keeps the file.
        assertTrue(new File(SettingsStore.getRecordingsPath(app), name).exists());
    }

    /** Types a name into the rename sheet and taps its save button. */
    private void save(Dialog sheet, String typed) throws InterruptedException {
        ((EditText) sheet.findViewById(R.id.idTital)).setText(typed);
        // Cleared before each tap, so the wait below only ends on the toast this tap raised.
        ShadowToast.reset();
        sheet.findViewById(R.id.saveButton).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** The media scanner answers, as a device's does: the rename's rows wait for it. */
    @Test
    @Config(shadows = AudioTrimmerActivity2Test.Scanner.class)
    public void renameRowRenamesFileAndRowAndRefusesEmptyOrTakenNames() throws Exception {
        // Only a database row with no file on disk holds this name, so typing it must still be
        // refused as taken.
        String taken = "Taken" + time;
        offMain(() -> {
            // Its time is offset by 1,000,000 so it differs from this test's own row.
            FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().insert(new AmplitudeRecord(time + 1_000_000L,
                    (taken + ".m4a").toLowerCase(), "None", new AudioInfo("None", 128000, 44100, 16, 3000L, 0, taken, "m4a")));
            return null;
        });
        menuRow(R.id.idmenu_rename);
        Dialog sheet = ShadowDialog.getLatestDialog();

        save(sheet, "");
        assertEquals(app.getString(R.string.text_not_allowed2), ShadowToast.getTextOfLatestToast());
        save(sheet, taken);
        assertEquals(app.getString(R.string.file_name_already_save), ShadowToast.getTextOfLatestToast());
        // Neither refusal closes the sheet; the valid name is then typed into the same sheet.
        assertTrue(sheet.isShowing());

        save(sheet, "Renamed" + time);
        // The rename lower-cases the typed name (RenameClickListener), on disk as in the row.
        String renamed = "renamed" + time + ".m4a";
        // Polls until a row exists under the new lower-cased path; exceptions while reading count
        // as not yet.
        waitFor(() -> {
            try {
                return offMain(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(renamed)) != null;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(app.getString(R.string.rename_sucecufly), ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());
        File dir = new File(SettingsStore.getRecordingsPath(app));
        assertFalse(new File(dir, name).exists());
        assertTrue(new File(dir, renamed).exists());
        // The renamed row keeps the original time, so the existing row was renamed rather than
        // replaced by a new one.
        assertEquals(time, offMain(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(renamed).time).longValue());
    }

    /** A rename that the file system refuses (the name is a folder's) leaves the row's name and the sheet, and claims no success. */
    @Test
    public void refusedRenameKeepsTheRowAndShowsNoSuccess() throws Exception {
        File dir = new File(SettingsStore.getRecordingsPath(app));
        String renamed = "renamed" + time + ".m4a";
        // A non-empty folder already holds the target name, so moving the recording's file onto it
        // is refused by the file system.
        File folder = new File(dir, renamed);
        folder.mkdirs();
        new File(folder, "kept").createNewFile();
        menuRow(R.id.idmenu_rename);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.idTital)).setText("Renamed" + time);
        ShadowToast.reset();
        sheet.findViewById(R.id.saveButton).performClick();
        // Nothing observable happens on this path, so the test waits two seconds of wall-clock
        // time before checking that no toast appeared.
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // The original file and no row under the new path show that neither disk nor database
        // changed.
        assertTrue(new File(dir, name).exists());
        assertEquals(null, offMain(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(renamed)));
    }
    /** An .aac recording's name is offered without its extension, the cursor at the end of what is shown. */
    @Test
    public void renameSheetOffersAnAacNameWithoutItsExtension() throws Exception {
        // An `.aac` file with no database row, opened by calling the fragment's click handler
        // directly with a `Recording` for it.
        File file = new File(SettingsStore.getRecordingsPath(app), "Note" + time + ".aac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[10]);
        }
        fragment.onRecordingClick(new Recording(2, file.getName(), file.getPath(), 0, 0, 10), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.idmenu_rename).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText title = ShadowDialog.getLatestDialog().findViewById(R.id.idTital);
        assertEquals("Note" + time, title.getText().toString());
        // Selection end equal to the text length puts the cursor right after the offered name.
        assertEquals(title.length(), title.getSelectionEnd());
    }

    /** The rename sheet's category row offers flagTable's categories; one chosen with the offered name kept is saved on the row. */
    @Test
    public void renameSheetChangesOnlyTheCategory() throws Exception {
        String category = "Work" + time;
        // Adds a category to the tags table and waits until the view model's tags LiveData holds
        // at least one entry.
        fragment.getTitleViewModel().insertTag(new FlagEntry(category, 0));
        waitFor(() -> fragment.getTitleViewModel().tags.getValue() != null && fragment.getTitleViewModel().tags.getValue().size() > 0);
        menuRow(R.id.idmenu_rename);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Opens the category chooser, which appears as a popup window rather than a dialog.
        sheet.findViewById(R.id.idIvRecycler2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is a popup window: its list is the newest window's recycler_view.
        java.lang.reflect.Field views = android.view.WindowManagerGlobal.class.getDeclaredField("mViews");
        // Popup windows are not tracked by `ShadowDialog`, so the window manager's private list of
        // root views is read by reflection.
        views.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) views.get(android.view.WindowManagerGlobal.getInstance());
        androidx.recyclerview.widget.RecyclerView list = ((android.view.View) roots.get(roots.size() - 1)).findViewById(R.id.recycler_view);
        RecyclerViewHelper.layout(list);
        // Finds the category's index in the view model's tags, taking the chooser's rows to be in
        // that same order; an absent category would run past the list's end.
        int row = 0;
        while (!category.equals(fragment.getTitleViewModel().tags.getValue().get(row).flags)) {
            row++;
        }
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_view).performClick();
        // The chosen category appears on the sheet's tag label before saving.
        assertEquals(category, ((TextView) sheet.findViewById(R.id.idtag)).getText().toString());

        // The name is kept as the sheet offers it, with its extension.
        assertEquals(name, ((EditText) sheet.findViewById(R.id.idTital)).getText().toString());
        // Saves with the offered name untouched, so only the category should change.
        sheet.findViewById(R.id.saveButton).performClick();
        waitFor(() -> {
            try {
                // The category is stored in the row's `bookmark` field, still found under the
                // unchanged lower-cased path.
                return category.equals(offMain(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().findByPath(name.toLowerCase()).bookmark));
            } catch (Exception e) {
                return false;
            }
        });
        assertFalse(sheet.isShowing());
        // The file keeps its name on disk, confirming no rename happened.
        assertTrue(new File(SettingsStore.getRecordingsPath(app), name).exists());
    }
}
