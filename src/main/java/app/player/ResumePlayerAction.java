/*
 * Kotlin Function0 that flags its HomeFragment with needsPermission and then calls
 * requestIgnoreBatteryOptimization on it.
 */
package app.player;

public final class ResumePlayerAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final HomeFragment owner;

    public ResumePlayerAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        HomeFragment homeFragment = owner;
        // The assignment precedes the call, so the request method always receives a fragment whose
        // flag is true.
        homeFragment.needsPermission = true;
        HomeFragment.requestIgnoreBatteryOptimization(homeFragment);
        return kotlin.Unit.INSTANCE;
    }
}
