package com.elreza.timer.fragments

import database.BackupRestorer
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restore runs on the caller's dispatcher; only the branches switch to Main.
 */
internal suspend fun TestPlayerFragment.performDatabaseRestore(timer: BackupRestorer?, file: File) {
    // A null restorer yields null, which takes the failure branch like false.
    val isSuccess = timer?.restore(this, file)
    if (isSuccess == true) withContext(Dispatchers.Main) {
        // Only switches to the main thread; nothing else is done on success.
    }
    else withContext(Dispatchers.Main) {
        // Only switches to the main thread; nothing else is done on failure.
    }
}
