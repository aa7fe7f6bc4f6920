package drasatro;

import androidx.lifecycle.LiveData;

import java.util.List;

public final class AmplitudeRepository {
    public final DrasaTroDao dao;
    public final LiveData<List<AmplitudeRecord>> records;

    public AmplitudeRepository(DrasaTroDao drasaTroDao) {
        mc.j_2.e(drasaTroDao, "drasaTroDao");
        this.dao = drasaTroDao;
        // getAll is called once, so every observer of records shares that single result.
        LiveData<List<AmplitudeRecord>> liveAll = drasaTroDao.getAll();
        this.records = liveAll;
        drasaTroDao.getTrashRecords();
    }
}
