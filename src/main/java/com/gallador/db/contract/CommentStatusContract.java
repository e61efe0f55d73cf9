/*
 * Keeps a small SQLite table of comment statuses, each holding an id, a name and a color as TEXT,
 * and offers create, drop-and-recreate on upgrade, insert and delete-all. Nothing makes the status
 * id unique, so loading the same statuses again without deleteAll first stores duplicates.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CommentStatusContract implements Contract {
	
	private static final String SQL_CREATE_ENTRIES =
		    "CREATE TABLE IF NOT EXISTS " + CommentStatus.TABLE_NAME + " ( "+
		    		CommentStatus._ID + " INTEGER PRIMARY KEY," +		    		
		    		CommentStatus.COLUMN_NAME_COMMENT_STATUS_ID + " TEXT ," +			    		
		    		CommentStatus.COLUMN_NAME_COMMENT_STATUS_NAME+ " TEXT ," +			    		
		    		CommentStatus.COLUMN_NAME_COMMENT_STATUS_COLOR+ " TEXT" +			    		
		    " )";
	
    private static final String SQL_DELETE_ENTRIES =
	    "DROP TABLE IF EXISTS " + CommentStatus.TABLE_NAME;
	
	public abstract static class CommentStatus implements BaseColumns {
	    public static final String TABLE_NAME = "comment_status";	  
	    public static final String COLUMN_NAME_COMMENT_STATUS_ID = "comment_status_id";
	    public static final String COLUMN_NAME_COMMENT_STATUS_NAME = "comment_status_name";
	    public static final String COLUMN_NAME_COMMENT_STATUS_COLOR = "comment_status_color";
	    
	}
	

	
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
	}

	/**
	 * Writes one status row; the new row id returned by SQLiteDatabase.insert is not passed back.
	 */
	public void insert(SQLiteDatabase sqLiteDatabase,String commentStatusId,String commentStatusName,String commentStatusColor){
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();			
			values.put(CommentStatus.COLUMN_NAME_COMMENT_STATUS_ID, commentStatusId);
			values.put(CommentStatus.COLUMN_NAME_COMMENT_STATUS_NAME, commentStatusName);
			values.put(CommentStatus.COLUMN_NAME_COMMENT_STATUS_COLOR, commentStatusColor);				
			// Insert the new row
			sqLiteDatabase.insert(
			         CommentStatus.TABLE_NAME,
			         null,
			         values);
			
	}

	public int deleteAll(SQLiteDatabase sqLiteDatabase) {
	   // Removes every status row but keeps the table; returns the number of rows removed.
	   return sqLiteDatabase.delete(CommentStatus.TABLE_NAME,null, null);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldv, int newv) {
		// Drop before create, because the CREATE uses IF NOT EXISTS and would otherwise keep the
		// old table.
		sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
	}
}
