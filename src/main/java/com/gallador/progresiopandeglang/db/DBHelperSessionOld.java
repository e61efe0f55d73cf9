/*
 * Session store with the same table and methods as the user session helper, plus division_id and
 * division_name columns. onCreate builds the full table for a new file, and onUpgrade adds the two
 * division columns to a file still at version 1. getUserame checks moveToFirst and returns null on
 * an empty table, and getLastSync closes its cursor in a finally block. The read and save methods
 * close the helper afterward.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperSessionOld extends SQLiteOpenHelper {

	private static final String Database_Name = "Progresio2";
	private static final String Database_tabel = "session";
	private static final int SCHEMA_VERSION = 4;

	// Table columns
	public static final String KEY_ID = "_id";
	public static final String TABLE_NAME = "session";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String GCM_ID = "gcm_id";
	public static final String LAST_SYNC = "last_sync";
	public static final String EXPIRED_TIME = "expired_time";
	public static final String SESSION_ID = "session_id";
	public static final String POSITION = "position";
	public static final String HIRARKI = "hirarki";
	public static final String DIVISION_ID = "division_id";
	public static final String DIVISION_NAME = "division_name";

	public DBHelperSessionOld(Context context) {
		super(context, Database_Name, null, SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The division columns are created here directly, so a new file needs no ALTER from
		// onUpgrade.
		String query = "Create Table if not exists "+TABLE_NAME+" ("+
				KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
				USERNAME+" TEXT, "+
				PASSWORD+" TEXT, "+
				GCM_ID+" TEXT, "+
				LAST_SYNC+" TEXT, "+
				EXPIRED_TIME+" TEXT, "+
				SESSION_ID+" TEXT, "+
				POSITION+" TEXT, "+
				HIRARKI+" TEXT, "+
				DIVISION_ID+" TEXT, "+
				DIVISION_NAME+" TEXT"+
                 
						");";
		db.execSQL(query);
	}

	/**
	 * Inserts a new row with last_sync "0" and the two division fields; existing rows stay.
	 */
	public void insert(String username, String password, String expired_time,
			String session_id, String position, String gcm_id,
			String hirarki, String division_id, String division_name) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USERNAME, username);
		values.put(PASSWORD, password);
		values.put(EXPIRED_TIME, expired_time);
		values.put(SESSION_ID, session_id);
		values.put(POSITION, position);
		values.put(HIRARKI, hirarki);
		values.put(GCM_ID, gcm_id);
		values.put(LAST_SYNC, "0");
		values.put(DIVISION_ID, division_id);
		values.put(DIVISION_NAME, division_name);

		db.insert(TABLE_NAME, null, values);
	}

	public int deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_NAME, null, null);
	}

	/**
	 * untuk mengupgrade database
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//db is SQLite database

		if (oldVersion == 1 && newVersion >= 2) {
			// Runs for files created at version 1. Files at any later version leave
			// the table unchanged.
			db.execSQL("ALTER TABLE session ADD COLUMN "+DIVISION_ID+" TEXT");
			db.execSQL("ALTER TABLE session ADD COLUMN "+DIVISION_NAME+" TEXT");
		}

	}

	/**
	 * Keyed on username, like the other session helper, but also sets division_id and
	 * division_name when they are non-null. Returns true when any row matched.
	 */
	public boolean update(String userame, String password, String valid_until, String session_id,
						  String position, String hirarki, String division_id, String division_name ){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USERNAME, userame);
		if(password!=null)
			values.put(PASSWORD, password);
		if(valid_until!=null)
			values.put(EXPIRED_TIME, valid_until);
		if(session_id!=null)
			values.put(SESSION_ID, session_id);
		if(position!=null)
			values.put(POSITION, position);
		if(hirarki!=null)
			values.put(HIRARKI, hirarki);
		if(division_id!=null)
			values.put(DIVISION_ID, division_id);
		if(division_name!=null)
			values.put(DIVISION_NAME, division_name);

		return db.update(TABLE_NAME, values, USERNAME+"=?", new String[]{userame})>0;
	}

	/**
	 * moveToFirst returns false on an empty result, which gives null; both branches close the
	 * cursor and the helper before returning.
	 */
	public String getUserame(){
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("select "+USERNAME+" from "+TABLE_NAME, null);
        String result = null;
        if (c.moveToFirst()) {
        	result = c.getString(0);
            c.close();
            close();
            return result;
        } else {
        	c.close();
        	close();
            return null;
        }
	}
	
	public void saveGcmId(String username, String gcmId){

		ContentValues cv = new ContentValues();
		cv.put(GCM_ID, gcmId);

		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TABLE_NAME, cv, USERNAME+"=?", new String[]{username});
		close();

	}

	/**
	 * Updates last_sync on the rows with this username, discards the changed-row count and closes
	 * the helper.
	 */
	public void saveLastSync(String username, String last_sync){

		ContentValues cv = new ContentValues();
		cv.put(LAST_SYNC, last_sync);

		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TABLE_NAME, cv, USERNAME+" =?", new String[]{username});
		close();

	}

	/**
	 * The finally block closes the cursor even when getString throws; the exception then passes to
	 * the caller before close() is reached.
	 */
	public String getLastSync(String username){

		String query = "select "+LAST_SYNC+" from "+TABLE_NAME+" where "+USERNAME+" =?";

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(query, new String[]{username});
		String result;
		try {
			c.moveToFirst();
			result = c.getString(0);
		} finally {
			c.close();
		}
		close();
		return result;
	}

	/**
	 * Returns gcm_id from the first session row.
	 */
	public String getGcmId(){

		String query = "select gcm_id from "+TABLE_NAME;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(query, null);

		c.moveToFirst();
		String result = c.getString(0);
		c.close();
		close();
		return result;
	}




}
