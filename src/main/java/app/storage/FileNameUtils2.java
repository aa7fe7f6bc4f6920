package app.storage;

import android.webkit.MimeTypeMap;

import java.io.File;

/** Path parts of a file path. */
public final class FileNameUtils2 {
    private FileNameUtils2() {
    }

    public static String getParentPath(String path) {
        String parent = new File(path).getParent();
        return parent != null ? parent : "";
    }

    public static String getFileName(String path) {
        return new File(path).getName();
    }

    /** The MIME type from the extension; "audio/*" when it is unknown. */
    public static String getMimeType(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "audio/*";
    }

    /** The extension without its dot ("m4a" for "memo.m4a"), "" when there is none. */
    public static String getExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
