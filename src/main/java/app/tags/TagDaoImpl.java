/*
 * Implements TagDao over the Tagetable table with Room. Writes run synchronously on the caller's
 * thread, using three helpers built once in the constructor. getAll hands a reusable query to
 * TagsCallable, and the database's invalidation tracker re-runs that query whenever Tagetable
 * changes.
 */
package app.tags;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Each write below runs beginTransaction, then its work and setTransactionSuccessful, with
 * endTransaction in finally, so endTransaction runs on failure too.
 */
public final class TagDaoImpl implements TagDao {
    public final RoomDatabase database;
    public final TagInsertionAdapter insertionAdapter;
    public final TagUpdateAdapter updateAdapter;
    public final TagDeleteQuery deleteQuery;

    public TagDaoImpl( RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapter = new TagInsertionAdapter(database);
        updateAdapter = new TagUpdateAdapter(database);
        deleteQuery = new TagDeleteQuery(database);
    }

    @Override
    public androidx.lifecycle.LiveData getAll() {
        // The query has zero bound arguments and is owned by the TagsCallable below, which
        // releases it in finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Tagetable", 0);
        // Because the LiveData observes this table name, any insert, update or delete made through
        // this database makes it re-run the query and emit a new list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Tagetable"}, new TagsCallable(this, query));
    }
    @Override
    public void deleteByTimestamp(long timestamp) {
        // Throws if the thread is inside a coroutine-based Room transaction, where this blocking
        // write may not run.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement statement = this.deleteQuery.acquire();
        // Binds the single ? of the delete; a timestamp that matches no row deletes nothing and
        // raises no error.
        statement.bindLong(1, timestamp);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The outer finally hands the shared statement back even if the transaction throws;
            // otherwise it would stay marked as in use, and later calls would compile a new one.
            this.deleteQuery.release(statement);
        }
    }
    @Override
    public void insert( final TagEntity TagEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(TagEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
    @Override
    public void update( final TagEntity TagEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(TagEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
