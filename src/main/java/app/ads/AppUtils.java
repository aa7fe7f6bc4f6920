/*
 * Static helpers (an affine formula, a one-item service iterator, code-to-label lookups) plus two
 * callbacks: one logs a task result, one hands a container to AbtRegistrar.
 */
package app.ads;

import androidx.appcompat.widget.i1_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.elreza.timer.App;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class AppUtils implements z5.d_2, n8.d_2 {
    /**
     * Computes (f - f2) * f3 + f4; e.g. lerp(5, 1, 2, 3) = 4 * 2 + 3 = 11.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static Iterator loadServices() {
        try {
            return Arrays.asList(new zc.m_2[]{new vc.a_2()}).iterator();
        } catch (Throwable th) {
            // Any failure while building the list surfaces as ServiceConfigurationError, with the
            // cause kept.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static String interpolatorName(int policy) {
        // Unlisted codes give the text "null", not a null reference.
        return policy == 1 ? "EXPONENTIAL" : policy == 2 ? "LINEAR" : "null";
    }

    public static String statusName(int status) {
        return status == 1 ? "OK" : status == 2 ? "BAD_CONFIG" : status == 3 ? "AUTH_ERROR" : "null";
    }

    public static String stageName(int stage) {
        return stage == 1 ? "INITIALIZE" : stage == 2 ? "RESOURCE_CACHE" : stage == 3 ? "DATA_CACHE" : stage == 4 ? "SOURCE" : stage == 5 ? "ENCODE" : stage == 6 ? "FINISHED" : "null";
    }

    @Override
    public void a(z5.i_2 task) {

        int state = App.STATE;
        // If task.l() is false, logs the failure with task.h()'s message and returns before the
        // success log.
        if (!task.l()) {
            wd.a_2.a_3 sink = wd.a_2.a;
            Throwable exception = task.h();
            sink.b(i1_2.b("addOnCompleteListener: failed", exception.getMessage()));
            return;
        }
        wd.a_2.a.b("Config param updated: %s", (Boolean) task.i());
    }

    @Override
    public Object d(n8.v_2 container) {
        return AbtRegistrar.a(container);
    }
}
