/*
 * Holds a lookup list of cases, each with a case id, name, code and ordering value stored as text.
 * Rows are inserted one at a time and can be patched by their _ID through update. deleteAll or any
 * upgrade wipes them, and the upgrade drops and recreates the table.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class KasusContract implements Contract {
	
	/**
	 * ordering is TEXT, so any sort on it compares strings, which puts "10" before "2".
	 */
	private static final String SQL_CREATE_ENTRIES =
		    "CREATE TABLE IF NOT EXISTS " + Kasus.TABLE_NAME + " ( " +
			Kasus._ID + " INTEGER PRIMARY KEY," +
		    Kasus.COLUMN__KASUS_ID + " TEXT " + "," +		    
		    Kasus.COLUMN_NAME_KASUS + " TEXT " + "," +		    
			Kasus.COLUMN_CODE + " TEXT " + "," +		    
		    Kasus.COLUMN_ORDERING + " TEXT " +			 
		    ")";
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + Kasus.TABLE_NAME;

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}
	
	public void insert(SQLiteDatabase db,String kasusId, String namaKasus, String code, String ordering) {
		
		// Create a new map of values, where column names are the keys
		ContentValues values = new ContentValues();
		values.put(Kasus.COLUMN__KASUS_ID, kasusId);
		values.put(Kasus.COLUMN_NAME_KASUS, namaKasus);
		values.put(Kasus.COLUMN_CODE, code);
		values.put(Kasus.COLUMN_ORDERING, ordering);
		// The new row id, or -1 on failure, returned by insert is not passed back.
		db.insert(Kasus.TABLE_NAME, null, values);
	}
	
	public int deleteAll(SQLiteDatabase db) {
		// A null where clause removes every row, and the number removed is returned.
		return db.delete(Kasus.TABLE_NAME, null, null);
	}
	
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
		// An upgrade discards all case rows before recreating the table.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	/**
	 * Finds rows by the integer _ID, not by kasus_id. Null arguments leave their columns
	 * unchanged, and a result of true means at least one row matched.
	 */
	public boolean update(SQLiteDatabase db, String id, String kasusId, String namaKasus, String code, String ordering) {
		ContentValues values = new ContentValues();
		// Writing the id into _ID itself keeps the values set non-empty, so a call with every
		// other argument null still runs. The where clause matches the same id, so the key does
		// not change.
		values.put(Kasus._ID, id);
		
		if(kasusId != null)
			values.put(Kasus.COLUMN__KASUS_ID, kasusId);
		
		if(namaKasus != null)	
			values.put(Kasus.COLUMN_NAME_KASUS, namaKasus);
		
		if(code != null)
			values.put(Kasus.COLUMN_CODE, code);
		
		if(ordering != null)
			values.put(Kasus.COLUMN_ORDERING, ordering);

		return db.update(Kasus.TABLE_NAME, values, Kasus._ID+"=?", new String[]{String.valueOf(id)}) > 0;
		
	}
	
	public static abstract class Kasus implements BaseColumns {
		
		public static final String TABLE_NAME = "kasusdb";
		public static final String COLUMN__KASUS_ID = "kasus_id";
		public static final String COLUMN_NAME_KASUS = "nama_kasus";
		public static final String COLUMN_CODE = "code";
		public static final String COLUMN_ORDERING = "ordering";
		
	}
	
}
