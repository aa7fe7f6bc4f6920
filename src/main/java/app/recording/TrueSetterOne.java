/*
 * Callback that ignores the string it is given, apart from rejecting null, and passes true to the
 * stored Boolean callback.
 */
package app.recording;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrueSetterOne extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> onResult;

    public TrueSetterOne(Function1<? super Boolean, Unit> onResult) {
        super(1);
        // The cast only narrows the wildcard type; the same callback object is stored.
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        Intrinsics.checkNotNullParameter(text, "it");
        this.onResult.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
