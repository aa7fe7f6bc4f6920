package app.analytics2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.a2_2;
import com.google.android.gms.internal.measurement.t1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.DebugLogger;

import zb.Result;
import zb.Unit;

public final class AnalyticsLogger {
    public static final void logEvent(Context context, String name, String... values) {
        Object outcome;
        try {
            DebugLogger.INSTANCE.e("Send Firebase event called name:".concat(name));
            Bundle bundle = new Bundle();
            int length = values.length;
            int index = 0;
            int position = 0;
            while (index < length) {
                String value = values[index];
                int next = position + 1;
                // the first value is stored under the event name, the others under numbered keys
                bundle.putString(position == 0 ? name : "dev_param_" + position, value);
                index++;
                position = next;
            }
            a2_2 measurement = FirebaseAnalytics.getInstance(context).a;
            measurement.b(new t1_2(measurement, null, name, bundle, false));
            outcome = Unit.a;
        } catch (Throwable throwable) {
            outcome = g8.b_2.p(throwable);
        }
        Throwable error = Result.a(outcome);
        if (error != null) {
            DebugLogger.INSTANCE.b("on Event log " + error);
        }
    }
}
