/*
 * Handles a Boolean result. When it is true, the file at sourcePath is renamed to targetPath,
 * outputFile's modification time is optionally reset, and stored paths are updated through
 * DirectoryUtils. The new path is then scanned with FileNameUtils, with a completion callback
 * bound to the activity. There are two routes. When the g0 check on the two paths passes,
 * RenameHelper moves the source to a temporary file and File.renameTo then moves it to targetPath;
 * otherwise RenameHelper renames directly to a PathPair built for targetPath. On failure, FALSE
 * with RenameFormatOption.NONE goes to the callback when one is present.
 */
package app.ui2;

import android.net.Uri;

import app.listeners.BaseActivity;

import com.elreza.timer.activities.RecodingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import filehelpers.AppHelpers;

import helpers.ActivityHelper;
import helpers.DirectoryUtils;
import helpers.FileNameUtils;
import helpers.FileNameUtils2;
import helpers.RenameHelper;

import app.functional.l_2;
import app.functional.p_2;

import mc.k_2;

import models.PathPair;
import models.RenameFormatOption;

import utils.CommonUtils;

public final class FileSaveCallback extends k_2 implements l_2 {
    public final BaseActivity activity;
    /**
     * May be null; every report checks for null first, and a null callback leaves failures
     * unreported.
     */
    public final p_2<Boolean, RenameFormatOption, zb.k_2> callback;
    public final File outputFile;
    public final String sourcePath;
    public final String targetPath;
    public final List<Uri> uris;

    public FileSaveCallback(ArrayList<Uri> uris, String sourcePath, RecodingActivity activity, String targetPath, MediaScanCallback callback, File outputFile) {
        super(1);
        this.uris = uris;
        this.sourcePath = sourcePath;
        this.activity = activity;
        this.targetPath = targetPath;
        this.callback = callback;
        this.outputFile = outputFile;
    }

    @Override
    public final Object j(Object obj) {
        boolean isSuccess = ((Boolean) obj).booleanValue();
        RenameFormatOption renameFormatOption = RenameFormatOption.NONE;
        BaseActivity baseActivity = this.activity;
        p_2<Boolean, RenameFormatOption, zb.k_2> function2 = this.callback;
        // A false input skips all work, and the callback is not invoked.
        if (isSuccess) {
            try {
                Uri uri = (Uri) ac.n_2.T(this.uris);
                File file = new File(this.sourcePath);
                // Describes the source file; its directory flag, type, size and last-modified
                // values are copied into the target PathPair on the direct route.
                PathPair photInfo = AppHelpers.toPathPair(baseActivity, file);
                String sourcePath = this.sourcePath;
                String targetPath = this.targetPath;
                if (sc.h_2.g0(sourcePath, targetPath, true)) {
                    // Paths differ only in case: rename through a temporary file first
                    try {
                        File tempFile = FileNameUtils.getTempFile(baseActivity, new File(photInfo.path));
                        // Without a temp file this returns early and reports FALSE.
                        if (tempFile == null) {
                            if (function2 != null) {
                                function2.i(Boolean.FALSE, renameFormatOption);
                            }
                            return zb.k_2.a;
                        }
                        // The first step moves the source onto the temporary file. If that returns
                        // false, control leaves the try and reaches the FALSE report below.
                        if (RenameHelper.renameItem(baseActivity, photInfo, AppHelpers.toPathPair(baseActivity, tempFile))) {
                            androidx.biometric.c_2.l(baseActivity.getContentResolver(), uri);
                            // The second step moves the temporary file to targetPath; if
                            // File.renameTo fails, the file keeps its temporary name and FALSE is
                            // reported.
                            if (!tempFile.renameTo(new File(targetPath))) {
                                if (function2 != null) {
                                    function2.i(Boolean.FALSE, renameFormatOption);
                                }
                                return zb.k_2.a;
                            }
                            // Unless the keepLastModified setting is on, outputFile is stamped
                            // with the current time.
                            if (!ActivityHelper.getConfig(baseActivity).getKeepLastModified()) {
                                this.outputFile.setLastModified(System.currentTimeMillis());
                            }
                            DirectoryUtils.updatePath(baseActivity, sourcePath, targetPath);
                            FileNameUtils.scanPaths(baseActivity, CommonUtils.listOf(new String[]{targetPath}), new UiThreadLambda(baseActivity, function2));
                            return zb.k_2.a;
                        }
                    } catch (Exception e) {
                        ActivityHelper.showError(baseActivity, e);
                    }
                    // Reached after the move to the temporary file fails or after an exception;
                    // with a null callback it falls through to the final return.
                    if (function2 != null) {
                        function2.i(Boolean.FALSE, renameFormatOption);
                        return zb.k_2.a;
                    }
                } else {
                    try {
                        // The file name comes from targetPath, and the remaining metadata comes
                        // from the source's PathPair.
                        PathPair photInfoNew = new PathPair(targetPath, FileNameUtils2.getFilename(targetPath), photInfo.isDirectory, photInfo.type, photInfo.size, photInfo.lastModified, 64);
                        String scannedPath = this.targetPath;
                        if (RenameHelper.renameItem(baseActivity, photInfo, photInfoNew)) {
                            if (!ActivityHelper.getConfig(baseActivity).getKeepLastModified()) {
                                this.outputFile.setLastModified(System.currentTimeMillis());
                            }
                            androidx.biometric.c_2.l(baseActivity.getContentResolver(), uri);
                            DirectoryUtils.updatePath(baseActivity, sourcePath, scannedPath);
                            // The scan completes through RunOnUiCallback, which posts its work to
                            // the activity's UI thread.
                            FileNameUtils.scanPaths(baseActivity, CommonUtils.listOf(new String[]{scannedPath}), new RunOnUiCallback(baseActivity, function2));
                            return zb.k_2.a;
                        }
                        if (function2 != null) {
                            function2.i(Boolean.FALSE, renameFormatOption);
                            return zb.k_2.a;
                        }
                    } catch (Exception e) {
                        ActivityHelper.showError(baseActivity, e);
                        if (function2 != null) {
                            function2.i(Boolean.FALSE, renameFormatOption);
                        }
                    }
                }
            } catch (Exception e) {
                ActivityHelper.showError(baseActivity, e);
                if (function2 != null) {
                    function2.i(Boolean.FALSE, renameFormatOption);
                }
            }
        }
        return zb.k_2.a;
    }
}
