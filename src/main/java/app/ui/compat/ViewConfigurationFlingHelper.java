/*
 * Static pass-throughs to ViewConfiguration's scaled maximum and minimum fling velocities. They
 * forward i, i2 and i3 in order and return the platform value unchanged.
 */
package app.ui.compat;

import android.view.ViewConfiguration;

public final class ViewConfigurationFlingHelper {
    public static int getMaximumFlingVelocity(ViewConfiguration viewConfiguration, int i, int i2, int i3) {
        return viewConfiguration.getScaledMaximumFlingVelocity(i, i2, i3);
    }

    public static int getMinimumFlingVelocity(ViewConfiguration viewConfiguration, int i, int i2, int i3) {
        return viewConfiguration.getScaledMinimumFlingVelocity(i, i2, i3);
    }
}
