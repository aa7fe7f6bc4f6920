/*
 * Robolectric tests of the app's Room database. The first test seeds the five default flags
 * through TagViewModel, polls the flag DAO until each row appears, and then observes the view
 * model's LiveData until it lists all five in order. The second test builds a version 6 database
 * file by hand, opens it with FlagsDatabase and checks that the rows survive the move to version 7
 * and that amplitudetable2 gains isOnCloud. Each DAO call goes through offMain onto one worker
 * thread that tearDown shuts down.
 */
package com.elreza.timer.MVVMDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.Room;

import app.flags.FlagEntry;
import app.flags2.FlagDao;
import drasatro.AmplitudeRecord;
import drasatro.DrasaTroDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagsDatabaseTest {
    /**
     * The order matters: the observed list is compared with it element by element.
     */
    private static final List<String> DEFAULT_FLAGS = Arrays.asList("None", "Voice note", "Meeting", "Music", "Lectures");

    /**
     * One thread, so the queries run one at a time in the order they are submitted.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        worker.shutdownNow();
    }

    /** Room refuses queries on the main thread, which is the test thread here. */
    private <T> T offMain(Callable<T> call) throws Exception {
        // Blocks until the call finishes; if the call throws, get() rethrows it wrapped in an
        // ExecutionException.
        return worker.submit(call).get();
    }

    @Test
    public void defaultFlagsInsertedThroughViewModelAreReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FlagsDatabase db = FlagsDatabase.companion.getDatabase(app);
        FlagDao dao = db.getTagDao();

        // The splash screen seeds the five default flags through the flags view model.
        TagViewModel viewModel = new TagViewModel(app);
        for (String name : DEFAULT_FLAGS) {
            // The test does not wait on these inserts, so the checks below poll for each row.
            viewModel.insertTag(new FlagEntry(name, 0));
        }

        for (String name : DEFAULT_FLAGS) {
            FlagEntry found = null;
            // Retries every 20 ms for up to 10 s; a flag still missing after that fails with its
            // name.
            for (long end = System.currentTimeMillis() + 10_000; found == null && System.currentTimeMillis() < end; ) {
                found = offMain(() -> dao.findByFlags(name));
                if (found == null) Thread.sleep(20);
            }
            assertNotNull("flag " + name, found);
            assertEquals(name, found.flags);
            assertEquals(0, found.counter);
        }

        // The list the screens observe comes back in the fixed order of the default flags.
        LiveData<List<FlagEntry>> live = viewModel.tags;
        final List<List<FlagEntry>> seen = new ArrayList<>();
        Observer<List<FlagEntry>> observer = seen::add;
        live.observeForever(observer);
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            // LiveData values reach the observer on the main looper, so it must be idled for them
            // to arrive.
            shadowOf(Looper.getMainLooper()).idle();
            // Earlier emissions may hold fewer rows, so the loop waits for one with all five.
            if (!seen.isEmpty() && seen.get(seen.size() - 1).size() == 5) break;
            Thread.sleep(20);
        }
        // Removing the observer keeps it from outliving the test.
        live.removeObserver(observer);
        assertFalse(seen.isEmpty());
        List<String> names = new ArrayList<>();
        for (FlagEntry e : seen.get(seen.size() - 1)) {
            names.add(e.flags);
            assertEquals(0, e.counter);
        }
        assertEquals(DEFAULT_FLAGS, names);
    }

    @Test
    public void version6DatabaseMigratesTo7() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A file of its own, apart from the app's database.
        String name = "migration_test_v6.db";
        File file = app.getDatabasePath(name);
        // Creates the databases directory, which may not exist yet on a new test filesystem.
        file.getParentFile().mkdirs();

        // A database as version 6 left it: amplitudetable2 without isOnCloud.
        SQLiteDatabase v6 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v6.execSQL("CREATE TABLE IF NOT EXISTS `flagTable` (`flags` TEXT NOT NULL, `counter` INTEGER NOT NULL, PRIMARY KEY(`flags`))");
        v6.execSQL("CREATE TABLE IF NOT EXISTS `amplitudetable` (`RTime` INTEGER NOT NULL, `Rpath` TEXT NOT NULL, `bookmark` TEXT NOT NULL, `isTrash` INTEGER NOT NULL, `Rdata` TEXT NOT NULL, PRIMARY KEY(`RTime`))");
        v6.execSQL("CREATE TABLE IF NOT EXISTS `Tagetable` (`RTime` INTEGER, `Rdata` TEXT, PRIMARY KEY(`RTime`))");
        // The old amplitudetable2 layout, which has no isOnCloud column.
        v6.execSQL("CREATE TABLE IF NOT EXISTS `amplitudetable2` (`RTime` INTEGER NOT NULL, `Rpath` TEXT NOT NULL, `bookmark` TEXT NOT NULL, `isTrash` INTEGER NOT NULL, `Rdata` TEXT NOT NULL, PRIMARY KEY(`RTime`))");
        v6.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // isTrash is stored as 1, so it reads back as trash true. onCloud must come from the
        // migration's default.
        v6.execSQL("INSERT INTO amplitudetable2 (RTime, Rpath, bookmark, isTrash, Rdata) VALUES (?, ?, ?, ?, ?)",
                new Object[]{1234L, "old.aac", "Music", 1, "{}"});
        v6.execSQL("INSERT INTO flagTable (flags, counter) VALUES (?, ?)", new Object[]{"Music", 2});
        // Sets SQLite's user_version to 6, which Room reads as the database version when it
        // decides which migrations to run.
        v6.setVersion(6);
        v6.close();

        // Opening it with the app's database class runs its migrations and then validates the
        // version 7 schema.
        FlagsDatabase db = Room.databaseBuilder(app, FlagsDatabase.class, name).build();
        try {
            DrasaTroDao dao = db.getAmplitude2Dao();
            AmplitudeRecord record = offMain(() -> dao.findByPath("old.aac"));
            assertNotNull(record);
            assertEquals(1234L, record.time);
            assertTrue(record.trash);
            assertFalse(record.onCloud);
            FlagEntry music = offMain(() -> db.getTagDao().findByFlags("Music"));
            assertEquals(2, music.counter);
            // The open database now reports version 7.
            int version = offMain(() -> db.getOpenHelper().getReadableDatabase().getVersion());
            assertEquals(7, version);
            String dflt = offMain(() -> {
                try (Cursor c = db.getOpenHelper().getReadableDatabase().query("PRAGMA table_info(`amplitudetable2`)")) {
                    while (c.moveToNext()) {
                        if ("isOnCloud".equals(c.getString(c.getColumnIndexOrThrow("name")))) {
                            return c.getString(c.getColumnIndexOrThrow("dflt_value"));
                        }
                    }
                    return null;
                }
            });
            // The migrated column's default is the text "false".
            assertEquals("false", dflt);
        } finally {
            // Closing in finally releases the file even when an assertion fails.
            db.close();
        }
    }
}
