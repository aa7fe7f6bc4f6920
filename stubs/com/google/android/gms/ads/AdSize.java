// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdSize (banner sizes, including the anchored adaptive size).
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }

    /** Width in dp; height scales with the width, capped at 15% of the screen height (max 90) and at least 50. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Resources resources = context == null ? null
                : (context.getApplicationContext() != null ? context.getApplicationContext() : context).getResources();
        DisplayMetrics metrics = resources == null ? null : resources.getDisplayMetrics();
        if (metrics == null || resources.getConfiguration() == null) {
            return INVALID;
        }
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        int cap = Math.min(90, Math.round(screenHeight * 0.15f));
        int height;
        if (width > 655) {
            height = Math.round(width / 728.0f * 90.0f);
        } else if (width > 632) {
            height = 81;
        } else if (width > 526) {
            height = Math.round(width / 468.0f * 60.0f);
        } else if (width > 432) {
            height = 68;
        } else {
            height = Math.round(width / 320.0f * 50.0f);
        }
        return new AdSize(width, Math.max(Math.min(height, cap), 50));
    }

    @Override
    public String toString() {
        // Every size prints with the "_as" suffix here, BANNER included, whereas Mobile Ads prints
        // BANNER as "320x50_mb".
        return width + "x" + height + "_as";
    }
}
