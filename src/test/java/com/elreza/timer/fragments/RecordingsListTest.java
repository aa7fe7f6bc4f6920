package com.elreza.timer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestSupport.waitFor;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ac.voicenote.voicerecorder.audio.R;
import app.recording.SettingsStore;
import app.recording.selection.RecordingListAdapter;
import com.elreza.timer.activities.MainActivity;
import com.elreza.timer.activities.TrashActivity;
import com.elreza.timer.activities.overloads.PlayRecordingActivity;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import drasatro.AmplitudeRecord;
import drasatro.AudioInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "player" tab's list, on recordings made as the recorder leaves them: a file in the
 * recordings folder and its amplitudetable2 row (RTime, lower-cased file name, "None").
 * Opened from the main screen's "player" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsListTest {
    private Application app;
    private TestPlayerFragment fragment;
    private MainActivity main;

    private static long nextTime = System.currentTimeMillis();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        File[] old = new File(SettingsStore.getRecordingsPath(app)).listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
    }

    private void record(String name, int bytes, long time) throws Exception {
        record(name, bytes, time, false, "None");
    }

    /** A recording as the recorder leaves it; trash: its row as the list's delete leaves it (in the bin); category: its row's category. */
    private void record(String name, int bytes, long time, boolean trash, String category) throws Exception {
        File dir = new File(SettingsStore.getRecordingsPath(app));
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        file.setLastModified(time);
        AmplitudeRecord row = new AmplitudeRecord(nextTime++, name.toLowerCase(), category, trash, new com.google.gson.Gson().toJson(
                new AudioInfo("None", 128000, 44100, 16, (long) bytes, 0, file.getPath(), "m4a")), false);
        Executors.newSingleThreadExecutor().submit(() -> FlagsDatabase.companion.getDatabase(app).getAmplitude2Dao().insert(row)).get();
    }

    /** The main screen, as the splash leaves the user on it; the list is its "player" tab. */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.mainTabsHolder.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof TestPlayerFragment) {
                fragment = (TestPlayerFragment) shown;
            }
        }
    }

    private List<String> shownNames() {
        RecordingListAdapter adapter = fragment.getRecordingsAdapter();
        List<String> names = new ArrayList<>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                names.add(adapter.recordings.get(i).name);
            }
        }
        return names;
    }

    private void showThree() throws Exception {
        record("Meeting b.m4a", 3000, 3_000_000L);
        record("Lecture a.m4a", 1000, 1_000_000L);
        record("Voice c.m4a", 2000, 2_000_000L);
        open();
        waitFor(() -> shownNames().size() == 3);
    }

    @Test
    public void listShowsRecordingsWithCountAndEmptyText() throws Exception {
        open();
        waitFor(() -> fragment.getBinding().recodsounds.getText().toString().contains("(0)"));
        assertEquals(View.VISIBLE, fragment.getBinding().recordingsPlaceholder.getVisibility());
        assertEquals(app.getString(ac.voicenote.voicerecorder.audio.R.string.no_recordings), fragment.getBinding().emptyText.getText().toString());

        record("Memo.m4a", 500, 1_000_000L);
        // A file without a database row is not a recording of this app's list.
        new File(SettingsStore.getRecordingsPath(app), "stray.m4a").createNewFile();
        fragment.checkData();
        waitFor(() -> shownNames().size() == 1);
        assertEquals(List.of("Memo.m4a"), shownNames());
        assertTrue(fragment.getBinding().recodsounds.getText().toString().contains("(1)"));
        RecyclerView list = fragment.getBinding().recordingsList;
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void searchNarrowsAndClearingRestores() throws Exception {
        showThree();
        main.binding.searchEditText.setText("meet");
        assertEquals(List.of("Meeting b.m4a"), shownNames());
        main.binding.searchCross.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shownNames().size());
    }

    @Test
    public void storedSortOrderIsApplied() throws Exception {
        // As the sort sheet stores them: 1 = name, 3 = size; view_as 4 ascending, 5 descending.
        SettingsStore.getInstance(app).prefs.edit().putInt("sorting_var", 1).putInt("view_as_var", 4).commit();
        showThree();
        assertEquals(List.of("Lecture a.m4a", "Meeting b.m4a", "Voice c.m4a"), shownNames());

        // The sort sheet: size, then descending, then OK stores (3, 5) and reloads the list.
        fragment.getBinding().sortBy.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(ac.voicenote.voicerecorder.audio.R.id.radio_btn_size).performClick();
        sheet.findViewById(ac.voicenote.voicerecorder.audio.R.id.radio_btn_decanding).performClick();
        sheet.findViewById(ac.voicenote.voicerecorder.audio.R.id.sortOkayBtn).performClick();
        waitFor(() -> shownNames().get(0).equals("Meeting b.m4a"));
        assertEquals(3, SettingsStore.getInstance(app).prefs.getInt("sorting_var", -1));
        assertEquals(5, SettingsStore.getInstance(app).prefs.getInt("view_as_var", -1));
        assertEquals(List.of("Meeting b.m4a", "Voice c.m4a", "Lecture a.m4a"), shownNames());
    }

    /** By date, the list is in the order of the label the sort sheet has checked: first as nothing is stored, then the other one. */
    @Test
    public void dateOrderMatchesTheCheckedLabel() throws Exception {
        showThree();
        fragment.getBinding().sortBy.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.CheckBox) sheet.findViewById(R.id.radio_btn_ascending_check)).isChecked());
        assertEquals(app.getString(R.string.New_to_old), ((TextView) sheet.findViewById(R.id.radio_btn_ascendingtext)).getText().toString());
        assertEquals(List.of("Meeting b.m4a", "Voice c.m4a", "Lecture a.m4a"), shownNames());

        assertEquals(app.getString(R.string.old_to_new), ((TextView) sheet.findViewById(R.id.radio_btn_decandingtext)).getText().toString());
        sheet.findViewById(R.id.radio_btn_decanding).performClick();
        sheet.findViewById(R.id.sortOkayBtn).performClick();
        waitFor(() -> shownNames().get(0).equals("Lecture a.m4a"));
        assertEquals(List.of("Lecture a.m4a", "Voice c.m4a", "Meeting b.m4a"), shownNames());
    }

    /** The list follows the database: a recording the trash screen restores is listed again, with no reload asked for. */
    @Test
    public void listFollowsTheRowsWhenTheTrashRestores() throws Exception {
        String restored = "Restored" + nextTime + ".m4a";
        record(restored, 800, 4_000_000L, true, "None");
        record("Kept" + nextTime + ".m4a", 900, 5_000_000L);
        open();
        waitFor(() -> shownNames().size() == 1);
        assertFalse(shownNames().contains(restored));

        TrashActivity trash = Robolectric.buildActivity(TrashActivity.class).setup().get();
        waitFor(() -> trash.adapter != null && trash.adapter.getItemCount() == 1);
        trash.getBinding().allCheckbox.performClick();
        trash.getBinding().restoreButton.performClick();
        waitFor(() -> shownNames().contains(restored));
        assertEquals(2, shownNames().size());
    }

    /** A recording saved with a category shows it on the list's first show. */
    @Test
    public void firstShowShowsEachRowsCategory() throws Exception {
        record("Board meeting.m4a", 700, 1_000_000L, false, "Meeting");
        open();
        waitFor(() -> shownNames().size() == 1);
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        TextView category = fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bookmark_text);
        assertEquals(View.VISIBLE, category.getVisibility());
        assertEquals("Meeting", category.getText().toString());
    }

    /** A recording opened from the list: the player finds its row, so the details show the row's sample rate, bit rate and format. */
    @Test
    public void playerFindsTheRecordingsRow() throws Exception {
        record("Interview d.m4a", 1500, 1_000_000L);
        open();
        waitFor(() -> shownNames().size() == 1);
        RecyclerViewHelper.layout(fragment.getBinding().recordingsList);
        // The list ignores taps within 700 ms of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        fragment.getBinding().recordingsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        PlayRecordingActivity player = Robolectric.buildActivity(PlayRecordingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> player.getRecordingEntity() != null);

        player.getBinding().idmenu.performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.idmanu_detials).performClick();
        android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.s44k), ((TextView) details.findViewById(R.id.idSamplingRateName)).getText().toString());
        assertEquals(String.format(app.getString(R.string.bitrate_value), 128), ((TextView) details.findViewById(R.id.idBitrateName)).getText().toString());
        assertEquals("m4a", ((TextView) details.findViewById(R.id.idFormatname)).getText().toString());
    }
}
