/*
 * Updates one Tagetable row, found by RTime, and rewrites its Rdata from a TagEntity.
 */
package app.tags;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

public final class TagUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public TagUpdateAdapter( RoomDatabase obj) {
        super(obj);
    }

    @Override
    public String createQuery() {
        // RTime is both the new value and the key, and bind gives both the same timestamp, so the
        // key never changes; a timestamp with no row updates nothing.
        return "UPDATE OR ABORT `Tagetable` SET `RTime` = ?,`Rdata` = ? WHERE `RTime` = ?";
    }
    @Override
    public void bind(final SupportSQLiteStatement statement, final Object value) {
        TagEntity entity;
        entity = (TagEntity) value;
        if(entity.timestamp == null)
        {statement.bindNull(1);}
        else
            statement.bindLong(1,entity.timestamp);
        if(entity.data == null){
            statement.bindNull(2);
        }else
            statement.bindString(2,entity.data);
        // A null timestamp binds NULL to the key, and RTime = NULL is never true in SQL, so such
        // an entity updates no row.
        if (entity.timestamp == null){
            statement.bindNull(3);
        }else
            statement.bindLong(3,entity.timestamp);
    }
}
