package app.ads4;

import ac.voicenote.voicerecorder.audio.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdHelpersKt {

    /**
     * Reads the subscription flag from default shared preferences, keyed by a string resource; an
     * absent entry counts as not subscribed.
     */
    public static final boolean isSubscribed(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        String string = context.getString(R.string.PREF_IS_SUBSCRIBED);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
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
            result = ResultKt.createFailure(th);
        }
        // A caught throwable is wrapped as a failure result, and that failure is what maps to null
        // here.
        if (result instanceof Result.Failure) {
            return null;
        }
        return (Boolean) result;
    }

    /**
     * Reads every remote config value (activated, else default), then looks up the key.
     * <p></p>
     *
     *
     * @return the remote value of type boolean.
     */
    public static final boolean refreshRemoteConfig(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        FirebaseRemoteConfig.getInstance().getAll();

        // The result comes straight from FirebaseRemoteConfig for this key.
        return FirebaseRemoteConfig.getInstance().getBoolean(str);
    }

    /** The same paid check as {@link #isSubscribed(Context)}: no ads for a paid user. */
    public static final boolean isAdFree(Context context) {
        return isSubscribed(context);
    }

    /** The remote boolean for the key, null when it can't be read (see {@link #getRemoteBoolean(String)}). */
    public static final Boolean getRemoteFlag(String str) {
        return getRemoteBoolean(str);
    }
}
