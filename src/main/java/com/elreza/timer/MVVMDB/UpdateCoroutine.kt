/*
 * Passes the timestamp and flag to the DAO's updateTrash on the IO dispatcher and reports the
 * outcome through results, with any exception turned into an error message.
 */
package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AmplitudeViewModel.update(timestamp: Long, bookmark: Boolean) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                repository.dao.updateTrash(timestamp, bookmark)
            }
            results.value = AmplitudeViewModel.Result.Success("Updated successfully")
        } catch (e: Exception) {
            results.value = AmplitudeViewModel.Result.Error("Update failed: ${e.message}")
        }
    }
}
