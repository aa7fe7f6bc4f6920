/*
 * Function object that, when invoked, sets needsPermission to true and requests RECORD_AUDIO
 * through recordAudioPermissionLauncher, whose answer reaches ActionDispatcher kind 8.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RequestAudioPermissionAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public RequestAudioPermissionAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.needsPermission = true;
        // The permission dialog is asynchronous, so invoke returns Unit before the user answers.
        homeFragment.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        return Unit.INSTANCE;
    }
}
