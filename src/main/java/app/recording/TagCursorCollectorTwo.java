/*
 * Row callback that converts each cursor row into a Recording with RecordingMapper.fromCursor and
 * appends it to a list given by the caller, one entry per call, in the order the rows are passed
 * in.
 */
package app.recording;

import android.content.Context;
import android.database.Cursor;

import app.model.Recording;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class TagCursorCollectorTwo extends Lambda implements Function1 {
    public final Context context;
    public final ArrayList<Recording> recordings;

    public TagCursorCollectorTwo(Context context, ArrayList<Recording> recordings) {
        super(1);
        this.context = context;
        this.recordings = recordings;
    }

    @Override
    public final Object invoke(Object value) {
        Cursor cursor = (Cursor) value;
        // A null cursor throws at this check, leaving the list unchanged.
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Recording recording = RecordingMapper.fromCursor(this.context, cursor);
        this.recordings.add(recording);
        return Unit.INSTANCE;
    }
}
