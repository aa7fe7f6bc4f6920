package app.recording;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DataPathSelector extends Lambda implements Function1 {

    /**
     * Holds no state, so one shared instance serves every call; the caller's selection arguments
     * must supply the value for the placeholder.
     */
    public static final DataPathSelector INSTANCE = new DataPathSelector();

    public DataPathSelector() {
        super(1);
    }

    // Selection clause on the _data column; the argument itself is not used
    @Override
    public final Object invoke(Object value) {
        String path = (String) value;
        Intrinsics.checkNotNullParameter(path, "it");
        return "_data LIKE ?";
    }
}
