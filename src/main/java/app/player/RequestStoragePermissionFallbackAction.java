/*
 * Function object that, when invoked, sets needsPermission to true and then passes the
 * WRITE_EXTERNAL_STORAGE permission name to the fragment's storagePermissionLauncher.
 */
package app.player;

import app.functional.Function0;
import mc.Lambda;
import zb.Unit;

public final class RequestStoragePermissionFallbackAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public RequestStoragePermissionFallbackAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.fragment;
        // The flag is assigned first, in the same order as in the other request actions.
        homeFragment.needsPermission = true;
        homeFragment.storagePermissionLauncher.a("android.permission.WRITE_EXTERNAL_STORAGE");
        return Unit.INSTANCE;
    }
}
