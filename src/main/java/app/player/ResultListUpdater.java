/*
 * Callback that stores the list it receives as the fragment's folders field, replacing the
 * previous reference; it neither copies the list nor refreshes any view.
 */
package app.player;

import java.util.List;

import app.functional.Function1;
import mc.Lambda;
import zb.Unit;

public final class ResultListUpdater extends Lambda implements Function1 {

    public final TestPlayerFragment fragment;

    public ResultListUpdater(TestPlayerFragment testplayerfragment)
    {
        super(1);
        fragment = testplayerfragment;
    }

    @Override
    public final Object invoke(Object obj)
    {
        List list = (List) obj;
        fragment.folders = list;
        return Unit.INSTANCE;
    }

}
