package app.ui2;

import com.elreza.timer.activities.SplashActivity;

/** Queries whether the splash screen is finishing. */
public final class SplashFinishCheck extends mc.k_2 implements lc.a_2 {
    public final SplashActivity activity;

    public SplashFinishCheck(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object b() {
        boolean isFinishing = this.activity.isFinishing();
        return zb.k_2.a;
    }
}
