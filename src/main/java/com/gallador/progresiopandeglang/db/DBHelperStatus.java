/*
 * Manages the status table, which holds each status's id, name, color and active flag, in the
 * shared Progresio2 file. onOpen runs the CREATE IF NOT EXISTS statement on every writable open,
 * so the table exists even when another helper created the file. insert adds rows, deleteAll
 * clears them, and update edits the row found by its _id.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperStatus extends SQLiteOpenHelper {
	private static final String Database_Name = "Progresio2";
    private static final int SCHEMA_VERSION = 4;
    public static final String Database_tabel = "status";
    
 
    public static final String KEY_ID = "_id"; 
    public static final String STATUS_ID = "status_id"; 
    public static final String STATUS_NAME = "status_name";
    public static final String STATUS_COLOR = "status_color";
    public static final String STATUS_ACTIVE = "status_active"; 
    public static final String STATUS_UPDATE_BY = "status_update_by"; 
    public static final String STATUS_UPDATE_TIME = "status_update_time";
	
	public DBHelperStatus(Context context) {
		super(context, Database_Name, null, SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String create_query = "Create Table if not exists "+Database_tabel+" ("+
				KEY_ID +" INTEGER PRIMARY KEY AUTOINCREMENT, "+
				STATUS_ID +" TEXT, "+
				STATUS_NAME +" TEXT, "+
				STATUS_COLOR +" TEXT, "+
				STATUS_ACTIVE +" TEXT, "+ 
				STATUS_UPDATE_BY +" TEXT, "+ 
				STATUS_UPDATE_TIME +" TEXT"+
				");";
		db.execSQL(create_query);
		 
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Runs on every open and skips read-only databases, because the CREATE statement needs write
	 * access. Once the table exists, "if not exists" makes each repeat a no-op.
	 */
	@Override
	public void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		if (!db.isReadOnly())
			onCreate(db);
	}

	/**
	 * Appends a row with all six fields; AUTOINCREMENT assigns _id.
	 */
	public void insert(String status_id, String status_name, String status_color, String status_active, String status_update_by, String status_update_time) {

		SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
		values.put(STATUS_ID, status_id);
		values.put(STATUS_NAME, status_name);
		values.put(STATUS_COLOR, status_color);
		values.put(STATUS_ACTIVE, status_active);
		values.put(STATUS_UPDATE_BY, status_update_by);
		values.put(STATUS_UPDATE_TIME, status_update_time);
		db.insert(Database_tabel, null, values);
	}
 
	public int deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(Database_tabel, null, null);
	}

	/**
	 * Matches rows by _id, not status_id, writes the id back unchanged and changes only the
	 * non-null fields. Returns true when a row matched.
	 */
	public boolean update(String id, String status_id, String status_name, String status_color, String status_active, String status_update_by, String status_update_time){  
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues(); 
		values.put(KEY_ID, id); 
		if(status_id!=null) 
			values.put(STATUS_ID, status_id);
		if(status_name!=null)
			values.put(STATUS_NAME, status_name);
		if(status_color!=null)
			values.put(STATUS_COLOR, status_color);
		if(status_active!=null)
			values.put(STATUS_ACTIVE, status_active);
		if(status_update_by!=null)
			values.put(STATUS_UPDATE_BY, status_update_by);
		if(status_update_time!=null)
			values.put(STATUS_UPDATE_TIME, status_update_time);
		return db.update(Database_tabel, values, KEY_ID+"=?", new String[]{id})>0;
	}
}
