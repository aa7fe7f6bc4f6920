/*
 * An Android view model that exposes the tag list as LiveData and passes writes to the TagDao held
 * by its repository object. Insert and update call the DAO directly on the caller's thread. Delete
 * is launched on the IO dispatcher in viewModelScope, so it is cancelled if the model is cleared
 * before it runs.
 */
package app.tags;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.ads3.CompletionCallback;

import com.elreza.timer.MVVMDB.FlagsDatabase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class TagViewModel extends AndroidViewModel {
    public final CompletionCallback repository;
    public final LiveData<List<TagEntity>> tags;
    public TagViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        final TagDao dao = FlagsDatabase.companion.getDatabase(application).getFlagDao();
        this.repository = new CompletionCallback(dao);
        this.tags = (LiveData) repository.liveData;
    }
    public final void insert(TagEntity entity){
        ((TagDao) repository.dao).insert(entity);}
    public final void update(TagEntity entity){
        ((TagDao) repository.dao).update(entity);}
    public final void deleteByTimestamp(long timestamp) {
        // The instance built with a null continuation serves only as a template; launch calls
        // create on it to build the instance that actually runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteByTimestampCoroutine(this, timestamp, null));
    }
}
