package com.elreza.timer.MVVMDB;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import helpers.AppHelpers;

import flagstore.FlagRepository;

import app.flags.AddFlags5Coroutine;
import app.flags.AddFlagsCoroutine;
import app.flags.FlagEntry;
import app.flags.Update2Coroutine;
import app.flags2.FlagDao;

import coroutines.AppDispatchers;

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
        // All three writes pass AppDispatchers.background explicitly and are launched in
        // viewModelScope, so a write still pending when the ViewModel is cleared is cancelled.
        AppHelpers.launchAsync(ViewModelKt.getViewModelScope(this), AppDispatchers.background, 0, new AddFlagsCoroutine(this, audioData, null), 2);
    }

    public void deleteTag(@NonNull FlagEntry audioData) {
        AppHelpers.launchAsync(ViewModelKt.getViewModelScope(this), AppDispatchers.background, 0, new AddFlags5Coroutine(this,  audioData, null), 2);
    }

    public void updateTag(@NonNull FlagEntry flagsData) {
        AppHelpers.launchAsync(ViewModelKt.getViewModelScope(this), AppDispatchers.background, 0, new Update2Coroutine(this,  flagsData, null), 2);
    }


}
