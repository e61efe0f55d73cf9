/*
 * Stores a list of statuses in the status table: each row has an id, name, color, active flag, and
 * who last updated it and when, all as TEXT. onCreate creates the table, and onUpgrade drops and
 * recreates it, discarding its rows. Rows are added with insert, changed by the local _ID with
 * update, and cleared with deleteAll. getStatus reads them as distinct id and name pairs.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class StatusContract implements Contract {

	public static abstract class Status implements BaseColumns {
		public static final String TABLE_NAME = "status";

		public static final String COLUMN_NAME_STATUS_ID = "status_id";
		public static final String COLUMN_NAME_STATUS_NAME = "status_name";
		public static final String COLUMN_NAME_STATUS_COLOR = "status_color";
		public static final String COLUMN_NAME_STATUS_ACTIVE = "status_active";
		public static final String COLUMN_NAME_STATUS_UPDATE_BY = "status_update_by";
		public static final String COLUMN_NAME_STATUS_UPDATE_TIME = "status_update_time";

	}

	private static final String SQL_CREATE_ENTRIES = "CREATE TABLE IF NOT EXISTS "
			+ Status.TABLE_NAME
			+ " ( "
			+ Status._ID
			+ " INTEGER PRIMARY KEY,"
			+ Status.COLUMN_NAME_STATUS_ID
			+ " TEXT ,"
			+ Status.COLUMN_NAME_STATUS_NAME
			+ " TEXT ,"
			+ Status.COLUMN_NAME_STATUS_COLOR
			+ " TEXT ,"
			+ Status.COLUMN_NAME_STATUS_ACTIVE
			+ " TEXT ,"
			+ Status.COLUMN_NAME_STATUS_UPDATE_BY
			+ " TEXT ,"
			+ (Status.COLUMN_NAME_STATUS_UPDATE_TIME + " TEXT )");

	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS "
			+ Status.TABLE_NAME;

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	/**
	 * Returns the cursor still open, so the caller must close it. DISTINCT applies to the id and
	 * name pair together. Two rows with the same status_id and status_name collapse into one,
	 * while the same id with two different names gives two rows.
	 */
	public Cursor getStatus(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT DISTINCT "
				+ Status.COLUMN_NAME_STATUS_ID + ","
				+ Status.COLUMN_NAME_STATUS_NAME + " from "
				+ Status.TABLE_NAME, null);

		return cursor;
	}

	/**
	 * Appends a row with no check for an existing status_id. Rows repeating the same id and name
	 * are folded together only when read through getStatus.
	 */
	public void insert(SQLiteDatabase db, String status_id, String status_name,
			String status_color, String status_active,
			String status_update_by, String status_update_time) {
		ContentValues values = new ContentValues();
		values.put(Status.COLUMN_NAME_STATUS_ID, status_id);
		values.put(Status.COLUMN_NAME_STATUS_NAME, status_name);
		values.put(Status.COLUMN_NAME_STATUS_COLOR, status_color);
		values.put(Status.COLUMN_NAME_STATUS_ACTIVE, status_active);
		values.put(Status.COLUMN_NAME_STATUS_UPDATE_BY, status_update_by);
		values.put(Status.COLUMN_NAME_STATUS_UPDATE_TIME, status_update_time);
		db.insert(Status.TABLE_NAME, null, values);
	}

	/**
	 * Returns the number of rows removed, or 0 on an empty table.
	 */
	public int deleteAll(SQLiteDatabase db) {
		return db.delete(Status.TABLE_NAME, null, null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}

	/**
	 * Updates the row whose local _ID equals id, not the status_id column. Each null argument
	 * leaves its column unchanged. _ID is put into values with the value the WHERE clause matched,
	 * which keeps the key the same and values non-empty. Returns true when a row with that _ID
	 * exists.
	 */
	public boolean update(SQLiteDatabase db, String id, String status_id,
			String status_name, String status_color, String status_active,
			String status_update_by, String status_update_time) {

		ContentValues values = new ContentValues();
		values.put(Status._ID, id);

		if (status_id != null) {
			values.put(Status.COLUMN_NAME_STATUS_ID, status_id);
		}

		if (status_name != null) {
			values.put(Status.COLUMN_NAME_STATUS_NAME, status_name);
		}

		if (status_color != null) {
			values.put(Status.COLUMN_NAME_STATUS_COLOR, status_color);
		}

		if (status_active != null) {
			values.put(Status.COLUMN_NAME_STATUS_ACTIVE, status_active);
		}

		if (status_update_by != null) {
			values.put(Status.COLUMN_NAME_STATUS_UPDATE_BY, status_update_by);
		}

		if (status_update_time != null) {
			values.put(Status.COLUMN_NAME_STATUS_UPDATE_TIME,
					status_update_time);
		}

		return db.update(Status.TABLE_NAME, values, Status._ID + "=?",
				new String[] { String.valueOf(id) }) > 0;

	}
}
