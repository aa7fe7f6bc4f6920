/*
 * Maps the rows of amplitudetable2 whose isTrash is 1 into AmplitudeRecord objects each time Room
 * runs it for the LiveData from DrasaTroDaoImpl.getTrashRecords(). The filtering happens in the
 * query the DAO supplies, and this class only reads the rows that query returns. It opens a fresh
 * cursor on each run and releases the query in finalize().
 */
package drasatro;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class TrashRecordsCallable implements Callable<List<AmplitudeRecord>> {
    public final RoomSQLiteQuery _statement;
    public final DrasaTroDaoImpl dao;

    public TrashRecordsCallable(DrasaTroDaoImpl dao, RoomSQLiteQuery _statement) {
        this.dao = dao;
        this._statement = _statement;
    }

    @Override
    public final List<AmplitudeRecord> call() {
        // Each run opens a new cursor, so each refresh sees the table as it is at that moment.
        Cursor _cursor = DBUtil.query(dao.database, this._statement, false, null);
        try {
            // Indexes are looked up by column name once per run; a column missing from the result
            // throws before any row is read.
            int _cursorIndexOfRTime = CursorUtil.getColumnIndexOrThrow(_cursor, "RTime");
            int _cursorIndexOfRPath = CursorUtil.getColumnIndexOrThrow(_cursor, "Rpath");
            int _cursorIndexOfBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmark");
            int _cursorIndexOfTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrash");
            int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "Rdata");
            int _cursorIndexOfOnCloud = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnCloud");
            // An empty trash gives an empty list, not null.
            List<AmplitudeRecord> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                // With the query from getTrashRecords(), every row has isTrash = 1, so this flag
                // is true for each record.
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
                _result.add(new AmplitudeRecord(_tmpTime, _tmpPath, _tmpBookmark, _tmpTrash, _tmpData, _tmpOnCloud));
            }
            return _result;
        } finally {
            // The cursor is closed even if mapping a row throws.
            _cursor.close();
        }
    }

    /**
     * Every refresh reuses the query, so it is released only when this callable is collected, not
     * after one call.
     */
    @Override
    public final void finalize() {
        _statement.release();
    }
}
