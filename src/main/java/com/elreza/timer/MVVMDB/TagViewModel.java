package com.elreza.timer.MVVMDB;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import flagstore.FlagRepository;

import app.flags.AddFlags5CoroutineKt;
import app.flags.AddFlagsCoroutineKt;
import app.flags.FlagEntry;
import app.flags.Update2CoroutineKt;
import app.flags2.FlagDao;

/**
 * ViewModel over flagTable entries through FlagRepository, using the DAO that the database returns
 * from getTagDao.
 */
public final class TagViewModel extends AndroidViewModel {
    public final FlagRepository repository;
    public final LiveData<List<FlagEntry>> tags;

    public TagViewModel(@NonNull Application application) {
        super(application);
        FlagDao flagDao = FlagsDatabase.companion.getDatabase(application).getTagDao();
        repository = new FlagRepository(flagDao);
        tags = (LiveData) repository.allItems;
    }

    public void insertTag(@NonNull FlagEntry audioData) {
        // All three writes pass Dispatchers.IO explicitly and are launched in
        // viewModelScope, so a write still pending when the ViewModel is cleared is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> AddFlagsCoroutineKt.addFlags(this, audioData, continuation));
    }

    public void deleteTag(@NonNull FlagEntry audioData) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> AddFlags5CoroutineKt.addFlags5(this, audioData, continuation));
    }

    public void updateTag(@NonNull FlagEntry flagsData) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> Update2CoroutineKt.update2(this, flagsData, continuation));
    }

    /** The rename's old category: kept in the list (added only if missing). */
    public void deleteTitle(@NonNull FlagEntry entry) {
        deleteTag(entry);
    }

    /** The rename's new category: its counter goes up by one (added if missing). */
    public void insertTitle(@NonNull FlagEntry entry) {
        insertTag(entry);
    }
}
