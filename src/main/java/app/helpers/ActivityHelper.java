/*
 * Static helpers for contexts and activities, grouped by task. Each group has one method doing the
 * work and many alternative names that just call it. Preference access always builds a fresh
 * PreferenceHolder. Permissions are handled through small integer ids, which map to manifest
 * permission strings and also serve as request codes. The other groups cover toasts that hop to
 * the main thread, logged error toasts, a timestamp for file names, and recolouring a tab's label
 * for selected and unselected states.
 */
package app.helpers;

import ac.voicenote.voicerecorder.audio.R;
import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.prefs.PreferenceHolder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Context / Activity helpers: the preferences wrapper under the names callers use, permission
 * checks by id, toasts and error reports, and the tab restyling.
 */
public final class ActivityHelper {
    /**
     * Log tag used by logError.
     */
    private static final String TAG = "ActivityHelper";

    /** Permission ids used by the callers. */
    public static final int PERMISSION_READ_STORAGE = 1;
    /**
     * requestPermission also passes these ids as request codes, so onRequestPermissionsResult
     * receives the same number, such as 4 for audio.
     */
    public static final int PERMISSION_WRITE_STORAGE = 2;
    public static final int PERMISSION_RECORD_AUDIO = 4;
    public static final int PERMISSION_READ_PHONE_STATE = 15;
    public static final int PERMISSION_POST_NOTIFICATIONS = 17;
    public static final int PERMISSION_READ_MEDIA_AUDIO = 20;

    private ActivityHelper() {
    }

    // ---- the preferences wrapper ----
    public static PreferenceHolder getPreferences(Context context) {
        // A new holder is built on every call; nothing is cached here. Each accessor from getPrefs
        // to setupActivity only calls this method.
        return new PreferenceHolder(context);
    }

    public static PreferenceHolder getPrefs(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder holderFor(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder getPreferenceHolder(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder preferencesOf(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder getAppPrefs(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder from(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder get(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder baseConfig(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder getConfig(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder getSettings(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder getInstance(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder getStyleHelper(Context context) {
        return getPreferences(context);
    }

    public static PreferenceHolder setupActivity(Context context) {
        return getPreferences(context);
    }

    // ---- permissions by id ----
    /** The manifest permission behind a permission id, or null for an unknown id. */
    public static String getPermissionString(int id) {
        // Any id not listed, such as 3, maps to null. Callers treat that as not granted.
        switch (id) {
            case PERMISSION_READ_STORAGE:
                return Manifest.permission.READ_EXTERNAL_STORAGE;
            case PERMISSION_WRITE_STORAGE:
                return Manifest.permission.WRITE_EXTERNAL_STORAGE;
            case PERMISSION_RECORD_AUDIO:
                return Manifest.permission.RECORD_AUDIO;
            case PERMISSION_READ_PHONE_STATE:
                return Manifest.permission.READ_PHONE_STATE;
            case PERMISSION_POST_NOTIFICATIONS:
                return Manifest.permission.POST_NOTIFICATIONS;
            case PERMISSION_READ_MEDIA_AUDIO:
                return Manifest.permission.READ_MEDIA_AUDIO;
            default:
                return null;
        }
    }

    public static boolean hasPermission(Context context, int id) {
        // This version check runs before the id lookup, so notifications report granted on API
        // levels below 33 without asking the system.
        if (id == PERMISSION_POST_NOTIFICATIONS && Build.VERSION.SDK_INT < 33) {
            // Before Android 13 notifications need no runtime permission.
            return true;
        }
        String permission = getPermissionString(id);
        // The null check short-circuits, so an unknown id returns false without calling
        // checkSelfPermission.
        return permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermission(Context context, int id) {
        // This method and the following checkers up to getFlag are plain aliases of hasPermission.
        return hasPermission(context, id);
    }

    public static boolean isGranted(Context context, int id) {
        return hasPermission(context, id);
    }

    public static boolean checkState(Context context, int id) {
        return hasPermission(context, id);
    }

    public static boolean isPermissionGranted(Context context, int id) {
        return hasPermission(context, id);
    }

    public static boolean getFlag(Context context, int id) {
        return hasPermission(context, id);
    }

    /**
     * Returns true when the permission is already granted; otherwise asks for it (the answer
     * arrives in the activity's onRequestPermissionsResult) and returns false.
     */
    public static boolean requestPermission(Activity activity, int id) {
        // An already granted permission returns at once and no dialog is shown.
        if (hasPermission(activity, id)) {
            return true;
        }
        String permission = getPermissionString(id);
        if (permission != null) {
            // The id doubles as the request code, so asking for PERMISSION_RECORD_AUDIO uses code
            // 4.
            ActivityCompat.requestPermissions(activity, new String[]{permission}, id);
        }
        // Also returns false for an unknown id, where no request is made. The caller therefore
        // cannot tell a pending request from an unknown id by this result.
        return false;
    }

    // ---- messages ----
    public static void showToast(Context context, int resId) {
        // The string is resolved before the overload's null guard, so context must not be null
        // here.
        showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        // A null context or message is dropped silently; no toast and no error.
        if (context == null || message == null) {
            return;
        }
        // Callers on background threads (the player's bookmark removal) get the toast on the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            // Re-enters this same method on the main thread, where the check passes and the toast
            // is shown.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> showToast(context, message));
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void logError(Context context, Throwable error) {
        // The log message is the context's toString, and the throwable's stack trace goes with it.
        Log.e(TAG, String.valueOf(context), error);
    }

    /** Shows the error's message in a toast (and logs it). */
    public static void showError(Context context, Throwable error) {
        logError(context, error);
        // getLocalizedMessage defaults to getMessage. When that is null, toString is shown
        // instead, so a bare NullPointerException displays java.lang.NullPointerException.
        String message = error.getLocalizedMessage();
        showToast(context, message != null ? message : error.toString());
    }

    public static void showErrorToast(Context context, Throwable error) {
        showError(context, error);
    }

    public static void reportError(Context context, Throwable error) {
        showError(context, error);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The current time as used in new file names, e.g. 2024_03_07_14_05_09. */
    public static String getTimestamp(Context context) {
        // The pattern is zero-padded and ordered from year down to second, so plain string sorting
        // of these names matches time order. A new formatter per call means no SimpleDateFormat
        // instance is shared between threads.
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
    }

    // ---- tabs ----
    /**
     * Restyles a tab's custom view (layout bottom_tablayout_item) as selected or not: its label
     * takes app_Primary when selected and trimtextcolor otherwise, the app's selected / unselected
     * text colours.
     */
    public static void updateTabView(Context context, View tabView, boolean selected) {
        if (tabView == null) {
            return;
        }
        // The label is looked up by its id first. If it is absent or not a TextView, findLabel
        // falls back to the first TextView in the tab's tree.
        View found = tabView.findViewById(R.id.tab_item_label);
        TextView label = found instanceof TextView ? (TextView) found : findLabel(tabView);
        if (label == null) {
            return;
        }
        // ContextCompat.getColor turns the colour resource into an int, taking the theme into
        // account where the platform supports it.
        label.setTextColor(ContextCompat.getColor(context, selected ? R.color.app_Primary : R.color.trimtextcolor));
    }

    public static void updateTabItem(Context context, View tabView, boolean selected) {
        updateTabView(context, tabView, selected);
    }

    public static void updateTab(Context context, View tabView, boolean selected) {
        updateTabView(context, tabView, selected);
    }

    public static void showView(Context context, View tabView, boolean selected) {
        updateTabView(context, tabView, selected);
    }

    /**
     * Depth-first, in child order, starting with the view itself. With an icon then two TextViews,
     * it returns the first TextView and ignores the second. It returns null when the tree has no
     * TextView.
     */
    private static TextView findLabel(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView label = findLabel(group.getChildAt(i));
                if (label != null) {
                    return label;
                }
            }
        }
        return null;
    }
}
