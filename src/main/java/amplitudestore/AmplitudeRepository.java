package amplitudestore;

import androidx.lifecycle.LiveData;

import app.amplitude.AmplitudeDao;
import app.amplitude.AmplitudeEntity;

import java.util.List;

/**
 * amplitudetable access for AmplitudeViewModel: the DAO and all rows.
 */
public final class AmplitudeRepository {
    public final AmplitudeDao dao;
    public final LiveData<List<AmplitudeEntity>> allItems;

    public AmplitudeRepository(AmplitudeDao dao) {
        this.dao = dao;
        this.allItems = dao.getAll();
    }
}
