/*
 * Keeps a local SQLite table of categories and wraps its creation, rebuild, inserts, partial
 * updates, deletes and lookups; every method works on the SQLiteDatabase the caller passes in and
 * keeps no state of its own. The schema string and the Category column constants are shared by all
 * methods, so a column renamed in Category changes both the CREATE statement and every query. The
 * insert overloads differ only in which optional columns they fill, and any column they leave out
 * stays NULL. Name and id lookups return the first matching value or an empty string, while the
 * list queries hand back open cursors. onUpgrade drops the table, so all rows must be inserted
 * again after a version change.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class CategoryContract implements Contract {
	
	/**
	 * Every data column is TEXT, so ids and parent ids are compared as strings; _ID is an INTEGER
	 * PRIMARY KEY, so SQLite assigns it when an insert leaves it out, as all the insert overloads
	 * do.
	 */
	private static final String SQL_CREATE_ENTRIES =
		    "CREATE TABLE IF NOT EXISTS " + Category.TABLE_NAME + " ( "+
		    		Category._ID + " INTEGER PRIMARY KEY," +		    		
		    		Category.COLUMN_NAME_CATEGORY_ID + " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_NAME+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_DESC+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_IMAGE+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_ACTIVE+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_UPDATE_BY+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_PARENT_ID+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_ID_SATUAN+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_SATUAN+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_LEVEL+ " TEXT ," +			    		
		    		Category.COLUMN_NAME_CATEGORY_UPDATE_TIME + " TEXT" +
		    " )";
	
    /**
     * Used only by onUpgrade, before the table is created again.
     */
    private static final String SQL_DELETE_ENTRIES =
	    "DROP TABLE IF EXISTS " + Category.TABLE_NAME;
	
	/**
	 * Column names shared by the schema and every query; BaseColumns supplies _ID. The parent id
	 * is stored under the name "column_parent_id", so any hand-written SQL must use that exact
	 * name.
	 */
	public abstract static class Category implements BaseColumns {
	    public static final String TABLE_NAME = "category";	  
	    public static final String COLUMN_NAME_CATEGORY_ID = "category_id";
	    public static final String COLUMN_NAME_CATEGORY_NAME = "category_name";
	    public static final String COLUMN_NAME_CATEGORY_DESC = "category_desc";
	    public static final String COLUMN_NAME_CATEGORY_IMAGE = "category_image";
	    public static final String COLUMN_NAME_CATEGORY_ACTIVE = "category_active";
	    public static final String COLUMN_NAME_CATEGORY_UPDATE_BY = "category_update_by";
	    public static final String COLUMN_NAME_PARENT_ID = "column_parent_id";
	    public static final String COLUMN_NAME_CATEGORY_ID_SATUAN =  "category_id_satuan";
	    public static final String COLUMN_NAME_CATEGORY_SATUAN =  "category_satuan";
	    public static final String COLUMN_NAME_CATEGORY_LEVEL =  "category_level";	    
	    public static final String COLUMN_NAME_CATEGORY_UPDATE_TIME = "category_update_time";
	}
	

	
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		// IF NOT EXISTS makes this a no-op when the table is already there, so calling it again
		// keeps existing rows.
		sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
	}

	/**
	 * Writes the base columns only; parent id, the satuan pair and level stay NULL. Nothing checks
	 * for an existing category_id, so calling this twice with the same id stores two rows, and the
	 * new row id from SQLiteDatabase.insert is not passed back.
	 */
	public void insert(SQLiteDatabase sqLiteDatabase,String categoryId,String categoryName,String categoryDesc,String categoryImage
			,String categoryActive,String categoryUpdateBy,String categoryUpdatetime){
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();			
			values.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);
			values.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);
			values.put(Category.COLUMN_NAME_CATEGORY_DESC, categoryDesc);
			values.put(Category.COLUMN_NAME_CATEGORY_IMAGE, categoryImage);
			values.put(Category.COLUMN_NAME_CATEGORY_ACTIVE, categoryActive);
			values.put(Category.COLUMN_NAME_CATEGORY_UPDATE_BY, categoryUpdateBy);
			values.put(Category.COLUMN_NAME_CATEGORY_UPDATE_TIME, categoryUpdatetime);
			
			// Insert the new row
			sqLiteDatabase.insert(
			         Category.TABLE_NAME,
			         null,
			         values);
			
	}
	
	/**
	 * Same as the base insert plus the two satuan columns; parent id stays NULL, so rows written
	 * here are not returned by the parent-id list queries.
	 */
	public void insert(SQLiteDatabase sqLiteDatabase,String categoryId,String categoryName,String categoryDesc,String categoryImage
			,String categoryActive,String categoryUpdateBy,String categoryUpdatetime,String categoryIdSatuan,String categorySatuan){
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();			
			values.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);
			values.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);
			values.put(Category.COLUMN_NAME_CATEGORY_DESC, categoryDesc);
			values.put(Category.COLUMN_NAME_CATEGORY_IMAGE, categoryImage);
			values.put(Category.COLUMN_NAME_CATEGORY_ACTIVE, categoryActive);
			values.put(Category.COLUMN_NAME_CATEGORY_ID_SATUAN, categoryIdSatuan);
			values.put(Category.COLUMN_NAME_CATEGORY_SATUAN, categorySatuan);			
			values.put(Category.COLUMN_NAME_CATEGORY_UPDATE_BY, categoryUpdateBy);
			values.put(Category.COLUMN_NAME_CATEGORY_UPDATE_TIME, categoryUpdatetime);
			// Insert the new row
			sqLiteDatabase.insert(
			         Category.TABLE_NAME,
			         null,
			         values);
	}
	
	/**
	 * Same as the base insert plus the parent id, which lets the row appear in getListBidang for
	 * that parent.
	 */
	public void insert(SQLiteDatabase sqLiteDatabase,String categoryId,String categoryName,String categoryDesc,String categoryImage
			,String categoryActive,String categoryUpdateBy,String categoryUpdatetime,String categoryParentId){
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();			
			values.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);
			values.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);
			values.put(Category.COLUMN_NAME_CATEGORY_DESC, categoryDesc);
			values.put(Category.COLUMN_NAME_CATEGORY_IMAGE, categoryImage);
			values.put(Category.COLUMN_NAME_CATEGORY_ACTIVE, categoryActive);
			values.put(Category.COLUMN_NAME_CATEGORY_UPDATE_BY, categoryUpdateBy);
			values.put(Category.COLUMN_NAME_CATEGORY_UPDATE_TIME, categoryUpdatetime);
			values.put(Category.COLUMN_NAME_PARENT_ID, categoryParentId);
			// Insert the new row
			sqLiteDatabase.insert(
			         Category.TABLE_NAME,
			         null,
			         values);
			
	}
	
	/**
	 * Minimal row for the parent/child lists: only id, name and parent id are set, and every other
	 * column stays NULL.
	 */
	public void insert(SQLiteDatabase sqLiteDatabase,String categoryId,String categoryName,String categoryParentId){
			// Create a new map of values, where column names are the keys
			ContentValues values = new ContentValues();			
			values.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);
			values.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);			
			values.put(Category.COLUMN_NAME_PARENT_ID, categoryParentId);
			// Insert the new row
			sqLiteDatabase.insert(
			         Category.TABLE_NAME,
			         null,
			         values);
			
	}
	
	public int deleteAll(SQLiteDatabase sqLiteDatabase) {
	   // Null where clause removes every row but keeps the table; the returned count is the number
	   // of rows removed.
	   return sqLiteDatabase.delete(Category.TABLE_NAME,null,null);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldv, int newv) {
		// The drop has to come first: onCreate uses IF NOT EXISTS, so without it the old table and
		// its schema would stay in place.
		sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
	}
	
	/**
	 * Matches on _ID and also writes _ID back to the same value. A null argument leaves its column
	 * unchanged, so this method cannot set a column to NULL. Note that the image argument comes
	 * before desc here, the reverse of the insert overloads.
	 */
	public boolean update(SQLiteDatabase sqLiteDatabase,String _id,String categoryId,String categoryName,String categoryImage,
						  String categoryDesc,String categoryActive,String categoryUpdatedBy,String categoryTimeUpdate){
		
		ContentValues args = new ContentValues();
		args.put(Category._ID, _id);
		if (categoryId != null){
			args.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);			
		}
		if (categoryName != null){
			args.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);
		}
		if (categoryDesc != null ) {
			args.put(Category.COLUMN_NAME_CATEGORY_DESC, categoryDesc);
		}
		if (categoryImage !=  null){
			args.put(Category.COLUMN_NAME_CATEGORY_IMAGE, categoryImage);
		}
		if (categoryActive != null){
			args.put(Category.COLUMN_NAME_CATEGORY_ACTIVE, categoryActive);	
		}
		if (categoryUpdatedBy != null){
			args.put(Category.COLUMN_NAME_CATEGORY_UPDATE_BY, categoryUpdatedBy);			
		}
		if (categoryTimeUpdate != null){
		args.put(Category.COLUMN_NAME_CATEGORY_UPDATE_TIME, categoryTimeUpdate);
		}
		// String.valueOf turns a null _id into the text "null", which matches no integer key, so
		// the call returns false; it returns true when at least one row was changed.
		return sqLiteDatabase.update(Category.TABLE_NAME, args, Category._ID + "=?", new String[]{String.valueOf(_id)}) > 0;
	}
	
	/**
	 * Same partial update as above, plus the two satuan columns when they are non-null.
	 */
	public boolean update(SQLiteDatabase sqLiteDatabase,String _id,String categoryId,String categoryName,String categoryImage,
			String categoryDesc,String categoryActive,String categoryUpdatedBy,String categoryTimeUpdate,String categoryIdSatuan,
			String categorySatuan){

		ContentValues args = new ContentValues();
		args.put(Category._ID, _id);
		if (categoryId != null){
		args.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);			
		}
		if (categoryName != null){
		args.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);
		}
		if (categoryDesc != null ) {
		args.put(Category.COLUMN_NAME_CATEGORY_DESC, categoryDesc);
		}
		if (categoryImage !=  null){
		args.put(Category.COLUMN_NAME_CATEGORY_IMAGE, categoryImage);
		}
		if (categoryActive != null){
		args.put(Category.COLUMN_NAME_CATEGORY_ACTIVE, categoryActive);	
		}
		if (categoryUpdatedBy != null){
		args.put(Category.COLUMN_NAME_CATEGORY_UPDATE_BY, categoryUpdatedBy);			
		}
		if (categoryTimeUpdate != null){
		args.put(Category.COLUMN_NAME_CATEGORY_UPDATE_TIME, categoryTimeUpdate);
		}
		if (categoryIdSatuan != null) {
		args.put(Category.COLUMN_NAME_CATEGORY_ID_SATUAN, categoryIdSatuan);
		}
		if (categorySatuan != null){
		args.put(Category.COLUMN_NAME_CATEGORY_SATUAN, categorySatuan);			
		}
		return sqLiteDatabase.update(Category.TABLE_NAME, args, Category._ID + "=?", new String[]{String.valueOf(_id)}) > 0;
	}
	
	/**
	 * Same partial update as the first overload, plus parent id when it is non-null.
	 */
	public boolean update(SQLiteDatabase sqLiteDatabase,String _id,String categoryId,String categoryName,String categoryImage,
			String categoryDesc,String categoryActive,String categoryUpdatedBy,String timeUpdate,String categoryParentId){

		ContentValues args = new ContentValues();
		args.put(Category._ID, _id);
		if (categoryId != null){
		args.put(Category.COLUMN_NAME_CATEGORY_ID, categoryId);			
		}
		if (categoryName != null){
		args.put(Category.COLUMN_NAME_CATEGORY_NAME, categoryName);
		}
		if (categoryDesc != null ) {
		args.put(Category.COLUMN_NAME_CATEGORY_DESC, categoryDesc);
		}
		if (categoryImage !=  null){
		args.put(Category.COLUMN_NAME_CATEGORY_IMAGE, categoryImage);
		}
		if (categoryActive != null){
		args.put(Category.COLUMN_NAME_CATEGORY_ACTIVE, categoryActive);	
		}
		if (categoryUpdatedBy != null){
		args.put(Category.COLUMN_NAME_CATEGORY_UPDATE_BY, categoryUpdatedBy);			
		}
		if (timeUpdate != null){
		args.put(Category.COLUMN_NAME_CATEGORY_UPDATE_TIME, timeUpdate);
		}
		if (categoryParentId!= null){
			args.put(Category.COLUMN_NAME_PARENT_ID, categoryParentId);
		}		
		return sqLiteDatabase.update(Category.TABLE_NAME, args, Category._ID + "=?", new String[]{String.valueOf(_id)}) > 0;
	}
	
	/**
	 * Returns the category_id of a row whose name equals categoryName, or an empty string when no
	 * row matches. An empty name skips the query entirely, and a null name throws
	 * NullPointerException at equals.
	 */
	public String getBidangIdByName(SQLiteDatabase sqLiteDatabase,String categoryName){
		
		String BidangId = "";
		
		if(!categoryName.equals("")){
			String sql = "SELECT " + Category.COLUMN_NAME_CATEGORY_ID+
						 " from " + Category.TABLE_NAME + " where "
						 + Category.COLUMN_NAME_CATEGORY_NAME + " = ?";
			
			Cursor cur = sqLiteDatabase.rawQuery(sql, new String[]{categoryName});
			// If several rows share the name, moveToFirst picks the first row SQLite returns, and
			// the query sets no order.
			if(cur.getCount() > 0) {
				if(cur.moveToFirst()){
					BidangId = cur.getString(cur.getColumnIndex(Category.COLUMN_NAME_CATEGORY_ID));
				}
			}
			// The cursor is closed before the result is printed, so nothing is leaked on the
			// normal path.
			cur.close();
			System.out.println("QUERY DISTRICT "+sql);
			System.out.println("QUERY DISTRICT "+BidangId);
		}
		return BidangId;
	}
	
	/**
	 * Reverse of getBidangIdByName, without the empty-string guard: an empty id is still queried
	 * and simply yields an empty string when no row has that id.
	 */
	public String getBidangById(SQLiteDatabase sqLiteDatabase,String categoryId){
		String bidangName = "";
 
		String sql = "SELECT "+ Category.COLUMN_NAME_CATEGORY_NAME+ " from " + Category.TABLE_NAME + " where "
								+ Category.COLUMN_NAME_CATEGORY_ID + " = ?";
			
		Cursor cur = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(categoryId)});
		if( cur.getCount() > 0 ) {
			if(cur.moveToFirst()) {
				bidangName = cur.getString(cur.getColumnIndex(Category.COLUMN_NAME_CATEGORY_NAME));
			}
		}
			
		cur.close();
		System.out.println(" " + sql);
		System.out.println("QUERY BIDANG " + bidangName);
		return bidangName;
	}
	
	/**
	 * Returns the children of parent_id as distinct (category_id, category_name) pairs sorted by
	 * name; DISTINCT hides duplicate rows left by repeated inserts. The caller owns the returned
	 * cursor and must close it.
	 */
	public Cursor getListBidang(SQLiteDatabase sqLiteDatabase,String parent_id){
		
		String sql = "SELECT DISTINCT "+Category.COLUMN_NAME_CATEGORY_ID+
				","+Category.COLUMN_NAME_CATEGORY_NAME+
				" from " + Category.TABLE_NAME +" where "+ Category.COLUMN_NAME_PARENT_ID+" = ? ORDER BY " + Category.COLUMN_NAME_CATEGORY_NAME;
		Cursor isi = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(parent_id)});
		return isi;
	}
	
	/**
	 * Runs exactly the same SQL as getListBidang, so both methods return the same rows.
	 */
	public Cursor getListBidangByParentId(SQLiteDatabase sqLiteDatabase,String parent_id){
		
		String sql = "SELECT DISTINCT "+Category.COLUMN_NAME_CATEGORY_ID+
				","+Category.COLUMN_NAME_CATEGORY_NAME+
				" from " + Category.TABLE_NAME +" where "+ Category.COLUMN_NAME_PARENT_ID+" = ? ORDER BY " + Category.COLUMN_NAME_CATEGORY_NAME;
		Cursor isi = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(parent_id)});
		return isi;
	}
}
