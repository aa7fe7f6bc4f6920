/*
 * Wraps a folder check as a zero-argument Kotlin function. When invoked, it calls g0 with the
 * path, the name and true, and creates the folder at the path through DirectoryUtils only when g0
 * returns false. The stored callback is then posted to the activity's UI thread inside a
 * CallbackRunnable2 with mode 1, so the callback runs on the main thread even when invoke is
 * called from a worker thread.
 */
package app.player;

import base.BaseActivity;
import extensions.DirectoryUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import models.RenameFormatOption;
import app.ui2.CallbackRunnable2;

import com.elreza.timer.activities.MainActivity;

public final class FileCheckAction extends Lambda implements Function0 {
    public final String path;
    public final String name;
    public final BaseActivity activity;
    public final Function2<Boolean, RenameFormatOption, Unit> callback;

    public FileCheckAction(MainActivity activity, String path, String name, CompletionCallback completionCallback) {
        // The arity passed to Lambda is 0, matching Function0.
        super(0);
        this.path = path;
        this.name = name;
        this.activity = activity;
        this.callback = completionCallback;
    }

    @Override
    public final Object invoke() {
        String path = this.path;
        if (!sc.h_2.g0(path, name, true)) {
            DirectoryUtils.createFolder(this.activity, path, null);
        }
        // This is posted whether or not a folder was created.
        this.activity.runOnUiThread(new CallbackRunnable2(this.callback, 1));
        return Unit.INSTANCE;
    }
}
