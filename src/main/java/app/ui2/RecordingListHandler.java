/*
 * Stores the list it is invoked with as the activity's bookmarks, keeping the same list object
 * rather than a copy.
 */
package app.ui2;

import com.elreza.timer.activities.RecodingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

public final class RecordingListHandler extends Lambda implements Function1 {
    public final RecodingActivity activity;

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a List throws ClassCastException; null is stored as it is.
        List it = (List) obj;
        RecodingActivity profileVM = this.activity;
        profileVM.bookmarks = it;
        return Unit.INSTANCE;
    }

    public RecordingListHandler(RecodingActivity recodingActivity) {
        super(1);
        this.activity = recodingActivity;
    }
}
