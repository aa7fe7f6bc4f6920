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
}
