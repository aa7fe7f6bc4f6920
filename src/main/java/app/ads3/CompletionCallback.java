package app.ads3;

import androidx.lifecycle.LiveData;

import app.tags.TagDao;
import app.tags.TagEntity;

import java.util.List;

/**
 * Tagetable access for app.tags.TagViewModel: the DAO and all tag rows.
 */
public final class CompletionCallback {
    public final TagDao dao;
    public final LiveData<List<TagEntity>> liveData;

    public CompletionCallback(TagDao dao) {
        this.dao = dao;
        this.liveData = dao.getAll();
    }
}
