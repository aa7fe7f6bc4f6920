/*
 * Converts density-independent pixels to pixels with the system display density, so 10 dp at
 * density 2.0 gives 20.0.
 */
package app.audio2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DpConverter {
    public static float dpToPx(int dp) {
    DisplayMetrics displayMetrics = Resources
        .getSystem()
        .getDisplayMetrics();

    return dp * displayMetrics.density;
    }
    
}
