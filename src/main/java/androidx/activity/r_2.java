/*
 * Back-event listener that runs the same backward scan over the dispatcher's callbacks as q_2
 * does, stopping at the last entry whose a flag is true. Unlike q_2, it leaves the dispatcher's d
 * field unchanged.
 */
package androidx.activity;

import java.util.ListIterator;

import app.functional.Function1;
import mc.Intrinsics;
import mc.Lambda;
import zb.Unit;

public final class r_2 extends Lambda implements Function1 {
    public final OnBackPressedDispatcher s;

    public r_2(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(1);
        this.s = onBackPressedDispatcher;
    }

    @Override // app.functional.Function1
    public final Object invoke(Object backEvent) {
        Object candidate;
        // A null argument or one that is not a b_2 throws before the scan starts.
        Intrinsics.checkNotNullParameter((b_2) backEvent, "backEvent");
        ac.g_2<p_2> callbacks = this.s.c;
        ListIterator<p_2> listIterator = callbacks.listIterator(callbacks.size());
        while (true) {
            if (!listIterator.hasPrevious()) {
                candidate = null;
                break;
            }
            candidate = listIterator.previous();
            // The a flag of p_2 is the enabled flag set in its constructor.
            if (((p_2) candidate).a) {
                break;
            }
        }
        p_2 enabledCallback = (p_2) candidate;
        return Unit.INSTANCE;
    }
}
