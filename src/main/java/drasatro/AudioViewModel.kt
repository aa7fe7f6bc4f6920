/*
 * Connects the audio list screen to stored amplitude records. The init block gets a DAO from the
 * database, wraps it in an AmplitudeRepository and exposes the repository's record stream as
 * audioList. Each write method starts a coroutine in viewModelScope, runs the repository call on
 * the IO dispatcher, then returns to the scope's main dispatcher to publish a UiState through
 * state. findAudioByRPath instead suspends and hands its outcome back to the caller as a Result,
 * leaving state untouched.
 */
package drasatro

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elreza.timer.MVVMDB.FlagsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioViewModel(application: Application) : AndroidViewModel(application) {
    val repository: AmplitudeRepository
    /**
     * Holds null until a write method first finishes, because nothing sets a value at
     * construction.
     */
    val state: MutableLiveData<UiState> = MutableLiveData<UiState>()
    val audioList: LiveData<List<AmplitudeRecord>>
    
    init {
        val dao = FlagsDatabase.companion.getDatabase(application).amplitude2Dao
        repository = AmplitudeRepository(dao)
        
        // This must run after the repository assignment, since audioList is read straight from it
        // and is never reassigned.
        audioList = repository.records
    }
    
    /**
     * Only addAudio sets Idle, just before its insert; the other write methods go straight to
     * Success or Error.
     */
    sealed class UiState {
        object Idle : UiState()
        data class Success(val message: String) : UiState()
        data class Error(val message: String) : UiState()
    }
    
    override fun onCleared() {
        System.gc()
    }
    
    fun update(state: Boolean, rTime:Long){
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repository.update(state,rTime)
                }
                // This runs back on the main dispatcher after withContext returns, which
                // LiveData.value requires.
                this@AudioViewModel.state.value = UiState.Success("Updated successfully")
            } catch (e: Exception) {
                // A null exception message appears as the text "null", for example "Update failed:
                // null".
                this@AudioViewModel.state.value = UiState.Error("Update failed: ${e.message}")
            }
        }
    }
    /**
     * updateAudioName calls this with the same arguments.
     */
    fun updateRpathAndBookmark(rTime:Long,rPath:String, bookmark:String){
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repository.updateRpathAndBookmark(rTime,rPath,bookmark)
                }
                this@AudioViewModel.state.value = UiState.Success("Updated successfully")
            } catch (e: Exception) {
                this@AudioViewModel.state.value = UiState.Error("Update failed: ${e.message}")
            }
        }
    }
    fun addAudio(audio: AmplitudeRecord) {
        viewModelScope.launch {
            try {
                state.value = UiState.Idle
                withContext(Dispatchers.IO) {
                    repository.insert(audio)
                }
                state.value = UiState.Success("Audio added successfully")
            } catch (e: OutOfMemoryError) {
                System.gc()
                state.value = UiState.Error("Insufficient memory. Please try again.")
            } catch (e: Exception) {
                state.value = UiState.Error("Failed to add audio: ${e.message}")
            }
        }
    }
    fun deleteByTimestamp(rTime:Long){
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO){
                    repository.deleteByTimestamp(rTime)
                }
                state.value = UiState.Success("Deleted successfully")
            }catch (e:Exception){
                state.value = UiState.Error("Delete failed: ${e.message}")
            }
        }
    }
    /**
     * The caller must already be in a coroutine; any failure comes back as Result.failure rather
     * than being thrown.
     */
    suspend fun findAudioByRPath(name:String): Result<AmplitudeRecord> {
        return withContext(Dispatchers.IO) {
            try {
                val result = repository.findAudioByRPath(name)
                return@withContext Result.success(result)
            }catch (e: OutOfMemoryError) {
                System.gc() // Suggest garbage collection
                return@withContext Result.failure(e)
            } catch (e: Exception) {
                return@withContext Result.failure(e)
            }
        }
    }

    /** The row of [rTime] takes the renamed file's name and its category (what the rename writes). */
    fun updateAudioName(rTime: Long, rPath: String, bookmark: String) = updateRpathAndBookmark(rTime, rPath, bookmark)
}
