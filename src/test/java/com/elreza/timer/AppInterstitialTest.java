/*
 * A Robolectric test of the app interstitial: it is loaded through App.loadInterstitial into
 * interAdPairSecondary, then shown by ShowInterAdActivity, which clears that field and finishes.
 */
package com.elreza.timer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import extra.blue.line.adsmanager.ADUnitPlacements;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** App interstitial: loaded through App.loadInterstitial, shown once by ShowInterAdActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppInterstitialTest {
    /**
     * Moves the main looper's clock forward one second, running the tasks due in that time.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void loadedAppInterstitialIsShownOnceByShowInterAdActivity() {
        App app = (App) RuntimeEnvironment.getApplication();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Loads the ad under the placement and remote flag given, with a callback that does
        // nothing.
        app.loadInterstitial("App_Interstitial", host, ADUnitPlacements.APP_INTER_AD_MOB, true, "app_inter_enabling", () -> Unit.INSTANCE);
        idle();
        assertNotNull(app.interAdPairSecondary);
        ShowInterAdActivity screen = Robolectric.buildActivity(ShowInterAdActivity.class,
                new Intent(app, ShowInterAdActivity.class).putExtra("InterAdKey", 1)).setup().get();
        idle();
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("App_Interstitial : shown")));
        // Cleared after the ad is shown, so the same ad is not shown twice.
        assertNull(app.interAdPairSecondary);
        assertTrue(screen.isFinishing());
    }
}
