/*
 * Uploads every queued recording in rounds, publishing progress through the manager's state, until
 * the queue is empty or the given scope is no longer active. Each round snapshots the queue and
 * hands the files to uploadFiles on the IO dispatcher. Its callbacks drain the queue, count
 * outcomes and mark uploaded media in the database. Files enqueued in the meantime are picked up
 * by the next round.
 */
package app.backup

import android.content.Context
import android.content.Intent
import android.util.Log
import app.drive.uploadFiles
import app.recording.SettingsStore
import logging.DebugLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

suspend fun UploadFilesCoroutine(manager: UploadManager, stopServiceAfter: Boolean, scope: CoroutineScope) {
    val currentState = manager.state.value
    // An upload first suspends until the state no longer shows a download in progress.
    if (currentState is UploadState.Loading && currentState.requestType == SelectionState.DOWNLOAD)
        manager.state.first { !(it is UploadState.Loading && it.requestType == SelectionState.DOWNLOAD) }

    if (stopServiceAfter) BackupFileService.ServiceStarter.startServiceIfNotRunning(manager.context)

    var totalSize = 0
    var succeeded = 0
    var failed = 0
    do {
        val newFiles = manager.queue.map { File(it.second) }
        // totalSize accumulates over rounds: 3 files, then 2 more enqueued during that round,
        // gives a second round with total 5 and current 3.
        totalSize += newFiles.size
        val state = UploadState.Loading(0f, totalSize, succeeded + failed, SelectionState.UPLOAD)
        manager.setState(state)
        Log.d("DriveManager", "do, state: $state | newFiles: ${newFiles.size}")
        withContext(Dispatchers.IO) {
            // onFileUploaded looks up the media id before removing the queue entry, since that
            // entry is the only link from path to id. A failed file is removed as well, so later
            // rounds do not retry it.
            uploadFiles(
                scope = scope,
                driveProvider = manager.settings,
                folderName = "Voice Recorder",
                onBatch = { _, _, uploaded ->
                    val uploadedPaths = uploaded.map { u -> u.path }.toSet()
                    manager.queue.removeIf { it.second in uploadedPaths }
                },
                files = newFiles,
                onProgress = { _, progress ->
                    val state = UploadState.Loading(progress, manager.queue.size + succeeded + failed, succeeded + failed,
                        SelectionState.UPLOAD)
                    if (scope.isActive) manager.setState(state)
                    Log.d("DriveManager", "onUploading, state: ${state}")
                },
                onFileUploaded = { file, metadata ->
                    val mediaId = manager.queue.firstOrNull { it.second == file.path }?.first
                    manager.queue.removeIf { it.second == file.path }
                    if (metadata != null && mediaId != null) runBlocking(Dispatchers.IO) {
                        // Blocks the callback until the database row is updated, before the
                        // outcome is counted.
                        UpdateDatabaseCoroutine(manager, mediaId)
                    }
                    if (metadata != null) succeeded++ else failed++
                    Log.d("DriveManager", "onUploaded, id: ${metadata?.id}")
                }
            )
        }
        Log.d("DriveManager", "while, ${manager.queue.size} files remaining and isActive: ${scope.isActive}")
    } while (!manager.queue.isEmpty() && scope.isActive)
    // Store the time when last backup was completed
    val context = manager.context
    SettingsStore.get(context).prefs
        .edit().putLong("LAST_BACK_UP", System.currentTimeMillis()).apply()
    // The timestamp is saved unconditionally once the loop ends, whereas Finished is only
    // published while the scope is still active.
    if (scope.isActive) manager.setState(UploadState.Finished(succeeded, failed))
    if (stopServiceAfter) {
        try {
            context.stopService(Intent(context, BackupFileService::class.java))
        } catch (e: Exception) {
            DebugLogger.tag("BackupFileService")
            DebugLogger.logError(e, "logError: ")
        }
    }
}
