package app.storage;

import android.content.Context;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/** Folder access for recording files. */
public final class DirectoryUtils {
    private DirectoryUtils() {
    }

    /** True when the file can be written through its path. */
    public static boolean isFileAccessible(Context context, String path) {
        return FileOpsUtils.isWritable(context, path);
    }

    /** The folder as a document, or null when it does not exist. */
    public static DocumentFile getDocumentFile(Context context, String path) {
        File folder = new File(path);
        return folder.isDirectory() ? DocumentFile.fromFile(folder) : null;
    }

    /** True for a path outside primary storage and the app's own folders (an SD card or USB drive). */
    public static boolean needsDocumentAccess(Context context, String path) {
        String primary = android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
        String internal = context.getFilesDir().getParentFile().getAbsolutePath();
        return !path.startsWith(primary) && !path.startsWith(internal);
    }

    /** True once the user has granted a document tree (persisted). */
    public static boolean hasStoredAccess(Context context) {
        return !context.getContentResolver().getPersistedUriPermissions().isEmpty();
    }

    /** Folders whose IO errors are not shown: those Android keeps from other apps (Android/data, Android/obb). */
    public static boolean isProtectedDirectory(Context context, String path) {
        return FileOpsUtils.isRestrictedPath(context, path);
    }

    /** Android 11+ keeps Android/data and Android/obb of primary storage from other apps. */
    public static boolean isRestrictedPath(Context context, String path) {
        return FileOpsUtils.isRestrictedPath(context, path);
    }

    /** True for a path on primary storage or in the app's own folders. */
    public static boolean isOnInternalStorage(Context context, String path) {
        return !needsDocumentAccess(context, path);
    }

    /** The media-store Uris of the files. */
    public static java.util.ArrayList<android.net.Uri> getMediaUris(Context context, java.util.List<model.PathPair> files) {
        return FileOpsUtils.getFileUris(context, files);
    }

    /** Points the media store's entry of the old path at the new one. */
    public static void updateMediaStorePath(Context context, String oldPath, String newPath) {
        FileOpsUtils.updateMediaStorePath(context, oldPath, newPath);
    }
}
