/*
 * Kotlin Function0 that sets needsPermission on its HomeFragment, then passes that fragment to the
 * static requestIgnoreBatteryOptimization.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshPlayerAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment owner;

    public RefreshPlayerAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public Unit invoke() {
        HomeFragment homeFragment = owner;
        // The flag is set first, so it already reads true when the request method receives the
        // fragment.
        homeFragment.needsPermission = true;
        HomeFragment.requestIgnoreBatteryOptimization(homeFragment);
        return Unit.INSTANCE;
    }
}
