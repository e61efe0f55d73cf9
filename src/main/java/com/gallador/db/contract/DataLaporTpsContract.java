/*
 * Keeps a local SQLite table with one row per id_lapor_tps, holding kota_kab, kecamatan,
 * kelurahan, tps and is_quick_count as TEXT. Rows are written by insert, then changed or removed
 * by matching id_lapor_tps, which is not unique in the schema. onUpgrade only runs CREATE TABLE IF
 * NOT EXISTS, so an existing table, its schema and its rows all survive a version change.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class DataLaporTpsContract implements Contract {
	
	/**
	 * All data columns are TEXT; _ID is assigned by SQLite and is not used by any method here.
	 */
	private static final String SQL_CREATE_PILIH_TPS =
		    "CREATE TABLE IF NOT EXISTS " + Activity.TABLE_NAME + " ( "+
		    		Activity._ID + " INTEGER PRIMARY KEY," +
		    		Activity.COLUMN_ID_LAPOR_TPS + " TEXT ," +
		    		Activity.COLUMN_NAME_KOTA_KAB + " TEXT ," +
		    		Activity.COLUMN_NAME_KECAMATAN + " TEXT ," +
                    Activity.COLUMN_NAME_KELURAHAN + " TEXT ," +
                    Activity.COLUMN_IS_QUICK_COUNT + " TEXT ," +
                    Activity.COLUMN_NAME_TPS + " TEXT" +
            " )";
	
	public abstract static class Activity implements BaseColumns {
	    public static final String TABLE_NAME = "data_lapor_Tps";
	    public static final String COLUMN_ID_LAPOR_TPS = "id_lapor_tps";
	    public static final String COLUMN_NAME_KELURAHAN = "kelurahan";
	    public static final String COLUMN_NAME_KOTA_KAB = "kota_kab";
	    public static final String COLUMN_NAME_KECAMATAN = "kecamatan";
        public static final String COLUMN_IS_QUICK_COUNT = "is_quick_count";
        public static final String COLUMN_NAME_TPS = "tps";
	}
	
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_PILIH_TPS);
	}


	public int deleteAll(SQLiteDatabase sqLiteDatabase) {
	   return sqLiteDatabase.delete(Activity.TABLE_NAME,null,null);
	}
	
	/**
	 * Both statements are the same IF NOT EXISTS create; the second one finds the table already
	 * present and changes nothing.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldv, int newv) {
        sqLiteDatabase.execSQL(SQL_CREATE_PILIH_TPS);
        onCreate(sqLiteDatabase);
	}
	
	/**
	 * The arguments come in the order kota_kab, kelurahan, kecamatan, which differs from the
	 * column order, so callers must follow the parameter order. No existing row is checked, so a
	 * repeated id adds a second row.
	 */
	public void insert(SQLiteDatabase sqLiteDatabase, String idLaporTPS, String namaKotaKab, String namaKelurahan,
                    String namaKecamatan, String noTPS, String quickCountStatus){
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(Activity.COLUMN_ID_LAPOR_TPS, idLaporTPS);
        values.put(Activity.COLUMN_NAME_KOTA_KAB, namaKotaKab);
        values.put(Activity.COLUMN_NAME_KECAMATAN, namaKecamatan);
        values.put(Activity.COLUMN_NAME_KELURAHAN, namaKelurahan);
        values.put(Activity.COLUMN_NAME_TPS, noTPS);
        values.put(Activity.COLUMN_IS_QUICK_COUNT, quickCountStatus);

        // Insert the new row
        sqLiteDatabase.insert(
                Activity.TABLE_NAME,
                null,
                values);
			
	}
	
	/**
	 * Finds rows by idLaporTPS and writes only the non-null values, so this method cannot set a
	 * column to NULL. A null id becomes the text "null" and matches nothing, returning false. If
	 * every argument is null the values are empty, and SQLiteDatabase.update rejects that with
	 * IllegalArgumentException.
	 */
	public boolean update(SQLiteDatabase sqLiteDatabase, String idLaporTPS, String namaKotaKab, String namaKelurahan,
                String namaKecamatan, String noTps, String quickCountStatus){
		
		ContentValues args = new ContentValues();
        if (idLaporTPS != null){
            args.put(Activity.COLUMN_ID_LAPOR_TPS, idLaporTPS);
        }
        if (namaKotaKab !=  null){
            args.put(Activity.COLUMN_NAME_KOTA_KAB, namaKotaKab);
        }
        if (namaKelurahan!= null){
            args.put(Activity.COLUMN_NAME_KELURAHAN, namaKelurahan);
        }
        if (namaKecamatan != null){
            args.put(Activity.COLUMN_NAME_KECAMATAN, namaKecamatan);
        }
        if (noTps!= null){
            args.put(Activity.COLUMN_NAME_TPS, noTps);
        }
        if (quickCountStatus!= null){
            args.put(Activity.COLUMN_IS_QUICK_COUNT, quickCountStatus);
        }
        return sqLiteDatabase.update(Activity.TABLE_NAME, args, Activity.COLUMN_ID_LAPOR_TPS + "=?", new String[]{String.valueOf(idLaporTPS)}) > 0;
	}
	
	public boolean delete(SQLiteDatabase sqLiteDatabase,String id){
	   // Removes every row with this id_lapor_tps; returns true if at least one row was removed.
	   return sqLiteDatabase.delete(Activity.TABLE_NAME, Activity.COLUMN_ID_LAPOR_TPS+"=?", new String[]{String.valueOf(id)}) > 0;	   
	}
	
}
