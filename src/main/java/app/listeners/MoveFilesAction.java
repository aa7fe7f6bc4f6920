/*
 * Background step that moves each item into the destination directory by renaming it, applies the
 * per-file conflict choices, then reports on the UI thread. Each PathPair supplies the target name
 * and the source path, and the resolutions map is keyed by absolute destination path. Successful
 * moves are collected and passed, with the shared counter, to MoveResultRunnable.
 */
package app.listeners;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import background.BackgroundExecutor;
import extensions.ActivityHelper;
import extensions.DirectoryUtils;
import app.functional.Function0;
import mc.IntRef;
import mc.Lambda;
import models.PathPair;
import zb.Unit;

public final class MoveFilesAction extends Lambda implements Function0 {
    public final ArrayList<PathPair> items;
    public final String destination;
    public final LinkedHashMap<String, Integer> resolutions;
    public final IntRef fileCountToCopy;
    public final BaseActivity owner;

    public MoveFilesAction(ArrayList<PathPair> items, String destination, LinkedHashMap<String, Integer> resolutions, IntRef fileCountToCopy, BaseActivity owner) {
        super(0);
        this.items = items;
        this.destination = destination;
        this.resolutions = resolutions;
        this.fileCountToCopy = fileCountToCopy;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ArrayList<PathPair> items = this.items;
        // Sized for the case where every item moves.
        ArrayList<String> updatedPaths = new ArrayList<>(items.size());
        String destination = this.destination;
        File parentDir = new File(destination);
        IntRef fileCountToCopy = this.fileCountToCopy;
        BaseActivity owner = this.owner;

        for (PathPair entry : items) {
            File destFile = new File(parentDir, entry.name);
            if (destFile.exists()) {
                // Conflict resolution: 1 skips the file, 4 keeps both, anything else overwrites
                String fullDestPath = destFile.getAbsolutePath();
                // A skip decrements the shared count, so the result step compares against files
                // meant to move; for example, 3 items with 1 skipped leaves 2.
                if (BackgroundExecutor.getStatus(resolutions, fullDestPath) == 1) {
                    fileCountToCopy.element--;
                } else {
                    String fullDestPath2 = destFile.getAbsolutePath();
                    if (BackgroundExecutor.getStatus(resolutions, fullDestPath2) == 4) {
                        // Keep-both replaces the target with the file returned by
                        // resolveUniqueFile. The overwrite branch deletes the existing file, and
                        // if that delete fails, the exists check below blocks the rename.
                        destFile = owner.resolveUniqueFile(destFile);
                    } else {
                        destFile.delete();
                    }
                }
            }
            String sourcePath;
            // The move is a plain File.renameTo, so it fails without copying when source and
            // destination are on different file systems; a failed or skipped move is neither
            // recorded nor counted down.
            if (!destFile.exists() && new File(sourcePath = entry.sourcePath).renameTo(destFile)) {
                // Unless preserving dates is on, the moved file's modification time is reset to
                // now.
                if (!ActivityHelper.getPreferences(owner).isPreserveDates()) {
                    destFile.setLastModified(System.currentTimeMillis());
                }
                updatedPaths.add(destFile.getAbsolutePath());
                // The media scan is given the old source path, not the new destination path.
                DirectoryUtils.scanMedia(owner, sourcePath, null);
            }
        }

        // The results go back through runOnUiThread because MoveResultRunnable works with the
        // owner's progress dialog.
        owner.runOnUiThread(new MoveResultRunnable(owner, destination, updatedPaths, fileCountToCopy));
        return Unit.INSTANCE;
    }
}
