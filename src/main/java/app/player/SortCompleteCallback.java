package app.player;

import com.elreza.timer.fragments.TestPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * What the sort sheet's OK button runs once SortApplyListener has stored the sort key and order:
 * the list is reloaded, and checkData reads both codes back from the preferences.
 */
public final class SortCompleteCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final TestPlayerFragment fragment;

    public SortCompleteCallback(TestPlayerFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer sorting, Integer viewAs) {
        fragment.checkData();
        return Unit.INSTANCE;
    }
}
