/*
 * Declares the operations on amplitudetable rows; AmplitudeDaoImpl implements them with Room
 * statements, and updateTrash follows Kotlin's suspend-function calling convention.
 */
package app.amplitude;

import androidx.lifecycle.LiveData;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface AmplitudeDao {
    void insert(AmplitudeEntity entity);

    LiveData getAll();

    void update(AmplitudeEntity entity);

    Object updateTrash(long time, boolean isTrash, Continuation<? super Unit> continuation);

    void delete(long time);

    void updatePathBookmark(long time, String path, String bookmark);
}
