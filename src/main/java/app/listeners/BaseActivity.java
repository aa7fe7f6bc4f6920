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
}
