package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.prefs.PreferenceHolder;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function0;

/** File-name, media-scan, keyboard and message helpers. */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    // ---- names ----
    /** The name without the given suffix, when it ends with it. */
    public static String removeSuffix(String name, String suffix) {
        if (name != null && suffix != null && name.endsWith(suffix)) {
            return name.substring(0, name.length() - suffix.length());
        }
        return name;
    }

    public static String stripExtension(String name, String suffix) {
        return removeSuffix(name, suffix);
    }

    public static String trimExtension(String name, String suffix) {
        return removeSuffix(name, suffix);
    }

    /** The name followed by the given suffix. */
    public static String concat(String name, String suffix) {
        return name + suffix;
    }

    public static String withExtension(String name, String suffix) {
        return concat(name, suffix);
    }

    /** The file name with its extension (from the last dot) replaced by the given one. */
    public static String appendExtension(String fileName, String extension) {
        int dot = fileName.lastIndexOf('.');
        return (dot > 0 ? fileName.substring(0, dot) : fileName) + extension;
    }

    public static String withSuffix(String name, String suffix) {
        return concat(name, suffix);
    }

    /** A duration in milliseconds as m:ss, or h:mm:ss from one hour on. */
    public static String formatTime(long millis) {
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /** A free name beside the file, used to move it aside before a rename; null without a parent. */
    public static File getTempFile(Context context, File file) {
        File parent = file.getParentFile();
        if (parent == null) {
            return null;
        }
        File temp = new File(parent, "." + System.currentTimeMillis() + "_" + file.getName());
        int attempt = 1;
        while (temp.exists()) {
            temp = new File(parent, "." + System.currentTimeMillis() + "_" + attempt++ + "_" + file.getName());
        }
        return temp;
    }

    public static File getTempRenameFile(Context context, File file) {
        return getTempFile(context, file);
    }

    public static File getTemporaryFile(Context context, File file) {
        return getTempFile(context, file);
    }

    public static File resolveFile(Context context, File file) {
        return getTempFile(context, file);
    }

    // ---- media scanning ----
    /** Scans the paths into the media store, then runs the callback (may be null) once all are done. */
    public static void scanPaths(Context context, List<String> paths, Function0<?> callback) {
        if (paths == null || paths.isEmpty()) {
            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        AtomicInteger remaining = new AtomicInteger(paths.size());
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths.toArray(new String[0]), null, (path, uri) -> {
            if (remaining.decrementAndGet() == 0 && callback != null) {
                callback.invoke();
            }
        });
    }

    public static void scanMedia(Context context, List<String> paths, Function0<?> callback) {
        scanPaths(context, paths, callback);
    }

    public static void rescanPaths(Context context, List<String> paths, Function0<?> callback) {
        scanPaths(context, paths, callback);
    }

    public static void scanFileAndRun(Context context, String path, Function0<?> callback) {
        scanPaths(context, Collections.singletonList(path), callback);
    }

    public static void updateFileIndex(Context context, String path, Function0<?> callback) {
        scanFileAndRun(context, path, callback);
    }

    public static void rescanFolder(Context context, String path, Function0<?> callback) {
        scanFileAndRun(context, path, callback);
    }

    public static void rescanDirectory(Context context, String path, Function0<?> callback) {
        scanFileAndRun(context, path, callback);
    }

    public static void scanFile(Context context, String path) {
        scanFileAndRun(context, path, null);
    }

    /** Rescans a path that is gone, so the media store drops its stale entry. */
    public static void removeFromIndex(Context context, String path) {
        scanFile(context, path);
    }

    // ---- keyboard and messages ----
    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The IME search key: the list filters as the text changes, so only the keyboard is closed. */
    public static void onSearchAction(Activity activity) {
        hideKeyboard(activity);
    }

    public static void showMessage(Context context, String message) {
        ActivityHelper.showToast(context, message);
    }

    /** Shows the message, then runs the callback. */
    public static void showMessageThen(Context context, String message, Function0<?> callback) {
        showMessage(context, message);
        if (callback != null) {
            callback.invoke();
        }
    }

    // ---- settings ----
    public static void setDefaultFlagsAdded(Context context, boolean added) {
        new PreferenceHolder(context).setDefaultFlagsAdded(added);
    }
}
