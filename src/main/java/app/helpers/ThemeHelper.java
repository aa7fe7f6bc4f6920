package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import app.prefs.PreferenceHolder;

/** Colours of the current theme and the window styling built on them. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    private static int attrColor(Context context, int attr, int fallback) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, fallback);
        } finally {
            values.recycle();
        }
    }

    /** The theme's primary colour. */
    public static int themeColor(Context context) {
        return attrColor(context, android.R.attr.colorPrimary, Color.BLACK);
    }

    public static int getThemeColor(Context context) {
        return themeColor(context);
    }

    public static int getPrimaryColor(Context context) {
        return themeColor(context);
    }

    public static int getTheme(Context context) {
        return themeColor(context);
    }

    public static int getTextColor(Context context) {
        return attrColor(context, android.R.attr.textColorPrimary, Color.BLACK);
    }

    public static int getBackgroundColor(Context context) {
        return attrColor(context, android.R.attr.colorBackground, Color.WHITE);
    }

    /** Whether the app is shown in the light (not night) mode. */
    public static boolean isLightTheme(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }

    /** Colours the status bar with the given colour. */
    public static void applyStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Colours the navigation bar as configured: white for the default theme, else the stored colour. */
    public static void applyTheme(Activity activity) {
        PreferenceHolder config = new PreferenceHolder(activity);
        int color = config.isDefaultTheme() ? Color.WHITE : config.navigationBarColor();
        activity.getWindow().setNavigationBarColor(color);
    }

    /** Colours the status bar with the theme's primary colour. */
    public static void applyWindowTheme(Activity activity) {
        applyStatusBarColor(activity, themeColor(activity));
    }

    /** Pads the view by the system bars' insets, so its content is not drawn under them. */
    public static void applyWindowInsets(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }
}
