/*
 * Binds a FlagEntry to an UPDATE of flagTable, keyed by its flags value, for FlagDaoImpl.update.
 */
package app.flags2;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.flags.FlagEntry;

public final class FlagUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FlagUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Flags is set to the same value it is matched by, so only counter actually changes. OR
        // ABORT backs out just this statement's changes if it breaks a constraint.
        return "UPDATE OR ABORT `flagTable` SET `flags` = ?,`counter` = ? WHERE `flags` = ?";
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
        // The row is matched by its unchanged flags value.
        if (entry.flags == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entry.flags);
        }
    }
}
