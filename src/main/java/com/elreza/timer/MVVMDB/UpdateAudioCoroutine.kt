package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import app.amplitude.AmplitudeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DataViewModal.updateAudio(drasaTro: AmplitudeEntity) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                // Runs on the IO pool. If the exception has no message, the error text ends in
                // "null".
                repository.dao.update(drasaTro)
            }
            operationState.value = DataViewModal.OperationState.Success("Audio updated successfully")
        } catch (e: Exception) {
            operationState.value = DataViewModal.OperationState.Error("Failed to update audio: ${e.message}")
        }
    }
}
