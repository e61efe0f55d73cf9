/*
 * Records evidence files attached to comments in the comment_evidence table of the shared
 * Progresio2 database, linking each id_evidence to an id_comment with a path, a thumbnail path and
 * a type. insert returns the new row id, updateThumb changes the thumbnail for one evidence id,
 * and deleteAll clears the table.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperEvidence extends SQLiteOpenHelper {

	  public static final String Database_tabel	= "comment_evidence";

	  public static final String KEY_ID			= "_id";
	  public static final String ID_EVIDENCE			= "id_evidence";
	  public static final String ID_COMMENT			= "id_comment";
	  public static final String PATH				= "path";
	  public static final String THUMB				= "thumb";
	  public static final String TYPE				= "type";
	   
	  private static final String Database_Name 	= "Progresio2";
	private static final int SCHEMA_VERSION 	= 4;	  
	  
	  public DBHelperEvidence(Context context){
	    super(context, Database_Name, null, SCHEMA_VERSION);
	  }

	  @Override
	  public void onCreate(SQLiteDatabase db) {
		  db.execSQL("Create Table if not exists " + Database_tabel + " ("
		  		+ KEY_ID	+ " INTEGER PRIMARY KEY AUTOINCREMENT"+ ", "
		  		+ ID_EVIDENCE		+ " TEXT" + ", "
		  		+ ID_COMMENT		+ " TEXT" + ", "
		  		+ PATH		+ " TEXT" + ", "
		  		+ THUMB		+ " TEXT" + ", "
		  		+ TYPE	+ " TEXT" + " "
		  	    + ");");
	  }
	    
	    /**
	     * Returns the new _id, or -1 if SQLite rejects the row; duplicate id_evidence values are
	     * not checked.
	     */
	    public long insert(String idEvidence, String idComment, String path, String thumb, String type)
	    {
	      
	      ContentValues values = new ContentValues();
	      values.put(ID_EVIDENCE, idEvidence);
	      values.put(ID_COMMENT, idComment);
	      values.put(PATH, path);
	      values.put(THUMB, thumb);
	      values.put(TYPE, type);
	      
	      SQLiteDatabase database = getWritableDatabase();
	      return database.insert(Database_tabel  , null,values);
	    }
	 
	   
	    /**
	     * A null where clause deletes all rows and returns how many were removed.
	     */
	    public int deleteAll()
	    {
	      SQLiteDatabase database = getWritableDatabase();
	      return database.delete(Database_tabel, null, null);
	    }
      
	    @Override
		  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		    // onCreate uses CREATE IF NOT EXISTS, so an upgrade only adds the table when it is
		    // missing and keeps existing rows.
		    onCreate(db);
		  }

		/**
		 * Sets thumb to path on every row with this id_evidence; true when at least one row
		 * changed, false for an unknown id.
		 */
		public boolean updateThumb(String idevidence, String path)
		{
			ContentValues args = new ContentValues();
			args.put(THUMB, path);
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_EVIDENCE + "=?", new String[]{String.valueOf(idevidence)}) > 0;
		}

  }
