/*
 * Callback that, when given true, renames a recording file from sourcePath to targetName, moves
 * the app's stored path, starts a media scan and reports to an optional result callback. The route
 * is chosen by sc.h_2.g0 on the two paths with true. A true result uses a two-step rename through
 * a file from FileNameUtils.resolveFile, ending with File.renameTo onto targetName. Otherwise it
 * renames directly into a PathPair built for the target. Every exception and every false rename
 * result is logged where caught and reported as FALSE with NONE. On success, the callback is
 * passed to the scan's completion action instead of being called here.
 */
package app.player;

import android.net.Uri;

import com.elreza.timer.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import a0.AppHelpers;
import app.listeners.BaseActivity;
import b2.ListHelper;
import app.functional.Function1;
import app.functional.Function2;
import mc.Lambda;
import sa.ActivityHelper;
import sa.DirectoryUtils;
import sa.FileNameUtils;
import sa.FileNameUtils2;
import sa.FileRenamer;
import za.PathPair;
import za.RenameFormatOption;
import zb.Unit;

public final class FileMoveCallback extends Lambda implements Function1 {

    public final List<Uri> uris;
    public final String sourcePath;
    public final BaseActivity activity;
    public final String targetName;
    public final Function2<Boolean, RenameFormatOption, Unit> resultCallback;
    public final File targetFile;

    public FileMoveCallback(ArrayList arrayList, String str, MainActivity mainactivity, String str1, CompletionCallback completioncallback, File file) {
        super(1);
        uris = arrayList;
        sourcePath = str;
        activity = mainactivity;
        targetName = str1;
        resultCallback = completioncallback;
        targetFile = file;
    }

    @Override
    public final Object invoke(Object obj) {
        String targetName = this.targetName;
        boolean granted = (Boolean) obj;
        String sourcePath = this.sourcePath;
        RenameFormatOption none = RenameFormatOption.NONE;
        Function2<Boolean, RenameFormatOption, Unit> callback = resultCallback;
        BaseActivity activity = this.activity;
        // Unlike every other early exit in this method, a false input returns without calling the
        // callback.
        if (!granted) {
            return Unit.INSTANCE;
        }
        Uri uri;
        PathPair source;
        boolean sameIgnoringCase;
        try {
            // The setup steps share one try block, so a failure in ac.n_2.T, in building the
            // source PathPair or in the route check reports FALSE before any file is touched.
            uri = ac.n_2.T(uris);
            File sourceFile = new File(sourcePath);
            source = AppHelpers.buildPathPair(activity, sourceFile);
            sameIgnoringCase = sc.h_2.g0(sourcePath, targetName, true);
        } catch (Exception e) {
            ActivityHelper.logError(activity, e);
            if (callback != null) {
                callback.invoke(Boolean.FALSE, none);
            }
            return Unit.INSTANCE;
        }
        // A true result takes the two-step route through an intermediate file; false takes the
        // direct rename in the else branch.
        if (sameIgnoringCase) {
            try {
                File tempFile;
                try {
                    // The intermediate file is resolved from source.path, the path stored in the
                    // PathPair built for sourcePath.
                    tempFile = FileNameUtils.resolveFile(activity, new File(source.path));
                    // A null tempFile ends the call and is reported as FALSE.
                    if (tempFile == null) {
                        if (callback != null) {
                            callback.invoke(Boolean.FALSE, none);
                        }
                        return Unit.INSTANCE;
                    }
                } catch (Exception e) {
                    ActivityHelper.logError(activity, e);
                    if (callback != null) {
                        callback.invoke(Boolean.FALSE, none);
                    }
                    return Unit.INSTANCE;
                }
                // First the source is renamed onto the intermediate file's PathPair. Only if that
                // succeeds is uri passed to androidx.biometric.c_2.l and the intermediate file
                // renamed to targetName. A false result from either rename reports FALSE.
                if (FileRenamer.renameFile(activity, source, AppHelpers.buildPathPair(activity, tempFile))) {
                    androidx.biometric.c_2.l(activity.getContentResolver(), uri);
                    if (!tempFile.renameTo(new File(targetName))) {
                        if (callback != null) {
                            callback.invoke(Boolean.FALSE, none);
                        }
                        return Unit.INSTANCE;
                    }
                    // Unless the settings keep timestamps, the modification time is set to now on
                    // targetFile. That is the File given to the constructor, not the intermediate
                    // file.
                    if (!ActivityHelper.getSettings(activity).isTimestampKept()) {
                        targetFile.setLastModified(System.currentTimeMillis());
                    }
                    // The stored path update and the scan run only after both renames succeed.
                    // ListRefreshAction receives the callback for the final report.
                    DirectoryUtils.updateRecordingPath(activity, sourcePath, targetName);
                    FileNameUtils.scanMedia(activity, ListHelper.listOf(new String[]{targetName}), new ListRefreshAction(activity, callback));
                    return Unit.INSTANCE;
                }
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, none);
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                ActivityHelper.logError(activity, e);
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, none);
                }
            }
        } else {
            try {
                String name = FileNameUtils2.sanitizeName(targetName);
                // The target PathPair takes targetName as its path and the sanitized name as its
                // name. It copies isDirectory, mode, modified and size from the source.
                PathPair target = new PathPair(targetName, name, source.isDirectory, source.mode, source.modified, source.size, 64);
                if (FileRenamer.renameFile(activity, source, target)) {
                    // In this route the timestamp is set before uri is passed to c_2.l, the
                    // reverse of the two-step route's order. The scan completion here is
                    // MediaScanCallback, not ListRefreshAction.
                    if (!ActivityHelper.getSettings(activity).isTimestampKept()) {
                        targetFile.setLastModified(System.currentTimeMillis());
                    }
                    androidx.biometric.c_2.l(activity.getContentResolver(), uri);
                    DirectoryUtils.updateRecordingPath(activity, sourcePath, targetName);
                    FileNameUtils.scanMedia(activity, ListHelper.listOf(new String[]{targetName}), new MediaScanCallback(activity, callback));
                    return Unit.INSTANCE;
                }
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, none);
                }
                return Unit.INSTANCE;
            } catch (Exception e) {
                ActivityHelper.logError(activity, e);
                if (callback != null) {
                    callback.invoke(Boolean.FALSE, none);
                }
            }
        }
        // Reached only after an exception was caught in either route, which has already been
        // logged and reported.
        return Unit.INSTANCE;
    }
}
