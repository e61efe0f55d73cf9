/*
 * Declares a sample entry table with an entry id, title and subtitle, and supports only creating
 * it and an upgrade that drops and recreates it.
 */
package com.gallador.db.contract;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class ExampleContract implements Contract {

	/**
	 * The columns are TEXT beside the integer _ID primary key. IF NOT EXISTS lets onCreate run
	 * safely on a database that already has the table.
	 */
	private static final String SQL_CREATE_ENTRIES =
	"CREATE TABLE IF NOT EXISTS " + ExampleEntry.TABLE_NAME + " ( " +
	ExampleEntry._ID + " INTEGER PRIMARY KEY," +
	ExampleEntry.COLUMN_NAME_ENTRY_ID + " TEXT " + "," +
	ExampleEntry.COLUMN_NAME_TITLE + " TEXT " + "," +
	ExampleEntry.COLUMN_NAME_SUBTITLE + " TEXT " +
	")";			 
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + ExampleEntry.TABLE_NAME;					

	/* Inner class that defines the table contents */
	public static abstract class ExampleEntry implements BaseColumns {
		public static final String TABLE_NAME = "entry";
		public static final String COLUMN_NAME_ENTRY_ID = "entryid";
		public static final String COLUMN_NAME_TITLE = "title";
		public static final String COLUMN_NAME_SUBTITLE = "subtitle";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops every row, whatever the old and new versions are.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
}
