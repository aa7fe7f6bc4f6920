/*
 * Receives analytics bridge messages, logs each at verbose level when the FirebaseCrashlytics tag
 * allows it, and forwards named events with their params to one of two loggers. Either logger
 * field may be null, and then the matching events are dropped.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import bridge.AnalyticsBridge;
import events.CrashlyticsLogger;

/** Routes analytics events to a logger chosen by their origin. */
public final class AnalyticsListener implements AnalyticsBridge.AnalyticsEventListener {
    public CrashlyticsLogger crashlyticsLogger;
    public CrashlyticsLogger fallbackLogger;

    public final void onMessage(int i, Bundle bundle) {
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 2);
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle);
        if (isLoggable) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String string = bundle.getString("name");
        // Messages without a name are ignored; a missing params bundle becomes an empty one.
        if (string != null) {
            Bundle bundle2 = bundle.getBundle("params");
            if (bundle2 == null) {
                bundle2 = new Bundle();
            }
            CrashlyticsLogger logger;
            // Params whose _o value is clx go to crashlyticsLogger, all others to the fallback.
            if ("clx".equals(bundle2.getString("_o"))) {
                logger = this.crashlyticsLogger;
            } else {
                logger = this.fallbackLogger;
            }
            if (logger != null) {
                logger.logEvent(string, bundle2);
            }
        }
    }
}
