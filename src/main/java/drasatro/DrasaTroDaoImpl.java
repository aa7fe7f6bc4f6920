package drasatro;

import android.database.Cursor;

import androidx.activity.a0_2;

import java.util.concurrent.Callable;

import o1.p_2;
import o1.r_2;
import o1.t_2;
import q1.a_2;
import q1.b_2;

/**
 * Each write sits between c() and n(), with k() in finally; RTime is the key every update and
 * delete matches on.
 */
public final class DrasaTroDaoImpl implements DrasaTroDao {
    public final p_2 database;
    public final AmplitudeRecordInserter insertAdapter;
    public final TrashUpdateQuery trashUpdateQuery;
    public final CloudUpdateQuery cloudUpdateQuery;
    public final RecordDeleteQuery deleteQuery;
    public final PathUpdateQuery pathUpdateQuery;

    public static final class AmplitudeRecordInserter extends o1.f {
        public AmplitudeRecordInserter(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // This column order fixes the bind indices 1 to 6 used in d() below.
            return "INSERT OR ABORT INTO `amplitudetable2` (`RTime`,`Rpath`,`bookmark`,`isTrash`,`Rdata`,`isOnCloud`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        public final void d(s1.f statement, Object item) {
            AmplitudeRecord value = (AmplitudeRecord) item;
            statement.J(1, value.time);
            // Null fields take the x() branch, so n() only ever receives non-null text here.
            if (value.path == null) {
                statement.x(2);
            } else {
                statement.n(2, value.path);
            }
            if (value.bookmark == null) {
                statement.x(3);
            } else {
                statement.n(3, value.bookmark);
            }
            // Booleans are written as 1 or 0, the values the trash query and the readers compare
            // against.
            int _tmp = value.trash ? 1 : 0;
            statement.J(4, _tmp);
            if (value.data == null) {
                statement.x(5);
            } else {
                statement.n(5, value.data);
            }
            int _tmp_1 = value.onCloud ? 1 : 0;
            statement.J(6, _tmp_1);
        }
    }

    public static final class AmplitudeRecordDeleter extends o1.e_2 {
        public AmplitudeRecordDeleter(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "DELETE FROM `amplitudetable2` WHERE `RTime` = ?";
        }

        @Override
        public final void d(s1.f statement, Object item) {
            statement.J(1, ((AmplitudeRecord) item).time);
        }
    }

    public static final class AmplitudeRecordUpdater extends o1.e_2 {
        public AmplitudeRecordUpdater(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            return "UPDATE OR ABORT `amplitudetable2` SET `RTime` = ?,`Rpath` = ?,`bookmark` = ?,`isTrash` = ?,`Rdata` = ?,`isOnCloud` = ? WHERE `RTime` = ?";
        }

        @Override
        public final void d(s1.f statement, Object item) {
            AmplitudeRecord value = (AmplitudeRecord) item;
            statement.J(1, value.time);
            if (value.path == null) {
                statement.x(2);
            } else {
                statement.n(2, value.path);
            }
            if (value.bookmark == null) {
                statement.x(3);
            } else {
                statement.n(3, value.bookmark);
            }
            int _tmp = value.trash ? 1 : 0;
            statement.J(4, _tmp);
            if (value.data == null) {
                statement.x(5);
            } else {
                statement.n(5, value.data);
            }
            int _tmp_1 = value.onCloud ? 1 : 0;
            statement.J(6, _tmp_1);
            statement.J(7, value.time);
        }
    }

    public static final class TrashUpdateQuery extends t_2 {
        public TrashUpdateQuery(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // The flag is placeholder 1 and the time is placeholder 2; setTrash binds in that
            // order.
            return "UPDATE amplitudetable2 SET isTrash = ? WHERE RTime = ?";
        }
    }

    public static final class CloudUpdateQuery extends t_2 {
        public CloudUpdateQuery(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // Same layout as the trash query: flag first, time second.
            return "UPDATE amplitudetable2 SET isOnCloud = ? WHERE RTime = ?";
        }
    }

    public static final class RecordDeleteQuery extends t_2 {
        public RecordDeleteQuery(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // Every row with this RTime is removed; a time with no row removes nothing.
            return "DELETE FROM amplitudetable2 WHERE RTime = ?";
        }
    }

    public static final class PathUpdateQuery extends t_2 {
        public PathUpdateQuery(p_2 database) {
            super(database);
        }

        @Override
        public final String b() {
            // Bind order is path, bookmark, then time.
            return "UPDATE amplitudetable2 SET Rpath = ?, bookmark = ? WHERE RTime = ?";
        }
    }

    public DrasaTroDaoImpl(p_2 database) {
        this.database = database;
        this.insertAdapter = new AmplitudeRecordInserter(database);
        // The delete and update adapters are created but never kept or used.
        new AmplitudeRecordDeleter(database);
        new AmplitudeRecordUpdater(database);
        this.trashUpdateQuery = new TrashUpdateQuery(database);
        this.cloudUpdateQuery = new CloudUpdateQuery(database);
        this.deleteQuery = new RecordDeleteQuery(database);
        this.pathUpdateQuery = new PathUpdateQuery(database);
    }

    @Override
    public void insert(final AmplitudeRecord record) {
        // n() is reached only if the insert returns normally; k() runs either way.
        this.database.b();
        this.database.c();
        try {
            // INSERT OR ABORT makes a constraint conflict fail this insert instead of replacing
            // the existing row.
            this.insertAdapter.e(record);
            this.database.n();
        } finally {
            this.database.k();
        }
    }

    @Override
    public void deleteByTime(final long time) {
        this.database.b();
        // The statement taken here goes back to deleteQuery in the outer finally, after k() has
        // run.
        final s1.f _stmt = this.deleteQuery.a();
        int _argIndex = 1;
        _stmt.J(_argIndex, time);
        try {
            this.database.c();
            try {
                _stmt.r();
                this.database.n();
            } finally {
                this.database.k();
            }
        } finally {
            this.deleteQuery.c(_stmt);
        }
    }

    @Override
    public void updatePathAndBookmark(final long time, final String newPath, final String newBookmark) {
        this.database.b();
        final s1.f _stmt = this.pathUpdateQuery.a();
        int _argIndex = 1;
        _stmt.n(_argIndex, newPath);
        _argIndex = 2;
        _stmt.n(_argIndex, newBookmark);
        _argIndex = 3;
        _stmt.J(_argIndex, time);
        try {
            this.database.c();
            try {
                _stmt.r();
                this.database.n();
            } finally {
                this.database.k();
            }
        } finally {
            this.pathUpdateQuery.c(_stmt);
        }
    }

    @Override
    public Object setTrash(final long time, final boolean moved, dc.d_2<? super zb.k_2> $completion) {
        // The update runs inside a Callable handed to a0_2.h with $completion; this method returns
        // whatever that call returns.
        return a0_2.h(this.database, new Callable<zb.k_2>() {
            @Override
            public zb.k_2 call() {
                final s1.f _stmt = trashUpdateQuery.a();
                int _argIndex = 1;
                // moved becomes 1 or 0, and 1 is the value getTrashRecords selects on.
                final int _tmp = moved ? 1 : 0;
                _stmt.J(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.J(_argIndex, time);
                try {
                    database.c();
                    try {
                        _stmt.r();
                        database.n();
                        // zb.k_2.a is returned only after n(); if the update throws, k() and
                        // c(_stmt) still run and the exception propagates.
                        return zb.k_2.a;
                    } finally {
                        database.k();
                    }
                } finally {
                    trashUpdateQuery.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object setOnCloud(final long time, final boolean onCLoud, dc.d_2<? super zb.k_2> $completion) {
        return a0_2.h(this.database, new Callable<zb.k_2>() {
            @Override
            public zb.k_2 call() {
                final s1.f _stmt = cloudUpdateQuery.a();
                int _argIndex = 1;
                // onCLoud becomes 1 or 0, which readers turn back into a boolean by testing for
                // nonzero.
                final int _tmp = onCLoud ? 1 : 0;
                _stmt.J(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.J(_argIndex, time);
                try {
                    database.c();
                    try {
                        _stmt.r();
                        database.n();
                        return zb.k_2.a;
                    } finally {
                        database.k();
                    }
                } finally {
                    cloudUpdateQuery.c(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public androidx.room.g_2 getTrashRecords() {
        // The first argument equals the number of ? placeholders: 0 here, 1 in findByPath.
        final r_2 _statement = r_2.d(0, "SELECT * FROM amplitudetable2 WHERE isTrash = 1");
        // The table name passed with the callable must be the table this SQL reads.
        return this.database.e.b(new String[] {"amplitudetable2"}, new TrashRecordsCallable(this, _statement));
    }

    @Override
    public androidx.room.g_2 getAll() {
        final r_2 _statement = r_2.d(0, "SELECT * FROM amplitudetable2");
        return this.database.e.b(new String[] {"amplitudetable2"}, new AllRecordsCallable(this, _statement));
    }

    @Override
    public AmplitudeRecord findByPath(final String path) {
        // If several rows share the path, only the first one the cursor returns is used; no match
        // gives null.
        final r_2 _statement = r_2.d(1, "SELECT * FROM amplitudetable2 WHERE Rpath = ?");
        int _argIndex = 1;
        _statement.n(_argIndex, path);
        this.database.b();
        Cursor _cursor = b_2.b(this.database, _statement);
        try {
            int _cursorIndexOfRTime = a_2.a(_cursor, "RTime");
            int _cursorIndexOfRPath = a_2.a(_cursor, "Rpath");
            int _cursorIndexOfBookmark = a_2.a(_cursor, "bookmark");
            int _cursorIndexOfTrash = a_2.a(_cursor, "isTrash");
            int _cursorIndexOfData = a_2.a(_cursor, "Rdata");
            int _cursorIndexOfOnCloud = a_2.a(_cursor, "isOnCloud");
            AmplitudeRecord _result = null;
            if (_cursor.moveToFirst()) {
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfRTime);
                final String _tmpPath;
                if (_cursor.isNull(_cursorIndexOfRPath)) {
                    _tmpPath = null;
                } else {
                    _tmpPath = _cursor.getString(_cursorIndexOfRPath);
                }
                final String _tmpBookmark;
                if (_cursor.isNull(_cursorIndexOfBookmark)) {
                    _tmpBookmark = null;
                } else {
                    _tmpBookmark = _cursor.getString(_cursorIndexOfBookmark);
                }
                final boolean _tmpTrash;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTrash);
                _tmpTrash = _tmp != 0;
                final String _tmpData;
                if (_cursor.isNull(_cursorIndexOfData)) {
                    _tmpData = null;
                } else {
                    _tmpData = _cursor.getString(_cursorIndexOfData);
                }
                final boolean _tmpOnCloud;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOnCloud);
                _tmpOnCloud = _tmp_1 != 0;
                _result = new AmplitudeRecord(_tmpTime, _tmpPath, _tmpBookmark, _tmpTrash, _tmpData, _tmpOnCloud);
            }
            return _result;
        } finally {
            // Here _statement.h() runs in finally, whereas the callables call it from finalize().
            _cursor.close();
            _statement.h();
        }
    }
}
