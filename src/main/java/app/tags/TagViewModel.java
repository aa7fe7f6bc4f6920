package app.tags;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.ads3.CompletionCallback;

import com.elreza.timer.MVVMDB.FlagsDatabase;

import java.util.List;

import mc.j_2;

import uc.n0_2;

public final class TagViewModel extends AndroidViewModel {
    public final CompletionCallback repository;
    public final LiveData<List<TagEntity>> tags;
    public TagViewModel(Application application) {
        super(application);
        j_2.e(application, "application");
        final TagDao dao = FlagsDatabase.Companion.a(application).getFlagDao();
        this.repository = new CompletionCallback(dao);
        // tags comes from the repository's liveData, not from a query run here.
        this.tags = (LiveData) repository.liveData;
    }
    /**
     * insert and update call the DAO on the caller's thread, unlike deleteByTimestamp.
     */
    public final void insert(TagEntity entity){
        ((TagDao) repository.dao).insert(entity);}
    public final void update(TagEntity entity){
        ((TagDao) repository.dao).update(entity);}
    public final void deleteByTimestamp(long timestamp) {
        // The delete is launched as DeleteByTimestampCoroutine instead of calling the DAO
        // directly.
        a0.a_2.F(k5.a_2.t(this), n0_2.b, 0, new DeleteByTimestampCoroutine(this, timestamp, null), 2);
    }
}
