package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DataViewModal.deleteByTimestamp(timestamp: Long) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Runs off the main thread. A failure shows up only in operationState, never
                // thrown to the caller.
                repository.dao.delete(timestamp)
            }
            operationState.value = DataViewModal.OperationState.Success("Deleted successfully")
        } catch (e: Exception) {
            operationState.value = DataViewModal.OperationState.Error("Delete failed: ${e.message}")
        }
    }
}
