/*
 * Turns on the appearance flag 16 for the system bars, using 16 as both value and mask so that
 * other appearance flags are left as they are.
 */
package app.listeners;

import android.view.WindowInsetsController;

public final class SystemBarsAppearanceHelper {
    public static void applyLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }
}
