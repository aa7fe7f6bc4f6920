/*
 * No-argument lambda that calls the dispatcher's c() and returns Unit, so that call can be passed
 * where a Function0 is expected.
 */
package androidx.activity;

import app.functional.Function0;
import mc.Lambda;
import zb.Unit;

public final class s_2 extends Lambda implements Function0 {
    public final OnBackPressedDispatcher s;

    public s_2(OnBackPressedDispatcher onBackPressedDispatcher) {
        super(0);
        this.s = onBackPressedDispatcher;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        this.s.c();
        return Unit.INSTANCE;
    }
}
