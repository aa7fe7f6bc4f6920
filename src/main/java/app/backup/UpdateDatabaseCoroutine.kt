/*
 * Marks the media row with this id as stored on the cloud.
 */
package app.backup

suspend fun UpdateDatabaseCoroutine(manager: UploadManager, mediaId: Long) {
    manager.repository.dao.setOnCloud(mediaId, true)
}
