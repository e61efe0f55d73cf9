/*
 * Implements DB for Room: it creates the history_status table, checks an existing table against
 * the expected layout, and empties it. createOpenHelper wires a RoomOpenHelper delegate into the
 * SQLite helper, which calls back here to create, open or migrate the file.
 * createInvalidationTracker names the table that Room watches. The column list appears twice, in
 * the create statement and in validateMigration, and both must match HistoryStatus.
 */
package com.gallador.api.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DB_Impl extends DB {

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version on DB. On open, the helper compares the
        // hash strings passed at the end with the one stored in room_master_table to detect a
        // changed schema.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history_status` (`id` INTEGER NOT NULL, `id_act` TEXT, `create_time` TEXT, `status_name` TEXT, `description` TEXT, `verifier_name` TEXT, `created_by` TEXT, `id_verified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Records the identity hash in a one-row master table, so a later open can tell
                // whether the file was made with this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a06bcfb814242334a06aa2109f8f5a32')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `history_status`");
            }

            // Runs any registered RoomDatabase callbacks, in registration order, once the tables
            // exist.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored and the invalidation tracker initialised before user
                // callbacks run, so those callbacks can already query and observe.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected layout. TableInfo.Column takes a name, a type, a not-null
                // flag and a primary-key position. So id is NOT NULL at key position 1,
                // id_verified is NOT NULL because its field is an int, and the String columns are
                // nullable at position 0.
                final HashMap<String, TableInfo.Column> _columnsHistoryStatus = new HashMap<String, TableInfo.Column>(8);
                _columnsHistoryStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsHistoryStatus.put("id_act", new TableInfo.Column("id_act", "TEXT", false, 0));
                _columnsHistoryStatus.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0));
                _columnsHistoryStatus.put("status_name", new TableInfo.Column("status_name", "TEXT", false, 0));
                _columnsHistoryStatus.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsHistoryStatus.put("verifier_name", new TableInfo.Column("verifier_name", "TEXT", false, 0));
                _columnsHistoryStatus.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
                _columnsHistoryStatus.put("id_verified", new TableInfo.Column("id_verified", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistoryStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistoryStatus = new TableInfo("history_status", _columnsHistoryStatus, _foreignKeysHistoryStatus, _indicesHistoryStatus);
                // Reads the real table from the file. Any difference in columns, keys or indices
                // throws with both layouts in the message, which stops the open.
                final TableInfo _existingHistoryStatus = TableInfo.read(_db, "history_status");
                if (!_infoHistoryStatus.equals(_existingHistoryStatus)) {
                    throw new IllegalStateException("Migration didn't properly handle history_status(com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus).\n"
                            + " Expected:\n" + _infoHistoryStatus + "\n"
                            + " Found:\n" + _existingHistoryStatus);
                }
            }
        }, "a06bcfb814242334a06aa2109f8f5a32", "a0abd5533b4b6cc8683348239a2c2750");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only history_status is tracked, with no shadow or view tables, so observers of that
        // table are notified when it changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "history_status");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the delete and the vacuum below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `history_status`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
}
