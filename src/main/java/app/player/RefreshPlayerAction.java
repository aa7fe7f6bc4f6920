package app.player;

public final class RefreshPlayerAction extends mc.k_2 implements lc.a_2 {
    /**
     * The flag is set before the request is made. This matches ResumePlayerAction,
     * RestartPlayerAction and ReloadPlayerAction.
     */
    public final HomeFragment owner;

    public RefreshPlayerAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public Object b() {
        HomeFragment homeFragment = owner;
        homeFragment.needsPermission = true;
        HomeFragment.requestIgnoreBatteryOptimization(homeFragment);
        return zb.k_2.a;
    }
}
