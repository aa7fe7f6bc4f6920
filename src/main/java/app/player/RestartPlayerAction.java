package app.player;

public final class RestartPlayerAction extends mc.k_2 implements lc.a_2 {
    public final HomeFragment owner;

    public RestartPlayerAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public Object b() {
        // The flag is set before the request is made. This matches ResumePlayerAction,
        // ReloadPlayerAction and RefreshPlayerAction.
        HomeFragment homeFragment = owner;
        homeFragment.needsPermission = true;
        HomeFragment.requestIgnoreBatteryOptimization(homeFragment);
        return zb.k_2.a;
    }
}
