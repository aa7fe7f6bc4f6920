/*
 * Binds a FlagEntry to a DELETE of the flagTable row whose flags equal the entry's flags. A null
 * flags value is bound as NULL, which the = test never matches, so nothing is deleted in that
 * case.
 */
package app.flags2;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.flags.FlagEntry;

public final class FlagDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    public FlagDeletionAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `flagTable` WHERE `flags` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final Object value) {
        final FlagEntry entry = (FlagEntry) value;
        if (entry.flags == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entry.flags);
        }
    }
}
