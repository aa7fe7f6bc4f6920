package com.elreza.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import app.ads.LoadedResult;
import com.elreza.timer.MVVMDB.FlagsDatabase;
import com.elreza.timer.activities.LanguageChooseActivity;
import com.elreza.timer.activities.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Issue 9 jobs 4 and 1 on the splash: the consent form, then the splash interstitial, for a user who has not paid. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {
    private final App app = (App) RuntimeEnvironment.getApplication();

    /** The device is online (a validated network with internet), so the splash and the language screen may show ads. */
    @Before
    public void online() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void closeDatabase() {
        if (FlagsDatabase.instance != null) {
            FlagsDatabase.instance.close();
            FlagsDatabase.instance = null;
        }
    }

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles the splash in 100 ms steps (12 s at most) until it starts the next screen; returns that intent. */
    private Intent runUntilNext() {
        Intent next = null;
        for (int i = 0; i < 120 && next == null; i++) {
            idleFor(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        return next;
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals(msg));
    }

    /** Job 4: the consent form is loaded and shown over the splash, which then waits for its ad instead of leaving. */
    @Test
    public void consentFormIsLoadedAndShownOnTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        idleFor(1500);

        assertTrue(splash.getConsentInfo().consentState.getValue() instanceof LoadedResult);
        assertNull("the splash timer is dropped while the form is up", splash.getSplashTimer());
        assertNull("the splash left before its ad", shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    /** Job 1: the splash interstitial is loaded on the splash, which goes on; the next screen shows it through ShowInterAdActivity. */
    @Test
    public void splashInterstitialIsLoadedThenShownAndTheAppGoesOn() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = runUntilNext();
        assertEquals(LanguageChooseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(logged("Splash_Interstitial : loaded"));
        assertNotNull(app.interAdPair);

        Robolectric.buildActivity(LanguageChooseActivity.class, next).setup();
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(ShowInterAdActivity.class.getName(), ad.getComponent().getClassName());
        ShowInterAdActivity adScreen = Robolectric.buildActivity(ShowInterAdActivity.class, ad).setup().get();
        idleFor(1000);
        assertTrue(logged("Splash_Interstitial : shown"));
        assertTrue(logged("Splash_Interstitial : dismissed"));
        assertNull(app.interAdPair);
        assertTrue(adScreen.isFinishing());
    }

    /** With no splash ad to load (remote flag off), the splash still goes on, with no ad screen after it. */
    @Test
    public void withoutASplashAdTheSplashGoesOn() {
        Map<String, Object> values = new HashMap<>(FirebaseRemoteConfig.getInstance().getAll());
        values.put("splash_inter_enabling", false);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);

        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = runUntilNext();
        assertEquals(LanguageChooseActivity.class.getName(), next.getComponent().getClassName());
        assertNull(app.interAdPair);

        Robolectric.buildActivity(LanguageChooseActivity.class, next).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The first run's language screen shows the native ad that the splash loaded for it. */
    @Test
    public void languageScreenShowsTheNativeAdLoadedOnTheSplash() {
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent next = runUntilNext();
        idleFor(1000);
        assertTrue(app.nativeAdPairLiveData.getValue().isLoaded());

        LanguageChooseActivity screen = Robolectric.buildActivity(LanguageChooseActivity.class, next).setup().get();
        idleFor(500);
        android.widget.FrameLayout container = screen.findViewById(ac.voicenote.voicerecorder.audio.R.id.nativeAdLanguage);
        assertEquals(android.view.View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }
}
