/*
 * Stores a hierarchy of areas in one SQLite table. Each row holds its own location id, a name, the
 * id of its parent row and a level, all as text. Callers insert rows and read them back in four
 * ways: cursors filtered by level or by parent, single lookups from id to name or name to id, or
 * one flat list built by following parent links three levels down. Every method works on the open
 * database passed in by the caller and keeps no state of its own. District wraps the data of a
 * single row.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.gallador.db.util.CursorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistrictsContract implements Contract {
	
    /**
     * Every data column is TEXT, so level and ids are compared as strings. _ID is the integer
     * primary key and is separate from location_id, which has no uniqueness constraint.
     */
    private static final String SQL_CREATE_ACTIVITY =
		    "CREATE TABLE IF NOT EXISTS " + DistrictColumn.TABLE_NAME + " ( " +
		    DistrictColumn._ID + " INTEGER PRIMARY KEY," +
		    DistrictColumn.COLUMN_NAME_ID + " TEXT " + "," +
		    DistrictColumn.COLUMN_NAME_AREA + " TEXT " + "," +
		    DistrictColumn.COLUMN_NAME_PARENT_ID + " TEXT " + "," +
		    DistrictColumn.COLUMN_NAME_LEVEL + " TEXT " +
		    ")";
    
    private static final String SQL_DELETE_ENTRIES = 
    		"DROP TABLE IF EXISTS " + DistrictColumn.TABLE_NAME;
    
/* Inner class that defines the table contents */
    public static abstract class DistrictColumn implements BaseColumns {
		
		public static final String TABLE_NAME = "districts";
		
		public static final String COLUMN_NAME_ID = "location_id";
		public static final String COLUMN_NAME_AREA = "area_name";
		/**
		 * The schema spells this column parrent_id, so any raw query or migration must use that
		 * exact spelling.
		 */
		public static final String COLUMN_NAME_PARENT_ID = "parrent_id";
		public static final String COLUMN_NAME_LEVEL = "level";
	}

	@Override
    public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ACTIVITY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table and recreates it empty, so every stored area is lost on any version
        // change, whatever the old and new numbers are.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }
    
    public void insert(SQLiteDatabase db, String locationID, String area, String parrent_id, String level) {
    	
    	ContentValues values = new ContentValues();
		values.put(DistrictColumn.COLUMN_NAME_ID, locationID);
		values.put(DistrictColumn.COLUMN_NAME_AREA, area);
		values.put(DistrictColumn.COLUMN_NAME_PARENT_ID, parrent_id);
		values.put(DistrictColumn.COLUMN_NAME_LEVEL, level);
		// The result of insert, the new row id or -1, is not passed back to the caller.
		db.insert(DistrictColumn.TABLE_NAME, null, values);
    }
    
    
    public int deleteAll(SQLiteDatabase db) {
    	// A null where clause deletes every row, and the number of removed rows is returned.
    	return db.delete(DistrictColumn.TABLE_NAME, null, null);
    }
    
    /**
     * Returns id and name pairs for one level, sorted by name. DISTINCT merges rows that repeat
     * both values. The caller owns the returned cursor and must close it.
     */
    public Cursor getListArea(SQLiteDatabase db, String level){
		Cursor cursor = null;
		String query = "SELECT DISTINCT "+ DistrictColumn.COLUMN_NAME_ID +","+ DistrictColumn.COLUMN_NAME_AREA+
				" from " +DistrictColumn.TABLE_NAME+
				" " +" where "+ DistrictColumn.COLUMN_NAME_LEVEL +" = ?"+
				" ORDER BY "+DistrictColumn.COLUMN_NAME_AREA;
		// String.valueOf turns a null level into the text null, which matches only rows that store
		// that literal value.
		cursor = db.rawQuery(query, new String[]{String.valueOf(level)});
		
		return cursor;
	}
	
	/**
	 * Lists the direct children of one area by matching parrent_id, sorted by name. There is no
	 * DISTINCT here, so each matching row appears. The caller must close the cursor.
	 */
	public Cursor getListAreaByParentId(SQLiteDatabase db, String parrentId){
		Cursor cursor = null;
		String query = "SELECT "+ DistrictColumn.COLUMN_NAME_ID +","+ DistrictColumn.COLUMN_NAME_AREA+
				" from " +DistrictColumn.TABLE_NAME+" where "+ DistrictColumn.COLUMN_NAME_PARENT_ID +" = ?"+
				" ORDER BY "+DistrictColumn.COLUMN_NAME_AREA;
		cursor = db.rawQuery(query, new String[]{String.valueOf(parrentId)});
		
		return cursor;
	}
	
	/**
	 * Returns the area name of the first row whose location id matches, or an empty string when
	 * none does. The cursor is closed before the method returns.
	 */
	public String getAreaById(SQLiteDatabase db, String locationId){

		Cursor cursor = null;
		String area_name = "";//default value
		String query = "SELECT "+ DistrictColumn.COLUMN_NAME_AREA+
				" from " +DistrictColumn.TABLE_NAME+" where "+ DistrictColumn.COLUMN_NAME_ID +" = ?";
		cursor = db.rawQuery(query, new String[]{String.valueOf(locationId)});
		if(cursor.getCount()>0){
			if (cursor.moveToFirst()){
				area_name = cursor.getString(cursor.getColumnIndex(DistrictColumn.COLUMN_NAME_AREA)); 
			}
		}
		cursor.close();
		System.out.println(" "+query);
		System.out.println("QUERY DISTRICT "+area_name);
		return area_name;
	}
	
	/**
	 * Looks up a location id from a name. An empty name skips the query and returns an empty
	 * string, and a null name throws NullPointerException at the equals check. Names are not
	 * unique, so only the first row found is used.
	 */
	public String getAreaIdByName(SQLiteDatabase db, String area_name){

		Cursor cursor = null;
		String area_id = "";//default value
		if(!area_name.equals("")){
			String query = "SELECT "+ DistrictColumn.COLUMN_NAME_ID+
					" from " +DistrictColumn.TABLE_NAME+" where "+ DistrictColumn.COLUMN_NAME_AREA +" = ?";
			cursor = db.rawQuery(query, new String[]{area_name});
			if(cursor.getCount()>0){
				if (cursor.moveToFirst()){
					area_id = cursor.getString(cursor.getColumnIndex(DistrictColumn.COLUMN_NAME_ID)); 
				}
			}
			cursor.close();
			System.out.println("QUERY DISTRICT "+query);
			System.out.println("QUERY DISTRICT "+area_id);
		}

		return area_id;
	}

	/**
	 * Builds a flat list that starts with a two-element entry holding an empty id and --NONE--.
	 * Each level 2 area follows, and after it, depth first, come its children and grandchildren,
	 * tagged 2, 3 and 4. For example, area A with id 10 and child B with id 11 give [10, A, 2]
	 * then [11, B, 3] before the next level 2 area.
	 */
	public ArrayList<List<String>> getListAreaFilter(SQLiteDatabase db){
		String level = "";
		Cursor cursor = null;
		ArrayList<List<String>> data = new ArrayList<List<String>>();

		data.add(Arrays.asList("","--NONE--"));

		level = "2";
		cursor = getListArea(db, level);
		if (cursor!=null && cursor.moveToFirst()) {
			do {
				data.add(Arrays.asList(
						cursor.getString(cursor.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_ID)),
						cursor.getString(cursor.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_AREA)),
						"2"));

				// Children are found through their parent id, not their level column. The tags 3
				// and 4 therefore show depth below a level 2 row, not the stored level.
				Cursor cursor2 = getListAreaByParentId(db, cursor.getString(cursor.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_ID)));
				if (cursor2!=null && cursor2.moveToFirst()) {
					do {
						data.add(Arrays.asList(
								cursor2.getString(cursor2.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_ID)),
								cursor2.getString(cursor2.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_AREA)),
								"3"));

						Cursor cursor3 = getListAreaByParentId(db, cursor2.getString(cursor2.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_ID)));
						if (cursor3!=null && cursor3.moveToFirst()) {
							do {
								data.add(Arrays.asList(
										cursor3.getString(cursor3.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_ID)),
										cursor3.getString(cursor3.getColumnIndex(DistrictsContract.DistrictColumn.COLUMN_NAME_AREA)),
										"4"));
							} while (cursor3.moveToNext());
						}
						// Each inner cursor is closed right after its own loop, so at most one
						// cursor per depth is open at a time.
						if (cursor3!=null) cursor3.close();

					} while (cursor2.moveToNext());
				}
				if (cursor2!=null) cursor2.close();
			} while (cursor.moveToNext());
		}
		if (cursor!=null) cursor.close();

		return data;
	}
	
	/**
	 * Plain holder for one row's four data columns. It does not carry _ID.
	 */
	public static class District {
		
		private String id;
		private String areaName;
		private String parentId;
		private String level;
		
		/**
		 * Leaves every field null until the setters are called.
		 */
		public District(){
			
		}
		
		public District(Cursor cursor){
			setFromCursor(cursor);
		}
		
		/**
		 * Each of the four data columns is read through CursorUtil.checkAndgetColumn as a String.
		 */
		private void setFromCursor(Cursor cursor){
			this.id = CursorUtil.checkAndgetColumn(cursor, DistrictColumn.COLUMN_NAME_ID, String.class);
			this.areaName = CursorUtil.checkAndgetColumn(cursor, DistrictColumn.COLUMN_NAME_AREA, String.class);
			this.parentId = CursorUtil.checkAndgetColumn(cursor, DistrictColumn.COLUMN_NAME_PARENT_ID, String.class);
			this.level = CursorUtil.checkAndgetColumn(cursor, DistrictColumn.COLUMN_NAME_LEVEL, String.class);
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getAreaName() {
			return areaName;
		}

		public void setAreaName(String areaName) {
			this.areaName = areaName;
		}

		public String getParentId() {
			return parentId;
		}

		public void setParentId(String parentId) {
			this.parentId = parentId;
		}

		public String getLevel() {
			return level;
		}

		public void setLevel(String level) {
			this.level = level;
		}
	}
}
