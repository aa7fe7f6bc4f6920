/*
 * Uploads local files one after another into a Drive folder that createFolder finds or creates.
 * Each file is reported through onProgress and then through onFileUploaded, which receives the
 * created Drive file or null on failure. onBatch receives the success and failure counts at the
 * end.
 */
package app.drive

import android.util.Log
import android.webkit.MimeTypeMap
import com.google.api.client.http.FileContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.signin.ProgressListener
import java.io.File

suspend fun uploadFiles(
    scope:        CoroutineScope,
    driveProvider: DriveProvider,
    folderName:   String,
    files:        List<File>,
    onBatch:      (uploadedCount: Int, failedCount: Int, files: List<File>) -> Unit,
    onProgress:   (file: File, progress: Float) -> Unit,
    onFileUploaded: (file: File, driveFile: com.google.api.services.drive.model.File?) -> Unit
) {
    val folderId = driveProvider.createFolder(folderName)
    // Without a folder id, or once cancelled, every file is counted as failed in a single onBatch
    // call with no per-file callbacks.
    if (folderId == null || !scope.isActive) {
        onBatch(0, files.size, files)
        return
    }

    var success = 0
    var failed = 0

    for (file in files) {
        // Files left unprocessed after cancellation count as neither success nor failure, but
        // onBatch still receives the full list.
        if (!scope.isActive) break

        onProgress(file, 0f)

        val drive = driveProvider.drive ?: driveProvider.getDrive()
        if (drive == null) {
            onFileUploaded(file, null)
            failed++
            continue
        }

        try {
            val meta = com.google.api.services.drive.model.File().apply {
                name    = file.name
                parents = listOf(folderId)
            }
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(file.name.substringAfterLast('.', ""))!!
            val content = FileContent(mimeType, file)

            // Reports upload progress and stops the upload once the scope is cancelled
            val progressListener = ProgressListener(file.length()).apply {
                listener = UploadProgressListener(
                    { progress -> onProgress(file, progress) },
                    { !scope.isActive }
                )
            }

            val request = drive.files().create(meta, content).setFields("id")
            // Each chunk is 1024 * 1024 = 1,048,576 bytes.
            request.mediaHttpUploader.setChunkSize(1024 * 1024)
            request.mediaHttpUploader.setProgressListener(progressListener)

            val driveFile = request.execute()!!
            onFileUploaded(file, driveFile)
            success++

        } catch (e: Exception) {
            Log.e("DriveProvider", "logError: ", e)
            onFileUploaded(file, null)
            failed++
        }
    }

    onBatch(success, failed, files)
}
