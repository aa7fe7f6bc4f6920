/*
 * Static pass-throughs that return ViewConfiguration's scaled horizontal and vertical scroll
 * factors exactly as the platform reports them.
 */
package app.ui.compat;

import android.view.ViewConfiguration;

public final class ViewConfigurationScrollHelper {
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
