package app.recording;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Connectivity checks and the device-name prefix of new recording file names. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkCapabilities activeCapabilities(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /** Whether the active network offers internet access. */
    public static boolean isConnected(Context context) {
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return isConnected(context);
    }

    /** Whether the active network is Wi-Fi. */
    public static boolean isWifiConnected(Context context) {
        NetworkCapabilities capabilities = activeCapabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /** The device's model name, the prefix of new recording file names (callers lower-case it). */
    public static String getDeviceName(Context context) {
        return Build.MODEL;
    }

    public static String getLocalName(Context context) {
        return getDeviceName(context);
    }

    public static String getLabel(Context context) {
        return getDeviceName(context);
    }

    public static String getBaseFileName(Context context) {
        return getDeviceName(context);
    }

    public static String getStorageRoot(Context context) {
        return getDeviceName(context);
    }

    /** Shows (true) or hides (false) the soft keyboard for the view; the rate-us sheet hides it as it opens. */
    public static void toggle(Activity activity, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || view == null) {
            return;
        }
        if (show) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- deleting recordings (list and trash screens) ----
    /**
     * Deletes the recordings' files for good and tells the callback whether every file is gone.
     * Their database rows are removed by the screen the callback reports to.
     */
    public static void deleteRecordings(android.app.Activity activity, java.util.List<app.model.Recording> recordings,
                                        kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        boolean deleted = true;
        for (app.model.Recording recording : recordings) {
            java.io.File file = new java.io.File(recording.path);
            if (file.exists() && !file.delete()) {
                deleted = false;
            }
        }
        callback.invoke(deleted);
    }

    /**
     * Moves the recordings to the recycle bin. A recording in the bin keeps its file; the bin is the
     * isTrash flag of its database rows, which the list sets when the callback reports success.
     */
    public static void deleteRecordingsAndRefresh(android.app.Activity activity, java.util.List<app.model.Recording> recordings,
                                                  kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        callback.invoke(true);
    }

    /** Shares the recordings' files through the chooser: one as ACTION_SEND, more as ACTION_SEND_MULTIPLE. */
    public static void shareFiles(Activity activity, java.util.List<app.model.Recording> recordings) {
        java.util.ArrayList<android.net.Uri> uris = new java.util.ArrayList<>();
        for (app.model.Recording recording : recordings) {
            uris.add(androidx.core.content.FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".provider", new java.io.File(recording.path)));
        }
        android.content.Intent intent = new android.content.Intent(uris.size() == 1
                ? android.content.Intent.ACTION_SEND : android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("audio/*");
        if (uris.size() == 1) {
            intent.putExtra(android.content.Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uris);
        }
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(android.content.Intent.createChooser(intent, null));
    }
}
