/*
 * Stores photo and video records in the photos table of the shared Progresio2 SQLite file, and
 * runs the list queries that pair activities with their newest photo. insert, update, updateIsSent
 * and the delete methods write rows keyed by id_photo or id_activity, and each opens the writable
 * database through the helper. getLoadAlbums2 and getLoadMarker turn optional filters into a WHERE
 * clause, join it with implode, and run raw SQL over activity or activity_marker joined with
 * photos, category and status. Returned cursors are left open for the caller to close.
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
public class DBHelperPhotos extends SQLiteOpenHelper {

	private static final String TAG = "PhotoContract";
    /**
     * Same file name and version as the other helpers here, so all of them open one SQLite file,
     * and SQLiteOpenHelper calls onCreate only when that file is first made.
     */
    private static final String Database_Name = "Progresio2";
    public static final String Database_tabel = "photos"; 
    private static final int SCHEMA_VERSION = 4;
    
    // Table columns
    public static final String KEY_ID = "_id";
    /**
     * Holds the same value as Database_tabel; the SQL in this class uses TABLE_NAME.
     */
    public static final String TABLE_NAME = "photos"; 
    public static final String ID_PHOTO = "id_photo";
    public static final String ID_ACTIVITY = "id_activity";
    public static final String CAPTION_PHOTO = "caption_photo";
    public static final String DESCRIPTION_PHOTO = "description_photo";
    public static final String PATH_PHOTO = "path_photo";
    public static final String DATE_TAKEN = "date_taken";
    public static final String LATITUDE_PHOTO = "latitude_photo";
    public static final String LONGITUDE_PHOTO = "longitude_photo";
    public static final String IS_SENT_PHOTO = "is_sent_photo";
    public static final String TYPE_MEDIA = "type_media";
    
    public DBHelperPhotos(Context context) {
		super(context, Database_Name, null, SCHEMA_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// _id is the local row key; every other column, coordinates and the sent flag included, is
		// TEXT, so callers pass and read strings.
		String query = "Create Table if not exists "+TABLE_NAME+" ("+
                KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                ID_PHOTO+" TEXT, "+
                ID_ACTIVITY+" TEXT, "+
				CAPTION_PHOTO+" TEXT, "+
				DESCRIPTION_PHOTO+" TEXT, "+
				PATH_PHOTO+" TEXT, "+
				DATE_TAKEN+" TEXT, "+
				LATITUDE_PHOTO+" TEXT, "+
				LONGITUDE_PHOTO+" TEXT, "+
				IS_SENT_PHOTO+" TEXT,"+
                TYPE_MEDIA+" TEXT"+

						")" ;
		
		db.execSQL(query);
	} 

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	/**
	 * Returns one row per id_activity value (GROUP BY), ordered newest date_taken first, with only
	 * the seven listed columns.
	 */
	public Cursor getLoadAlbums(){
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c;
		String columns[] = {KEY_ID,
                ID_PHOTO,
                ID_ACTIVITY,
		                    PATH_PHOTO,
		                    IS_SENT_PHOTO,
                CAPTION_PHOTO,
                DATE_TAKEN};


		c = db.query(TABLE_NAME, columns, null, null, ID_ACTIVITY, null, DATE_TAKEN + " DESC");

        // getCount runs the query right away, so the row count reaches the log.
        Log.d(TAG, "Size " + c.getCount());


		return c;
	}
	

	/**
	 * Lists every activity with its category, its status and a matching photo, newest created
	 * first, narrowed by the filters that are set; a null or empty argument adds no condition. If
	 * any step throws, the error is logged and null is returned.
	 */
	public Cursor getLoadAlbums2(String keyword, String[] created_time, String category_id, String status_id){
		
		Cursor c = null;
		
		try{
			// where and args grow in step, with each clause's ? marks followed by their values in
			// the same order, because rawQuery binds arguments by position. Example: keyword
			// "bridge" and category_id "3" give the clauses caption LIKE ? and category_id = ?
			// with args ["%bridge%", "3"].
			ArrayList<String> where = new ArrayList<String>();
			ArrayList<String> args = new ArrayList<String>();
			
			// filter by caption
			if(keyword!=null && !keyword.equals("")) {
				where.add(" activity.caption_activity LIKE ? ");
				args.add("%"+keyword+"%");
			}
			
			// for start and stop date
			
			if(created_time!=null){
				// A non-null created_time must hold at least two entries, where index 0 is the
				// lower bound and index 1 the upper. Both set gives an inclusive BETWEEN, one set
				// gives >= or <=, and both null adds nothing.
				if (created_time[0] != null && created_time[1] != null) {
					where.add(" activity.created_time_activity BETWEEN ? AND ? ");
					args.add(created_time[0]);
					args.add(created_time[1]);
				}
				else if (created_time[0] != null && created_time[1] == null) {
					where.add(" activity.created_time_activity >= ? ");
					args.add(created_time[0]);
				}
				else if (created_time[0] == null && created_time[1] != null) {
					where.add(" activity.created_time_activity <= ? ");
					args.add(created_time[1]);
				} 
			}
			
			// filter by category
			if(category_id!=null && !category_id.equals("")){
				where.add(" category.category_id = ? ");
				args.add(category_id);
			}
			
			// filter by status
			if(status_id!=null && !status_id.equals("")){
				where.add(" status.status_id = ? ");
				args.add(status_id);
			}
			
			String where_sql = "";
			if(!where.isEmpty()){
				// implode needs a non-empty list, which the isEmpty check guarantees; with no
				// filters the SQL has no WHERE at all.
				where_sql = " WHERE "+ implode(" AND ", where);
			} 
			
			SQLiteDatabase db = this.getReadableDatabase();
			// The subquery keeps photo rows whose date_taken equals one of the per-activity
			// maximum values, which joins each activity to its most recent photo. LEFT JOIN keeps
			// activities that have no photo, leaving the photo columns null, and SELECT * returns
			// repeated names such as id_activity.
			String sql = "SELECT * FROM activity LEFT JOIN (SELECT * FROM photos where date_taken IN (select distinct max(date_taken) from photos GROUP BY id_activity)) as foo on activity.id_activity = foo.id_activity ";
					       sql += " LEFT JOIN category ON category.category_id = activity.id_category";
					       sql += " LEFT JOIN status ON status.status_id = activity.id_status_activity";
					       sql += where_sql;
					       sql += " ORDER BY activity.created_time_activity DESC";
					       

					       
					       // The argument array has one entry per ? mark, from zero up to five.
					       c  = db.rawQuery(sql, args.toArray(new String[0]));
					       Log.d(TAG, "sql: "+sql+"jumlah cursor: "+c.getCount());
					  	
					    
		}catch(Exception e){
		    Log.e(TAG, e.getLocalizedMessage());
		}
		return c;
		 
	}
	

	/**
	 * Same filters, joins and order as getLoadAlbums2 but over activity_marker, so every clause
	 * names activity_marker columns; it also returns null on any exception.
	 */
	public Cursor getLoadMarker(String keyword, String[] created_time, String category_id, String status_id){
		
		Cursor c = null;
		
		try{
			ArrayList<String> where = new ArrayList<String>();
			ArrayList<String> args = new ArrayList<String>();
			
			// filter by caption
			if(keyword!=null && !keyword.equals("")) {
				where.add(" activity_marker.caption_activity LIKE ? ");
				args.add("%"+keyword+"%");
			}
			
			// for start and stop date
			
			if(created_time!=null){
				if (created_time[0] != null && created_time[1] != null) {
					where.add(" activity_marker.created_time_activity BETWEEN ? AND ? ");
					args.add(created_time[0]);
					args.add(created_time[1]);
				}
				else if (created_time[0] != null && created_time[1] == null) {
					where.add(" activity_marker.created_time_activity >= ? ");
					args.add(created_time[0]);
				}
				else if (created_time[0] == null && created_time[1] != null) {
					where.add(" activity_marker.created_time_activity <= ? ");
					args.add(created_time[1]);
				} 
			}
			
			// filter by category
			if(category_id!=null && !category_id.equals("")){
				where.add(" category.category_id = ? ");
				args.add(category_id);
			}
			
			// filter by status
			if(status_id!=null && !status_id.equals("")){
				where.add(" status.status_id = ? ");
				args.add(status_id);
			}
			
			String where_sql = "";
			if(!where.isEmpty()){
				where_sql = " WHERE "+ implode(" AND ", where);
			} 
			
			SQLiteDatabase db = this.getReadableDatabase();
			String sql = "SELECT * FROM activity_marker LEFT JOIN (SELECT * FROM photos where date_taken IN (select distinct max(date_taken) from photos GROUP BY id_activity)) as foo on activity_marker.id_activity = foo.id_activity ";
					       sql += " LEFT JOIN category ON category.category_id = activity_marker.id_category";
					       sql += " LEFT JOIN status ON status.status_id = activity_marker.id_status_activity";
					       sql += where_sql;
					       sql += " ORDER BY activity_marker.created_time_activity DESC";
					       

					       
					       c  = db.rawQuery(sql, args.toArray(new String[0]));
					       Log.d(TAG, "sql: "+sql+"jumlah cursor: "+c.getCount());
					  	
					    
		}catch(Exception e){
		    Log.e(TAG, e.getLocalizedMessage());
		}
		return c;
		 
	}
	
	
	
	/**
	 * Joins entries with glue: [a, b, c] with " AND " gives "a AND b AND c". Entries before the
	 * last that match " *" (empty or spaces only) are skipped along with their glue, and the last
	 * entry is appended unchecked. The list must not be empty, or get(size - 1) throws.
	 */
	public static String implode(String glue, ArrayList<String> array) {
	    StringBuilder sb = new StringBuilder();
	    for(int i = 0; i < array.size()-1; i++) {
	    	if(!array.get(i).matches(" *")) {
	            sb.append(array.get(i));
	            sb.append(glue);   
	        }
	        
	    }
	    sb.append(array.get(array.size() - 1));
	    return sb.toString();
	}
	
	
	
	/**
	 * Adds a new row with every column set, storing a null argument as NULL. There is no check on
	 * id_photo, so a second insert with the same id adds another row that update and delete will
	 * also match.
	 */
	public void insert(String id_photo, String id_activity, String caption_photo, 
			String description_photo, String path_photo, String date_taken, String latitude_photo, 
			String longitude_photo, String is_sent_photo, String typeMedia) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID_PHOTO, id_photo);
        values.put(ID_ACTIVITY, id_activity);
        values.put(CAPTION_PHOTO, caption_photo);
        values.put(DESCRIPTION_PHOTO, description_photo);
        values.put(PATH_PHOTO, path_photo);
        values.put(DATE_TAKEN, date_taken);
        values.put(LATITUDE_PHOTO, latitude_photo);
        values.put(LONGITUDE_PHOTO, longitude_photo);
        values.put(IS_SENT_PHOTO, is_sent_photo);
        values.put(TYPE_MEDIA, typeMedia);
        
        db.insert(TABLE_NAME, null, values);
	}
 
	/**
	 * Removes every photo row and returns how many were deleted.
	 */
	public int deleteAll() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(TABLE_NAME, null, null);
	}
	
	/**
	 * Changes only the columns whose argument is non-null, on every row whose id_photo equals the
	 * first argument, and writes id_photo back with its own value. Returns true when at least one
	 * row matched.
	 */
	public boolean update(String id_photo, String id_activity, String caption_photo, 
			String description_photo, String path_photo, String date_taken, String latitude_photo, 
			String longitude_photo, String is_sent_photo, String typeMedia){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID_PHOTO, id_photo);
        if(id_activity!=null)
        	values.put(ID_ACTIVITY, id_activity);
        if(caption_photo!=null)
        	values.put(CAPTION_PHOTO, caption_photo);
        if(description_photo!=null)
        	values.put(DESCRIPTION_PHOTO, description_photo);
        if(path_photo!=null)
        	values.put(PATH_PHOTO, path_photo);
        if(date_taken!=null)
        	values.put(DATE_TAKEN, date_taken);
        if(latitude_photo!=null)
        	values.put(LATITUDE_PHOTO, latitude_photo);
        if(longitude_photo!=null)
        	values.put(LONGITUDE_PHOTO, longitude_photo);
        if(is_sent_photo!=null)
        	values.put(IS_SENT_PHOTO, is_sent_photo);
        if(typeMedia!=null)
        	values.put(TYPE_MEDIA, typeMedia);
		return db.update(TABLE_NAME, values, ID_PHOTO+"=?", new String[]{id_photo})>0;
	}
	
	/**
	 * Sets only is_sent_photo on rows with this id_photo; returns true if any row changed.
	 */
	public boolean updateIsSent(String id_photo, String is_sent_act){
	    SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID_PHOTO, id_photo);
        values.put(IS_SENT_PHOTO, is_sent_act);
		return db.update(TABLE_NAME, values, ID_PHOTO+"=?", new String[]{id_photo})>0;
	}

	public boolean delete(String id_photo){
		SQLiteDatabase db = this.getWritableDatabase();

		return db.delete(TABLE_NAME, ID_PHOTO+"=?", new String[]{id_photo})>0;
	}

	/**
	 * Deletes all photos of one activity and returns true when at least one row was removed.
	 */
	public boolean deleteByActivity(String id_act){
		SQLiteDatabase db = this.getWritableDatabase();

		return db.delete(TABLE_NAME, ID_ACTIVITY+"=?", new String[]{id_act})>0;
	}
 
}
