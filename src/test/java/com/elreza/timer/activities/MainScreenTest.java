/*
 * Robolectric tests of MainActivity. Each test builds the activity through open(), clicks its
 * views, and then checks the pager page, the window colours, the intents started, or the static
 * ConfigFlags values. The started() helper consumes one recorded activity intent per call, in
 * launch order. Some tests set up state before opening, such as granted permissions, a stored
 * subscription flag, or an interstitial pair on App, because the activity reads that state while
 * it is created.
 */
package com.elreza.timer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.ConfigFlags;
import app.player.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.TestSupport;

/** The main screen as the splash leaves the user on it: its two tabs, its icons, the recorder tab's presets. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the whole create-to-resume lifecycle. Idling the main looper afterwards runs
     * whatever the activity posted during startup, so assertions see the finished screen.
     */
    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String started(MainActivity main) {
        // getNextStartedActivity removes the intent from Robolectric's queue. A second call
        // therefore returns the launch after this one, or null if there was none.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing was started", next);
        // Returns the class name as a string, so callers compare it with
        // SomeActivity.class.getName().
        return next.getComponent().getClassName();
    }

    @Test
    public void tabsSwitchBetweenRecorderAndRecordings() {
        MainActivity main = open();
        assertEquals(0, main.binding.viewPager.getCurrentItem());

        main.binding.mainTabsHolder.getTabAt(1).select();
        // The tab's selection reaches the pager through posted work, so the looper is drained
        // before the current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.binding.viewPager.getCurrentItem());

        main.binding.mainTabsHolder.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    @Test
    public void defaultThemesWhiteNavigationBarGetsDarkButtons() {
        MainActivity main = open();
        assertEquals(Color.WHITE, main.getWindow().getNavigationBarColor());
        // Masking with the flag isolates that one bit. The result equals the flag only when the
        // decor view asks for dark navigation buttons.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR,
                main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Test
    public void settingsAndTrashIconsOpenTheirScreens() throws Exception {
        MainActivity main = open();
        main.binding.idIvsettings.performClick();
        assertEquals(SettingsActivity.class.getName(), started(main));

        main.binding.idIvRecycler.performClick();
        // This launch is checked by more than its name. TestSupport.open turns the recorded intent
        // into an activity whose class is then compared, so the intent has to be enough to build
        // TrashActivity.
        assertEquals(TrashActivity.class, TestSupport.open(app, shadowOf(main).getNextStartedActivity()).get().getClass());
    }

    @Test
    public void presetCardOpensTheRecordingScreenWithItsSettings() {
        // Granting these four permissions before open() means no runtime request stands between
        // the preset tap and the launch this test expects.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = open();
        HomeFragment home = null;
        // The loop does not break, so if several HomeFragments were attached, the last one found
        // is used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        assertNotNull(home);

        home.getBinding().standardCV.performClick();
        assertEquals(RecodingActivity.class.getName(), started(main));
        // The preset's values land in static ConfigFlags fields, so they can be read back here
        // after the click without going through the recording screen.
        assertEquals(44100, ConfigFlags.sampleRate);
        assertEquals(128000, ConfigFlags.bitRate);
        assertEquals("m4a", ConfigFlags.format);
    }

    @Test
    public void proButtonOpensTheSubscriptionScreenAndHidesOncePaid() {
        MainActivity main = open();
        // No subscription flag has been stored yet, so a fresh install shows the button.
        assertEquals(android.view.View.VISIBLE, main.binding.idPro.getVisibility());
        main.binding.idPro.performClick();
        assertEquals(billingActivity.class.getName(), started(main));

        // As billing leaves it after an acknowledged purchase.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(ac.voicenote.voicerecorder.audio.R.string.PREF_IS_SUBSCRIBED), true).apply();
        // A new activity is built because the button's visibility is read from the stored
        // preference when the screen is created. The first instance would keep showing it.
        MainActivity again = open();
        assertEquals(android.view.View.GONE, again.binding.idPro.getVisibility());
    }

    @Test
    public void backFromARecordingWithAnInterstitialLoadedShowsIt() {
        // As the recorder's stop or save leaves it: the app interstitial loaded, MainActivity opened again.
        ((com.elreza.timer.App) app).interAdPair = new extra.blue.line.adsmanager.InterAdPair(null, null, null);
        // The pair is already set on App before startup, so the first activity MainActivity starts
        // is the ad screen rather than anything the user asked for.
        MainActivity main = open();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(com.elreza.timer.ShowInterAdActivity.class.getName(), ad.getComponent().getClassName());
        // MainActivity's launch carries InterAdKey 0. The player screen's leave-with-ad test
        // expects 1 for its own launch.
        assertEquals(0, ad.getIntExtra("InterAdKey", -1));
    }
}
