/*
 * Holds a copy-on-write list of MenuHost providers, a raw map and a Runnable supplied at
 * construction; the shown code only stores them.
 */
package app.ui.compat;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuHost> menuProviders = new CopyOnWriteArrayList<>();
    public final HashMap menuProviderMap = new HashMap();
    public final Runnable onBackPressedCallback;

    public MenuHostHelper(androidx.activity.d_2 callback) {
        this.onBackPressedCallback = callback;
    }

    public static final class Marker {
    }
}
