/*
 * Drives the app's start-up flow under Robolectric. Each test builds the splash activity, advances
 * the main looper until the splash starts another activity, and then checks which screen that is
 * and what SettingsStore holds. runSplash keeps its controller in the splash field so a test can
 * tear the splash down itself. chooseLanguage lays out the language list before clicking, so that
 * its rows exist as views. The second-start test relies on the first runSplash in the same test
 * having stored the first-start state.
 */
package com.elreza.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.flags.FlagEntry;
import app.flags2.FlagDao;
import app.recording.SettingsStore;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import com.elreza.timer.activities.LanguageChooseActivity;
import com.elreza.timer.activities.SplashActivity;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.TestSupport;

/** The program's start: splash, first-run language screen, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Compared as a string against the class name of a started intent's component and of an opened
     * activity.
     */
    private static final String MAIN = "com.elreza.timer.activities.MainActivity";

    /**
     * Its shadow records each activity started through the application, and runSplash and the
     * tests read those starts from it.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** The database is one per process; a test's process ends with the test. */
    @After
    public void closeDatabase() {
        if (FlagsDatabase.instance != null) {
            FlagsDatabase.instance.close();
            FlagsDatabase.instance = null;
        }
    }

    /** The splash of the last runSplash. */
    private ActivityController<SplashActivity> splash;

    /** Runs the splash until it starts the next screen, and returns that screen's intent. */
    private Intent runSplash() {
        // setup() takes the activity through create, start and resume, with a launcher-style
        // ACTION_MAIN intent.
        splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = null;
        // At most 100 rounds of 100 ms, which is up to 10 s of looper time. idleFor also advances
        // the clock, so delayed posts run. The loop stops at the first recorded activity start.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        return next;
    }

    /** Opens the language screen with the intent given, taps the language `code` (if any), then done. */
    private LanguageChooseActivity chooseLanguage(Intent intent, String code) {
        LanguageChooseActivity screen = Robolectric.buildActivity(LanguageChooseActivity.class, intent).setup().get();
        // Drops the starts recorded while the screen was set up, so the next started activity read
        // afterwards comes from the done click.
        shadowOf(app).clearNextStartedActivities();
        RecyclerView list = screen.findViewById(ac.voicenote.voicerecorder.audio.R.id.languageRVID);
        // Without a measure and layout pass the RecyclerView has no child views. The 10000 px
        // height lets rows be created for the whole list, so getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        if (code != null) {
            String[] codes = screen.getResources().getStringArray(ac.voicenote.voicerecorder.audio.R.array.supported_languages);
            // The code's index in supported_languages is used as the child index, so rows are
            // matched in that array's order.
            int row = java.util.Arrays.asList(codes).indexOf(code);
            list.getChildAt(row).findViewById(ac.voicenote.voicerecorder.audio.R.id.languageItem).performClick();
        }
        // The done button is tapped whether or not a row was picked.
        screen.findViewById(ac.voicenote.voicerecorder.audio.R.id._idImgSelectLanguage).performClick();
        return screen;
    }

    @Test
    public void firstStartDoneWithoutATapKeepsEnglishAndOpensMain() throws Exception {
        // On a first start the splash opens the language screen and flags it with isFirstStart.
        Intent next = runSplash();
        assertEquals(LanguageChooseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFirstStart", false));

        LanguageChooseActivity screen = (LanguageChooseActivity) TestSupport.open(app, next).get();
        shadowOf(app).clearNextStartedActivities();
        // Taps done without picking a row, so the stored language must stay at its default.
        screen.findViewById(ac.voicenote.voicerecorder.audio.R.id._idImgSelectLanguage).performClick();
        Activity main = TestSupport.open(app, shadowOf(app).getNextStartedActivity()).get();

        assertEquals(MAIN, main.getClass().getName());
        assertEquals("en", SettingsStore.get(app).getLanguage());
        assertEquals("English", SettingsStore.get(app).getSelectedLanguageName());
    }

    @Test
    public void defaultFlagsAreKeptWhenTheSplashIsTornDownAtOnce() throws Exception {
        // A busy device: every IO thread is taken until the splash is gone.
        CountDownLatch busy = new CountDownLatch(1);
        // Queues at least 64 tasks on Dispatchers.IO, or one per processor if there are more. That
        // matches the dispatcher's default thread limit, so every IO worker blocks on the latch
        // and no IO work the splash launched can run before the splash is destroyed.
        for (int i = 0; i < Math.max(64, Runtime.getRuntime().availableProcessors()); i++) {
            Dispatchers.getIO().dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            });
        }
        try {
            runSplash();
            splash.pause().stop().destroy();
        } finally {
            // Runs in finally so the blocked IO threads are released even when runSplash fails its
            // assertion.
            busy.countDown();
        }

        FlagDao dao = FlagsDatabase.companion.getDatabase(app).getTagDao();
        // Queries go to a separate thread, because Room rejects main-thread queries unless they
        // are allowed.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            for (String name : new String[]{"None", "Voice note", "Meeting", "Music", "Lectures"}) {
                FlagEntry found = null;
                // Polls each name every 20 ms for up to 10 s, since the default rows may still be
                // written by the just-released IO threads.
                for (long end = System.currentTimeMillis() + 10_000; found == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                    found = worker.submit(() -> dao.findByFlags(name)).get();
                }
                assertNotNull("default flag " + name, found);
            }
        } finally {
            // Stops the worker thread whether or not an assertion failed.
            worker.shutdownNow();
        }
    }

    @Test
    public void secondStartGoesStraightToMain() {
        // The first run stores the first-start state. The second run must then go straight to the
        // main screen.
        runSplash();
        assertEquals(MAIN, runSplash().getComponent().getClassName());
    }

    @Test
    public void languageChosenOnTheLanguageScreenIsStoredAndApplied() {
        // Opens the language screen directly with the first-start extra, without going through the
        // splash.
        Intent intent = new Intent(app, LanguageChooseActivity.class).putExtra("isFirstStart", true);
        LanguageChooseActivity screen = chooseLanguage(intent, "fr");

        assertEquals("fr", SettingsStore.get(app).getLanguage());
        assertTrue(SettingsStore.get(app).isLanguageSelected());
        // The chosen language is also applied to the screen's own configuration locale.
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Done then opens the main screen.
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
