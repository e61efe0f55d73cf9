/*
 * Persists result records in one SQLite table whose columns are all text. Updates and deletes find
 * rows by the id_hasil_tps column, not by _ID. Each record carries a sent flag and a draft flag
 * holding text such as "0" and "1". updateIsDraft and updateIsSent set both flags together, and
 * update rewrites only the columns given non-null values. deleteAll removes only rows whose sent
 * flag is "1". Every method works on the caller's open database and keeps no state.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class HasilTpsContract implements Contract {
	
	/**
	 * Every data column is TEXT, vote counts and flags included, so the sent filter in deleteAll
	 * is a string comparison. id_hasil_tps has no uniqueness constraint.
	 */
	private static final String SQL_CREATE_HASLI_TPS =
		    "CREATE TABLE IF NOT EXISTS " + ResultTps.TABLE_NAME + " ( " +
			ResultTps._ID + " INTEGER PRIMARY KEY," +
		    ResultTps.COLUMN_ID_HASIL_TPS + " TEXT " + "," +
		    ResultTps.COLUMN_JUMLAH_SUARA + " TEXT " + "," +
		    ResultTps.COLUMN_NAMA_PASLON + " TEXT " + "," +
		    ResultTps.COLUMN_SUARA_TIDAK_SAH + " TEXT " + "," +
		    ResultTps.COLUMN_KASUS + " TEXT " + "," +
		    ResultTps.COLUMN_KASUS_LAIN + " TEXT " + "," +
		    ResultTps.COLUMN_KAB_KOTA + " TEXT " + "," +
		    ResultTps.COLUMN_KECAMATAN + " TEXT " + "," +
		    ResultTps.COLUMN_KELURAHAN + " TEXT " + "," +
		    ResultTps.COLUMN_TPS + " TEXT " + "," +
		    ResultTps.COLUMN_COLOR_ADM_1 + " TEXT " + "," +
		    ResultTps.COLUMN_COLOR_ADM_2 + " TEXT " + "," +
		    ResultTps.COLUMN_COLOR_ADM_3 + " TEXT " + "," +
		    ResultTps.COLUMN_COLOR_ADM_4 + " TEXT " + "," +
		    ResultTps.COLUMN_COLOR_ADM_5 + " TEXT " + "," +
		    ResultTps.COLUMN_CREATED_TIME + " TEXT " + "," +
		    ResultTps.COLUMN_NAME_IS_QUICK_COUNT_HASIL_TPS + " TEXT " + "," +
		    ResultTps.COLUMN_NAME_IS_SENT_HASIL_TPS + " TEXT " + "," +
		    ResultTps.COLUMN_NAME_IS_DRAFT_HASIL_TPS + " TEXT " +
		    ")";
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + ResultTps.TABLE_NAME;
	
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_HASLI_TPS);
	}
	
    /**
     * Marks the record as a draft and not sent in one update, so both flags change together.
     * Returns true when at least one row matched idHasil.
     */
    public boolean updateIsDraft(SQLiteDatabase db, String idHasil){
		ContentValues values = new ContentValues();
		values.put(ResultTps.COLUMN_NAME_IS_SENT_HASIL_TPS, "0");
		values.put(ResultTps.COLUMN_NAME_IS_DRAFT_HASIL_TPS, "1");
		return db.update(ResultTps.TABLE_NAME, values, ResultTps.COLUMN_ID_HASIL_TPS+"=?", new String[]{String.valueOf(idHasil)}) > 0;
	}
    
    /**
     * Stores the given sent status and always sets the draft flag to "0". For example,
     * updateIsSent(db, "5", "1") leaves row 5 with sent 1 and draft 0, which makes it a row that
     * deleteAll will remove.
     */
    public boolean updateIsSent(SQLiteDatabase db, String idHasil, String status){
		ContentValues values = new ContentValues();
		values.put(ResultTps.COLUMN_NAME_IS_SENT_HASIL_TPS, status);
		values.put(ResultTps.COLUMN_NAME_IS_DRAFT_HASIL_TPS, "0");
		return db.update(ResultTps.TABLE_NAME, values, ResultTps.COLUMN_ID_HASIL_TPS+"=?", new String[]{String.valueOf(idHasil)}) > 0;
	}
	
	/**
	 * Writes all nineteen columns, nulls included, as a new row. Nothing prevents a second row
	 * with the same idHasil, and the insert result is not returned.
	 */
	public void insert(SQLiteDatabase db, String idHasil, String jumlahSuara,String namaPaslon,String suaraTidakSah,String kasus,String kasusLain, String quickCount, String isSent, String isDraf, String kabKota, String kecamatan, String kelurahan, String tps, String createdTime, String colorAdm1, String colorAdm2, String colorAdm3, String colorAdm4, String colorAdm5) {
	
    	ContentValues values = new ContentValues();
		values.put(ResultTps.COLUMN_ID_HASIL_TPS, idHasil);
		values.put(ResultTps.COLUMN_JUMLAH_SUARA, jumlahSuara);
		values.put(ResultTps.COLUMN_NAMA_PASLON, namaPaslon);
		values.put(ResultTps.COLUMN_SUARA_TIDAK_SAH, suaraTidakSah);
		values.put(ResultTps.COLUMN_KASUS, kasus);
		values.put(ResultTps.COLUMN_KASUS_LAIN, kasusLain);
		values.put(ResultTps.COLUMN_NAME_IS_QUICK_COUNT_HASIL_TPS, quickCount);
		values.put(ResultTps.COLUMN_NAME_IS_SENT_HASIL_TPS, isSent);
		values.put(ResultTps.COLUMN_NAME_IS_DRAFT_HASIL_TPS, isDraf);
		
		values.put(ResultTps.COLUMN_KAB_KOTA, kabKota);
		values.put(ResultTps.COLUMN_KECAMATAN, kecamatan);
		values.put(ResultTps.COLUMN_KELURAHAN, kelurahan);
		values.put(ResultTps.COLUMN_TPS, tps);
		values.put(ResultTps.COLUMN_CREATED_TIME, createdTime);

		values.put(ResultTps.COLUMN_COLOR_ADM_1, colorAdm1);
		values.put(ResultTps.COLUMN_COLOR_ADM_2, colorAdm2);
		values.put(ResultTps.COLUMN_COLOR_ADM_3, colorAdm3);
		values.put(ResultTps.COLUMN_COLOR_ADM_4, colorAdm4);
		values.put(ResultTps.COLUMN_COLOR_ADM_5, colorAdm5);
		
		db.insert(ResultTps.TABLE_NAME, null, values);
	}
    
    /**
     * Removes every row with the given id and reports whether any were removed.
     */
    public boolean delete(SQLiteDatabase db, String id) {
		return  db.delete(ResultTps.TABLE_NAME, ResultTps.COLUMN_ID_HASIL_TPS +"=?", new String[]{String.valueOf(id)}) > 0;
	}

	public int deleteAll(SQLiteDatabase db) {
		// Removes only rows whose sent flag equals the text '1', so drafts and unsent records
		// remain. Returns the number deleted.
		return db.delete(ResultTps.TABLE_NAME, ResultTps.COLUMN_NAME_IS_SENT_HASIL_TPS + "='1'", null);
	}
    
	/**
	 * Partial update: a null argument leaves its column unchanged, while any non-null value, even
	 * an empty string, overwrites it. For example, update(db, "7", null, "X", null, ...) with the
	 * rest null changes only the paslon column of rows with id 7. Returns true when at least one
	 * row matched.
	 */
	public boolean update(SQLiteDatabase db, String idHasil, String jumlahSuara,String namaPaslon,String suaraTidakSah,String kasus,String kasusLain, String quickCount
			, String isSent, String isDraf, String kabKota, String kecamatan, String kelurahan, String tps, String createdTime, String colorAdm1, String colorAdm2, String colorAdm3
			, String colorAdm4, String colorAdm5) {
		ContentValues values = new ContentValues();
		// idHasil is written back into its own column. The where clause matches that same value,
		// so the id does not change. The values set is also never empty, so a call with every
		// other argument null still runs and counts as a match.
		values.put(ResultTps.COLUMN_ID_HASIL_TPS, idHasil);
		
		if(jumlahSuara != null)
			values.put(ResultTps.COLUMN_JUMLAH_SUARA, jumlahSuara);
		
		if(namaPaslon != null)	
			values.put(ResultTps.COLUMN_NAMA_PASLON, namaPaslon);
		
		if(suaraTidakSah != null)
			values.put(ResultTps.COLUMN_SUARA_TIDAK_SAH, suaraTidakSah);
		
		if(kasus != null)
			values.put(ResultTps.COLUMN_KASUS, kasus);
		
		if(kasusLain != null)
			values.put(ResultTps.COLUMN_KASUS_LAIN, kasusLain);
		
		if(quickCount != null)
			values.put(ResultTps.COLUMN_NAME_IS_QUICK_COUNT_HASIL_TPS, quickCount);
		
		if(isSent != null)
			values.put(ResultTps.COLUMN_NAME_IS_SENT_HASIL_TPS, isSent);
		
		if(isDraf != null)
			values.put(ResultTps.COLUMN_NAME_IS_DRAFT_HASIL_TPS, isDraf);
		
		if(kabKota != null)	
			values.put(ResultTps.COLUMN_KAB_KOTA, kabKota);

		if(kecamatan != null)
			values.put(ResultTps.COLUMN_KECAMATAN, kecamatan);
		
		if(kelurahan != null)
			values.put(ResultTps.COLUMN_KELURAHAN, kelurahan);
		
		if(tps != null)
			values.put(ResultTps.COLUMN_TPS, tps);
		
		if(createdTime != null)
			values.put(ResultTps.COLUMN_CREATED_TIME, createdTime);
		
		if(colorAdm1 != null)
			values.put(ResultTps.COLUMN_COLOR_ADM_1, colorAdm1);
		
		if(colorAdm2 != null)
			values.put(ResultTps.COLUMN_COLOR_ADM_2, colorAdm2);
		
		if(colorAdm3 != null)
			values.put(ResultTps.COLUMN_COLOR_ADM_3, colorAdm3);
		
		if(colorAdm4 != null)
			values.put(ResultTps.COLUMN_COLOR_ADM_4, colorAdm4);
		
		if(colorAdm5 != null)
			values.put(ResultTps.COLUMN_COLOR_ADM_5, colorAdm5);
		
		return db.update(ResultTps.TABLE_NAME, values, ResultTps.COLUMN_ID_HASIL_TPS+"=?", new String[]{String.valueOf(idHasil)}) > 0;
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, unsent drafts included, and recreates it empty.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	public static abstract class ResultTps implements BaseColumns {
		
		public static final String TABLE_NAME = "hasil_tps";
		public static final String COLUMN_ID_HASIL_TPS = "id_hasil_tps";
		public static final String COLUMN_JUMLAH_SUARA = "jumlah_suara";
		public static final String COLUMN_NAMA_PASLON = "paslon";
		public static final String COLUMN_SUARA_TIDAK_SAH = "suara_tidak_sah";
		public static final String COLUMN_KASUS = "kasus";
		public static final String COLUMN_KASUS_LAIN = "kasus_lain";
		public static final String COLUMN_NAME_IS_QUICK_COUNT_HASIL_TPS = "quick_count_hasil_tps";
		public static final String COLUMN_NAME_IS_SENT_HASIL_TPS = "kirim_hasil_tps";
		public static final String COLUMN_NAME_IS_DRAFT_HASIL_TPS = "draft_hasil_tps";
		public static final String COLUMN_KAB_KOTA = "kab_kota";
		public static final String COLUMN_KECAMATAN = "kecamatan";
		public static final String COLUMN_KELURAHAN = "kelurahan";
		public static final String COLUMN_TPS = "tps";
		public static final String COLUMN_CREATED_TIME = "created_time";
		public static final String COLUMN_COLOR_ADM_1 = "color_adm_1";
		public static final String COLUMN_COLOR_ADM_2 = "color_adm_2";
		public static final String COLUMN_COLOR_ADM_3 = "color_adm_3";
		public static final String COLUMN_COLOR_ADM_4 = "color_adm_4";
		public static final String COLUMN_COLOR_ADM_5 = "color_adm_5";
		
	}

}
