/*
 * Function object that, when invoked, sets needsPermission to true and requests RECORD_AUDIO again
 * through recordAudioRetryLauncher, whose answer goes to ActivityResultHandler kind 1.
 */
package app.player;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RequestRecordAudioRetryAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public RequestRecordAudioRetryAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        HomeFragment homeFragment = this.fragment;
        homeFragment.needsPermission = true;
        // The flag is assigned before launch, so the callback already sees it as true.
        homeFragment.recordAudioRetryLauncher.launch("android.permission.RECORD_AUDIO");
        return Unit.INSTANCE;
    }
}
