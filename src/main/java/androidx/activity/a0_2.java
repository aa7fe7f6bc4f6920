package androidx.activity;

/**
 * Process-wide switch of the app lock: set just before the app opens another app's screen (settings,
 * mail, file picker), so that coming back from it does not ask for the lock; PrivateActivityObserver
 * reads it and clears it on the next activity start.
 */
public final class a0_2 {
    public static boolean q;

    private a0_2() {
    }
}
