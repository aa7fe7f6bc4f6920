/*
 * Retries a file transfer on its owning activity, passing an attempt count one higher than the
 * stored value. The file list, destination, conflict choices and callback are passed through
 * unchanged. The five object fields are null-checked first, so a missing one throws before any
 * transfer starts.
 */
package app.listeners;

import app.ads.Callback;
import checks.NullChecks;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ConflictResolutionTask implements Runnable {

    public final BaseActivity owner;

    public final ArrayList files;

    public final String destinationPath;

    public final int attempt;

    public final LinkedHashMap conflictResolutions;

    public final Callback callback;

    public ConflictResolutionTask(BaseActivity baseActivity, ArrayList arrayList, String str, int i, LinkedHashMap linkedHashMap, Callback callback) {
        this.owner = baseActivity;
        this.files = arrayList;
        this.destinationPath = str;
        this.attempt = i;
        this.conflictResolutions = linkedHashMap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseActivity owner = this.owner;
        NullChecks.checkParameterNotNull(owner, "this$0");
        ArrayList files = this.files;
        NullChecks.checkParameterNotNull(files, "$files");
        String destinationPath = this.destinationPath;
        NullChecks.checkParameterNotNull(destinationPath, "$destinationPath");
        LinkedHashMap conflictResolutions = this.conflictResolutions;
        NullChecks.checkParameterNotNull(conflictResolutions, "$conflictResolutions");
        Callback callback = this.callback;
        NullChecks.checkParameterNotNull(callback, "$callback");
        // For example, a task built with attempt 0 calls transferFiles with 1. The same
        // conflictResolutions map object is passed on, so choices recorded before the retry still
        // apply.
        owner.transferFiles(files, destinationPath, this.attempt + 1, conflictResolutions, callback);
    }
}
