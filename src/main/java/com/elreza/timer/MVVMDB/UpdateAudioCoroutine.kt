/*
 * Updates a stored entity through the repository DAO on the IO dispatcher, then writes a success
 * or error message into results back in the view model scope, so failures never reach the caller.
 */
package com.elreza.timer.MVVMDB

import androidx.lifecycle.viewModelScope
import app.amplitude.AmplitudeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AmplitudeViewModel.updateAudio(drasaTro: AmplitudeEntity) {
    viewModelScope.launch {
        try {
            withContext(Dispatchers.IO) {
                repository.dao.update(drasaTro)
            }
            results.value = AmplitudeViewModel.Result.Success("Audio updated successfully")
        } catch (e: Exception) {
            results.value = AmplitudeViewModel.Result.Error("Failed to update audio: ${e.message}")
        }
    }
}
