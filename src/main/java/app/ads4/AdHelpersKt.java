package app.ads4;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import mc.Intrinsics;
import r9.FirebaseRemoteConfig;
import s9.ConfigCacheClient;
import s9.ConfigGetParameterHandler;
import zb.Result;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class AdHelpersKt {

    /**
     * Reads the subscription flag from default shared preferences, keyed by a string resource; an
     * absent entry counts as not subscribed.
     */
    public static final boolean isSubscribed(Context context) {
        Intrinsics.e(context, "<this>");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.d(sharedPreferences, "getDefaultSharedPreferences(...)");
        String string = context.getString(R.string.PREF_IS_SUBSCRIBED);
        Intrinsics.d(string, "getString(...)");
        return sharedPreferences.getBoolean(string, false);
    }

    /**
     * Any throwable from the lookup is caught, so callers get null instead of an exception;
     * otherwise the boxed remote boolean is returned.
     */
    public static final Boolean getRemoteBoolean(String str) {
        Object result;
        try {
            result = FirebaseRemoteConfig.getInstance().getBoolean(str);
        } catch (Throwable th) {
            result = g8.b_2.p(th);
        }
        // A caught throwable is wrapped by g8.b_2.p, and that wrapped failure is what maps to null
        // here.
        if (result instanceof Result.Failure) {
            return null;
        }
        return (Boolean) result;
    }

    /**
     * Reads every remote config value from the activated and default caches, then looks up the key.
     * <p></p>
     *
     *
     * @return the remote value of type boolean.
     */
    public static final boolean refreshRemoteConfig(String str) {
        Intrinsics.e(str, "<this>");
        ConfigGetParameterHandler handler = FirebaseRemoteConfig.getInstance().g;
        // A set, so a key present in both caches is resolved only once.
        HashSet<String> keys = new HashSet<>();
        ConfigCacheClient activatedCache = handler.c;
        keys.addAll(ConfigGetParameterHandler.c(activatedCache));
        ConfigCacheClient defaultCache = handler.d;
        keys.addAll(ConfigGetParameterHandler.c(defaultCache));
        HashMap<String, x8.b_2> values = new HashMap<>();
        // Activated values take precedence; the default cache is consulted only when there is no
        // activated value. A key found in neither gets an empty string tagged 0.
        for (String key : keys) {
            String activatedValue = ConfigGetParameterHandler.d(activatedCache, key);
            x8.b_2 value;
            if (activatedValue != null) {
                handler.a(ConfigGetParameterHandler.b(activatedCache), key);
                value = new x8.b_2(activatedValue, 2);
            } else {
                String defaultValue = ConfigGetParameterHandler.d(defaultCache, key);
                if (defaultValue != null) {
                    value = new x8.b_2(defaultValue, 1);
                } else {
                    ConfigGetParameterHandler.e(key, "FirebaseRemoteConfigValue");
                    value = new x8.b_2("", 0);
                }
            }
            values.put(key, value);
        }
        for (Map.Entry<String, x8.b_2> entry : values.entrySet()) {
        }

        // The result comes straight from FirebaseRemoteConfig for this key, whatever the loop
        // above collected.
        return FirebaseRemoteConfig.getInstance().getBoolean(str);
    }
}
