/*
 * Inserts the entity on the IO dispatcher through the repository DAO, then reports the outcome
 * through results, so callers get neither a return value nor a thrown exception.
 */
package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import app.amplitude.AmplitudeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AmplitudeViewModel.addAudio(drasaTro: AmplitudeEntity) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                repository.dao.insert(drasaTro)
            }
            results.value = AmplitudeViewModel.Result.Success("Audio added successfully")
        } catch (e: OutOfMemoryError) {
            System.gc() // Trigger garbage collection
            results.value = AmplitudeViewModel.Result.Error("Insufficient memory. Please try again.")
        } catch (e: Exception) {
            results.value = AmplitudeViewModel.Result.Error("Failed to add audio: ${e.message}")
        }
    }
}
