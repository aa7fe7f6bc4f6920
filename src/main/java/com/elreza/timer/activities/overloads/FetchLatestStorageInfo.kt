/*
 * Reloads the storage info from preferences into the shared static DriveActivity.defaultStorage,
 * then passes that value to the activity.
 */
package com.elreza.timer.activities.overloads

class FetchLatestStorageInfo(
    private val activity: DriveActivity
) {
    suspend fun run() {
        DriveActivity.defaultStorage = activity.preferences.getStorageInfo()
        activity.updateStorageInfo(DriveActivity.defaultStorage)
    }
}
