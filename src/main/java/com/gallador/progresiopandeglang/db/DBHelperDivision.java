/*
 * Keeps a local table of divisions, each with its id, name and category id as text, in the shared
 * Progresio2 database. Callers fill it row by row with insert and empty it with deleteAll; no
 * method here queries it.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperDivision extends SQLiteOpenHelper {

  public static final String Database_tabel	= "division";
  
  public static final String KEY_ID				 = "_id";
  public static final String DIVISION_ID		 = "division_id";
  public static final String DIVISION_NAME		 = "division_name";
  public static final String CATEGORY_ID	 = "category_id";
  
 
	/**
	 * Shared with the other helpers, so onCreate runs only if this helper creates the file.
	 */
	private static final String Database_Name 	= "Progresio2";
	private static final int SCHEMA_VERSION 	= 4;
  
  public DBHelperDivision(Context context){
	    super(context, Database_Name, null, SCHEMA_VERSION);
	  }

  @Override
  public void onCreate(SQLiteDatabase db) {
	  // IF NOT EXISTS makes a repeated call leave existing rows untouched.
	  db.execSQL("Create Table if not exists " + Database_tabel +" ("
        + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"+ ", "
        + DIVISION_ID + " TEXT" + ", "
        + DIVISION_NAME + " TEXT" + ", "
        + CATEGORY_ID + " TEXT"
        		+ ");");
  }
  // Insert row
    public void insert(String division_id,String division_name,String category_id)
    {
      
      ContentValues values = new ContentValues();
      values.put(DIVISION_ID ,  division_id);
      values.put(DIVISION_NAME, division_name);
      values.put(CATEGORY_ID, category_id);
      
      SQLiteDatabase database = getWritableDatabase();
      // The row id, or -1 on failure, is dropped, and duplicate division_id values are accepted.
      database.insert(Database_tabel  , null,values);
    }

    public int deleteAll()
    {
      SQLiteDatabase database = getWritableDatabase();
      return database.delete(Database_tabel, null, null);
    }

	/**
	 * Empty: a version change neither alters nor recreates this table.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
  }
