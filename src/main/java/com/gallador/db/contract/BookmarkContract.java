/*
 * Stores bookmarked ids in a two-column SQLite table, where insert works as a toggle. It asks
 * cekBookmark whether the id is present, then either deletes it or adds it. onUpgrade drops and
 * recreates the table, so bookmarks do not survive an upgrade.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class BookmarkContract implements Contract {
   
	public static abstract class BookmarkColumn implements BaseColumns {
	       public static final String TABLE_NAME = "BookmarkColumn";
	       public static final String COLUMN_NAME_BOOKMARK_ID = "id_Bookmark";
    }
	
	private static final String SQL_CREATE_Bookmark =  "CREATE TABLE IF NOT EXISTS " + BookmarkColumn.TABLE_NAME + " ( " + 
			BookmarkColumn._ID 	+ " INTEGER PRIMARY KEY," +
			BookmarkColumn.COLUMN_NAME_BOOKMARK_ID + " TEXT" +
			")";
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + BookmarkColumn.TABLE_NAME;
	private static final String TAG = "BookmarkContract";
	

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_Bookmark);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	public void insert(SQLiteDatabase db, String id){
		// Inserting an existing bookmark toggles it off
		if(cekBookmark(db, id)){
			delete(db, id);
		}else{
			ContentValues values = new ContentValues();
			values.put(BookmarkColumn.COLUMN_NAME_BOOKMARK_ID, id);
			// Insert the new row
			db.insert(BookmarkColumn.TABLE_NAME, null, values);
		}
	}
	
	public Boolean cekBookmark (SQLiteDatabase db, String id){
		String sql = "SELECT "+BookmarkColumn.COLUMN_NAME_BOOKMARK_ID + " from " + BookmarkColumn.TABLE_NAME + " where "+ BookmarkColumn.COLUMN_NAME_BOOKMARK_ID + " = ?";
		Cursor result = db.rawQuery(sql, new String[]{String.valueOf(id)});
		try {
		// Returns true when at least one row holds the id. The finally block closes the cursor on
		// both returns.
		if(result.getCount() >0 && result.moveToFirst()){		
			return true;
		}else{
			return false;
	    }
		} finally {
			result.close();
		}
	}
	
	public Cursor getListBookmark (SQLiteDatabase db){
		// _ID is an INTEGER PRIMARY KEY that grows with each insert, so descending order lists the
		// most recent bookmark first. The caller must close the returned cursor.
		String sql = "SELECT "+BookmarkColumn.COLUMN_NAME_BOOKMARK_ID + " from " + BookmarkColumn.TABLE_NAME +" ORDER BY "+BookmarkColumn._ID + " DESC ";
		Cursor result = db.rawQuery(sql, null);
		return result;
	}
	
	/**
	 * A null where clause clears the whole table and returns the number of rows removed.
	 */
	public int deleteAll(SQLiteDatabase db){
		int row = db.delete(BookmarkColumn.TABLE_NAME, null, null);
		return row;
	}
	
	public boolean delete(SQLiteDatabase mDb, String id){
		String whereClause = BookmarkColumn.COLUMN_NAME_BOOKMARK_ID +"=?";
		// Deletes every row holding this id, so any duplicates are removed together.
		return mDb.delete(BookmarkColumn.TABLE_NAME, whereClause, new String[]{String.valueOf(id)}) > 0;
	}
	
}
