/*
 * Static helpers in three groups. Each group has one method that does the work and several other
 * names that only call it: painting a window background, writing the chosen preset's title into
 * preferences, and joining two strings. The groups share no state, and the title writer uses only
 * the preferences held by the PreferenceHolder it receives.
 */
package app.dispatch;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import androidx.fragment.app.Fragment;
import app.prefs.PreferenceHolder;

/** Dialog-window background, the preset title writer and string concatenation. */
public final class WindowUtils {
    /** The key the chosen preset's title is stored under (the label the recording is saved with). */
    public static final String KEY_PRESET_TITLE = "audio_bookmark";

    /**
     * Private constructor: the class has only static members and is never instantiated.
     */
    private WindowUtils() {
    }

    // ---- (a) a dialog window's background colour (0 makes it transparent) ----
    public static void setWindowBackground(int color, Window window) {
        // A null window does nothing, so callers can pass a window reference without checking it
        // first.
        if (window != null) {
            // A new ColorDrawable is made on each call. The colour is an ARGB int with alpha in
            // the top byte, so 0x80000000 gives half-transparent black.
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /**
     * This method and each of the following background methods up to applyToWindow only delegate,
     * so they behave identically.
     */
    public static void setFlags(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyBackground(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyStyle(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void setBackgroundColor(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyFlags(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyBackgroundColor(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void configure(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void setWindowFlags(int color, Window window) {
        setWindowBackground(color, window);
    }

    public static void applyToWindow(int color, Window window) {
        setWindowBackground(color, window);
    }

    // ---- (b) stores fragment.getString(resId) as the current preset title ----
    /** The third argument is the decompiler's null-check message and is not used. */
    public static void storeTitle(Fragment fragment, int resId, String unused, PreferenceHolder holder) {
        // With no holder, the method returns before touching the fragment, so no string is
        // resolved.
        if (holder == null) {
            return;
        }
        // Fragment.getString needs the fragment attached to a context and throws
        // IllegalStateException otherwise.
        String title = fragment.getString(resId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new title. A later call overwrites it under the same key.
        holder.prefs.edit().putString(KEY_PRESET_TITLE, title).apply();
    }

    public static void dispatch(Fragment fragment, int resId, String unused, PreferenceHolder holder) {
        // This method and each later title method only forward their arguments to storeTitle.
        storeTitle(fragment, resId, unused, holder);
    }

    public static void showStatus(Fragment fragment, int resId, String unused, PreferenceHolder holder) {
        storeTitle(fragment, resId, unused, holder);
    }

    public static void applyStringResource(Fragment fragment, int resId, String unused, PreferenceHolder holder) {
        storeTitle(fragment, resId, unused, holder);
    }

    public static void applyTitle(Fragment fragment, int resId, String unused, PreferenceHolder holder) {
        storeTitle(fragment, resId, unused, holder);
    }

    public static void showMessage(Fragment fragment, int resId, String unused, PreferenceHolder holder) {
        storeTitle(fragment, resId, unused, holder);
    }

    // ---- (c) string concatenation ----
    public static String concat(String text, String suffix) {
        // Java string concatenation turns a null operand into the text "null", so concat(null,
        // "x") returns "nullx".
        return text + suffix;
    }

    public static String appendSuffix(String text, String suffix) {
        return concat(text, suffix);
    }
}
