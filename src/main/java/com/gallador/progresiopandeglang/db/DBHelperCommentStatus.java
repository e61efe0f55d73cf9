/*
 * Keeps a lookup table of comment statuses, each row an id, name and color held as text, in the
 * shared Progresio2 database. Rows are added one at a time with insert and cleared with deleteAll;
 * no method here reads them back.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperCommentStatus extends SQLiteOpenHelper {

	public static final String Database_tabel	= "comment_status";
	
	public static final String KEY_ID				 = "_id";
	public static final String COMMENT_STATUS_ID		 = "comment_status_id";
	public static final String COMMENT_STATUS_NAME	 = "comment_status_name";
	public static final String COMMENT_STATUS_COLOR	 = "comment_status_color";
	
  
	/**
	 * The same file and version as the other helpers, so onCreate runs only when this helper is
	 * the one to create the file.
	 */
	private static final String Database_Name 	= "Progresio2";
	private static final int SCHEMA_VERSION 	= 4;
	/**
	 * Same value as Database_tabel; onCreate uses this constant while insert and deleteAll use the
	 * other.
	 */
	public static final String TABLE_NAME = "comment_status";
	  
	  public DBHelperCommentStatus(Context context){
		    super(context, Database_Name, null, SCHEMA_VERSION);
		  }

	  @Override
	  public void onCreate(SQLiteDatabase db) {
		  db.execSQL("Create Table if not exists " + TABLE_NAME +" ("
	        + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+ ", "
	        + COMMENT_STATUS_ID + " TEXT" + ", "
	        + COMMENT_STATUS_NAME + " TEXT" + ", "
	        + COMMENT_STATUS_COLOR + " TEXT"
	        		+ ");");
	  }
	  // Insert row
	    public void insert(String id,String name,String color)
	    {

	      ContentValues values = new ContentValues();
	      values.put(COMMENT_STATUS_ID ,  id);
	      values.put(COMMENT_STATUS_NAME, name);
	      values.put(COMMENT_STATUS_COLOR, color);

	      SQLiteDatabase database = getWritableDatabase();
	      // Nothing checks for an existing status id, so repeated inserts add duplicate rows; the
	      // returned row id is discarded.
	      database.insert(Database_tabel  , null,values);
	    }

	    public int deleteAll()
	    {
	      SQLiteDatabase database = getWritableDatabase();
	      return database.delete(Database_tabel, null, null);
	    }

		/**
		 * Empty, so a version change leaves this table as it is.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			
		}
	  
  }
