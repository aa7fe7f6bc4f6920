/*
 * Data access for tag rows: a live list of all rows, plus insert, update and delete by timestamp.
 */
package app.tags;

public interface TagDao {
    abstract androidx.lifecycle.LiveData getAll();
    void insert( TagEntity tagEntity);
    void update( TagEntity entity);
    abstract void deleteByTimestamp( long timestamp);
}
