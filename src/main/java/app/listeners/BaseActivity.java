package app.listeners;

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import app.helpers.ActivityHelper;
import app.helpers.ThemeHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's activity base: permission requests by id with a result callback, and theming. */
public class BaseActivity extends AppCompatActivity {
    /** The request code used for permission requests made through {@link #handlePermission}. */
    public static final int PERMISSION_REQUEST_CODE = 100;

    /** Gets the answer of the permission request in flight, if any. */
    private Function1<? super Boolean, Unit> permissionCallback;

    /**
     * Asks for the permission behind the id (see {@link ActivityHelper#getPermissionString}) and
     * gives the callback whether it is granted; a granted permission answers at once.
     */
    public static void requestPermission(BaseActivity activity, int permissionId, Function1<? super Boolean, Unit> callback) {
        activity.handlePermission(permissionId, callback);
    }

    public void handlePermission(int permissionId, Function1<? super Boolean, Unit> callback) {
        if (ActivityHelper.hasPermission(this, permissionId)) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        String permission = ActivityHelper.getPermissionString(permissionId);
        if (permission == null) {
            callback.invoke(Boolean.FALSE);
            return;
        }
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && permissionCallback != null) {
            Function1<? super Boolean, Unit> callback = permissionCallback;
            permissionCallback = null;
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            callback.invoke(granted);
        }
    }

    /** Colours the status bar with the given colour. */
    public void applyTheme(int color) {
        ThemeHelper.applyStatusBarColor(this, color);
    }

    /**
     * The media-store side of moving items in or out of the trash (Android 11+). The trash is the
     * database flag (isTrash) and a Recording's id is its file's hash code, not a media-store id,
     * so there is no media-store item to change: the callback is told of success at once.
     */
    public void performDelete(java.util.List<android.net.Uri> uris, Function1<? super Boolean, Unit> callback, boolean trash) {
        callback.invoke(true);
    }

    /**
     * The file side of moving recordings in or out of the trash. The trash is the database flag
     * (isTrash): the files stay in the recordings folder, so nothing is moved and the callback
     * gets the name at once.
     */
    public void moveToTrash(java.util.Collection<model.PathPair> files, String name, boolean useRecycleBin, Function1<? super String, Unit> callback) {
        callback.invoke(name);
    }

    /** What the pending folder or write access request reports back to (granted or not). */
    private Function1<? super Boolean, Unit> pendingAccess;

    /** The user picks the folder (document tree) to grant; the grant is kept across restarts. */
    private final androidx.activity.result.ActivityResultLauncher<android.net.Uri> treeAccessLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocumentTree(), uri -> {
                if (uri != null) {
                    getContentResolver().takePersistableUriPermission(uri,
                            android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                answerAccess(uri != null);
            });

    /** The system's write-access request for media-store items (Android 11+). */
    private final androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest> writeAccessLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
                    result -> answerAccess(result.getResultCode() == RESULT_OK));

    private void answerAccess(boolean granted) {
        Function1<? super Boolean, Unit> callback = pendingAccess;
        pendingAccess = null;
        if (callback != null) {
            callback.invoke(granted);
        }
    }

    /** Asks the user for a folder the file API can't reach (Android/data, an SD card, scoped storage). */
    public void requestTreeAccess(Function1<? super Boolean, Unit> callback) {
        runOnUiThread(() -> {
            pendingAccess = callback;
            treeAccessLauncher.launch(null);
        });
    }

    /** Asks the user to let the app write the media-store items; below Android 11 there is nothing to ask. */
    public void requestWriteAccess(java.util.List<android.net.Uri> uris, Function1<? super Boolean, Unit> callback) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            callback.invoke(true);
            return;
        }
        // Items the media store doesn't hold can't be granted (and an empty request throws).
        if (uris.isEmpty()) {
            callback.invoke(false);
            return;
        }
        runOnUiThread(() -> {
            pendingAccess = callback;
            android.app.PendingIntent request = android.provider.MediaStore.createWriteRequest(getContentResolver(), uris);
            writeAccessLauncher.launch(new androidx.activity.result.IntentSenderRequest.Builder(request.getIntentSender()).build());
        });
    }
}
