package formatters;

import android.content.Context;
import android.text.format.DateFormat;
import java.util.Locale;

/** How the recordings list shows a date, a duration and a size. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** A time in seconds since 1970 as the device's short date and time, e.g. "16/12/2026 14:05". */
    public static String formatDate(int seconds, Context context) {
        long millis = seconds * 1000L;
        return DateFormat.getDateFormat(context).format(millis) + " " + DateFormat.getTimeFormat(context).format(millis);
    }

    /** Seconds as mm:ss, or hh:mm:ss from one hour on (always with hours when forceHours). */
    public static String formatDuration(int seconds, boolean forceHours) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0 || forceHours) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    /** Bytes in B, KB, MB or GB with one decimal, e.g. 2500000 -> "2.4 MB". */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }

    /** The trash actions' handle on a file: its path and its name. */
    public static model.PathPair pathPairOf(Context context, java.io.File file) {
        return new model.PathPair(file.getPath(), file.getName());
    }

    /** The file as the item the file-access helpers take (its path and name). */
    public static model.PathPair toFileItem(Context context, java.io.File file) {
        return pathPairOf(context, file);
    }
}
