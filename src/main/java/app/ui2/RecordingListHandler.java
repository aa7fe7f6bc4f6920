package app.ui2;

import com.elreza.timer.activities.RecodingActivity;
import app.functional.Function1;
import mc.Lambda;
import zb.Unit;

import java.util.List;

/**
 * Each delivered list replaces the activity's bookmarks, stored by reference as received.
 */
public final class RecordingListHandler extends Lambda implements Function1 {
    public final RecodingActivity activity;

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        RecodingActivity profileVM = this.activity;
        profileVM.bookmarks = it;
        return Unit.INSTANCE;
    }

    public RecordingListHandler(RecodingActivity recodingActivity) {
        this.activity = recodingActivity;
        super(1);
    }
}
