/*
 * Manages the "category" table in the shared "Progresio2" file, where every column holds text.
 * onOpen repeats the create-if-missing statement on each writable open, and onUpgrade does
 * nothing. Rows are added by insert, cleared by deleteAll, and changed by update, which finds rows
 * by their _id key.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class DBHelperCategory extends SQLiteOpenHelper {

	private static final int SCHEMA_VERSION = 4;
	
	public static final String KEY_ID = "_id";
	public static final String CATEGORY_ID = "category_id";
	public static final String CATEGORY_NAME = "category_name";
	public static final String CATEGORY_DESC = "category_desc";
	public static final String CATEGORY_ACTIVE = "category_active";
	public static final String CATEGORY_UPDATE_BY = "category_update_by";
	public static final String CATEGORY_UPDATE_TIME = "category_update_time";
	/**
	 * This value equals TABLE_NAME. The methods in this class use this private constant.
	 */
	private static final String Database_tabel = "category";
	private static final String Database_Name = "Progresio2";
	public static final String TABLE_NAME = "category";
	
	 public DBHelperCategory(Context context){
		super(context,Database_Name, null, SCHEMA_VERSION);
	}
	
	@Override
    public void onCreate(SQLiteDatabase db) {
		// onUpgrade is empty and the table is only created when missing, so a column added to this
		// statement appears only where the table is new.
		String sqlCreate = "Create Table if not exists " + Database_tabel + " ("+
								   					KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
								   					CATEGORY_ID+" TEXT, "+
								   					CATEGORY_NAME+" TEXT, " +
								   					CATEGORY_DESC+" TEXT, "+
								   					CATEGORY_ACTIVE+" TEXT, "+
								   					CATEGORY_UPDATE_BY+" TEXT, "+
													CATEGORY_UPDATE_TIME+" TEXT" +
							   		");";
		db.execSQL(sqlCreate);
    }
 
    @Override
    public void onOpen(SQLiteDatabase db) {
    	super.onOpen(db);
    	// The shared file may have been created by another helper at the same version.
    	if (!db.isReadOnly()) {
    		onCreate(db);
    	}
    }
 
    /**
     * An empty body means a version change leaves this table as it is, and onOpen still adds it if
     * it is missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	
    }
    
	public void insert(	String category_id,
			String category_name,
			String category_desc,
			String category_active,
			String category_update_by,
			String category_update_time
	){ 
		ContentValues cv = new ContentValues();
		cv.put(CATEGORY_ID, category_id);
		cv.put(CATEGORY_NAME, category_name);
		cv.put(CATEGORY_DESC, category_desc);
		cv.put(CATEGORY_ACTIVE, category_active);
		cv.put(CATEGORY_UPDATE_BY, category_update_by);
		cv.put(CATEGORY_UPDATE_TIME, category_update_time);
		
		// The row id or failure code returned by insert is dropped.
		this.getWritableDatabase().insert(Database_tabel, null, cv);
	}
	
	public int deleteAll(){
        return this.getWritableDatabase().delete(Database_tabel, null, null);
    }
	
	/**
	 * The row is found by its _id. The key is also written back unchanged, and each null argument
	 * keeps its column.
	 */
	public boolean update(String _id,
								String category_id, 
								String category_name,
								String category_desc,
								String category_active,
								String category_update_by,
								String category_update_time
	) 
	{
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        
        cv.put(KEY_ID, _id);
        
        if (category_id != null){
			cv.put(CATEGORY_ID, category_id);
		}
        if (category_name != null){
			cv.put(CATEGORY_NAME, category_name);
		}
        
     
        if(category_desc != null){
        	cv.put(CATEGORY_DESC, category_desc);
        }
        
        if(category_active != null){
        	cv.put(CATEGORY_ACTIVE, category_active);
        }
        
        if(category_update_by != null){
        	cv.put(CATEGORY_UPDATE_BY, category_update_by);
        }
        
        if(category_update_time != null){
        	cv.put(CATEGORY_UPDATE_TIME, category_update_time);
        }
        
        // Returns true when at least one row with that _id changed.
        return this.getWritableDatabase().update(Database_tabel, cv, KEY_ID+"=?", new String[]{String.valueOf(_id)}) > 0;
	}
}
