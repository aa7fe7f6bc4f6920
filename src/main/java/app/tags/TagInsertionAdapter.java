/*
 * Binds a TagEntity into an insert that stores its timestamp as RTime and its text as Rdata,
 * replacing any row that already has that RTime.
 */
package app.tags;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

public final class TagInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public TagInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE: the screen saves a recording's whole bookmark list again under the same RTime.
        return "INSERT OR REPLACE INTO `Tagetable` (`RTime`,`Rdata`) VALUES (?,?)";
    }
    @Override
    public void bind(final SupportSQLiteStatement statement, Object value) {
        final TagEntity SkipEntity;
        SkipEntity = (TagEntity) value;
        // Parameter 1 takes the timestamp and parameter 2 the data, in the column order of the
        // query; a null field binds SQL NULL instead of failing on unboxing.
        if (SkipEntity.timestamp == null){
            statement.bindNull(1);}
        else
            statement.bindLong(1,SkipEntity.timestamp);
        final String str = SkipEntity.data;
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
    }
}
