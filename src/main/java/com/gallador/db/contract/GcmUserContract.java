/*
 * Stores a push registration token for each device id in one SQLite table. isAny reports whether a
 * row exists for a device, insert adds a row, and update rewrites the token of rows with a
 * matching device id. A caller can therefore check first and then choose insert or update. The SQL
 * strings here are instance fields, not static ones.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class GcmUserContract implements Contract {
	
	private final String SQL_CREATE_GCM_USER =
		    "CREATE TABLE IF NOT EXISTS " + GcmUser.TABLE_NAME + " ( " +
		    GcmUser._ID +   		" INTEGER PRIMARY KEY, " +
		    GcmUser.COLUMN_NAME_DEVICE_ID +	" TEXT, "	+
		    GcmUser.COLUMN_NAME_TOKEN +		" TEXT"	+
		    " )";	
	
	private final String SQL_DROP_GCM_USER = "DROP TABLE IF EXISTS " + GcmUser.TABLE_NAME;
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_GCM_USER);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade drops the stored tokens and recreates the table empty.
		db.execSQL(SQL_DROP_GCM_USER);
		onCreate(db);
	}
	
	/**
	 * Adds a row even when the device id already exists. Returns the new row id, or -1 on failure.
	 */
	public long insert(SQLiteDatabase db, String deviceId, String token){
		ContentValues values = new ContentValues();
		values.put(GcmUser.COLUMN_NAME_DEVICE_ID, deviceId);
		values.put(GcmUser.COLUMN_NAME_TOKEN, token);
		return db.insert(GcmUser.TABLE_NAME, null, values);
	}
	
	/**
	 * Changes only the token column and returns the number of rows matched, which is 0 for an
	 * unknown device.
	 */
	public int update(SQLiteDatabase db, String deviceId, String token){
		ContentValues values = new ContentValues();
		values.put(GcmUser.COLUMN_NAME_TOKEN, token);		
		String selection 		= GcmUser.COLUMN_NAME_DEVICE_ID + 	" = ?" ;
		String[] selectionArgs = { deviceId } ;

		return db.update( GcmUser.TABLE_NAME, values, selection, selectionArgs);
	}
	
	public boolean isAny(SQLiteDatabase db, String deviceId){
		Cursor cursor = getCursor(db, deviceId);
		try {
			return cursor.getCount() > 0;
		} finally {
			cursor.close();
		}
	}
	
	/**
	 * Selects only the device id column. The caller must close the cursor.
	 */
	public Cursor getCursor(SQLiteDatabase db, String deviceId){
		return db.query( GcmUser.TABLE_NAME, new String[]{ GcmUser.COLUMN_NAME_DEVICE_ID }, GcmUser.COLUMN_NAME_DEVICE_ID + " = ?" ,new String[]{ deviceId }, null, null, null );
	}
	
	public static abstract class GcmUser implements BaseColumns{
		public static final String TABLE_NAME 			= 	"gcm_user";
		public static final String COLUMN_NAME_DEVICE_ID =		"device_id";
		public static final String COLUMN_NAME_TOKEN 	=		"token";
	}
	
}
