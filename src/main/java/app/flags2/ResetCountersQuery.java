package app.flags2;

import db.Database;
import db.SharedStatement;

public final class ResetCountersQuery extends SharedStatement {
    public ResetCountersQuery(final Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // No WHERE clause: every row's counter becomes 0 and flags is left as is.
        return "UPDATE flagTable SET counter = 0";
    }
}
