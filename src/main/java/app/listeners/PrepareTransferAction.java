/*
 * Entry callback for a copy or move once an initial permission answer arrives. A false answer
 * dismisses the owner's progress dialog and stops. Otherwise flagA selects copy, which may first
 * request access through CopyAccessCallback. A move either goes through checkDestination and
 * SourceAccessCallback or, when no location check fires, straight to prepareMove with
 * ConflictResolutionCallback.
 */
package app.listeners;

import extensions.ActivityHelper;
import extensions.DirectoryUtils;
import extensions.FileOpsUtils;
import app.functional.Function1;
import mc.IntRef;
import mc.Lambda;
import models.PathPair;
import storage.FileSystemUtils;
import zb.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PrepareTransferAction extends Lambda implements Function1 {
    public final BaseActivity owner;
    public final Function1<String, Unit> callback;
    public final ArrayList<PathPair> items;
    public final boolean flagA;
    public final String path;
    public final boolean flagB;
    public final boolean flagC;
    public final String alternatePath;

    public PrepareTransferAction(BaseActivity baseActivity, String str, String str2, ArrayList<PathPair> arrayList, Function1<String, Unit> function1, boolean z, boolean z2, boolean z3) {
        super(1);
        this.owner = baseActivity;
        this.callback = function1;
        this.items = arrayList;
        this.flagA = z;
        this.path = str;
        this.flagB = z2;
        this.flagC = z3;
        this.alternatePath = str2;
    }

    @Override
    public final Object invoke(Object p0) {
        boolean granted = ((Boolean) p0).booleanValue();
        BaseActivity owner = this.owner;
        if (!granted) {
            owner.progressDialog.dismiss();
            return Unit.INSTANCE;
        }
        // Stored on the owner before any branch, so later steps of either flow can reach the
        // caller's callback.
        owner.pendingCallback = this.callback;
        // The counter starts at the item count and is handed to the later move steps, which
        // decrement it for skipped files; only the direct move branch uses it.
        IntRef fileCountToCopy = new IntRef();
        ArrayList<PathPair> arrayList = this.items;
        fileCountToCopy.element = arrayList.size();

        if (this.flagA) {
            boolean isProtected = FileSystemUtils.isProtected(ac.n_2.T(arrayList), owner);
            // Access is requested only when needsAccessPermission is true and isProtected is
            // false; in every other case the copy starts right away.
            if (FileOpsUtils.needsAccessPermission(owner) && !isProtected) {
                ArrayList paths = DirectoryUtils.collectPaths(owner, arrayList);
                owner.requestPermission(paths, new CopyAccessCallback(owner, this.path, arrayList, this.flagA, this.flagB, this.flagC));
            } else {
                BaseActivity.startCopy(owner, this.path, arrayList, this.flagA, this.flagB, this.flagC);
            }
        } else {
            // Moving by rename only works when neither location needs special access
            if (DirectoryUtils.isRestricted(owner, this.alternatePath) || DirectoryUtils.isRestricted(owner, this.path) || DirectoryUtils.isChildOf(owner, this.alternatePath) || DirectoryUtils.isChildOf(owner, this.path) || DirectoryUtils.isRoot(owner, this.alternatePath) || DirectoryUtils.isRoot(owner, this.path) || FileOpsUtils.isUnwritable(owner, this.alternatePath) || FileOpsUtils.isUnwritable(owner, this.path) || ac.n_2.T(arrayList).locked) {
                // Any one of these checks on either path, or the locked flag, sends the move
                // through checkDestination on alternatePath instead of a direct rename.
                owner.checkDestination(this.alternatePath, new SourceAccessCallback(owner, this.path, arrayList, this.flagA, this.flagB, this.flagC));
            } else {
                try {
                    // An empty resolution map and start index 0 are passed in; exceptions from
                    // preparing the move are reported through reportError instead of propagating
                    // to the caller.
                    owner.prepareMove(arrayList, this.path, 0, new LinkedHashMap<>(), new ConflictResolutionCallback(owner, this.path, arrayList, fileCountToCopy));
                } catch (Exception e) {
                    ActivityHelper.reportError(owner, e);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
