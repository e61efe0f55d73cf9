/*
 * Keeps the logged-in user's session in the session table of the shared Progresio2 file: login
 * fields, a gcm_id token and a last_sync marker. insert starts last_sync at "0", saveLastSync and
 * saveGcmId update rows by username, and the getters read the first row the query returns. The
 * getters and save methods call close() on the helper when they finish, so the next call opens the
 * database again.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperSession extends SQLiteOpenHelper {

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
	public static final String STRUKTUR_TNIAD_ID = "struktur_tniad_id"; 
	public static final String POSITION = "position";
	public static final String HIRARKI = "hirarki";
	
	
	public DBHelperSession(Context context) {
		super(context, Database_Name, null, SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String query = "Create Table if not exists "+TABLE_NAME+" ("+
				KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
				USERNAME+" TEXT, "+
				PASSWORD+" TEXT, "+
				GCM_ID+" TEXT, "+
				LAST_SYNC+" TEXT, "+
				EXPIRED_TIME+" TEXT, "+
				SESSION_ID+" TEXT, "+
				STRUKTUR_TNIAD_ID+" TEXT, "+
				POSITION+" TEXT, "+
				HIRARKI+" TEXT);";
		db.execSQL(query);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	
	
	/**
	 * Adds a row and leaves any existing rows in place; last_sync starts at "0". A caller that
	 * wants a single session row can call deleteAll first.
	 */
	public void insert(String username, String password, String expired_time, 
			String session_id, String struktur_tniad_id, String position, String gcm_id,
			String hirarki) { 

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(EXPIRED_TIME, expired_time);
		values.put(SESSION_ID, session_id);
		values.put(USERNAME, username);
		values.put(PASSWORD, password);
		values.put(STRUKTUR_TNIAD_ID, struktur_tniad_id);
		values.put(POSITION, position);
		values.put(HIRARKI, hirarki);
		values.put(GCM_ID, gcm_id);
		values.put(LAST_SYNC, "0");
		
		db.insert(TABLE_NAME, null, values);  
	}
 
	public int deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_NAME, null, null);
	}
	
	/**
	 * Matches rows by username and changes only the non-null fields, writing username back with
	 * the same value. Returns true when any row matched.
	 */
	public boolean update(String userame, String password, String valid_until, String session_id,
			String struktur_tniad_id, String position, String hirarki){
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(USERNAME, userame);
		if(password!=null)
			values.put(PASSWORD, password);
		if(valid_until!=null)
			values.put(EXPIRED_TIME, valid_until);
		if(session_id!=null)
			values.put(SESSION_ID, session_id);
		if(struktur_tniad_id!=null)
			values.put(STRUKTUR_TNIAD_ID, struktur_tniad_id);
		if(position!=null)
			values.put(POSITION, position);
		if(hirarki!=null)
			values.put(HIRARKI, hirarki);
		
		return db.update(TABLE_NAME, values, USERNAME+"=?", new String[]{userame})>0;
	}
	
	/**
	 * Reads username from the first row returned; no ORDER BY fixes which row comes first when the
	 * table holds more than one. close() shuts the helper's connection, and later calls reopen it
	 * through getWritableDatabase.
	 */
	public String getUserame(){
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery("select "+USERNAME+" from "+TABLE_NAME, null);
		c.moveToFirst();
		String result = c.getString(0);
		c.close();
		close();
		return result;
	}
	
/**
 * Per-user form of getLastSync: returns last_sync from the first row with this username.
 */
public String getLastSync(String username){
		
		String query = "select "+LAST_SYNC+" from "+TABLE_NAME+" where "+USERNAME+" =?";
				
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(query, new String[]{username});
		c.moveToFirst();
		String result = c.getString(0);
		c.close();
		close();
		return result;
}  
	/**
	 * Writes gcm_id on the rows with this username; the count of changed rows is discarded.
	 */
	public void saveGcmId(String username, String gcmId){
		
		ContentValues cv = new ContentValues();
		cv.put(GCM_ID, gcmId);
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TABLE_NAME, cv, USERNAME+"=?", new String[]{username});
		close();
	
	}
	
	
	public void saveLastSync(String username, String last_sync){
		
		ContentValues cv = new ContentValues();
		cv.put(LAST_SYNC, last_sync);
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.update(TABLE_NAME, cv, USERNAME+" =?", new String[]{username});
		close();
	
	}
	
	/**
	 * Reads last_sync from the first row without filtering by user.
	 */
	public String getLastSync(){
		
		String query = "select "+LAST_SYNC+" from "+TABLE_NAME;
				
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(query, null);
		
		c.moveToFirst();
		String result = c.getString(0);
		c.close();
		close();
		return result;
	}
	
	/**
	 * Reads gcm_id from the first row of the session table.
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
