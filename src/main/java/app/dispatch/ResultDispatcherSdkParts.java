// Decompiled SDK internals moved out of ResultDispatcher; no app code calls them; kept out of the build.
package app.dispatch;

import android.database.Cursor;
import android.os.Bundle;
import app.analytics.AnalyticsDeferredHandler;
import events.SyncStatus;
import handlers.AnalyticsHandler;

/**
 * Serves two roles over one untyped target: as a cursor mapper the target must be a RecordStore,
 * and as an analytics handler an AnalyticsDeferredHandler.
 */
final class ResultDispatcherSdkParts implements RecordStore.CursorMapper, AnalyticsHandler {
    public final Object target;

    ResultDispatcherSdkParts(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object cursor_raw) {
            Cursor cursor = (Cursor) cursor_raw;
            ((RecordStore) this.target).getClass();
            // Reads each remaining row, with column 0 as the id and column 1 as the code text, and
            // inserts one record per row.
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                String reasonCode = cursor.getString(1);
                // Every row gets this same reason; the cursor's text is stored only as the code.
                SyncStatus.Reason reason = SyncStatus.Reason.MAX_RETRIES_REACHED;
                ((RecordStore) this.target).insert(id, (SyncStatus.Reason) reason, reasonCode);
            }
            // The result is always null, since the inserts are the work.
            return null;
    }

    @Override
    public void handleEvent(Bundle event) {
        AnalyticsDeferredHandler deferredHandler = (AnalyticsDeferredHandler) target;
        // Hands the bundle unchanged to the deferred handler's listener.
        AnalyticsHandler analyticsHandler = deferredHandler.listenerHandler;
        analyticsHandler.handleEvent(event);
    }
}
