package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AmplitudeViewModel.deleteByTimestamp(timestamp: Long) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Runs off the main thread. A failure shows up only in results, never
                // thrown to the caller.
                repository.dao.delete(timestamp)
            }
            results.value = AmplitudeViewModel.Result.Success("Deleted successfully")
        } catch (e: Exception) {
            results.value = AmplitudeViewModel.Result.Error("Delete failed: ${e.message}")
        }
    }
}
