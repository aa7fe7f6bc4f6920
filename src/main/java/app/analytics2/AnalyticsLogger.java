/*
 * Sends one named Firebase Analytics event, putting the variable string values into a Bundle. Any
 * throwable from building or sending the event is caught and wrapped as a Kotlin Result failure,
 * then only written to the debug log, so callers never see an exception.
 */
package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import logging.DebugLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class AnalyticsLogger {
    public static final void logEvent(Context context, String name, String... values) {
        Object outcome;
        try {
            DebugLogger.INSTANCE.e("Send Firebase event called name:".concat(name));
            Bundle bundle = new Bundle();
            int length = values.length;
            int index = 0;
            // position counts up from 0 alongside index; for name "open" and values a, b, c the
            // bundle keys are open, dev_param_1 and dev_param_2.
            int position = 0;
            while (index < length) {
                String value = values[index];
                int next = position + 1;
                // the first value is stored under the event name, the others under numbered keys
                bundle.putString(position == 0 ? name : "dev_param_" + position, value);
                index++;
                position = next;
            }
            FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
            outcome = Unit.INSTANCE;
        } catch (Throwable throwable) {
            outcome = ResultKt.createFailure(throwable);
        }
        // error is non-null only when the try block threw, because success leaves outcome as Unit.
        Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (error != null) {
            DebugLogger.INSTANCE.e("on Event log " + error);
        }
    }
}
