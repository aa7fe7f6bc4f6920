/*
 * Wraps a DrasaTroDao and forwards each call to it, exposing the live list of all records as
 * records.
 */
package drasatro;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeRepository {
    public final DrasaTroDao dao;
    /**
     * Fetched once in the constructor, so every reader shares the same LiveData, which refreshes
     * itself when the table changes.
     */
    public final LiveData<List<AmplitudeRecord>> records;

    public AmplitudeRepository(DrasaTroDao drasaTroDao) {
        Intrinsics.checkNotNullParameter(drasaTroDao, "drasaTroDao");
        this.dao = drasaTroDao;
        LiveData<List<AmplitudeRecord>> liveAll = drasaTroDao.getAll();
        this.records = liveAll;
        drasaTroDao.getTrashRecords();
    }

    public final void insert(AmplitudeRecord record) {
        dao.insert(record);
    }

    /**
     * Moves the row with this time into or out of the trash; the value returned is the DAO's
     * coroutine result, either Unit or the suspension marker.
     */
    public final Object update(boolean trash, long time, Continuation<? super Unit> continuation) {
        return dao.setTrash(time, trash, continuation);
    }

    public final void updateRpathAndBookmark(long time, String path, String bookmark) {
        dao.updatePathAndBookmark(time, path, bookmark);
    }

    public final void deleteByTimestamp(long time) {
        dao.deleteByTime(time);
    }

    public final AmplitudeRecord findAudioByRPath(String path) {
        return dao.findByPath(path);
    }
}
