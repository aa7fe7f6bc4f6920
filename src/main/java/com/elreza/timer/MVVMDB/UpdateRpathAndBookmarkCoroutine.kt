/*
 * Writes a new path and bookmark for the record with the given timestamp on the IO dispatcher and
 * reports the outcome through results.
 */
package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AmplitudeViewModel.updateRpathAndBookmark(rPath: String, bookmark: String, timestamp: Long) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // The DAO takes the timestamp first, unlike this function's own parameter order.
                repository.dao.updatePathBookmark(timestamp, rPath, bookmark)
            }
            results.value = AmplitudeViewModel.Result.Success("Updated successfully")
        } catch (e: Exception) {
            results.value = AmplitudeViewModel.Result.Error("Update failed: ${e.message}")
        }
    }
}
