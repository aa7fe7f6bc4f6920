package app.storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/** Checks and access for recording files the app writes through its own file API. */
public final class FileOpsUtils {
    private FileOpsUtils() {
    }

    /** True when the file (or, for a path not yet created, its nearest existing folder) can be written directly. */
    public static boolean isWritable(Context context, String path) {
        File file = new File(path);
        while (file != null && !file.exists()) {
            file = file.getParentFile();
        }
        return file != null && file.canWrite();
    }

    /** True when the recording is where the app can keep it (not only in its cache). */
    public static boolean isFileOnStorage(Context context, String path) {
        return exists(context, path) && !path.startsWith(context.getCacheDir().getAbsolutePath());
    }

    public static boolean isPathAccessible(Context context, String path) {
        return isFileOnStorage(context, path);
    }

    public static boolean exists(Context context, String path) {
        return new File(path).exists();
    }

    /** The Uri the file is opened through for writing. */
    public static Uri getUriForPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }

    /** Creates the file (and its folders) so it can be opened for writing. */
    public static void grantAccess(Context context, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            file.createNewFile();
        } catch (IOException ignored) {
        }
    }
}
