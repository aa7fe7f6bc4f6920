/*
 * Sets up the application process when it starts. On first run it stores the device language and
 * the day of the month, and it seeds the default recording folders when none are saved. It then
 * starts Koin with five modules built in the constructor, creates the app-open ad manager and sets
 * Firebase Remote Config defaults before a fetch. Ad state lives in public fields that are shared
 * across the app: the interstitial pairs, the native ad and its callbacks. The one UploadManager
 * is created lazily on first request. The modules are built in the constructor, so they already
 * exist when onCreate passes them to startKoin.
 */
package com.elreza.timer;

import app.backup.UploadManager;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import extra.blue.line.adsmanager.adunits.AdUnits;
import drasatro.AudioViewModel;
import app.ads.AppViewModelFactory;
import app.ads.AudioViewModelFactory;
import app.ads.DatabaseViewModelFactory2;
import app.ads.DatabaseViewModelFactory;
import app.ads.InterAdDismissedCallback;
import app.ads.InterAdLoadedCallback;
import app.ads.ServiceViewModelFactory;
import app.ads.SplashAdDismissedCallback;
import app.config.ConfigFlags;
import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.InterAdPair;
import extra.blue.line.adsmanager.InterAdsManagerKt;
import extra.blue.line.adsmanager.NativeAdPair;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import app.helpers.ActivityHelper;
import app.prefs.PreferenceHolder;
import app.recording.SettingsStore;
import app.tags.TagViewModel;
import app.viewmodel.AppViewModel;
import logging.DebugLogger;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elreza.timer.MVVMDB.AmplitudeViewModel;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

public final class App extends Application {
    public static final int STABLE;

    public final Module preferencesModule;
    public final Module databaseModule;
    public final Module driveModule;
    public final Module remoteConfigModule;
    public final Module billingModule;
    /**
     * Kotlin's lazy() uses its synchronized mode by default, so if threads race on the first
     * getValue, only one UploadManager is still created.
     */
    public final Lazy<UploadManager> prefsLazy;
    public final MutableLiveData<NativeAdPair> nativeAdPairLiveData = new MutableLiveData<>();
    public NativeAd nativeAd;
    public Function0<Unit> onNativeAdLoaded;
    public Function0<Unit> onNativeAdFailed;
    public Function0<Unit> onInterAdLoaded;
    public Function0<Unit> onInterAdFailed;
    public Function0<Unit> onInterAdClosed;

    /**
     * displaySplashInter reads this field and sets it back to null before showing, so one loaded
     * ad is shown at most once.
     */
    public InterAdPair interAdPair;
    public InterAdPair interAdPairSecondary;
    /** The recording screen's banner, cleared before that screen opens again. */
    public AdView remoteConfigHolder;
    public AppOpenManager appOpenManager;

    static {
        STABLE = 0;
    }

    public App() {
        // getApplicationContext is called only on first use, not while the constructor runs, which
        // is before the application has its context.
        prefsLazy = LazyKt.lazy(() -> new UploadManager(App.this.getApplicationContext()));
        // Each module holds one factory definition under the root qualifier. Field names do not
        // follow the registered class: preferencesModule holds AmplitudeViewModel, driveModule
        // holds AudioViewModel and remoteConfigModule holds TagViewModel.
        preferencesModule = factoryModule(AmplitudeViewModel.class, new DatabaseViewModelFactory(this));
        billingModule = factoryModule(AppViewModel.class, new AppViewModelFactory(this));
        databaseModule = factoryModule(com.elreza.timer.MVVMDB.TagViewModel.class, new DatabaseViewModelFactory2(this));
        driveModule = factoryModule(AudioViewModel.class, new AudioViewModelFactory(this));
        remoteConfigModule = factoryModule(TagViewModel.class, new ServiceViewModelFactory(this));
    }

    /**
     * Koin's factory definition: a module with one definition of the given class in the root
     * scope, as Koin's viewModel { } DSL declares it.
     */
    private static Module factoryModule(Class<?> type, Function2 factory) {
        Qualifier root = ScopeRegistry.Companion.getRootScopeQualifier();
        // The false argument means the module is not created eagerly at start.
        Module module = new Module(false);
        // There is no extra qualifier and no secondary types. Kind.Factory makes Koin call the
        // factory on every request, so each lookup gets a new instance.
        BeanDefinition definition = new BeanDefinition(root, JvmClassMappingKt.getKotlinClass(type), null, factory, Kind.Factory, Collections.emptyList());
        // The key comes from the primary type, no qualifier and the root scope, which is what an
        // unqualified lookup of that type resolves to. The false argument forbids overriding an
        // existing mapping for the key.
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, root), new FactoryInstanceFactory(definition), false);
        return module;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The constructor registers the observer with both the application and the process
        // lifecycle, so no reference to it has to be kept here.
        new PrivateActivityObserver(this);
        // This block runs only while no language is marked selected. It stores the device language
        // code (for example "en") and its display name.
        if (!SettingsStore.get(this).isLanguageSelected()) {
            String languageCode = Locale.getDefault().getLanguage();
            String languageName = Locale.getDefault().getDisplayLanguage();
            SettingsStore.get(this).setLanguage(languageCode);
            SettingsStore.get(this).prefs.edit().putString("languageSelectedName", languageName).apply();
            long time = System.currentTimeMillis();
            // The "dd" pattern gives the day of the month, zero-padded: on the 7th the stored
            // "day" value is "07".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
            String value = simpleDateFormat.format(new Date(time));
            String dayKey = "day";
            SettingsStore.get(this).prefs.edit().putString(dayKey, value).apply();
            Log.e("alfatage", "onCreate:  ".concat(value));
        }
        String DEFAULT_FOLDER = "folders";
        Set<String> keys = ActivityHelper.from(this).under();
        int count = new LinkedHashSet<>(keys).size();
        // Folders are seeded only when the set from under() is empty, so folders the user has
        // already saved are never replaced.
        if (count == 0) {
            // On Android 10 and later two entries are written. "folders" gets a %-wrapped pattern
            // shaped like an SQL LIKE pattern, for example "%Music/Recordings%". "folders2" gets
            // the plain path "Music/Recordings".
            if (ConfigFlags.isAndroid10Plus()) {
                String name = Environment.DIRECTORY_MUSIC;
                String pathPattern = "%" + name + "/Recordings%";

                Set<String> keys2 = ActivityHelper.from(this).under();
                Set<String> toMutableSet = new LinkedHashSet<>(keys2);
                toMutableSet.add(pathPattern);
                String str5 = "folders2";
                ActivityHelper.from(this).prefs.edit().putStringSet(DEFAULT_FOLDER, toMutableSet).apply();

                String folderPath = Environment.DIRECTORY_MUSIC + "/Recordings";
                PreferenceHolder holder = ActivityHelper.from(this);
                Set<String> stored = holder.prefs.getStringSet(str5, new LinkedHashSet<>());
                // When "folders2" has no stored set, the path is added to an empty set and becomes
                // its only entry.
                Set<String> keys3 = stored == null ? new LinkedHashSet<>() : stored;
                Set<String> set = new LinkedHashSet<>(keys3);
                set.add(folderPath);
                ActivityHelper.from(this).prefs.edit().putStringSet(str5, set).apply();
            } else {
                String app_name = getString(ac.voicenote.voicerecorder.audio.R.string.app_name);
                String personalName = String.valueOf(app_name);
                Set<String> keys4 = ActivityHelper.from(this).under();
                Set<String> toMutableSet2 = new LinkedHashSet<>(keys4);
                toMutableSet2.add(personalName);
                ActivityHelper.from(this).prefs.edit().putStringSet(DEFAULT_FOLDER, toMutableSet2).apply();
            }
        }

        // dependency injection setup: Android context first, then the app modules. A second start
        // in the same process throws KoinAppAlreadyStartedException, so this runs once.
        List<Module> modules = java.util.Arrays.asList(preferencesModule, billingModule, databaseModule, remoteConfigModule, driveModule);
        GlobalContext.INSTANCE.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, App.this);
            koinApplication.modules(modules);
            return Unit.INSTANCE;
        });

        String string = getString(ac.voicenote.voicerecorder.audio.R.string.app_open_am);
        // The app-open manager gets its ad unit id from the app_open_am string resource and builds
        // one AdRequest here.
        this.appOpenManager = new AppOpenManager(this, AdUnits.INSTANCE, string, new AdRequest.Builder().build());

        // remote config
        FirebaseRemoteConfig remoteConfig;
        try {
            // If getInstance throws, remoteConfig is null, and settings, defaults and the fetch
            // are skipped.
            remoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (Throwable e) {
            remoteConfig = null;
        }
        System.out.println((Object) ("remoteConfig: " + remoteConfig));
        if (remoteConfig != null) {
            // With a minimum fetch interval of 3600 seconds, a fetch made within an hour of the
            // last one is served from cached values.
            remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
            // Holds 27 defaults.
            Map<String, Object> map = new LinkedHashMap<>();
            // The values are Booleans and Integers. They apply until fetched values are activated.
            Boolean on = Boolean.TRUE;
            map.put("main_native_enabling", on);
            map.put("splash_inter_enabling", on);
            map.put("app_inter_enabling", on);
            map.put("sound_native_enabling", on);
            map.put("recoding_screen_banner", on);
            map.put("play_screen_banner", on);
            map.put("language_native_priority", on);
            map.put("rating_dialog_show_count", 5);
            map.put("show_tutorial", 1);
            map.put("show_video_reward2", on);
            map.put("native_show_count", 2);
            map.put("main_screen", 0);
            map.put("show_delay_timer_time", 20);
            map.put("item_click_show_count", 2);
            map.put("splash_inter", on);
            Boolean off = Boolean.FALSE;
            map.put("show_billing_screen", off);
            map.put("collapsible_brokkenscreen_show", on);
            map.put("collapsible_prankscreen_show", on);
            map.put("collapsible_sound_show", on);
            map.put("sound_native", on);
            map.put("wallpaper_native", on);
            map.put("show_drive_screen", off);
            map.put("load_app_open_ad", on);
            map.put("home_native", on);
            map.put("native_refresh", off);
            map.put("language_native", on);
            map.put("broken_native", on);
            remoteConfig.setDefaultsAsync(map);
            // A failure is only logged, and the defaults or earlier activated values stay in
            // effect. On success the result is true when newly fetched values were activated.
            remoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    DebugLogger.d("addOnCompleteListener: failed" + (exception != null ? exception.getMessage() : null));
                    return;
                }
                DebugLogger.d("Config param updated: %s", task.getResult());
            });
        }
    }

    /**
     * The first call creates the UploadManager, and later calls return the same instance.
     */
    public final UploadManager provideApi19AppTask() {
        return this.prefsLazy.getValue();
    }

    /**
     * Called only where the process is emulated (never on a device): ends the Koin container
     * started in onCreate, as the end of the process would.
     */
    @Override
    public final void onTerminate() {
        GlobalContext.INSTANCE.stopKoin();
        super.onTerminate();
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // This override only logs; it frees nothing at any trim level.
        Log.e("alfatage", "onTrimMemory: $");
    }

    /**
     * A null isTestAdUnit counts as false. The callback goes to both the loaded and the
     * splash-dismissed handlers, and the inter-dismissed handler gets null. itemId goes last;
     * displaySplashInter passes the Remote Config key "splash_inter_enabling".
     */
    public static void loadInterstitial(App app, String placement, Activity activity, ADUnitPlacements adUnit, Boolean isTestAdUnit, String itemId, Function0<Unit> callback) {
        InterAdsManagerKt.loadInterstitialAd(app, placement, adUnit, isTestAdUnit != null ? isTestAdUnit.booleanValue() : false,
                new InterAdLoadedCallback(activity, adUnit, app, callback),
                new InterAdDismissedCallback(adUnit, app, null),
                new SplashAdDismissedCallback(adUnit, app, callback),
                itemId);
    }

    /**
     * This overload delegates to the static loader with this App as the first argument.
     */
    public final void loadInterstitial(String placement, Activity activity, ADUnitPlacements adUnit, Boolean isTestAdUnit, String itemId, Function0<Unit> callback) {
        loadInterstitial(this, placement, activity, adUnit, isTestAdUnit, itemId, callback);
    }

    /**
     * The splash interstitial: shows the one loaded (true), else starts loading it for the next
     * screen (false).
     */
    public final boolean displaySplashInter(Activity activity) {
        InterAdPair pair = this.interAdPair;
        if (pair != null && pair.isLoaded()) {
            // The field is cleared before the ad is shown. The next call then finds no loaded ad
            // and starts a new load instead of showing the same one again.
            this.interAdPair = null;
            return pair.showAd(activity, false, null);
        }
        // This load passes no callback and no test-ad flag, so it only prepares an ad for a later
        // call.
        loadInterstitial(this, "Splash_Interstitial", activity, ADUnitPlacements.SPLASH_INTER_AD_MOB, Boolean.FALSE, "splash_inter_enabling", null);
        return false;
    }

    /** The Drive upload manager (BackupFileService, DriveActivity). */
    public final UploadManager getPrefs() {
        return provideApi19AppTask();
    }
}
