/*
 * Runs one of two setups chosen by mode and hands back its result through a(). Mode 0 fills the
 * shared ConfigStore: it stores a context and manifest metadata, installs a flag source over the
 * GMS package's google_ads_flags preferences, and stops early when the crash or init counter in
 * the admob preferences reaches its limit. Otherwise it picks whose flag preferences to read,
 * registers the store as their change listener and parses the stored flag JSON. Double-checked
 * locking on configStore.lock keeps that setup to one completed run, and initDone is opened on
 * every exit. Any other mode reads a hermetic overrides file on developer builds and caches the
 * parsed result in r4_2.a.
 */
package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.r4_2;

import app.ads3.AdServiceRegistry;
import common.PlayServicesState;
import log.AdLog;
import maps.CompactMap;
import pm.PackageManagerAccess;
import readers.PrefsReader;
import tasks.PrefsTask;

/**
 * Keeps only mode and context; everything it builds is written into ConfigStore or r4_2.a, so a
 * fresh instance per call still reuses earlier results.
 */
public final class FlagsLoader implements ResultSupplier, j5_2 {

    // 0 initializes the ad flag store, any other value loads the hermetic flag overrides.
    public final int mode;
    public final Context context;

    public FlagsLoader(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object a() {
        // Mode 0 always yields null; any other mode yields the cached override result, which is
        // built on the first call.
        switch (mode) {
            case 0: {
                FlagRegistry registry = AdFlags.registry;
                ConfigStore configStore = AdServiceRegistry.INSTANCE.storeService;
                Context context = this.context;
                // Unlocked check first, then the same check under configStore.lock, so only one
                // thread runs the setup and later callers return at once.
                if (!configStore.initialized) {
                    synchronized (configStore.lock) {
                        if (!configStore.initialized) {
                            if (!configStore.initializing) {
                                configStore.initializing = true;
                            }
                            // True only when running inside the GMS package itself; the crash and
                            // init limit checks below are skipped in that case.
                            configStore.isGmsPackage = TextUtils.equals(
                                    context.getPackageName(),
                                    "com.google.android.gms");
                            // The shared store outlives the caller, so the application context is
                            // kept when one exists; otherwise the given context is stored.
                            Context appContext = context.getApplicationContext();
                            if (appContext != null) {
                                context = context.getApplicationContext();
                            }
                            configStore.context = context;
                            try {
                                // A missing package or a null along the way is swallowed and
                                // leaves metaData as it was.
                                configStore.metaData = PackageManagerAccess.from(context).getApplicationInfo(
                                        128,
                                        configStore.context.getPackageName()).metaData;
                            } catch (PackageManager.NameNotFoundException ex) {
                            } catch (NullPointerException ignored) {
                            }
                            try {
                                AtomicBoolean playServicesChecked = PlayServicesState.checked;
                                Context ctx = null;
                                try {
                                    // Tries to open the GMS package's context so its
                                    // google_ads_flags preferences can be read; on failure the
                                    // fallbacks below take over.
                                    ctx = configStore.context.createPackageContext(
                                            "com.google.android.gms",
                                            Context.CONTEXT_IGNORE_SECURITY | Context.CONTEXT_INCLUDE_CODE);
                                } catch (PackageManager.NameNotFoundException e) {
                                    ctx = null;
                                }
                                // Without the GMS package context, use the application context, else the context itself.
                                if (ctx == null && configStore.context != null) {
                                    ctx = configStore.context.getApplicationContext();
                                    if (ctx == null) {
                                        ctx = configStore.context;
                                    }
                                }
                                SharedPreferences prefs1;
                                // Getting preferences can throw IllegalStateException; that is
                                // logged and handled the same as having no context.
                                if (ctx != null) {
                                    LoaderService loaderService = AdServiceRegistry.INSTANCE.loaderService;
                                    try {
                                        prefs1 = ctx.getSharedPreferences("google_ads_flags", 0);
                                    } catch (IllegalStateException e) {
                                        AdLog.warn("", e);
                                        prefs1 = null;
                                    }
                                } else {
                                    prefs1 = null;
                                }
                                // The flag source is installed before any limit check, so it stays
                                // set even when the rest of the setup is skipped below.
                                if (prefs1 != null) {
                                    PrefsFlagSource adWrapper1 = new PrefsFlagSource(prefs1);
                                    FlagSources.current.set(adWrapper1);
                                }
                                // Crash limit: a positive crashWithoutWrite value is the
                                // threshold, and zero or below turns the check off.
                                if (!configStore.isGmsPackage) {
                                    long enabled = ((Long) InitLimits.crashWithoutWrite.get()).longValue();
                                    if (enabled > 0) {
                                        SharedPreferences adContext = configStore.context.getSharedPreferences(
                                                "admob",
                                                0);
                                        int count = 0;
                                        if (adContext != null) {
                                            // A value stored under another type raises
                                            // ClassCastException and is read as 0.
                                            try {
                                                count = adContext.getInt(
                                                        "crash_without_write",
                                                        0);
                                            } catch (ClassCastException ex) {}
                                        }
                                        // With a limit of 3, a stored count of 2 lets setup
                                        // continue, while 3 or more marks the store initialized
                                        // with skipInit set.
                                        if (count >= ((Long) InitLimits.crashWithoutWrite.get()).longValue()) {
                                            configStore.skipInit = true;
                                            configStore.initialized = true;
                                            // Break leaves the switch; the finally block still
                                            // clears initializing and opens initDone, and the
                                            // method returns null from its last line.
                                            break;
                                        }
                                    }
                                }
                                // Same threshold test for the init_without_write counter; either
                                // counter reaching its limit skips the rest.
                                if (!configStore.isGmsPackage) {
                                    long enabled = ((Long) InitLimits.initWithoutWrite.get()).longValue();
                                    if (enabled > 0) {
                                        SharedPreferences adContext = configStore.context.getSharedPreferences(
                                                "admob",
                                                0);
                                        int count = 0;
                                        if (adContext != null) {
                                            try {
                                                count = adContext.getInt(
                                                        "init_without_write",
                                                        0);
                                            } catch (ClassCastException ex) {}
                                        }
                                        if (count >= ((Long) InitLimits.initWithoutWrite.get()).longValue()) {
                                            configStore.skipInit = true;
                                            configStore.initialized = true;
                                            break;
                                        }
                                    }
                                }
                                Context serviceContext = configStore.context;
                                // Local flag mode swaps ctx to the app's own context, so the flag
                                // preferences below come from this app rather than the GMS
                                // package.
                                if (((Boolean) LocalFlagSettings.forceLocalFlags.get()).booleanValue()) {
                                    ctx = configStore.context;
                                } else if (((Boolean) LocalFlagSettings.checkLocalFlagsPref.get()).booleanValue()) {
                                    SharedPreferences shared = serviceContext.getSharedPreferences(
                                            "admob",
                                            0);
                                    if (shared != null) {
                                        // The string read from the admob preferences is parsed as
                                        // JSON; a parse error keeps ctx unchanged, and an absent
                                        // local_flags_enabled counts as false.
                                        String val = (String) BlockingCalls.run(new PrefsReader(1, shared));
                                        try {
                                            JSONObject obj = new JSONObject(val);
                                            if (obj.optBoolean("local_flags_enabled")) {
                                                ctx = configStore.context;
                                            }
                                        } catch (JSONException e) {}
                                    }
                                }
                                // Leaving here does not set initialized, so a later call runs the
                                // whole setup again.
                                if (ctx == null) {
                                    break;
                                }
                                LoaderService loaderService = AdServiceRegistry.INSTANCE.loaderService;
                                SharedPreferences prefs;
                                try {
                                    prefs = ctx.getSharedPreferences("google_ads_flags", 0);
                                } catch (IllegalStateException e) {
                                    AdLog.warn("", e);
                                    prefs = null;
                                }
                                // Stored even when null; both later steps check for null before
                                // using it.
                                configStore.prefs = prefs;
                                if (!((Boolean) LocalFlagSettings.skipChangeListener.get()).booleanValue()) {
                                    SharedPreferences storePrefs = configStore.prefs;
                                    if (storePrefs != null) {
                                        // The store itself receives change notifications for these
                                        // preferences unless skipChangeListener is set.
                                        storePrefs.registerOnSharedPreferenceChangeListener(configStore);
                                    }
                                }
                                SharedPreferences cfgPrefs = configStore.prefs;
                                if (cfgPrefs != null) {
                                    try {
                                        // Flag JSON is loaded through BlockingCalls.run; malformed
                                        // JSON leaves flagsJson as it was.
                                        String val = (String) BlockingCalls.run(new PrefsTask(2, cfgPrefs));
                                        configStore.flagsJson = new JSONObject(val);
                                    } catch (JSONException ex) {}
                                }
                                // Reached only on the full path; this and the two limit exits are
                                // the only places that mark the store initialized.
                                configStore.initialized = true;
                            } finally {
                                // Runs on every exit from the try, including breaks and thrown
                                // exceptions, so anything waiting on initDone is released.
                                configStore.initializing = false;
                                configStore.initDone.open();
                            }
                        }
                    }
                }
                return null;
            }
            default: {
                Context ctx = this.context;
                Object lock = c5_2.f;
                f5_2 cached;
                // Class-wide lock: the first caller builds the result and stores it in r4_2.a, and
                // later callers return that cached value.
                synchronized (r4_2.class) {
                    cached = r4_2.a;
                    if (cached == null) {
                        String os = Build.TYPE;
                        String flavor = Build.TAGS;
                        boolean eng = os.equals("eng");
                        boolean userDebug = os.equals("userdebug");
                        // Overrides are only read on eng or userdebug builds signed with dev or test keys.
                        if ((eng || userDebug)
                                && (flavor.contains("dev-keys")
                                        || flavor.contains("test-keys"))) {
                            Context encCtx = ctx;
                            // Device-protected storage is readable before the user unlocks the
                            // device, so the overrides file is looked up there.
                            if (!ctx.isDeviceProtectedStorage()) {
                                encCtx = ctx.createDeviceProtectedStorageContext();
                            }
                            // Disk reads and writes are allowed on this thread while the file is
                            // checked and read; the policy captured before both calls is restored
                            // in the finally.
                            StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                            try {
                                StrictMode.allowThreadDiskWrites();
                                f5_2 buildParams = e5_2.q;
                                File dir = null;
                                // A RuntimeException from getDir is logged and leaves dir null,
                                // which counts as no file.
                                try {
                                    dir = new File(
                                            encCtx.getDir("phenotype_hermetic", 0),
                                            "overrides.txt");
                                } catch (RuntimeException e) {
                                    Log.e("HermeticFileOverrides", "no data dir", e);
                                }
                                if (dir != null && dir.exists()) {
                                    buildParams = new h5_2(dir);
                                }
                                // buildParams stays e5_2.q unless the file exists; b() decides
                                // between reading the file and caching e5_2.q.
                                if (!buildParams.b()) {
                                    cached = e5_2.q;
                                } else {
                                    File override = (File) buildParams.a();
                                    o4_2 overrides;
                                    // try-with-resources closes the reader even when reading
                                    // fails.
                                    try (BufferedReader reader = new BufferedReader(
                                            new InputStreamReader(new FileInputStream(override)))) {
                                        CompactMap flags = new CompactMap();
                                        HashMap<String, String> cache = new HashMap<>();
                                        while (true) {
                                            String line = reader.readLine();
                                            if (line == null) {
                                                break;
                                            }
                                            // Each line: package, flag name and value, the last two URL-encoded.
                                            String[] split = line.split(
                                                    " ",
                                                    3);
                                            // The split limit of 3 keeps spaces in the value: "pkg
                                            // f%20x a b" gives package pkg, flag "f x" and value
                                            // "a b", while "pkg f" has two parts and is skipped.
                                            if (split.length != 3) {
                                                Log.e("HermeticFileOverrides", "Invalid: " + line);
                                                continue;
                                            }
                                            String pkgName = new String(split[0]);
                                            String tag = Uri.decode(new String(split[1]));
                                            // Decoded values are cached by their raw text, so a
                                            // repeated value is decoded once and the result is
                                            // shared.
                                            String cachedValue = cache.get(split[2]);
                                            if (cachedValue == null) {
                                                String rawValue = new String(split[2]);
                                                cachedValue = Uri.decode(rawValue);
                                                // Only decoded values under 1024 characters, or ones
                                                // where decode returned the raw string itself, go
                                                // into the cache.
                                                if (cachedValue.length() < 1024
                                                        || cachedValue == rawValue) {
                                                    cache.put(rawValue, cachedValue);
                                                }
                                            }
                                            // Builds a two-level map from package name to an inner
                                            // map of flag name to value.
                                            if (!flags.containsKey(pkgName)) {
                                                flags.put(pkgName, new CompactMap());
                                            }
                                            ((CompactMap) flags.getOrDefault(pkgName, null)).put(tag, cachedValue);
                                        }
                                        String path = override.toString();
                                        Log.w("HermeticFileOverrides", "Parsed " + path
                                                + " for Android package "
                                                + encCtx.getPackageName());
                                        overrides = new o4_2(flags);
                                    } catch (IOException e) {
                                        // A read error escapes as RuntimeException with the thread
                                        // policy still restored; r4_2.a stays unset, so the next
                                        // call tries again.
                                        throw new RuntimeException(e);
                                    }
                                    cached = new h5_2(overrides);
                                }
                            } finally {
                                StrictMode.setThreadPolicy(policy);
                            }
                        } else {
                            // Other build types cache e5_2.q without touching the disk.
                            cached = e5_2.q;
                        }
                        // Stored even when no file was found, so later calls skip the build and
                        // file checks.
                        r4_2.a = cached;
                    }
                }
                return cached;
            }
        }
        // Reached only when mode 0 breaks out early from inside the setup.
        return null;
    }
}
