/*
 * Data access contract for amplitudetable2 rows: synchronous insert, lookup, path update and
 * delete, two LiveData queries, and two flag setters in coroutine style that take a Continuation.
 */
package drasatro;

public interface DrasaTroDao {

    void insert(AmplitudeRecord record);

    androidx.lifecycle.LiveData getAll();

    androidx.lifecycle.LiveData getTrashRecords();

    Object setTrash(long time, boolean moved, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object setOnCloud(long time, boolean onCLoud, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    AmplitudeRecord findByPath(String path);

    void updatePathAndBookmark(long time, String path, String bookmark);

    void deleteByTime(long time);
}
