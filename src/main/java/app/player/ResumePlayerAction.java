package app.player;

public final class ResumePlayerAction extends mc.k_2 implements lc.a_2 {
    public final HomeFragment owner;

    public ResumePlayerAction(HomeFragment homeFragment) {
        super(0);
        this.owner = homeFragment;
    }

    @Override
    public Object b() {
        // The flag is set before the request is made. RestartPlayerAction, ReloadPlayerAction and
        // RefreshPlayerAction share this exact body.
        HomeFragment homeFragment = owner;
        homeFragment.needsPermission = true;
        HomeFragment.requestIgnoreBatteryOptimization(homeFragment);
        return zb.k_2.a;
    }
}
