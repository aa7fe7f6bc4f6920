/*
 * Implements FlagsDatabase for Room. createOpenHelper builds a RoomOpenHelper at schema version 7
 * whose delegate creates, drops and validates four tables: flagTable, amplitudetable, Tagetable
 * and amplitudetable2. createInvalidationTracker names the same four tables so observed queries
 * learn of writes to them. Each DAO getter creates its Impl once, using double-checked locking on
 * this. getAutoMigrations supplies the migration objects, and clearAllTables empties every table
 * in a single transaction.
 */
package com.elreza.timer.MVVMDB;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.amplitude.AmplitudeDao;
import app.amplitude.AmplitudeDaoImpl;
import app.flags.FlagsMigration;
import app.flags2.FlagDao;
import app.flags2.FlagDaoImpl;
import app.tags.TagDao;
import app.tags.TagDaoImpl;
import drasatro.DrasaTroDao;
import drasatro.DrasaTroDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class FlagsDatabase_Impl extends FlagsDatabase {
    /**
     * Fields are named after their getters rather than their types, so tagDao holds a FlagDaoImpl
     * and flagDao holds a TagDaoImpl.
     */
    public volatile FlagDaoImpl tagDao;
    public volatile AmplitudeDaoImpl amplitudeDao;
    public volatile DrasaTroDaoImpl amplitude2Dao;
    public volatile TagDaoImpl flagDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // A table left out of this list would never trigger a refresh of the observers that query
        // it.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "flagTable", "amplitudetable", "Tagetable", "amplitudetable2");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 7 is the schema version. A file stored at a lower version needs a chain of migrations up
        // to 7; for example, one at version 4 needs steps for 4→5, 5→6 and 6→7.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each CREATE statement must produce exactly what onValidateSchema expects, or the
                // first open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `flagTable` (`flags` TEXT NOT NULL, `counter` INTEGER NOT NULL, PRIMARY KEY(`flags`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `amplitudetable` (`RTime` INTEGER NOT NULL, `Rpath` TEXT NOT NULL, `bookmark` TEXT NOT NULL, `isTrash` INTEGER NOT NULL, `Rdata` TEXT NOT NULL, PRIMARY KEY(`RTime`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Tagetable` (`RTime` INTEGER, `Rdata` TEXT, PRIMARY KEY(`RTime`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `amplitudetable2` (`RTime` INTEGER NOT NULL, `Rpath` TEXT NOT NULL, `bookmark` TEXT NOT NULL, `isTrash` INTEGER NOT NULL, `Rdata` TEXT NOT NULL, `isOnCloud` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`RTime`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must equal the first hash passed to the
                // RoomOpenHelper constructor below, which Room compares against it when the file
                // is opened.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98e93dbb4e1b9f4ba5d8856cb32ce285')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // The table list here must match the CREATE statements, so a destructive rebuild
                // leaves no stale table behind.
                db.execSQL("DROP TABLE IF EXISTS `flagTable`");
                db.execSQL("DROP TABLE IF EXISTS `amplitudetable`");
                db.execSQL("DROP TABLE IF EXISTS `Tagetable`");
                db.execSQL("DROP TABLE IF EXISTS `amplitudetable2`");
                // mCallbacks holds the callbacks registered on the builder; this loop only
                // requires each of them to be non-null.
                List<? extends RoomDatabase.Callback> callbacks = FlagsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for(RoomDatabase.Callback callback : callbacks) {
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> callbacks = FlagsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for(RoomDatabase.Callback callback : callbacks) {
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised on this
                // connection, so callbacks run only after both are in place.
                FlagsDatabase_Impl.this.mDatabase = db;
                FlagsDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = FlagsDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for(RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before migrations run; onPostMigrate adds none
                // back, in line with the empty shadow-table map.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Tables are checked in a fixed order, and the method returns at the first
                // mismatch with the expected and found layouts. In each Column, the third argument
                // is NOT NULL and the fourth is the position in the primary key. For example,
                // flags is (true, 1), matching TEXT NOT NULL with PRIMARY KEY(flags), while
                // counter's 0 keeps it out of the key.
                HashMap<String, TableInfo.Column> _columnsFlags = new HashMap(2);
                _columnsFlags.put("flags", new TableInfo.Column("flags", "TEXT", true, 1, null, 1));
                _columnsFlags.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysFlags = new HashSet(0);
                HashSet<TableInfo.Index> _indicesFlags = new HashSet(0);
                TableInfo _infoFlags = new TableInfo("flagTable", _columnsFlags, _foreignKeysFlags, _indicesFlags);
                // TableInfo.read takes the table's actual layout from the open file; equals then
                // compares columns, foreign keys and indices against the expected layout.
                TableInfo _existingFlags = TableInfo.read(db, "flagTable");
                if (!_infoFlags.equals(_existingFlags)) {
                    return new RoomOpenHelper.ValidationResult(false, "flagTable(com.elreza.timer.MVVMDB.Flags).\n Expected:\n" + _infoFlags + "\n Found:\n" + _existingFlags);
                } else {
                    HashMap<String, TableInfo.Column> _columnsAmplitude = new HashMap(5);
                    _columnsAmplitude.put("RTime", new TableInfo.Column("RTime", "INTEGER", true, 1, null, 1));
                    _columnsAmplitude.put("Rpath", new TableInfo.Column("Rpath", "TEXT", true, 0, null, 1));
                    _columnsAmplitude.put("bookmark", new TableInfo.Column("bookmark", "TEXT", true, 0, null, 1));
                    _columnsAmplitude.put("isTrash", new TableInfo.Column("isTrash", "INTEGER", true, 0, null, 1));
                    _columnsAmplitude.put("Rdata", new TableInfo.Column("Rdata", "TEXT", true, 0, null, 1));
                    HashSet<TableInfo.ForeignKey> _foreignKeysAmplitude = new HashSet(0);
                    HashSet<TableInfo.Index> _indicesAmplitude = new HashSet(0);
                    TableInfo _infoAmplitude = new TableInfo("amplitudetable", _columnsAmplitude, _foreignKeysAmplitude, _indicesAmplitude);
                    TableInfo _existingAmplitude = TableInfo.read(db, "amplitudetable");
                    if (!_infoAmplitude.equals(_existingAmplitude)) {
                        return new RoomOpenHelper.ValidationResult(false, "amplitudetable(com.elreza.timer.MVVMDB.Amplitude.DrasaTro).\n Expected:\n" + _infoAmplitude + "\n Found:\n" + _existingAmplitude);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsTagetable = new HashMap(2);
                        // false for not-null matches Tagetable's CREATE statement, which has no
                        // NOT NULL on either column.
                        _columnsTagetable.put("RTime", new TableInfo.Column("RTime", "INTEGER", false, 1, null, 1));
                        _columnsTagetable.put("Rdata", new TableInfo.Column("Rdata", "TEXT", false, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> _foreignKeysTagetable = new HashSet(0);
                        HashSet<TableInfo.Index> _indicesTagetable = new HashSet(0);
                        TableInfo _infoTagetable = new TableInfo("Tagetable", _columnsTagetable, _foreignKeysTagetable, _indicesTagetable);
                        TableInfo _existingTagetable = TableInfo.read(db, "Tagetable");
                        if (!_infoTagetable.equals(_existingTagetable)) {
                            return new RoomOpenHelper.ValidationResult(false, "Tagetable(com.elreza.timer.MVVMDB.Tags.TageData).\n Expected:\n" + _infoTagetable + "\n Found:\n" + _existingTagetable);
                        } else {
                            HashMap<String, TableInfo.Column> _columnsAmplitudetable2 = new HashMap(6);
                            _columnsAmplitudetable2.put("RTime", new TableInfo.Column("RTime", "INTEGER", true, 1, null, 1));
                            _columnsAmplitudetable2.put("Rpath", new TableInfo.Column("Rpath", "TEXT", true, 0, null, 1));
                            _columnsAmplitudetable2.put("bookmark", new TableInfo.Column("bookmark", "TEXT", true, 0, null, 1));
                            _columnsAmplitudetable2.put("isTrash", new TableInfo.Column("isTrash", "INTEGER", true, 0, null, 1));
                            _columnsAmplitudetable2.put("Rdata", new TableInfo.Column("Rdata", "TEXT", true, 0, null, 1));
                            // The default value "false" must match the DEFAULT false text in
                            // amplitudetable2's CREATE statement.
                            _columnsAmplitudetable2.put("isOnCloud", new TableInfo.Column("isOnCloud", "INTEGER", true, 0, "false", 1));
                            HashSet<TableInfo.ForeignKey> _foreignKeysAmplitudetable2 = new HashSet(0);
                            HashSet<TableInfo.Index> _indicesAmplitudetable2 = new HashSet(0);
                            TableInfo _infoAmplitudetable2 = new TableInfo("amplitudetable2", _columnsAmplitudetable2, _foreignKeysAmplitudetable2, _indicesAmplitudetable2);
                            TableInfo _existingAmplitudetable2 = TableInfo.read(db, "amplitudetable2");
                            if (!_infoAmplitudetable2.equals(_existingAmplitudetable2)) {
                                return new RoomOpenHelper.ValidationResult(false, "amplitudetable2(com.elreza.timer.MVVMDB.Amplitude2.DrasaTro2).\n Expected:\n" + _infoAmplitudetable2 + "\n Found:\n" + _existingAmplitudetable2);
                            } else {
                                // Reached only after all four tables have matched.
                                return new RoomOpenHelper.ValidationResult(true, null);
                            }
                        }
                    }
                }
            }
        }, "98e93dbb4e1b9f4ba5d8856cb32ce285", "b6e57b9a3ca50d2b134835e63d1142ff");
        // The file name comes from config.name, which is the name given to Room.databaseBuilder.
        // noBackupDirectory(false) keeps the file in the standard databases directory.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).noBackupDirectory(false).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> _autoMigrationSpecsMap) {
        // Three Migration instances are returned, and Room adds them to the steps it can choose
        // from. getRequiredAutoMigrationSpecs returns an empty set, so no spec needs to be
        // supplied.
        ArrayList<Migration> _autoMigrations = new ArrayList();
        _autoMigrations.add(new Migration4To5());
        _autoMigrations.add(new Migration5To6());
        _autoMigrations.add(new FlagsMigration());
        return _autoMigrations;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Every DAO maps to an empty list, meaning none of them requires a type converter.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(FlagDao.class, Collections.emptyList());
        _typeConvertersMap.put(AmplitudeDao.class, Collections.emptyList());
        _typeConvertersMap.put(DrasaTroDao.class, Collections.emptyList());
        _typeConvertersMap.put(TagDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final AmplitudeDao getAmplitudeDao() {
        // The unlocked volatile read is the fast path once the DAO exists. The second null check,
        // made under the lock on this, ensures that only one AmplitudeDaoImpl is ever created.
        if (this.amplitudeDao != null) {
            return this.amplitudeDao;
        } else {
            synchronized(this) {
                if (this.amplitudeDao == null) {
                    this.amplitudeDao = new AmplitudeDaoImpl(this);
                }

                return this.amplitudeDao;
            }
        }
    }

    @Override
    public final DrasaTroDao getAmplitude2Dao() {
        // Uses the same double-checked pattern, creating a DrasaTroDaoImpl.
        if (this.amplitude2Dao != null) {
            return this.amplitude2Dao;
        } else {
            synchronized(this) {
                if (this.amplitude2Dao == null) {
                    this.amplitude2Dao = new DrasaTroDaoImpl(this);
                }

                return this.amplitude2Dao;
            }
        }
    }

    @Override
    public final TagDao getFlagDao() {
        // Uses the same pattern, creating a TagDaoImpl.
        if (this.flagDao != null) {
            return this.flagDao;
        } else {
            synchronized(this) {
                if (this.flagDao == null) {
                    this.flagDao = new TagDaoImpl(this);
                }

                return this.flagDao;
            }
        }
    }

    @Override
    public final FlagDao getTagDao() {
        // Uses the same pattern, creating a FlagDaoImpl.
        if (this.tagDao != null) {
            return this.tagDao;
        } else {
            synchronized(this) {
                if (this.tagDao == null) {
                    this.tagDao = new FlagDaoImpl(this);
                }

                return this.tagDao;
            }
        }
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction; if any of them throws, endTransaction runs
            // without the success mark and every table keeps its rows.
            super.beginTransaction();
            db.execSQL("DELETE FROM `flagTable`");
            db.execSQL("DELETE FROM `amplitudetable`");
            db.execSQL("DELETE FROM `Tagetable`");
            db.execSQL("DELETE FROM `amplitudetable2`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint moves WAL contents into the main file. VACUUM then runs only when no
            // transaction is still open, because SQLite refuses to VACUUM inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
