/*
 * Each test calls one ad entry point (native, banner, interstitial or app-open) against a new
 * activity and empty container. The callbacks record the outcome in loaded and failed, and the
 * test then checks the container, the callbacks and the log lines. pay and remote change the paid
 * flag or remote switches before a load. idle advances main-looper time so the posted loads and
 * callbacks finish before the asserts.
 */
package app.ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import ac.voicenote.voicerecorder.audio.R;
import app.ads.BannerAdsKt;
import com.elreza.timer.App;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.BannerADUnit;
import extra.blue.line.adsmanager.InterAdPair;
import extra.blue.line.adsmanager.InterAdsManagerKt;
import extra.blue.line.adsmanager.InterDelayTimer;
import extra.blue.line.adsmanager.aoa.AppOpenManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The paid gate on every ad, the remote switches that steer them and the interstitial delay timer. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    Application app;
    AppCompatActivity activity;
    FrameLayout container;
    /**
     * Arrays let the lambdas change them. failed counts callback calls, and loaded keeps the last
     * ad or pair delivered. JUnit makes a new instance per test, so both start at 0 and null.
     */
    final int[] failed = {0};
    final Object[] loaded = {null};

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start and resume before any ad is loaded into
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    /** Remote values for this test in place of App's defaults (as if fetched). */
    static void remote(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        // Arguments are read as key, value pairs. For example, remote("a", false) maps a to false.
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        // Values set as defaults are what the getters return for keys with no fetched value.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(map);
    }

    void pay() {
        // apply updates the in-memory preferences at once, so the very next paid check in the same
        // test sees it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.PREF_IS_SUBSCRIBED), true).apply();
    }

    static void idle() {
        // This runs the main-looper tasks due within the next second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void loadNative() {
        // On success the ad is stored, and on failure one is added to failed.
        NativeAdsKt.loadNativeAd(activity, container, ADUnitPlacements.MAIN_NATIVE_AD_MOB, R.layout.main_native_ad, "main_native_enabling",
                "MainNative", ad -> { loaded[0] = ad; return Unit.INSTANCE; }, () -> { failed[0]++; return Unit.INSTANCE; });
        idle();
    }

    @Test
    public void nativeAdShowsForUnpaidUserAndLogsImpression() {
        loadNative();
        // With the user unpaid and the switch left at its default, the ad view becomes the
        // container's first child and an impression event is logged.
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(loaded[0]);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("logEvent ad_impr_native_AM")));
    }

    @Test
    public void nativeAdSkippedForPaidUser() {
        pay();
        loadNative();
        // When paid, the container stays empty and hidden, success is never called, and failure is
        // called exactly once.
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertNull(loaded[0]);
        assertEquals(1, failed[0]);
    }

    @Test
    public void nativeAdSkippedWhenRemoteSwitchOff() {
        remote("main_native_enabling", false);
        loadNative();
        assertEquals(0, container.getChildCount());
        // Turning the switch off blocks the ad even though the user has not paid.
        assertEquals(1, failed[0]);
    }

    void loadBanner() {
        BannerAdsKt.loadBannerIfAllowed(container, BannerADUnit.bannerAdResponse, container, false,
                ad -> { loaded[0] = ad; return Unit.INSTANCE; }, "play_screen_banner", () -> { failed[0]++; return Unit.INSTANCE; });
        idle();
    }

    @Test
    public void bannerShowsForUnpaidUserOnly() {
        loadBanner();
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(loaded[0]);
        // Clearing the container and loaded between the two loads keeps the first ad from masking
        // the second result.
        container.removeAllViews();
        loaded[0] = null;
        pay();
        loadBanner();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertNull(loaded[0]);
        // failed is 1 because the first, unpaid load did not fail.
        assertEquals(1, failed[0]);
    }

    void loadInter() {
        // The second callback adds 10 and the third adds 1, so one counter tells them apart. For
        // example, 11 means one dismissal and one failure.
        InterAdsManagerKt.loadInterstitialAd(activity, "App_Interstitial", ADUnitPlacements.APP_INTER_AD_MOB, true,
                pair -> { loaded[0] = pair; return Unit.INSTANCE; }, () -> { failed[0] += 10; return Unit.INSTANCE; },
                () -> { failed[0]++; return Unit.INSTANCE; }, "app_inter_enabling");
        idle();
    }

    @Test
    public void interstitialLoadsAndShowsForUnpaidUserOnly() {
        loadInter();
        InterAdPair pair = (InterAdPair) loaded[0];
        // showAd returns true when the ad is shown, and after idle the dismissal callback has run.
        assertTrue(pair.showAd(activity, false, null));
        idle();
        assertEquals(10, failed[0]); // shown, then dismissed
        pay();
        // Once paid, a pair that was already loaded refuses to show, and a new load fails, so the
        // count is 10 + 1 = 11.
        assertFalse(pair.showAd(activity, false, null));
        loaded[0] = null;
        loadInter();
        assertNull(loaded[0]);
        assertEquals(11, failed[0]);
    }

    @Test
    public void appInterstitialSkippedWhenRemoteSwitchOff() {
        remote("app_inter_enabling", false);
        loadInter();
        assertNull(loaded[0]);
        assertEquals(1, failed[0]);
    }

    /** The app comes back to the foreground; returns how many app-open ads have shown so far. */
    static int foreground(AppOpenManager manager) {
        // Sending ON_START to the process lifecycle acts as a return to the foreground. Each show
        // writes one AppOpenAd log line, so the line count is the number of ads shown.
        manager.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_START);
        idle();
        return ShadowLog.getLogsForTag("AppOpenAd").size();
    }

    @Test
    public void appOpenAdShowsOnReturnUnlessAppOpenedOutsideScreenOrUserPaid() {
        AppOpenManager manager = ((App) app).appOpenManager;
        assertEquals(0, foreground(manager)); // first return loads the ad
        assertEquals(1, foreground(manager));
        manager.enabled = false; // the app opened another app's screen
        // With enabled false the next return shows nothing, but the one after shows again, so the
        // skip covers a single return.
        assertEquals(1, foreground(manager));
        assertEquals(2, foreground(manager));
        pay();
        // Once paid, a return shows no ad, and the count stays at 2.
        assertEquals(2, foreground(manager));
    }

    @Test
    public void remoteDefaultsApplyAndFetchRunsAtStart() {
        FirebaseRemoteConfig rc = FirebaseRemoteConfig.getInstance();
        // No test value is set here, so all 27 keys are App's own defaults.
        assertEquals(27, rc.getAll().size());
        assertTrue(rc.getBoolean("main_native_enabling") && rc.getBoolean("app_inter_enabling") && rc.getBoolean("play_screen_banner")
                && rc.getBoolean("language_native_priority"));
        assertFalse(rc.getBoolean("show_billing_screen") || rc.getBoolean("show_drive_screen"));
        // The "Config param updated" log line shows that the fetch started with the app ran.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("Config param updated")));
    }

    @Test
    public void delayTimerAllowsInterstitialOnlyAfterRemoteDelay() {
        long now = System.currentTimeMillis();
        // 19 s since the last show is too soon and 21 s is enough, so the remote delay lies
        // between the two.
        InterDelayTimer.INSTANCE.setLastShowTimeInMillis(now - 19_000);
        assertFalse(InterDelayTimer.INSTANCE.isDelaySpent(null));
        InterDelayTimer.INSTANCE.setLastShowTimeInMillis(now - 21_000);
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent(null)); // only checks
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent(false)); // checks and starts the next delay
        // The call with false started a new delay, so checking again at once fails.
        assertFalse(InterDelayTimer.INSTANCE.isDelaySpent(null));
        loadInter();
        assertFalse(((InterAdPair) loaded[0]).showAd(activity, true, null)); // within the delay: nothing shown
    }
}
