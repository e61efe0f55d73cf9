/*
 * Stores and reads survey items and survey forms in the survey_item and survey_form tables through
 * Room. The constructor builds two insert adapters and two reusable delete statements on the
 * shared RoomDatabase. Each write method checks that no suspending transaction is active, runs its
 * statement inside a transaction, and ends the transaction in a finally block. Each read method
 * binds its arguments, runs the query, finds column indexes by name and builds one object per row.
 * It turns the stored text column back into a list through SurveyDBConverter.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SurveyDao_Impl implements SurveyDao {
  // Database behind every statement in this class; all transactions and cursors come from it.
  private final RoomDatabase __db;

  // Writes survey_item rows with INSERT OR REPLACE, so a row whose id already exists is
  // overwritten instead of failing with a conflict.
  private final EntityInsertionAdapter __insertionAdapterOfDataSurveyItem;

  // Writes survey_form rows with INSERT OR REPLACE, so saving a form with an existing id
  // overwrites that row.
  private final EntityInsertionAdapter __insertionAdapterOfDataForm;

  // Reusable delete-by-id statement: each call acquires it, binds the id and releases it
  // afterwards so the next call can use it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSurvey;

  // Reusable statement with no WHERE clause, so running it empties survey_form.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForm;

  public SurveyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataSurveyItem = new EntityInsertionAdapter<DataSurveyItem>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `survey_item`(`id`,`actor`,`waktu`,`detail`) VALUES (?,?,?,?)";
      }

      // Parameters are 1-based and follow the column order in createQuery: id, actor, waktu,
      // detail. A null field is bound as SQL NULL instead of calling bindString.
      public void bind(SupportSQLiteStatement stmt, DataSurveyItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getActor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActor());
        }
        if (value.getWaktu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWaktu());
        }
        final String _tmp;
        // The detail list is stored as one text value; the load methods read it back with
        // SurveyDBConverter.listDetailFromString, so the two conversions must stay in step.
        _tmp = SurveyDBConverter.stringFromListDetail(value.getDetail());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
    this.__insertionAdapterOfDataForm = new EntityInsertionAdapter<DataForm>(__db) {
      public String createQuery() {
        return "INSERT OR REPLACE INTO `survey_form`(`id`,`data`) VALUES (?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, DataForm value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The form data list is stored as one text value and read back in loadForm through
        // SurveyDBConverter.listFormFromString, so these two conversions must match.
        _tmp = SurveyDBConverter.stringFromListForm(value.getData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSurvey = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM survey_item WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForm = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM survey_form";
        return _query;
      }
    };
  }

  // Inserts or replaces one survey item in its own transaction. If the insert throws,
  // setTransactionSuccessful is skipped and endTransaction in the finally block rolls the write
  // back.
  public void insertSurvey(DataSurveyItem obj) {
    // Blocking DAO calls refuse to run inside a suspending transaction, so this check fails early
    // instead of letting the call block or deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataSurveyItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one form. It follows the same transaction pattern as insertSurvey, so a
  // failed insert leaves the table unchanged.
  public void insertForm(DataForm obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDataForm.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the survey item whose id equals idSurvey. A null idSurvey binds NULL, and id = NULL is
  // never true in SQL, so nothing is deleted. An id that matches no row also deletes nothing.
  public void deleteSurvey(String idSurvey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSurvey.acquire();
    if (idSurvey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, idSurvey);
    }
    // Binding happens before the transaction begins; only the execution itself needs to be inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the shared statement is
      // returned even when the delete throws.
      __preparedStmtOfDeleteSurvey.release(_stmt);
    }
  }

  // Deletes every row of survey_form in one transaction; calling it on an empty table just affects
  // zero rows.
  public void deleteForm() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForm.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForm.release(_stmt);
    }
  }

  // Returns all survey items in descending order of the waktu text. This is newest first only when
  // waktu is stored in a sortable form such as YYYY-MM-DD HH:MM. An empty table gives an empty
  // list, not null.
  public List<DataSurveyItem> loadListSurvey() {
    final String _sql = "SELECT * FROM survey_item ORDER BY waktu DESC";
    // Takes a pooled query object with zero bind arguments; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column indexes are looked up by name, so SELECT * keeps working if the column order
      // changes; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfWaktu = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      // The list is sized to the cursor's row count up front, so it does not grow while rows are
      // added.
      final List<DataSurveyItem> _result = new ArrayList<DataSurveyItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSurveyItem _item;
        _item = new DataSurveyItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDetail);
        // The stored detail text is turned back into a list here; the result for a NULL column
        // depends on SurveyDBConverter.
        _item.setDetail(SurveyDBConverter.listDetailFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both, even if a row conversion
      // throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on both actor and waktu with LIKE, so callers choose the match. For example, tanggal
  // "YYYY-MM-DD%" matches every time on that day, and an argument without % or _ acts as an exact
  // match that ignores ASCII case. A null argument makes LIKE yield NULL, so no row matches.
  public List<DataSurveyItem> loadListSurvey(String actor, String tanggal) {
    final String _sql = "SELECT * FROM survey_item WHERE actor LIKE ? AND waktu LIKE ? ORDER BY waktu DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (actor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actor);
    }
    // Bind positions follow the order of the ? marks: 1 is the actor pattern and 2 is the waktu
    // pattern.
    _argIndex = 2;
    if (tanggal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tanggal);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfWaktu = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final List<DataSurveyItem> _result = new ArrayList<DataSurveyItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSurveyItem _item;
        _item = new DataSurveyItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(SurveyDBConverter.listDetailFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps rows whose actor matches the LIKE pattern and whose waktu date lies between dateStart
  // and dateEnd, both ends included. date(waktu) drops the time part, so a row timed late on
  // dateEnd still matches. date() gives NULL for waktu text SQLite cannot read as a time, and such
  // rows never match. The bounds are compared as text, so they must be written as YYYY-MM-DD.
  public List<DataSurveyItem> loadListSurveyRange(String actor, String dateStart, String dateEnd) {
    final String _sql = "SELECT * FROM survey_item WHERE actor LIKE ? AND date(waktu) >= ? AND date(waktu) <= ? ORDER BY waktu DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (actor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actor);
    }
    _argIndex = 2;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    // Position 3 is the upper bound; if dateStart sorts after dateEnd, no date can satisfy both
    // comparisons and the list is empty.
    _argIndex = 3;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfWaktu = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final List<DataSurveyItem> _result = new ArrayList<DataSurveyItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSurveyItem _item;
        _item = new DataSurveyItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(SurveyDBConverter.listDetailFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on actor alone with the same LIKE rules as the two-argument loadListSurvey. Pass "%"
  // to match every row whose actor is not NULL.
  public List<DataSurveyItem> loadListSurveyByResponden(String actor) {
    final String _sql = "SELECT * FROM survey_item WHERE actor LIKE ? ORDER BY waktu DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (actor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, actor);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfWaktu = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final List<DataSurveyItem> _result = new ArrayList<DataSurveyItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSurveyItem _item;
        _item = new DataSurveyItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(SurveyDBConverter.listDetailFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters on waktu alone with LIKE. A prefix pattern such as "YYYY-MM%" selects a whole month,
  // and a null date matches nothing.
  public List<DataSurveyItem> loadListSurveyByTanggal(String date) {
    final String _sql = "SELECT * FROM survey_item WHERE waktu LIKE ? ORDER BY waktu DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfWaktu = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final List<DataSurveyItem> _result = new ArrayList<DataSurveyItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSurveyItem _item;
        _item = new DataSurveyItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(SurveyDBConverter.listDetailFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Date-range filter without the actor condition. Both bounds are inclusive and compared as
  // YYYY-MM-DD text against date(waktu).
  public List<DataSurveyItem> loadListSurveyByTanggalRange(String dateStart, String dateEnd) {
    final String _sql = "SELECT * FROM survey_item WHERE date(waktu) >= ? AND date(waktu) <= ? ORDER BY waktu DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dateStart == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateStart);
    }
    _argIndex = 2;
    if (dateEnd == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateEnd);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
      final int _cursorIndexOfWaktu = CursorUtil.getColumnIndexOrThrow(_cursor, "waktu");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final List<DataSurveyItem> _result = new ArrayList<DataSurveyItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataSurveyItem _item;
        _item = new DataSurveyItem();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpActor;
        _tmpActor = _cursor.getString(_cursorIndexOfActor);
        _item.setActor(_tmpActor);
        final String _tmpWaktu;
        _tmpWaktu = _cursor.getString(_cursorIndexOfWaktu);
        _item.setWaktu(_tmpWaktu);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfDetail);
        _item.setDetail(SurveyDBConverter.listDetailFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored form. There is no ORDER BY, so callers cannot rely on the row order
  // SQLite returns.
  public List<DataForm> loadForm() {
    final String _sql = "SELECT * FROM survey_form";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final List<DataForm> _result = new ArrayList<DataForm>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DataForm _item;
        _item = new DataForm();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        // Each row's data text is turned back into the form list through SurveyDBConverter before
        // the row is added.
        _item.setData(SurveyDBConverter.listFormFromString(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
