package com.elreza.timer;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.u_2;

import adrequest.AdRequestConfig;
import adrequest.AdsState;
import adunits.AdUnits;
import androidcontext.AndroidContextDeclaration;
import drasatro.AudioViewModel;
import billing.BillingViewModel;
import collections.CollectionUtils;
import app.ads.AudioViewModelFactory;
import components.BillingViewModelFactory;
import components.ConfigCompleteListener;
import components.DatabaseRepositoryFactory;
import app.ads.DatabaseViewModelFactory;
import app.ads.InterAdDismissedCallback;
import app.ads.InterAdLoadedCallback;
import app.ads.SplashAdDismissedCallback;
import components.TagViewModelFactory;
import config.ConfigFlags;
import configdata.DefaultsContainer;
import configdata.FetchContinuation;
import continuations.IndexedContinuation;
import definitions.FactoryDefinition;
import di.DiApplication;
import di.DiContainer;
import app.error.AlreadyStartedException;
import executors.InlineExecutor;
import extra.blue.line.adsmanager.ADUnitPlacements;
import extra.blue.line.adsmanager.InterAdPair;
import extra.blue.line.adsmanager.InterAdsManagerKt;
import extra.blue.line.adsmanager.NativeAdPair;
import extra.blue.line.adsmanager.aoa.AppOpenManager;
import factories.DefinitionHolder;
import folders.ActivityHelper;
import functions.ResultFunction;
import app.functional.ResultSupplier;
import globals.Globals;
import app.tasks.ActivityHost;
import lambdas.FetchResultContinuation;
import lang.LazyValue;
import lang.Outcome;
import lang.UnitValue;
import lang.ValuePair;
import listeners.ActivateContinuation;
import logging.DiLogger;
import logging.LogLevel;
import modules.DiModule;
import preferences.PreferenceHolder;
import prefs.AppPreferences;
import qualifiers.Qualifier;
import remoteconfig.ApplySettingsTask;
import remoteconfig.ConfigSettings;
import remoteconfig.RemoteConfigClient;
import runtime.ClassRefs;
import runtime.FunctionBase;
import scopes.RootScope;
import app.recording.SettingsStore;
import tags.TagViewModel;
import tasks.PendingTask;
import tasks.TaskCalls;

import com.google.android.gms.ads.nativead.NativeAd;
import com.elreza.timer.MVVMDB.DatabaseRepository;
import com.elreza.timer.MVVMDB.DatabaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application entry point. The constructor builds the DI modules, and onCreate seeds first-run
 * preferences, starts the DI container, sets up the app-open ad manager and starts remote config.
 */
public final class App extends Application {
    public static final int STABLE;

    public final DiModule preferencesModule;
    public final DiModule databaseModule;
    public final DiModule driveModule;
    public final DiModule remoteConfigModule;
    public final DiModule billingModule;
    public final LazyValue prefsLazy;
    public final u_2<NativeAdPair> nativeAdPairLiveData = new u_2<>();
    public NativeAd currentNativeAd;
    public ResultSupplier<UnitValue> onNativeAdLoaded;
    public ResultSupplier<UnitValue> onNativeAdFailed;
    public ResultSupplier<UnitValue> onInterAdLoaded;
    public ResultSupplier<UnitValue> onInterAdFailed;
    public ResultSupplier<UnitValue> onInterAdClosed;

    public InterAdPair interAdPair;
    public InterAdPair interAdPairSecondary;
    public AppOpenManager appOpenManager;
    public AdsState adsState;

    static {
        STABLE = 0;
    }

    public App() {
        final class PrefsFactory extends FunctionBase implements ResultSupplier {
            public PrefsFactory() {
                super(0);
            }

            @Override
            public final Object get() {
                Context applicationContext = App.this.getApplicationContext();
                return new AppPreferences(applicationContext);
            }
        }
        // The factory runs on the first getValue, so the application context is read after the
        // Application is attached rather than during construction.
        prefsLazy = new LazyValue<>(new PrefsFactory());
        Qualifier root = RootScope.QUALIFIER;
        // Each module holds one factory definition under the root qualifier. Field names do not
        // follow the registered class: preferencesModule holds DatabaseViewModel, driveModule
        // holds AudioViewModel and remoteConfigModule holds TagViewModel.
        DiModule module = new DiModule(false);
        FactoryDefinition def = new FactoryDefinition<>(root, ClassRefs.of(DatabaseViewModel.class), new DatabaseViewModelFactory(this), 2);
        module.addDefinition(new DefinitionHolder<>(def));
        preferencesModule = module;
        DiModule module2 = new DiModule(false);
        FactoryDefinition def2 = new FactoryDefinition<>(root, ClassRefs.of(BillingViewModel.class), new BillingViewModelFactory(this), 2);
        module2.addDefinition(new DefinitionHolder<>(def2));
        billingModule = module2;
        DiModule module3 = new DiModule(false);
        FactoryDefinition def3 = new FactoryDefinition<>(root, ClassRefs.of(DatabaseRepository.class), new DatabaseRepositoryFactory(this), 2);
        module3.addDefinition(new DefinitionHolder<>(def3));
        databaseModule = module3;
        DiModule module4 = new DiModule(false);
        FactoryDefinition def4 = new FactoryDefinition<>(root, ClassRefs.of(AudioViewModel.class), new AudioViewModelFactory(this), 2);
        module4.addDefinition(new DefinitionHolder<>(def4));
        driveModule = module4;
        DiModule module5 = new DiModule(false);
        FactoryDefinition def5 = new FactoryDefinition<>(root, ClassRefs.of(TagViewModel.class), new TagViewModelFactory(this), 2);
        module5.addDefinition(new DefinitionHolder<>(def5));
        remoteConfigModule = module5;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The observer registers itself in its constructor, so the instance need not be kept.
        new PrivateActivityObserver(this);
        // This runs only while no language is selected, so language and day are written once.
        if (!SettingsStore.get(this).isLanguageSelected()) {
            // These are seeded from the device locale, e.g. code "en" and display name "English".
            String languageCode = Locale.getDefault().getLanguage();
            String languageName = Locale.getDefault().getDisplayLanguage();
            SettingsStore.get(this).setLanguage(languageCode);
            SettingsStore.get(this).prefs.edit().putString("languageSelectedName", languageName).apply();
            long time = System.currentTimeMillis();
            // Only the two-digit day of month is stored, e.g. "07". Month and year are dropped.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
            String value = simpleDateFormat.format(new Date(time));
            String dayKey = "day";
            SettingsStore.get(this).prefs.edit().putString(dayKey, value).apply();
            Log.e("alfatage", "onCreate:  ".concat(value));
        }
        String DEFAULT_FOLDER = "folders";
        Set<String> keys = ActivityHelper.from(this).under();
        int count = new LinkedHashSet<>(keys).size();
        // Default folders are seeded only when the stored set is empty, so entries the user
        // already has are never replaced.
        if (count == 0) {
            if (ConfigFlags.isAndroid10Plus()) {
                String name = Environment.DIRECTORY_MUSIC;
                // The folder name is wrapped in % on both sides, e.g. "%Music/Recordings%", when
                // DIRECTORY_MUSIC is "Music".
                String pathPattern = "%" + name + "/Recordings%";

                Set<String> keys2 = ActivityHelper.from(this).under();
                Set<String> toMutableSet = new LinkedHashSet<>(keys2);
                toMutableSet.add(pathPattern);
                String str5 = "folders2";
                ActivityHelper.from(this).prefs.edit().putStringSet(DEFAULT_FOLDER, toMutableSet).apply();

                // "folders2" gets the plain path without wildcards, e.g. "Music/Recordings".
                String folderPath = Environment.DIRECTORY_MUSIC + "/Recordings";
                PreferenceHolder holder = ActivityHelper.from(this);
                Set<String> stored = holder.prefs.getStringSet(str5, new LinkedHashSet<>());
                Set<String> keys3 = stored == null ? new LinkedHashSet<>() : stored;
                // A set returned by getStringSet must not be modified, so a copy is edited and
                // written back.
                Set<String> set = new LinkedHashSet<>(keys3);
                set.add(folderPath);
                ActivityHelper.from(this).prefs.edit().putStringSet(str5, set).apply();
            } else {
                // On the other branch the app name string becomes the single default folder entry.
                String app_name = getString(ac.voicenote.voicerecorder.audio.R.string.app_name);
                String personalName = String.valueOf(app_name);
                Set<String> keys4 = ActivityHelper.from(this).under();
                Set<String> toMutableSet2 = new LinkedHashSet<>(keys4);
                toMutableSet2.add(personalName);
                ActivityHelper.from(this).prefs.edit().putStringSet(DEFAULT_FOLDER, toMutableSet2).apply();
            }
        }

        // dependency injection setup: Android context first, then the app modules
        final class StartKoinBlock extends FunctionBase implements ResultFunction {
            public StartKoinBlock() {
                super(1);
            }

            @Override
            public final Object apply(Object argument) {
                DiApplication koinApplication = (DiApplication) argument;
                App app = App.this;
                DiContainer container = koinApplication.container;
                DiLogger logger = container.logger;
                LogLevel info = LogLevel.INFO;
                if (logger.isAt(info)) {
                    logger.info("[init] declare Android Context");
                }
                AndroidContextDeclaration declaration = new AndroidContextDeclaration(app);
                DiModule contextModule = new DiModule(false);
                declaration.apply(contextModule);
                // The context module loads first so the app modules' factories can resolve the
                // Android Context. It always allows override, while the app modules follow
                // allowOverride.
                container.loadModules(CollectionUtils.listOfOne(contextModule), true);
                List modules = CollectionUtils.listOfAll(new DiModule[]{app.preferencesModule, app.billingModule, app.databaseModule, app.remoteConfigModule, app.driveModule});
                if (logger.isAt(info)) {
                    // Load time is measured only when INFO logging is on, e.g. 2,500,000 ns / 1E06
                    // = 2.5 ms.
                    long start = System.nanoTime();
                    container.loadModules(modules, koinApplication.allowOverride);
                    long end = System.nanoTime();
                    double millis = ((Number) new ValuePair<>(UnitValue.INSTANCE, (end - start) / 1E06).second).doubleValue();
                    logger.info("loaded " + ((Map) container.registry.definitions).size() + " definitions - " + millis + " ms");
                } else {
                    container.loadModules(modules, koinApplication.allowOverride);
                }
                return UnitValue.INSTANCE;
            }
        }
        StartKoinBlock startKoinBlock = new StartKoinBlock();
        // Startup happens under the global lock. A second start in the same process throws
        // AlreadyStartedException, so this block must run once.
        synchronized (Globals.LOCK) {
            DiApplication koinApplication = new DiApplication();
            if (Globals.activeContainer != null) {
                throw new AlreadyStartedException();
            }
            // The container is published before its modules load. Eager instances are created only
            // after every module is in.
            Globals.activeContainer = koinApplication.container;
            startKoinBlock.apply(koinApplication);
            koinApplication.createEagerInstances();
        }

        AdUnits adUnits = AdUnits.INSTANCE;
        String string = getString(ac.voicenote.voicerecorder.audio.R.string.app_open_am);
        AdRequestConfig adRequest = new AdRequestConfig(new AdRequestConfig.Builder());
        this.appOpenManager = new AppOpenManager(this, adUnits, string, adRequest);

        // remote config
        Object instance;
        try {
            // If getInstance throws, the failure result is turned into a null remoteConfig, and
            // settings and defaults are not applied.
            instance = RemoteConfigClient.getInstance();
        } catch (Throwable e) {
            instance = Globals.failure(e);
        }
        RemoteConfigClient remoteConfig = (RemoteConfigClient) (instance instanceof Outcome.Failure ? null : instance);
        System.out.println((Object) ("remoteConfig: " + remoteConfig));
        ConfigSettings.Builder settingsBuilder = new ConfigSettings.Builder();
        // 3600 s means one fetch per hour at most.
        settingsBuilder.minimumFetchIntervalSeconds = 3600L;
        ConfigSettings settings = new ConfigSettings(settingsBuilder);
        if (remoteConfig != null) {
            TaskCalls.call(remoteConfig.executor, new ApplySettingsTask(remoteConfig, settings));
        }
        defaults:
        {
            if (remoteConfig != null) {
                // Holds 27 defaults. The array size, map capacity and loop bound must all change
                // together when a key is added or removed.
                ValuePair[] pairs = new ValuePair[27];
                Boolean on = Boolean.TRUE;
                pairs[0] = new ValuePair<>("main_native_enabling", on);
                pairs[1] = new ValuePair<>("splash_inter_enabling", on);
                pairs[2] = new ValuePair<>("app_inter_enabling", on);
                pairs[3] = new ValuePair<>("sound_native_enabling", on);
                pairs[4] = new ValuePair<>("recoding_screen_banner", on);
                pairs[5] = new ValuePair<>("play_screen_banner", on);
                pairs[6] = new ValuePair<>("language_native_priority", on);
                pairs[7] = new ValuePair<>("rating_dialog_show_count", 5);
                pairs[8] = new ValuePair<>("show_tutorial", 1);
                pairs[9] = new ValuePair<>("show_video_reward2", on);
                pairs[10] = new ValuePair<>("native_show_count", 2);
                pairs[11] = new ValuePair<>("main_screen", 0);
                pairs[12] = new ValuePair<>("show_delay_timer_time", 20);
                pairs[13] = new ValuePair<>("item_click_show_count", 2);
                pairs[14] = new ValuePair<>("splash_inter", on);
                Boolean off = Boolean.FALSE;
                pairs[15] = new ValuePair<>("show_billing_screen", off);
                pairs[16] = new ValuePair<>("collapsible_brokkenscreen_show", on);
                pairs[17] = new ValuePair<>("collapsible_prankscreen_show", on);
                pairs[18] = new ValuePair<>("collapsible_sound_show", on);
                pairs[19] = new ValuePair<>("sound_native", on);
                pairs[20] = new ValuePair<>("wallpaper_native", on);
                pairs[21] = new ValuePair<>("show_drive_screen", off);
                pairs[22] = new ValuePair<>("load_app_open_ad", on);
                pairs[23] = new ValuePair<>("home_native", on);
                pairs[24] = new ValuePair<>("native_refresh", off);
                pairs[25] = new ValuePair<>("language_native", on);
                pairs[26] = new ValuePair<>("broken_native", on);
                LinkedHashMap map = new LinkedHashMap<>(CollectionUtils.mapCapacity(27));
                for (int i = 0; i < 27; i++) {
                    ValuePair pair = pairs[i];
                    map.put(pair.first, pair.second);
                }
                // defaults are stored as strings; byte arrays are decoded, everything else uses toString()
                HashMap stringDefaults = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object value = entry.getValue();
                    String key = (String) entry.getKey();
                    if (value instanceof byte[]) {
                        // Uses the platform default charset.
                        stringDefaults.put(key, new String((byte[]) value));
                        continue;
                    }
                    stringDefaults.put(key, value.toString());
                }
                DefaultsContainer container;
                try {
                    new JSONObject();
                    Date fetchTime = DefaultsContainer.DEFAULTS_TIME;
                    JSONArray experiments = new JSONArray();
                    JSONObject personalization = new JSONObject();
                    // Every value is a string here, e.g. 5 becomes "5" and TRUE becomes "true".
                    JSONObject configs = new JSONObject(stringDefaults);
                    // The defaults use DEFAULTS_TIME as fetch time and 0 as the last number.
                    container = new DefaultsContainer(configs, fetchTime, experiments, personalization, 0L);
                } catch (JSONException e) {
                    Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                    TaskCalls.forResult(null);
                    // A bad defaults map is logged and skipped. Leaving the labelled block still
                    // lets the fetch below run.
                    break defaults;
                }
                remoteConfig.defaultsCache.c(container).onSuccessTask(InlineExecutor.INSTANCE, new IndexedContinuation(3));
            }
        }
        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig.fetchHandler;
        com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
        long interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        Map customHeaders = fetchHandler.h;
        // Custom headers are copied so adding the fetch-type header does not change the handler's
        // own map.
        HashMap headers = new HashMap<>(customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask cachedTask = fetchHandler.e.b();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, interval, headers);
        // The fetch starts only after the cached config task completes, and runs on the handler's
        // executor.
        PendingTask fetchTask = cachedTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(InlineExecutor.INSTANCE, new FetchResultContinuation(7));
        ActivateContinuation activateContinuation = new ActivateContinuation(3, remoteConfig);
        // Activation runs only after a successful fetch. The listener is told of completion
        // whether it succeeded or not.
        fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(new ConfigCompleteListener());
    }

    /**
     * The first call creates the AppPreferences, and later calls return the same instance.
     */
    public final AppPreferences provideApi19AppTask() {
        return (AppPreferences) this.prefsLazy.getValue();
    }

    @Override
    public final void onTrimMemory(int i) {
        super.onTrimMemory(i);
        Log.e("alfatage", "onTrimMemory: $");
    }

    public static void loadInterstitial(App app, String placement, ActivityHost activity, ADUnitPlacements adUnit, Boolean isTestAdUnit, String itemId, ResultSupplier callback) {
        // A null isTestAdUnit counts as false. The caller's callback goes to the loaded and
        // splash-dismissed callbacks only; the dismissed callback gets null.
        InterAdsManagerKt.loadInterstitialAd(app, placement, adUnit, isTestAdUnit != null ? isTestAdUnit.booleanValue() : false,
                new InterAdLoadedCallback(activity, adUnit, app, callback),
                new InterAdDismissedCallback(adUnit, app, null),
                new SplashAdDismissedCallback(adUnit, app, callback),
                itemId);
    }
}
