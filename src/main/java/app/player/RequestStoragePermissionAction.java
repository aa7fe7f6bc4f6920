/*
 * Function object that, when invoked, sets needsPermission to true and requests
 * WRITE_EXTERNAL_STORAGE through storagePermissionLauncher, whose answer reaches ResultDispatcher
 * kind 5.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RequestStoragePermissionAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public RequestStoragePermissionAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.needsPermission = true;
        // The request is asynchronous, so invoke returns Unit before the user answers.
        homeFragment.storagePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        return Unit.INSTANCE;
    }
}
