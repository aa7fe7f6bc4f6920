/*
 * Static pass-throughs to ViewConfiguration for the scaled hover slop and for whether menu
 * shortcuts show when a keyboard is present.
 */
package app.ui.compat;

import android.view.ViewConfiguration;

public final class ViewConfigurationHoverHelper {
    public static int getHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static boolean shouldShowMenuShortcutsWhenKeyboardPresent(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
