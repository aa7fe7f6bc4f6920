/*
 * Permission result callback on the branch that goes through SourceAccessCallback. On true it
 * calls BaseActivity.startCopy with the captured path, items and flags; on false it does nothing.
 */
package app.listeners;

import java.util.ArrayList;

import app.functional.Function1;
import mc.Lambda;
import models.PathPair;
import zb.Unit;

public final class FallbackCopyAccessCallback extends Lambda implements Function1 {
    public final BaseActivity owner;
    public final ArrayList<PathPair> items;
    public final String path;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public FallbackCopyAccessCallback(BaseActivity owner, String path, ArrayList<PathPair> items, boolean flagA, boolean flagB, boolean flagC) {
        super(1);
        this.owner = owner;
        this.items = items;
        this.path = path;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public final Object invoke(Object p0) {
        // A null result fails on unboxing; false just ends the flow with no feedback.
        if ((Boolean) p0) {
            BaseActivity.startCopy(owner, path, items, flagA, flagB, flagC);
        }
        return Unit.INSTANCE;
    }
}
