/*
 * Provides the concrete Room database behind SurveyDatabase. createOpenHelper installs a
 * RoomOpenHelper delegate that creates the tables on first open and checks the on-disk schema
 * after migration. It also registers the opened database with the invalidation tracker and runs
 * any builder callbacks. clearAllTables empties both tables, and getSurveyDao lazily builds a
 * single SurveyDao_Impl that is shared across threads.
 */
package com.gallador.progresiopandeglang.menusurvey;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDatabase_Impl extends SurveyDatabase {
  // Volatile, so a DAO published by one thread inside the synchronized block is fully visible to
  // threads taking the unsynchronized fast path.
  private volatile SurveyDao _surveyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version argument must equal the version declared in the @Database annotation,
    // or Room treats the schema as changed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_item` (`id` TEXT NOT NULL, `actor` TEXT, `waktu` TEXT, `detail` TEXT, PRIMARY KEY(`id`))");
        // Unique index on id; validateMigration expects it under exactly this name, so renaming it
        // here alone would fail that check.
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_item_id` ON `survey_item` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `survey_form` (`id` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_survey_form_id` ON `survey_form` (`id`)");
        // Room keeps its schema identity hash in this table and compares it on later opens to spot
        // a schema that does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e87361961cc39bf8f1b8f6e13f635b69')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when Room rebuilds the schema destructively; it drops only the two entity tables,
        // and createAllTables recreates them.
        _db.execSQL("DROP TABLE IF EXISTS `survey_item`");
        _db.execSQL("DROP TABLE IF EXISTS `survey_form`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added through the database builder and is null when none were
        // added, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts and before user callbacks run,
        // so both can already use the open database.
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
        // Room removes its full-text sync triggers before migrating so they do not interfere while
        // tables change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected columns: each entry gives name, type, not-null flag and primary-key position,
        // where 1 marks id as the first key column and 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsSurveyItem = new HashMap<String, TableInfo.Column>(4);
        _columnsSurveyItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSurveyItem.put("actor", new TableInfo.Column("actor", "TEXT", false, 0));
        _columnsSurveyItem.put("waktu", new TableInfo.Column("waktu", "TEXT", false, 0));
        _columnsSurveyItem.put("detail", new TableInfo.Column("detail", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyItem = new HashSet<TableInfo.Index>(1);
        _indicesSurveyItem.add(new TableInfo.Index("index_survey_item_id", true, Arrays.asList("id")));
        final TableInfo _infoSurveyItem = new TableInfo("survey_item", _columnsSurveyItem, _foreignKeysSurveyItem, _indicesSurveyItem);
        final TableInfo _existingSurveyItem = TableInfo.read(_db, "survey_item");
        // Any difference in columns, foreign keys or indexes between the expected and the actual
        // table aborts opening with an IllegalStateException showing both.
        if (! _infoSurveyItem.equals(_existingSurveyItem)) {
          throw new IllegalStateException("Migration didn't properly handle survey_item(com.gallador.progresiopandeglang.menusurvey.DataSurveyItem).\n"
                  + " Expected:\n" + _infoSurveyItem + "\n"
                  + " Found:\n" + _existingSurveyItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSurveyForm = new HashMap<String, TableInfo.Column>(2);
        _columnsSurveyForm.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSurveyForm.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyForm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyForm = new HashSet<TableInfo.Index>(1);
        _indicesSurveyForm.add(new TableInfo.Index("index_survey_form_id", true, Arrays.asList("id")));
        final TableInfo _infoSurveyForm = new TableInfo("survey_form", _columnsSurveyForm, _foreignKeysSurveyForm, _indicesSurveyForm);
        final TableInfo _existingSurveyForm = TableInfo.read(_db, "survey_form");
        if (! _infoSurveyForm.equals(_existingSurveyForm)) {
          throw new IllegalStateException("Migration didn't properly handle survey_form(com.gallador.progresiopandeglang.menusurvey.DataForm).\n"
                  + " Expected:\n" + _infoSurveyForm + "\n"
                  + " Found:\n" + _existingSurveyForm);
        }
      }
    }, "e87361961cc39bf8f1b8f6e13f635b69", "889583921443744a4b7cfbd8ffc728f7");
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
    // The tracker watches both entity tables, with no shadow tables or views, so observers are
    // told when either table changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "survey_item","survey_form");
  }

  @Override
  public void clearAllTables() {
    // Runs only off the main thread because deleting, checkpointing and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `survey_item`");
      _db.execSQL("DELETE FROM `survey_form`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint flushes the deletes into the main file so VACUUM can reclaim the
      // space. VACUUM runs only when no outer transaction is open, because SQLite cannot vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SurveyDao getSurveyDao() {
    // Double-checked locking: the unlocked read serves later calls quickly, and the check inside
    // synchronized ensures only one SurveyDao_Impl is ever created.
    if (_surveyDao != null) {
      return _surveyDao;
    } else {
      synchronized(this) {
        if(_surveyDao == null) {
          _surveyDao = new SurveyDao_Impl(this);
        }
        return _surveyDao;
      }
    }
  }
}
