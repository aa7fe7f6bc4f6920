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

import ac.voicenote.voicerecorder.audio.R;
import app.ads.BannerAdsKt;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.BannerADUnit;
import extra.blue.line.adsmanager.InterAdPair;
import extra.blue.line.adsmanager.InterAdsManagerKt;
import extra.blue.line.adsmanager.InterDelayTimer;
import extra.blue.line.adsmanager.adunits.AdUnits;
import extra.blue.line.adsmanager.aoa.AppOpenManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The paid gate on every ad (issue 9), the remote switches that steer them and the interstitial delay timer. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    Application app;
    AppCompatActivity activity;
    FrameLayout container;
    final int[] failed = {0};
    final Object[] loaded = {null};

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        remote("main_native_enabling", true, "play_screen_banner", true, "app_inter_enabling", true, "load_app_open_ad", true);
    }

    /** The values the remote-config service hands out for this test. */
    static void remote(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(map);
    }

    void pay() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.PREF_IS_SUBSCRIBED), true).apply();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void loadNative() {
        NativeAdsKt.loadNativeAd(activity, container, ADUnitPlacements.MAIN_NATIVE_AD_MOB, R.layout.main_native_ad, "main_native_enabling",
                "MainNative", ad -> { loaded[0] = ad; return Unit.INSTANCE; }, () -> { failed[0]++; return Unit.INSTANCE; });
        idle();
    }

    @Test
    public void nativeAdShowsForUnpaidUserAndLogsImpression() {
        loadNative();
        assertTrue(container.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertNotNull(loaded[0]);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("logEvent ad_impr_native_AM")));
    }

    @Test
    public void nativeAdSkippedForPaidUser() {
        pay();
        loadNative();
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
        container.removeAllViews();
        loaded[0] = null;
        pay();
        loadBanner();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertNull(loaded[0]);
        assertEquals(1, failed[0]);
    }

    void loadInter() {
        InterAdsManagerKt.loadInterstitialAd(activity, "App_Interstitial", ADUnitPlacements.APP_INTER_AD_MOB, true,
                pair -> { loaded[0] = pair; return Unit.INSTANCE; }, () -> { failed[0] += 10; return Unit.INSTANCE; },
                () -> { failed[0]++; return Unit.INSTANCE; }, "app_inter_enabling");
        idle();
    }

    @Test
    public void interstitialLoadsAndShowsForUnpaidUserOnly() {
        loadInter();
        InterAdPair pair = (InterAdPair) loaded[0];
        assertTrue(pair.showAd(activity, false, null));
        idle();
        assertEquals(10, failed[0]); // shown, then dismissed
        pay();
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

    static int appOpenShows() {
        return ShadowLog.getLogsForTag("AppOpenAd").size();
    }

    @Test
    public void appOpenAdShowsUnlessAppOpenedOutsideScreenOrUserPaid() {
        AppOpenManager manager = new AppOpenManager(app, AdUnits.INSTANCE, "app-open", new AdRequest.Builder().build());
        manager.loadAd();
        idle();
        manager.enabled = false; // the app is about to open another app's screen
        manager.showAdIfAvailable(activity);
        assertEquals(0, appOpenShows());
        manager.showAdIfAvailable(activity); // the next return shows again
        idle();
        assertEquals(1, appOpenShows());
        pay();
        manager.showAdIfAvailable(activity);
        idle();
        assertEquals(1, appOpenShows());
    }

    @Test
    public void delayTimerAllowsInterstitialOnlyAfterRemoteDelay() {
        remote("show_delay_timer_time", 20);
        long now = System.currentTimeMillis();
        InterDelayTimer.INSTANCE.setLastShowTimeInMillis(now - 19_000);
        assertFalse(InterDelayTimer.INSTANCE.isDelaySpent(null));
        InterDelayTimer.INSTANCE.setLastShowTimeInMillis(now - 21_000);
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent(null)); // only checks
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent(false)); // checks and starts the next delay
        assertFalse(InterDelayTimer.INSTANCE.isDelaySpent(null));
    }
}
