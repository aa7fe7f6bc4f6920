/*
 * A reusable Room statement that sets the counter of every row in flagTable to zero.
 */
package app.flags2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetCountersQuery extends SharedSQLiteStatement {
    public ResetCountersQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE flagTable SET counter = 0";
    }
}
