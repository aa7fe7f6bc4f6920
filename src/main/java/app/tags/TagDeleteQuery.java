/*
 * A shared, reusable statement that deletes every Tagetable row whose RTime equals the one bound
 * argument.
 */
package app.tags;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class TagDeleteQuery extends SharedSQLiteStatement {
    public TagDeleteQuery(RoomDatabase database) {
        super(database);}
    @Override
    public String createQuery() {
        return "DELETE FROM Tagetable WHERE RTime = ?";
    }
}
