package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import app.amplitude.AmplitudeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun DataViewModal.addAudio(drasaTro: AmplitudeEntity) {
    viewModelScope.launch {
        try {
            // The insert runs on the IO pool; the state below is set back on the main thread after
            // it returns.
            withContext(Dispatchers.IO) {
                repository.dao.insert(drasaTro)
            }
            operationState.value = DataViewModal.OperationState.Success("Audio added successfully")
        } catch (e: OutOfMemoryError) {
            System.gc() // Trigger garbage collection
            operationState.value = DataViewModal.OperationState.Error("Insufficient memory. Please try again.")
        } catch (e: Exception) {
            operationState.value = DataViewModal.OperationState.Error("Failed to add audio: ${e.message}")
        }
    }
}
