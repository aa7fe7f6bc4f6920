/*
 * Permission result callback for the copy flow. When the boolean argument is true it starts the
 * copy through BaseActivity.startCopy with the captured path, items and three flags; when it is
 * false it does nothing.
 */
package app.listeners;

import java.util.ArrayList;

import app.functional.Function1;
import mc.Lambda;
import models.PathPair;
import zb.Unit;

public final class CopyAccessCallback extends Lambda implements Function1 {
    public final BaseActivity owner;
    public final ArrayList<PathPair> items;
    public final String path;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public CopyAccessCallback(BaseActivity owner, String path, ArrayList<PathPair> items, boolean flagA, boolean flagB, boolean flagC) {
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
        // Unboxing a null argument throws NullPointerException; a false result drops the copy
        // request with no feedback.
        if ((Boolean) p0) {
            BaseActivity.startCopy(owner, path, items, flagA, flagB, flagC);
        }
        return Unit.INSTANCE;
    }
}
