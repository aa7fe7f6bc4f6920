package app.amplitude;

import androidx.room.g_2;

import dc.d_2;

import zb.k_2;

/**
 * Operations on amplitudetable rows, each addressed by its time value.
 */
public interface AmplitudeDao {
    void insert(AmplitudeEntity entity);

    g_2 getAll();

    void update(AmplitudeEntity entity);

    Object updateTrash(long time, boolean isTrash, d_2<? super k_2> continuation);

    void delete(long time);

    void updatePathBookmark(long time, String path, String bookmark);
}
