/*
 * Callback that ignores the text it receives, apart from rejecting null, and reports true to the
 * DeleteConfirmAction given at construction.
 */
package app.recording;

import app.recording.selection.DeleteConfirmAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrueSetterFour extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> onResult;

    public TrueSetterFour(DeleteConfirmAction onResult) {
        super(1);
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        Intrinsics.checkNotNullParameter(text, "it");
        // The reported value is true whatever the text holds.
        this.onResult.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
