/*
 * Reports, as a boxed Boolean, whether the splash activity is finishing; the value is read fresh
 * on each invoke and is not cached.
 */
package app.ui2;

import com.elreza.timer.activities.SplashActivity;

/** Queries whether the splash screen is finishing. */
public final class SplashFinishCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SplashActivity activity;

    public SplashFinishCheck(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public final Object invoke() {
        boolean isFinishing = this.activity.isFinishing();
        return Boolean.valueOf(isFinishing);
    }
}
