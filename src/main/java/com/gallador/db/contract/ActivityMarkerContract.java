/*
 * Keeps a local SQLite table of activity markers, with every column stored as TEXT, so coordinates
 * and flags are strings. onCreate builds the table, and onUpgrade drops and rebuilds it, so all
 * stored rows are lost on upgrade. The other methods insert, read, update and delete rows by
 * id_activity rather than by the local _id. Because id_activity has no unique constraint, each
 * keyed update or delete acts on every row that shares that id. The draft and sent flags are plain
 * strings, and the update helpers write '0' or '1' to them.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

public class ActivityMarkerContract implements Contract {
	/**
	 * Holds the same column name as BaseColumns._ID, the local row key.
	 */
	public static final String KEY_ID = "_id";
	
	/**
	 * IF NOT EXISTS lets onCreate run against a database that already has the table without
	 * failing. Every column except _id is TEXT.
	 */
	private static final String SQL_CREATE_ENTRIES =  "CREATE TABLE IF NOT EXISTS " + ActivityMarker.TABLE_NAME + " ( " + 
			ActivityMarker._ID 	+ " INTEGER PRIMARY KEY," +
			ActivityMarker.COLUMN_NAME_ID_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_ID_CATEGORY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_CAPTION_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_DESCRIPTION_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_CREATED_BY_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_CREATED_TIME_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_LATITUDE_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_LONGITUDE_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_IS_SENT_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY + " TEXT ," +
			ActivityMarker.COLUMN_NAME_ID_STATUS_ACTIVITY + " TEXT" +
			" )";
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + ActivityMarker.TABLE_NAME;
	
	/**
	 * Names the table and its columns. _ID comes from BaseColumns and is the INTEGER PRIMARY KEY,
	 * so SQLite assigns it on insert.
	 */
	public static abstract class ActivityMarker implements BaseColumns {
		public static final String TABLE_NAME = "activity_marker";
		public static final String COLUMN_NAME_ID_ACTIVITY = "id_activity";
		public static final String COLUMN_NAME_ID_CATEGORY = "id_category";
		public static final String COLUMN_NAME_CAPTION_ACTIVITY = "caption_activity";
		public static final String COLUMN_NAME_DESCRIPTION_ACTIVITY = "description_activity";
		public static final String COLUMN_NAME_CREATED_BY_ACTIVITY = "created_by_activity";
		public static final String COLUMN_NAME_CREATED_TIME_ACTIVITY = "created_time_activity";
		public static final String COLUMN_NAME_LATITUDE_ACTIVITY = "latitude_activity";
		public static final String COLUMN_NAME_LONGITUDE_ACTIVITY = "longitude_activity";
		public static final String COLUMN_NAME_IS_SENT_ACTIVITY = "is_sent_activity";
		public static final String COLUMN_NAME_IS_DRAFT_ACTIVITY = "is_draft_activity";
		public static final String COLUMN_NAME_ID_STATUS_ACTIVITY = "id_status_activity";
	}

	private static final String TAG = "ActivityContract";
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops the table before recreating it and ignores both version numbers, so an upgrade
		// from any version discards every marker.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	/**
	 * Returns a cursor over the local _id of each row whose id_activity matches. If the query
	 * throws, the exception is only logged and the result is null. The caller owns the returned
	 * cursor and must close it.
	 */
	public Cursor getIdTableActivity(SQLiteDatabase db, String id_activity) {
		Cursor cursor = null;
		String sql = "";
		try {
			sql = "SELECT "+ ActivityMarker._ID +" FROM " + ActivityMarker.TABLE_NAME +" WHERE " + ActivityMarker.COLUMN_NAME_ID_ACTIVITY + "=?";
			cursor = db.rawQuery(sql, new String[]{String.valueOf(id_activity)});
		Log.d (TAG,"sql: "+sql + "jumlah cursor: "+ cursor.getCount());
		} catch (Exception e) {
			Log.e(TAG, e.getLocalizedMessage());
		}
		return cursor;
	}

	/**
	 * Writes a new row with each column taken as given, and null arguments are stored as NULL.
	 * Nothing checks for an existing id_activity, so calling this twice with the same id adds two
	 * rows.
	 */
	public void insert(SQLiteDatabase db, String id_activity
			, String id_category, String caption_activity
			, String description_activity, String created_by_activity
			, String created_time_activity, String latitude_activity
			, String longitude_activity, String is_sent_activity
			, String is_draft_activity, String id_status_activity) {
		ContentValues values = new ContentValues();
			values.put(ActivityMarker.COLUMN_NAME_ID_ACTIVITY, id_activity);
			values.put(ActivityMarker.COLUMN_NAME_ID_CATEGORY, id_category);
			values.put(ActivityMarker.COLUMN_NAME_CAPTION_ACTIVITY, caption_activity);
			values.put(ActivityMarker.COLUMN_NAME_DESCRIPTION_ACTIVITY, description_activity);
			values.put(ActivityMarker.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by_activity);
			values.put(ActivityMarker.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time_activity);
			values.put(ActivityMarker.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent_activity);
			values.put(ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft_activity);
			values.put(ActivityMarker.COLUMN_NAME_LATITUDE_ACTIVITY, latitude_activity);
			values.put(ActivityMarker.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude_activity);
			values.put(ActivityMarker.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
			// Insert the new row
			db.insert(ActivityMarker.TABLE_NAME, null, values);
	}
	
	/**
	 * A null where clause deletes every row, and the count of removed rows is returned.
	 */
	public int deleteAll(SQLiteDatabase db){
		int row = db.delete(ActivityMarker.TABLE_NAME, null, null);
		return row;
	}
	
	public int deleteAllNonDraft(SQLiteDatabase db){
		// Rows whose draft flag is '1' survive, and so do rows where it is NULL, because NULL =
		// '0' is not true in SQL. For example, after updateIsSent the flag is '0' and the row is
		// removed here. After updateIsDraft or updateIsSending it is '1' and the row is kept.
		String where = ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY + "= '0'";
		int row = db.delete(ActivityMarker.TABLE_NAME, where, null);
		return row;
	}
	
	public boolean update(SQLiteDatabase mDb
			, String id_activity, String id_category, String caption_activity
			, String description_activity, String created_by_activity
			, String created_time_activity, String latitude_activity
			, String longitude_activity, String is_sent_activity
			, String is_draft_activity, String id_status_activity){
		ContentValues args = new ContentValues();
			// id_activity is always written, but it is also the WHERE key, so it rewrites the same
			// value. Every other column is written only when its argument is non-null, so passing
			// null leaves that column unchanged.
			args.put(ActivityMarker.COLUMN_NAME_ID_ACTIVITY, id_activity);
			if(id_category !=null) args.put(ActivityMarker.COLUMN_NAME_ID_CATEGORY, id_category);
			if(caption_activity !=null) args.put(ActivityMarker.COLUMN_NAME_CAPTION_ACTIVITY, caption_activity);
			if(description_activity !=null) args.put(ActivityMarker.COLUMN_NAME_DESCRIPTION_ACTIVITY, description_activity);
			if(created_by_activity !=null) args.put(ActivityMarker.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by_activity);
			if(created_time_activity !=null) args.put(ActivityMarker.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time_activity);
			if(latitude_activity !=null) args.put(ActivityMarker.COLUMN_NAME_LATITUDE_ACTIVITY, latitude_activity);
			if(longitude_activity !=null) args.put(ActivityMarker.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude_activity);
			if(is_sent_activity !=null) args.put(ActivityMarker.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent_activity);
			if(is_draft_activity !=null) args.put(ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft_activity);
			if(id_status_activity !=null) args.put(ActivityMarker.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
			
			// Returns true when at least one row matched, and false when no row has this
			// id_activity.
			return mDb.update(ActivityMarker.TABLE_NAME, args
					, ActivityMarker.COLUMN_NAME_ID_ACTIVITY + "=?"
					,new String[]{String.valueOf(id_activity)})> 0;
	}
	public boolean updateIsSending(SQLiteDatabase mDb, String id_activity){
		ContentValues args = new ContentValues();
		// Both flags become '1', so the row survives deleteAllNonDraft.
		args.put(ActivityMarker.COLUMN_NAME_IS_SENT_ACTIVITY, "1");
		args.put(ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY, "1");
		
		return mDb.update(ActivityMarker.TABLE_NAME, args
				, ActivityMarker.COLUMN_NAME_ID_ACTIVITY + "=?"
				,new String[]{String.valueOf(id_activity)})> 0;
	}
	
	public boolean updateIsDraft(SQLiteDatabase mDb, String id_activity){
		ContentValues args = new ContentValues();
		// Clears the sent flag and sets the draft flag, which also keeps the row out of
		// deleteAllNonDraft.
		args.put(ActivityMarker.COLUMN_NAME_IS_SENT_ACTIVITY, "0");
		args.put(ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY, "1");
		
		return mDb.update(ActivityMarker.TABLE_NAME, args
				, ActivityMarker.COLUMN_NAME_ID_ACTIVITY + "=?"
				,new String[]{String.valueOf(id_activity)})> 0;
	}
	
	public boolean updateIsSent(SQLiteDatabase mDb, String id_activity, String is_sent){
		ContentValues args = new ContentValues();
		// is_sent takes whatever string the caller passes, while is_draft is forced to '0', which
		// makes the row eligible for deleteAllNonDraft.
		args.put(ActivityMarker.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
		args.put(ActivityMarker.COLUMN_NAME_IS_DRAFT_ACTIVITY, "0");
		
		return mDb.update(ActivityMarker.TABLE_NAME, args
				, ActivityMarker.COLUMN_NAME_ID_ACTIVITY + "=?"
				,new String[]{String.valueOf(id_activity)})> 0;
	}
	
	
	public boolean delete(SQLiteDatabase mDb, String id_activity){
		String whereClause = ActivityMarker.COLUMN_NAME_ID_ACTIVITY +"=?";
		// Removes every row with this id_activity and returns true if there was at least one.
		return mDb.delete(ActivityMarker.TABLE_NAME, whereClause, new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	public String getActivityName(SQLiteDatabase mDb, String id_activity){
		String sql = "SELECT "+ ActivityMarker.COLUMN_NAME_CAPTION_ACTIVITY+" FROM "+ ActivityMarker.TABLE_NAME+" WHERE "+ActivityMarker.COLUMN_NAME_ID_ACTIVITY+"=?";
		Cursor c = mDb.rawQuery(sql, new String[]{String.valueOf(id_activity)});
		// Only the first matching row is read; with no match the result is null.
		String activity = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return activity;
	}
	
	public ArrayList<String> getActiveActivity(SQLiteDatabase mDb, String username){
		// In SQLite, LIKE matches the creator case-insensitively for ASCII, and any % or _ in
		// username acts as a wildcard. DISTINCT returns each id_activity once even when several
		// rows share it.
		String sql_active_activity = "SELECT DISTINCT "+ ActivityMarker.COLUMN_NAME_ID_ACTIVITY+" FROM "+ ActivityMarker.TABLE_NAME+" WHERE "+ActivityMarker.COLUMN_NAME_CREATED_BY_ACTIVITY+ " LIKE (?)";
		Cursor c = mDb.rawQuery(sql_active_activity, new String[]{String.valueOf(username)});
		ArrayList<String> active_activity = new ArrayList<String>();
		while(c.moveToNext()) {
			active_activity.add(c.getString(0));
		}
		c.close();
		return active_activity;
	}
	
	public boolean isActive(SQLiteDatabase mDb, String id_activity, String username){
		ArrayList<String> active_activity = getActiveActivity(mDb, username);
		boolean active = false;
		// Unlike the query, this comparison is exact and case-sensitive. If the user's ids are
		// 'A1' and 'B2', asking for 'a1' returns false.
		for (String activity : active_activity) {
			if (activity.equals(id_activity)) {
				active=true;
				break;
			}
		}
		return active;
	}
}
