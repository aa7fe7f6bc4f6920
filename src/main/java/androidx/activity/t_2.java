/*
 * No-argument lambda that scans the dispatcher's callbacks from the end for an entry whose a flag
 * is true, the same walk that q_2 and r_2 do. It then sets the dispatcher's d field to null
 * whatever the scan found, so after it runs d is always null.
 */
package androidx.activity;

import java.util.ListIterator;

import app.functional.Function0;
import mc.Lambda;
import zb.Unit;

public final class t_2 extends Lambda implements Function0 {
    public final OnBackPressedDispatcher s;

    public t_2(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.s = onBackPressedDispatcher;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        Object candidate;
        OnBackPressedDispatcher onBackPressedDispatcher = this.s;
        ac.g_2<p_2> callbacks = onBackPressedDispatcher.c;
        ListIterator<p_2> listIterator = callbacks.listIterator(callbacks.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = listIterator.previous();
            // The loop ends at the first enabled entry from the end, or with candidate null once
            // the list runs out.
            if (((p_2) candidate).a) {
                break;
            }
        }
        p_2 enabledCallback = (p_2) candidate;
        onBackPressedDispatcher.d = null;
        return Unit.INSTANCE;
    }
}
