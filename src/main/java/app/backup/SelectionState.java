package app.backup;

/** Direction of a Drive transfer carried by UploadState. */
public enum SelectionState {
    DOWNLOAD,
    UPLOAD
}
