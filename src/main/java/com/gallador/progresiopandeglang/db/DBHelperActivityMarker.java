/*
 * Manages the "activity_marker" table in the shared "Progresio2" file, with the same text columns
 * as the activity table but without creator_name. New rows come from insert, and update and the
 * flag setters change every row with a given id_activity. The flag pairs are sent=1/draft=1,
 * sent=0/draft=1, and the given status with draft=0. getActiveActivity lists the distinct activity
 * ids for a creator pattern, and isActive checks an id against that list.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

@Deprecated
public class DBHelperActivityMarker extends SQLiteOpenHelper {
    private static final int SCHEMA_VERSION = 4;

    private static final String TAG = "ActivityContract";

    public static final String KEY_ID = "_id";
    public static final String ID_ACTIVITY = "id_activity";
    public static final String ID_CATEGORY = "id_category";
    public static final String CAPTION_ACTIVITY = "caption_activity";
    public static final String DESCRIPTION_ACTIVITY = "description_activity";
    public static final String CREATED_BY_ACTIVITY = "created_by_activity";
    public static final String CREATED_TIME_ACTIVITY = "created_time_activity";
    public static final String LATITUDE_ACTIVITY = "latitude_activity";
    public static final String LONGITUDE_ACTIVITY = "longitude_activity";
    public static final String IS_SENT_ACTIVITY = "is_sent_activity";
    public static final String IS_DRAFT_ACTIVITY = "is_draft_activity";
    public static final String ID_STATUS_ACTIVITY = "id_status_activity";
    /**
     * The table is separate from "activity", but both live in the same database file.
     */
    public static final String Database_tabel = "activity_marker";
    private static final String Database_Name = "Progresio2";

    public DBHelperActivityMarker(Context context){
        super(context,Database_Name, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
	String sqlCreate = "Create Table if not exists " + Database_tabel + " ("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ID_ACTIVITY+" TEXT, "+ID_CATEGORY+" TEXT, "+CAPTION_ACTIVITY+" TEXT, "+DESCRIPTION_ACTIVITY+" TEXT, "+CREATED_BY_ACTIVITY+" TEXT, "+CREATED_TIME_ACTIVITY+" TEXT, "+LATITUDE_ACTIVITY+" TEXT, "+LONGITUDE_ACTIVITY+" TEXT, "+IS_SENT_ACTIVITY+" TEXT, "+IS_DRAFT_ACTIVITY+" TEXT, "+ID_STATUS_ACTIVITY+" TEXT);";
        
	// Because of "if not exists", running this on a database that already has the table keeps the
	// existing rows and columns.
	db.execSQL(sqlCreate);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	// An upgrade only creates the table when it is missing. Existing columns are never altered.
	onCreate(db);
    }
    
    /**
     * Returns a cursor over the _id of the rows with this id_activity, or null if the query
     * throws. The caller must close the cursor.
     */
    public Cursor getIdTableActivity(String id_activity) {
    	Cursor cursor = null;
    	try {
    		SQLiteDatabase db = this.getReadableDatabase(); 
            
            String sql = "SELECT " +KEY_ID +
                         " FROM " + Database_tabel +
                         " WHERE id_activity =?";
            
	        // A null id becomes the text "null" through String.valueOf.
	        cursor = db.rawQuery(sql, new String[]{String.valueOf(id_activity)}); 
			
	        Log.d(TAG, "sql: " + sql + "jumlah cursor: " + cursor.getCount());
     	
    	} catch (Exception e) {
    		Log.e(TAG, e.getLocalizedMessage());
    	}
    	  	 
     	return cursor;	
	}
    
    
	public void insert(
			String id_activity,
			String id_category,
			String caption_activity, 
			String description_activity, 
			String created_by_activity, 
			String created_time_activity, 
			String latitude_activity, 
			String longitude_activity,
			String is_sent_activity,
			String is_draft_activity,
			String id_status_activity
	){
		ContentValues cv = new ContentValues();
		cv.put(ID_ACTIVITY, id_activity);
		cv.put(ID_CATEGORY, id_category);
		cv.put(CAPTION_ACTIVITY, caption_activity);
		cv.put(DESCRIPTION_ACTIVITY, description_activity);
		cv.put(CREATED_BY_ACTIVITY, created_by_activity);
		cv.put(CREATED_TIME_ACTIVITY, created_time_activity);
		cv.put(LATITUDE_ACTIVITY, latitude_activity);
		cv.put(LONGITUDE_ACTIVITY, longitude_activity);
		cv.put(IS_SENT_ACTIVITY, is_sent_activity);
		cv.put(IS_DRAFT_ACTIVITY, is_draft_activity);
		cv.put(ID_STATUS_ACTIVITY, id_status_activity);
		// The row id or failure code returned by insert is dropped.
		this.getWritableDatabase().insert(Database_tabel, null, cv);
	}
	
	public int deleteAll(){
        return this.getWritableDatabase().delete(Database_tabel, null, null);
    }
	
	public boolean update(String id_activity,
							String id_category, 
							String caption_activity,
							String description_activity,
							String created_by_activity,
							String created_time_activity,
							String latitude_activity,
							String longitude_activity,
							String is_sent_activity,
							String is_draft_activity,
							String id_status_activity
	) 
	{
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        
        cv.put(ID_ACTIVITY, id_activity);
        
        // A null argument keeps its column unchanged, while id_activity is rewritten with the key
        // it matched.
        if (id_category != null){
			cv.put(ID_CATEGORY, id_category);
		}
        if (caption_activity != null) {
			cv.put(CAPTION_ACTIVITY, caption_activity);
		}
        if(description_activity != null){
        	cv.put(DESCRIPTION_ACTIVITY, description_activity);
        }
        
        if(created_by_activity != null){
        	cv.put(CREATED_BY_ACTIVITY, created_by_activity);
        }
        
        if(created_time_activity != null){
        	cv.put(CREATED_TIME_ACTIVITY, created_time_activity);
        }
        
        if(latitude_activity != null){
        	cv.put(LATITUDE_ACTIVITY, latitude_activity);
        }
        
        if(longitude_activity != null){
        	cv.put(LONGITUDE_ACTIVITY, longitude_activity);
        }
        
        if(is_sent_activity != null){
        	cv.put(IS_SENT_ACTIVITY, is_sent_activity);
        }
        
        if(is_draft_activity != null){
        	cv.put(IS_DRAFT_ACTIVITY, is_draft_activity);
        }
        
        if(id_status_activity != null){
        	cv.put(ID_STATUS_ACTIVITY, id_status_activity);
        }
        
        // Returns true when at least one row with this id_activity changed.
        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	public boolean updateIsSending(String id_activity) 
	{
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        cv.put(IS_SENT_ACTIVITY, "1");
        // The flags are sent=1 and draft=1.
        cv.put(IS_DRAFT_ACTIVITY, "1");

        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	public boolean updateIsDraft(String id_activity) 
	{
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        cv.put(IS_SENT_ACTIVITY, "0");
        // The flags are sent=0 and draft=1.
        cv.put(IS_DRAFT_ACTIVITY, "1");

        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}

	public boolean updateIsSent(String id_activity, String id_status_activity) 
	{
        ContentValues cv = new ContentValues();
        // The status argument goes into is_sent_activity, and the draft flag is cleared.
        cv.put(IS_SENT_ACTIVITY, id_status_activity);
        cv.put(IS_DRAFT_ACTIVITY, "0");

        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	public boolean delete(String id_activity) {
        //can delete more than row just by working out the where clause
        return this.getWritableDatabase().delete(Database_tabel, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	
	public String getActivityName(String id_activity){
		String sql = "select "+CAPTION_ACTIVITY+" from "+Database_tabel+" where "+ID_ACTIVITY+" = ?";
		
		Cursor c = this.getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(id_activity)});
		String caption;
		try {
			// The result of moveToFirst is unchecked, so when no row matches, getString throws
			// after the finally block has closed the cursor.
			c.moveToFirst(); 
		
			caption = c.getString(0);
		} finally {
			c.close();
		}
		// Closing the helper's database means the next call opens it again.
		this.close();
		
		return caption;
		
	}

	public ArrayList<String> getActiveActivity(String created_by_activity){
		// The argument is used as a LIKE pattern, so % and _ act as wildcards and letters compare
		// case-insensitively for ASCII. For example, "ad%" matches the creators "admin" and "Adi".
		String sql = "select distinct " + ID_ACTIVITY + " from " + Database_tabel
				+ " where created_by_activity like (?)";
		
		Cursor c = this.getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(created_by_activity)});

		ArrayList<String> result = new ArrayList<String>();
		while(c.moveToNext()){
			result.add(c.getString(0));
		}
		
		c.close();
		this.close();
		return result;
	}
	
	/**
	 * Returns true only when the exact id is among the ids returned for the creator pattern.
	 */
	public boolean isActive(String id_activity, String created_by_activity){
		for(String data : getActiveActivity(created_by_activity)){
			if(data.equals(id_activity)){
				 return true;
			}
		}
		return false;
	}
}
