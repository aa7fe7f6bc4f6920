package flagstore;

import androidx.lifecycle.LiveData;

import app.flags.FlagEntry;
import app.flags2.FlagDao;

import java.util.List;

/**
 * flagTable access for MVVMDB.TagViewModel: the DAO and the ordered list of all flags.
 */
public final class FlagRepository {
    public final FlagDao dao;
    public final LiveData<List<FlagEntry>> allItems;

    public FlagRepository(FlagDao dao) {
        this.dao = dao;
        this.allItems = dao.observeAll();
    }
}
