/*
 * Binds a FlagEntry's flags and counter into an insert on flagTable, which FlagDaoImpl.insert runs
 * inside its transaction.
 */
package app.flags2;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.flags.FlagEntry;

public final class FlagInsertionAdapter extends EntityInsertionAdapter {
    public FlagInsertionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR IGNORE, a row that would break a table constraint is skipped without error
        // instead of failing the insert.
        return "INSERT OR IGNORE INTO `flagTable` (`flags`,`counter`) VALUES (?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Object value) {
        final FlagEntry entry = (FlagEntry) value;
        if (entry.flags == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entry.flags);
        }
        stmt.bindLong(2, entry.counter);
    }
}
