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

    /** Android 11+ keeps Android/data and Android/obb of primary storage from other apps. */
    public static boolean isRestrictedPath(Context context, String path) {
        String androidDir = new File(android.os.Environment.getExternalStorageDirectory(), "Android").getAbsolutePath();
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R
                && (path.startsWith(androidDir + "/data") || path.startsWith(androidDir + "/obb"));
    }

    /** True when a granted document tree can write the path. */
    public static boolean hasTreeAccess(Context context, String path) {
        for (android.content.UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isWritePermission() && isInTree(permission.getUri(), path)) {
                return true;
            }
        }
        return false;
    }

    /** True when the path lies in the folder tree that the document tree Uri names. */
    private static boolean isInTree(Uri treeUri, String path) {
        String docId;
        try {
            docId = android.provider.DocumentsContract.getTreeDocumentId(treeUri);
        } catch (IllegalArgumentException e) {
            return false;
        }
        int colon = docId.indexOf(':');
        if (colon < 0) {
            return false;
        }
        String volume = docId.substring(0, colon);
        File root = "primary".equalsIgnoreCase(volume)
                ? android.os.Environment.getExternalStorageDirectory() : new File("/storage", volume);
        String treePath = new File(root, docId.substring(colon + 1)).getAbsolutePath();
        return path.equals(treePath) || path.startsWith(treePath.endsWith("/") ? treePath : treePath + "/");
    }

    /** On scoped storage, a path the file API can't write needs the user's grant. */
    public static boolean needsScopedAccess(Context context, String path) {
        return app.config.ConfigFlags.isScopedStorage() && !isWritable(context, path);
    }

    /** The media-store Uris of the files (files the media store does not know are left out). */
    public static java.util.ArrayList<Uri> getFileUris(Context context, java.util.List<model.PathPair> files) {
        java.util.ArrayList<Uri> uris = new java.util.ArrayList<>();
        Uri collection = android.provider.MediaStore.Files.getContentUri("external");
        for (model.PathPair file : files) {
            try (android.database.Cursor cursor = context.getContentResolver().query(collection,
                    new String[]{android.provider.MediaStore.MediaColumns._ID},
                    android.provider.MediaStore.MediaColumns.DATA + " = ?", new String[]{file.path}, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    uris.add(android.content.ContentUris.withAppendedId(collection, cursor.getLong(0)));
                }
            }
        }
        return uris;
    }

    /** Points the media store's entry of the old path at the new one (the rescan that follows refreshes it). */
    public static void updateMediaStorePath(Context context, String oldPath, String newPath) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.MediaColumns.DATA, newPath);
        values.put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, new File(newPath).getName());
        try {
            context.getContentResolver().update(android.provider.MediaStore.Files.getContentUri("external"), values,
                    android.provider.MediaStore.MediaColumns.DATA + " = ?", new String[]{oldPath});
        } catch (RuntimeException e) {
            // Newer media stores refuse writes to the path column; the rescan then records the new path.
        }
    }

    /** True for a path reached through the storage access framework (an SD card or USB drive). */
    public static boolean isSafPath(Context context, String path) {
        return DirectoryUtils.needsDocumentAccess(context, path);
    }

    /** True when the user let the app manage media files (Android 12+). */
    public static boolean canManageMedia(Context context) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
                && android.provider.MediaStore.canManageMedia(context);
    }

    /** Folders whose rename IO errors are not shown: those Android keeps from other apps. */
    public static boolean renameDirectoryWithSaf(Context context, String path) {
        return isRestrictedPath(context, path);
    }
}
