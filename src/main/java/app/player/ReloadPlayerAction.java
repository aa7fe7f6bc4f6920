/*
 * Kotlin Function0 that marks its HomeFragment with needsPermission and then passes it to
 * requestIgnoreBatteryOptimization.
 */
package app.player;

public final class ReloadPlayerAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final HomeFragment owner;

    public ReloadPlayerAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        HomeFragment homeFragment = owner;
        // Setting the flag before the call means the request method always sees it as true.
        homeFragment.needsPermission = true;
        HomeFragment.requestIgnoreBatteryOptimization(homeFragment);
        return kotlin.Unit.INSTANCE;
    }
}
