/*
 * Callback that stores a new recordings list on the fragment and, 200 ms later, posts a
 * TaskRunnable built with code 4 and that list on the binding's root view.
 */
package app.player;

import java.util.List;

import tasks.TaskRunnable;
import app.functional.Function1;
import mc.Lambda;
import na.FragmentTestPlayerBinding;
import zb.Unit;

public final class ListRefreshTask extends Lambda implements Function1 {

    public final TestPlayerFragment fragment;

    public ListRefreshTask(TestPlayerFragment testplayerfragment)
    {
        super(1);
        fragment = testplayerfragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        TestPlayerFragment p1 = fragment;
        // The field is set immediately, so any read before the delayed runnable fires already sees
        // the new list.
        p1.recordingsList = list;
        FragmentTestPlayerBinding fragmenttestplayerbinding = p1.getBinding();
        TaskRunnable p0 = new TaskRunnable(p1, 4, list);
        fragmenttestplayerbinding.root.postDelayed(p0, 200L);
        return Unit.INSTANCE;
    }
}
