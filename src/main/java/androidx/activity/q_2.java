/*
 * Listener that reacts to a back event by scanning the dispatcher's callback list from the end
 * toward the start. It stops at the first entry whose a flag is true and stores it in the
 * dispatcher's d field. When no entry is enabled, d is set to null.
 */
package androidx.activity;

import java.util.ListIterator;

import app.functional.Function1;
import mc.Intrinsics;
import mc.Lambda;
import zb.Unit;

public final class q_2 extends Lambda implements Function1 {
    public final OnBackPressedDispatcher s;

    public q_2(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(1);
        this.s = onBackPressedDispatcher;
    }

    @Override // app.functional.Function1
    public final Object invoke(Object backEvent) {
        Object candidate;
        // The argument must be a non-null b_2; null throws a NullPointerException and any other
        // type throws a ClassCastException.
        Intrinsics.checkNotNullParameter((b_2) backEvent, "backEvent");
        OnBackPressedDispatcher onBackPressedDispatcher = this.s;
        ac.g_2<p_2> callbacks = onBackPressedDispatcher.c;
        // The iterator starts past the last element, so previous() walks backwards; an empty list
        // gives null right away.
        ListIterator<p_2> listIterator = callbacks.listIterator(callbacks.size());
        // Last enabled callback, or null if none is enabled.
        while (true) {
            if (!listIterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = listIterator.previous();
            if (((p_2) candidate).a) {
                break;
            }
        }
        // d is replaced on every event, including with null.
        onBackPressedDispatcher.d = (p_2) candidate;
        return Unit.INSTANCE;
    }
}
