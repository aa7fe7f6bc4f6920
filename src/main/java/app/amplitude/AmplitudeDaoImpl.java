package app.amplitude;

import androidx.activity.a0_2;
import androidx.room.g_2;

import java.util.concurrent.Callable;

import o1.p_2;
import o1.r_2;
import o1.t_2;

import s1.f;

import dc.d_2;

import zb.k_2;

/**
 * Each write runs in its own c/n/k bracket on the database, and every row is matched by RTime.
 */
public final class AmplitudeDaoImpl implements AmplitudeDao {
    public final p_2 database;
    public final InsertAdapter insertAdapter;
    public final AmplitudeDaoImpl.UpdateAdapter updateAdapter;
    public final AmplitudeDaoImpl.UpdateTrashQuery updateTrashQuery;
    public final AmplitudeDaoImpl.DeleteQuery deleteQuery;
    public final AmplitudeDaoImpl.UpdatePathQuery updatePathQuery;

    public AmplitudeDaoImpl(p_2 database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(database);
        new DeleteAdapter(database);
        this.updateAdapter = new AmplitudeDaoImpl.UpdateAdapter(database);
        this.updateTrashQuery = new AmplitudeDaoImpl.UpdateTrashQuery(database);
        this.deleteQuery = new AmplitudeDaoImpl.DeleteQuery(database);
        this.updatePathQuery = new AmplitudeDaoImpl.UpdatePathQuery(database);
    }

    public final void delete(long time) {
        p_2 db = this.database;
        db.b();
        t_2 query = this.deleteQuery;
        // The statement is taken before the try and handed back in the outer finally, even when
        // the database calls throw.
        f statement = query.a();
        statement.J(1, time);
        try {
            db.c();
            try {
                statement.r();
                // Reached only if r() returns normally; k() sits in finally, so it runs whether or
                // not n() was reached.
                db.n();
            } finally {
                db.k();
            }
        } finally {
            query.c(statement);
        }
    }

    public final void updatePathBookmark(long time, String path, String bookmark) {
        p_2 db = this.database;
        db.b();
        t_2 query = this.updatePathQuery;
        f statement = query.a();
        // Bind order follows the SQL: path, bookmark, then time for the WHERE clause.
        statement.n(1, path);
        statement.n(2, bookmark);
        statement.J(3, time);
        try {
            db.c();
            try {
                statement.r();
                db.n();
            } finally {
                db.k();
            }
        } finally {
            query.c(statement);
        }
    }

    /**
     * Unlike the other writes, this one is wrapped in a Callable and passed to a0_2.h with the
     * continuation.
     */
    public final Object updateTrash(long time, boolean isTrash, d_2<? super k_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                AmplitudeDaoImpl outer = AmplitudeDaoImpl.this;
                t_2 query = outer.updateTrashQuery;
                p_2 db = outer.database;
                f statement = query.a();
                // The boolean is stored as an integer: true becomes 1, false 0.
                statement.J(1, (long) (isTrash ? 1 : 0));
                statement.J(2, time);
                k_2 unit;
                try {
                    db.c();
                    try {
                        statement.r();
                        db.n();
                        unit = k_2.a;
                    } finally {
                        db.k();
                    }
                } finally {
                    query.c(statement);
                }
                return unit;
            }
        };
        return a0_2.h(this.database, callable, continuation);
    }

    public final void insert(AmplitudeEntity entity) {
        p_2 db = this.database;
        db.b();
        // insert and update use the same bracket as the query methods; k() runs in finally if the
        // adapter throws.
        db.c();
        try {
            this.insertAdapter.e(entity);
            db.n();
        } finally {
            db.k();
        }
    }

    public final void update(AmplitudeEntity entity) {
        p_2 db = this.database;
        db.b();
        db.c();
        try {
            this.updateAdapter.e(entity);
            db.n();
        } finally {
            db.k();
        }
    }

    public final g_2 getAll() {
        // No bind arguments; amplitudetable is named as the table the callable reads.
        r_2 statement = r_2.d(0, "SELECT * FROM amplitudetable");
        return this.database.e.b(new String[]{"amplitudetable"}, new AmplitudeQueryCallable(this, statement));
    }

    public static final class DeleteQuery extends t_2 {
        public DeleteQuery(p_2 database) {
            super(database);
        }

        public final String b() {
            return "DELETE FROM amplitudetable WHERE RTime = ?";
        }
    }

    public static final class DeleteAdapter extends o1.e_2 {
        public DeleteAdapter(p_2 database) {
            super(database);
        }

        public final String b() {
            return "DELETE FROM `amplitudetable` WHERE `RTime` = ?";
        }

        public final void d(f statement, Object o) {
            statement.J(1, ((AmplitudeEntity) o).time);
        }
    }

    public static final class InsertAdapter extends o1.f {
        public InsertAdapter(p_2 database) {
            super(database);
        }

        public final String b() {
            // OR ABORT: a constraint conflict fails the statement instead of replacing the
            // existing row.
            return "INSERT OR ABORT INTO `amplitudetable` (`RTime`,`Rpath`,`bookmark`,`isTrash`,`Rdata`) VALUES (?,?,?,?,?)";
        }

        public final void d(f statement, Object o) {
            AmplitudeEntity entity = (AmplitudeEntity) o;
            statement.J(1, entity.time);
            String str = entity.path;
            // Null strings go through x() instead of n(), so n() is never given null.
            if (str == null) {
                statement.x(2);
            } else {
                statement.n(2, str);
            }
            String str2 = entity.bookmark;
            if (str2 == null) {
                statement.x(3);
            } else {
                statement.n(3, str2);
            }
            statement.J(4, entity.isTrash ? 1L : 0L);
            String str3 = entity.data;
            if (str3 == null) {
                statement.x(5);
            } else {
                statement.n(5, str3);
            }
        }
    }

    public static final class UpdateAdapter extends o1.e_2 {
        public UpdateAdapter(p_2 database) {
            super(database);
        }

        public final String b() {
            // Parameter 6 repeats the entity's own time, so the row matched by RTime keeps that
            // same RTime.
            return "UPDATE OR ABORT `amplitudetable` SET `RTime` = ?,`Rpath` = ?,`bookmark` = ?,`isTrash` = ?,`Rdata` = ? WHERE `RTime` = ?";
        }

        public final void d(f statement, Object o) {
            AmplitudeEntity entity = (AmplitudeEntity) o;
            statement.J(1, entity.time);
            String str = entity.path;
            if (str == null) {
                statement.x(2);
            } else {
                statement.n(2, str);
            }
            String str2 = entity.bookmark;
            if (str2 == null) {
                statement.x(3);
            } else {
                statement.n(3, str2);
            }
            statement.J(4, (long) (entity.isTrash ? 1 : 0));
            String str3 = entity.data;
            if (str3 == null) {
                statement.x(5);
            } else {
                statement.n(5, str3);
            }
            statement.J(6, entity.time);
        }
    }

    public static final class UpdatePathQuery extends t_2 {
        public UpdatePathQuery(p_2 database) {
            super(database);
        }

        public final String b() {
            return "UPDATE amplitudetable SET Rpath = ?, bookmark = ? WHERE RTime = ?";
        }
    }

    public static final class UpdateTrashQuery extends t_2 {
        public UpdateTrashQuery(p_2 database) {
            super(database);
        }

        public final String b() {
            return "UPDATE amplitudetable SET isTrash = ? WHERE RTime = ?";
        }
    }
}
