package app.flags2;

import db.Database;
import db.DeleteOrUpdateAdapter;

import sql.Statement;

import app.flags.FlagEntry;

public final class FlagDeletionAdapter extends DeleteOrUpdateAdapter {
    public FlagDeletionAdapter(final Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A null flags binds NULL, which '=' never matches, so no row is deleted.
        return "DELETE FROM `flagTable` WHERE `flags` = ?";
    }

    @Override
    public void bind(final Statement stmt, final Object value) {
        final FlagEntry entry = (FlagEntry) value;
        if (entry.flags == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entry.flags);
        }
    }
}
