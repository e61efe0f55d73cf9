/*
 * Defines a SQLite table of divisions, each with a text id, name and category id. It offers
 * creation, a drop-and-recreate upgrade, insert and delete-all, all on the database the caller
 * passes in.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class DivisionContract implements Contract {
	
	/**
	 * All three data columns are TEXT with no uniqueness, so inserting the same division id twice
	 * gives two rows.
	 */
	private static final String SQL_CREATE_ENTRIES =
		    "CREATE TABLE IF NOT EXISTS " + Division.TABLE_NAME + " ( " +
			Division._ID + " INTEGER PRIMARY KEY," +
			Division.COLUMN_NAME_DIVISION_ID + " TEXT " + "," +		    
			Division.COLUMN_NAME_DIVISION_NAME + " TEXT " + "," +		    
			Division.COLUMN_NAME_CATEGORY_ID + " TEXT " +			 
			")";
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + Division.TABLE_NAME;
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}
	
	public void insert(SQLiteDatabase db,String divisionId, String divisionName, String categoryId) {
		
		ContentValues values = new ContentValues();
		values.put(Division.COLUMN_NAME_DIVISION_ID, divisionId);
		values.put(Division.COLUMN_NAME_DIVISION_NAME, divisionName);
		values.put(Division.COLUMN_NAME_CATEGORY_ID, categoryId);
		// The new row id, or -1 on failure, returned by insert is not passed back.
		db.insert(Division.TABLE_NAME, null, values);
	}
	
	public int deleteAll(SQLiteDatabase db) {
		// A null where clause removes every row, and the number deleted is returned.
		return db.delete(Division.TABLE_NAME, null, null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer){
		// Any version change drops the table with its rows and recreates it empty.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	public static abstract class Division implements BaseColumns {
		
		public static final String TABLE_NAME = "division";
		public static final String COLUMN_NAME_DIVISION_ID = "division_id";
		public static final String COLUMN_NAME_DIVISION_NAME = "division_name";
		public static final String COLUMN_NAME_CATEGORY_ID = "category_id";
		
	}
	
}
