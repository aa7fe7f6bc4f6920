/*
 * Result callback for the move flow's checkDestination step. On true it falls back to copying the
 * items: it first requests access through FallbackCopyAccessCallback when needsAccessPermission is
 * true and isProtected is false, and otherwise calls startCopy directly. A false result ends the
 * flow with no further call.
 */
package app.listeners;

import java.util.ArrayList;

import extensions.DirectoryUtils;
import extensions.FileOpsUtils;
import app.functional.Function1;
import mc.Lambda;
import models.PathPair;
import storage.FileSystemUtils;
import zb.Unit;

public final class SourceAccessCallback extends Lambda implements Function1 {
    public final ArrayList<PathPair> items;
    public final BaseActivity owner;
    public final String path;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;

    public SourceAccessCallback(BaseActivity owner, String path, ArrayList<PathPair> items, boolean flagA, boolean flagB, boolean flagC) {
        super(1);
        this.items = items;
        this.owner = owner;
        this.path = path;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public final Object invoke(Object p0) {
        if ((Boolean) p0) {
            ArrayList<PathPair> items = this.items;
            PathPair firstItem = ac.n_2.T(items);
            BaseActivity owner = this.owner;
            boolean isProtected = FileSystemUtils.isProtected(firstItem, owner);
            // The permission result returns through FallbackCopyAccessCallback, which repeats the
            // startCopy call with the same path, items and flags.
            if (FileOpsUtils.needsAccessPermission(owner) && !isProtected) {
                ArrayList paths = DirectoryUtils.collectPaths(owner, items);
                owner.requestPermission(paths, new FallbackCopyAccessCallback(owner, path, items, flagA, flagB, flagC));
            } else {
                BaseActivity.startCopy(owner, path, items, flagA, flagB, flagC);
            }
        }
        return Unit.INSTANCE;
    }
}
