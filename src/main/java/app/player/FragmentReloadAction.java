/*
 * Two-argument callback that unboxes both arguments as Numbers, then ignores them, so a non-Number
 * argument throws ClassCastException. It then launches a SortTask for the fragment on the
 * fragment's scope through AppHelpers.launchAsync with uc.n0_2.b.
 */
package app.player;

import a0.AppHelpers;
import app.functional.Function2;
import mc.Lambda;
import zb.Unit;

public final class FragmentReloadAction extends Lambda implements Function2 {

    public final TestPlayerFragment fragment;

    public FragmentReloadAction(TestPlayerFragment testplayerfragment)
    {
        super(2);
        fragment = testplayerfragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        ((Number) obj).intValue();
        ((Number) obj1).intValue();
        TestPlayerFragment testplayerfragment = fragment;
        AppHelpers.launchAsync(testplayerfragment.scope, uc.n0_2.b, 0, new SortTask(testplayerfragment, null), 2);
        return Unit.INSTANCE;
    }
}
