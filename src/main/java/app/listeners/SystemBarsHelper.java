/*
 * Sets the system bars behavior to 2. Unlike a masked appearance change, this replaces whatever
 * behavior was set before.
 */
package app.listeners;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    public static void applyTransientBarsBehavior(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
