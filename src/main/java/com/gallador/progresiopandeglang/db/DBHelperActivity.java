/*
 * Manages the "activity" table in the SQLite file "Progresio2" at schema version 4, where every
 * column holds text. The row state is kept in two flag columns. updateIsSending writes sent=1 and
 * draft=1, updateIsDraft writes 0 and 1, and updateIsSent writes the given status and 0.
 * getLoadResumeUploadActivity selects the rows in the sent=1/draft=1 state. Updates and deletes
 * match every row with the given id_activity. The helpers in this package open the same file at
 * the same version, so this onCreate runs only if this helper opens the file first.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

@Deprecated
public class DBHelperActivity extends SQLiteOpenHelper {
    private static final int SCHEMA_VERSION = 4;

    public static final String TABLE_NAME = "activity";

    /**
     * This column is not in the CREATE statement. It is added later by ALTER TABLE, and insert
     * fills it.
     */
    public static String CREATOR_NAME = "creator_name";
    private static final String SQL_ADD_CREATOR_NAME_COLUMN = "ALTER TABLE "+ TABLE_NAME+
            " ADD COLUMN "+ CREATOR_NAME+ " TEXT";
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
     * This value equals TABLE_NAME. The queries use this constant, and the ALTER statement uses
     * TABLE_NAME.
     */
    public static final String Database_tabel = "activity";
    private static final String Database_Name = "Progresio2";

    public DBHelperActivity(Context context){
        super(context,Database_Name, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
	String sqlCreate = "Create Table if not exists " + Database_tabel + " ("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+ID_ACTIVITY+" TEXT, "+ID_CATEGORY+" TEXT, "+CAPTION_ACTIVITY+" TEXT, "+DESCRIPTION_ACTIVITY+" TEXT, "+CREATED_BY_ACTIVITY+" TEXT, "+CREATED_TIME_ACTIVITY+" TEXT, "+LATITUDE_ACTIVITY+" TEXT, "+LONGITUDE_ACTIVITY+" TEXT, "+IS_SENT_ACTIVITY+" TEXT, "+IS_DRAFT_ACTIVITY+" TEXT, "+ID_STATUS_ACTIVITY+" TEXT);";
        
	db.execSQL(sqlCreate);
    // Running the upgrade step here adds creator_name to a newly created table as well.
    onUpgrade(db, 0, 0);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        try {
            // The ALTER fails when creator_name already exists. The error is caught, so running
            // this step again on any database leaves it unchanged, whatever the version arguments
            // are.
            db.execSQL(SQL_ADD_CREATOR_NAME_COLUMN);
        } catch (SQLException e) {
            // the column already exists
        }
    }
    
    /**
     * Returns _id and id_activity for the creator's rows whose flags are both '1'. Rows are
     * ordered newest first by comparing the stored time text. The method returns null if the query
     * throws, and the caller must close a returned cursor.
     */
    public Cursor getLoadResumeUploadActivity(String created_by_activity) {
		Cursor cursor = null;
    	try {
    		SQLiteDatabase db = this.getReadableDatabase(); 
            
            String sql = "SELECT " +KEY_ID + "," + ID_ACTIVITY +
                    " FROM " + Database_tabel +
                    " WHERE is_sent_activity='1'" +
                    " AND is_draft_activity='1'" +
                    " AND created_by_activity=?" +
                    " ORDER BY activity.created_time_activity DESC";
            
	        // String.valueOf turns a null creator into the text "null", so only rows that store
	        // that text would match.
	        cursor = db.rawQuery(sql, new String[]{String.valueOf(created_by_activity)}); 
			
	        // getCount runs the query now, so an error raised while reading shows up inside this
	        // try.
	        Log.d(TAG, "sql: " + sql + "jumlah cursor: " + cursor.getCount());
     	
    	} catch (Exception e) {
    		Log.e(TAG, e.getLocalizedMessage());
    	}
    	  	 
     	return cursor;	
	}
    
    /**
     * Returns a cursor over the _id of every row with this id_activity. The result can hold
     * several rows, because the table has no unique constraint on that column.
     */
    public Cursor getIdTableActivity(String id_activity) {
		Cursor cursor = null;
    	try {
    		SQLiteDatabase db = this.getReadableDatabase(); 
            
            String sql = "SELECT " +KEY_ID +
                         " FROM " + Database_tabel +
                         " WHERE id_activity =?";
            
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
        // creator_name gets the same value as created_by_activity.
        cv.put(CREATOR_NAME, created_by_activity);
		this.getWritableDatabase().insert(Database_tabel, null, cv);
	}
	
	/**
	 * A null where clause deletes all rows, and the number of deleted rows is returned.
	 */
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
        
        // A null argument leaves its column unchanged, while id_activity is always rewritten with
        // the key it matched. creator_name is never touched, even when created_by_activity
        // changes.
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
        
        // Returns true when at least one row with this id_activity was changed.
        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	public boolean updateIsSending(String id_activity) 
	{
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        cv.put(IS_SENT_ACTIVITY, "1");
        // This pair is what getLoadResumeUploadActivity selects.
        cv.put(IS_DRAFT_ACTIVITY, "1");

        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}
	
	public boolean updateIsDraft(String id_activity) 
	{
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        cv.put(IS_SENT_ACTIVITY, "0");
        // Sent=0 with draft=1 moves the row out of the state that getLoadResumeUploadActivity
        // selects.
        cv.put(IS_DRAFT_ACTIVITY, "1");

        return this.getWritableDatabase().update(Database_tabel, cv, ID_ACTIVITY+"=?", new String[]{String.valueOf(id_activity)}) > 0;
	}

	public boolean updateIsSent(String id_activity, String id_status_activity) 
	{
        ContentValues cv = new ContentValues();
        // is_sent_activity receives the status argument, and id_status_activity is left as it was.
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
			// The result of moveToFirst is not checked. When no row matches, getString throws, and
			// the finally block still closes the cursor.
			c.moveToFirst(); 
			
			caption = c.getString(0);
		} finally {
			c.close();
		}
		// Closing the helper's database here means the next call opens it again.
		this.close();
		
		return caption;
		
	}
	
	public ArrayList<String> getActiveActivity(String created_by_activity){
		// Returns every distinct id_activity in the table, in the order SQLite produces them.
		String sql = "select distinct " + ID_ACTIVITY + " from "+Database_tabel;
		
		Cursor c = this.getWritableDatabase().rawQuery(sql, null);

		ArrayList<String> result = new ArrayList<String>();
		while(c.moveToNext()){
			Log.d(TAG, c.getString(0));
			result.add(c.getString(0));
		}
		
		c.close();
		this.close();
		return result;
	}
	
	public boolean isActive(String id_activity, String created_by_activity){
		// Runs a full query on each call and then scans the result in a linear pass.
		for(String data : getActiveActivity(created_by_activity)){
			if(data.equals(id_activity)){
				 return true;
			}
		}
		return false;
	}
}
