/*
 * Keeps one row per piece of evidence attached to a comment, with its file path, thumbnail and
 * type stored as text. insert adds a row and returns its row id. updateThumb sets a thumbnail
 * later, keyed by the evidence id. deleteAll and onUpgrade both clear the table, and the upgrade
 * also rebuilds it.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class EvidenceContract implements Contract {
	
	/**
	 * Apart from the integer _ID, every column is TEXT, and id_evidence has no uniqueness
	 * constraint.
	 */
	private static final String SQL_CREATE_ENTRIES =
		    "CREATE TABLE IF NOT EXISTS " + Evidence.TABLE_NAME + " ( " +
			Evidence._ID + " INTEGER PRIMARY KEY," +
			Evidence.COLUMN_NAME_ID_EVIDENCE + " TEXT " + "," +		    
			Evidence.COLUMN_NAME_ID_COMMENT + " TEXT " + "," +		    
			Evidence.COLUMN_NAME_PATH + " TEXT " + "," +		    
			Evidence.COLUMN_NAME_THUMB + " TEXT " + "," +		    
			Evidence.COLUMN_NAME_TYPE + " TEXT " +		 
			")";
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + Evidence.TABLE_NAME;
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}
	
	/**
	 * Returns the SQLite row id of the new row, or -1 if the insert failed.
	 */
	public long insert(SQLiteDatabase db,String idEvidence, String idComment, String path, String thumb, String type) {
		
		ContentValues values = new ContentValues();
		values.put(Evidence.COLUMN_NAME_ID_EVIDENCE, idEvidence);
		values.put(Evidence.COLUMN_NAME_ID_COMMENT, idComment);
		values.put(Evidence.COLUMN_NAME_PATH, path);
		values.put(Evidence.COLUMN_NAME_THUMB, thumb);
		values.put(Evidence.COLUMN_NAME_TYPE, type);
		return db.insert(Evidence.TABLE_NAME, null, values);
	}
	
	public int deleteAll(SQLiteDatabase db) {
		return db.delete(Evidence.TABLE_NAME, null, null);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer){
		// Any upgrade discards all evidence rows before recreating the table.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	/**
	 * Matches on id_evidence, not _ID, and returns true when at least one row changed. Rows that
	 * share an evidence id all get the same thumb.
	 */
	public boolean updateThumb(SQLiteDatabase db, String idEvi, String thumb){
		ContentValues values = new ContentValues();
		values.put(Evidence.COLUMN_NAME_THUMB, thumb);
		return db.update(Evidence.TABLE_NAME, values, Evidence.COLUMN_NAME_ID_EVIDENCE+"=?", new String[]{String.valueOf(idEvi)}) > 0;
	}
	
	public static abstract class Evidence implements BaseColumns {
		
		public static final String TABLE_NAME = "comment_evidence";
		public static final String COLUMN_NAME_ID_EVIDENCE = "id_evidence";
		public static final String COLUMN_NAME_ID_COMMENT = "id_comment";
		public static final String COLUMN_NAME_PATH = "path";
		public static final String COLUMN_NAME_THUMB = "thumb";
		public static final String COLUMN_NAME_TYPE = "type";
		
	}
	
}
