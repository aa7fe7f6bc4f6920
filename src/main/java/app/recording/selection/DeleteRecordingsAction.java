/*
 * Wraps RecordingsAdapter.deleteSelected as a no-argument Kotlin function, so any code that
 * expects a Function0 can start the delete confirmation flow; it returns Unit as Kotlin callers
 * require.
 */
package app.recording.selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteRecordingsAction extends Lambda implements Function0 {
    public final RecordingsAdapter adapter;

    public DeleteRecordingsAction(RecordingsAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        adapter.deleteSelected();
        return Unit.INSTANCE;
    }
}
