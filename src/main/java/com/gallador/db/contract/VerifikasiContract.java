/*
 * Keeps a lookup table named verifikasidb that maps a verifikasi_id to its name and color, all as
 * TEXT. onCreate creates it, and onUpgrade drops and rebuilds it, losing stored rows. Rows are
 * added with insert and changed by the local _ID with update. getNameVerifikasi lists id and name
 * pairs, and getVerifikasiIdByName goes the other way, from a name to its id.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class VerifikasiContract implements Contract{
	
	public static abstract class Verifikasi implements BaseColumns {
		public static final String TABLE_NAME = "verifikasidb";

		public static final String COLUMN_NAME_VERIFIKASI_ID = "verifikasi_id";
		public static final String COLUMN_NAME_VERIFIKASI_NAME = "verifikasi_name";
		public static final String COLUMN_NAME_VERIFIKASI_COLOR = "verifikasi_color";

	}

	private static final String SQL_CREATE_ENTRIES = "CREATE TABLE IF NOT EXISTS "
			+ Verifikasi.TABLE_NAME
			+ " ( "
			+ Verifikasi._ID
			+ " INTEGER PRIMARY KEY,"
			+ Verifikasi.COLUMN_NAME_VERIFIKASI_ID
			+ " TEXT ,"
			+ Verifikasi.COLUMN_NAME_VERIFIKASI_NAME
			+ " TEXT ,"
			+ (Verifikasi.COLUMN_NAME_VERIFIKASI_COLOR + " TEXT )");

	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS "
			+ Verifikasi.TABLE_NAME;

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	/**
	 * The parameters are named status_* but fill the verifikasi columns. There is no check for an
	 * existing id, so repeated loads without deleteAll leave duplicate rows.
	 */
	public void insert(SQLiteDatabase db, String status_id, String status_name,
			String status_color) {
		ContentValues values = new ContentValues();
		values.put(Verifikasi.COLUMN_NAME_VERIFIKASI_ID, status_id);
		values.put(Verifikasi.COLUMN_NAME_VERIFIKASI_NAME, status_name);
		values.put(Verifikasi.COLUMN_NAME_VERIFIKASI_COLOR, status_color);
		db.insert(Verifikasi.TABLE_NAME, null, values);
	}

	/**
	 * Returns the number of rows removed. Afterwards getVerifikasiIdByName returns "" for every
	 * name.
	 */
	public int deleteAll(SQLiteDatabase db) {
		return db.delete(Verifikasi.TABLE_NAME, null, null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}

	/**
	 * Partial update by the local _ID: null arguments leave their columns unchanged. Putting _ID
	 * keeps values non-empty while rewriting the same key. Returns true when a row with that _ID
	 * exists.
	 */
	public boolean update(SQLiteDatabase db, String id, String status_id,
			String status_name, String status_color) {

		ContentValues values = new ContentValues();
		values.put(Verifikasi._ID, id);

		if (status_id != null) {
			values.put(Verifikasi.COLUMN_NAME_VERIFIKASI_ID, status_id);
		}

		if (status_name != null) {
			values.put(Verifikasi.COLUMN_NAME_VERIFIKASI_NAME, status_name);
		}

		if (status_color != null) {
			values.put(Verifikasi.COLUMN_NAME_VERIFIKASI_COLOR, status_color);
		}

		return db.update(Verifikasi.TABLE_NAME, values, Verifikasi._ID + "=?",
				new String[] { String.valueOf(id) }) > 0;

	}


	/**
	 * Returns an open cursor that the caller must close. Unlike getStatus it has no DISTINCT, so
	 * duplicate rows all appear.
	 */
	public Cursor getNameVerifikasi(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Verifikasi.COLUMN_NAME_VERIFIKASI_ID + ","
				+ Verifikasi.COLUMN_NAME_VERIFIKASI_NAME + " from "
				+ Verifikasi.TABLE_NAME, null);

		return cursor;
	}

	/**
	 * Looks up the id for an exact name match; SQLite's default text comparison here is
	 * case-sensitive. An empty name skips the query and returns "". When several rows share the
	 * name, the first row returned wins. Example: with a stored row ("2", "Valid", ...), passing
	 * "Valid" returns "2" and passing "valid" returns "".
	 */
	public String getVerifikasiIdByName(SQLiteDatabase db, String verifikasi_name) {

		String id_verifikasi = "";
		
		String query = "";
		
		if(!verifikasi_name.equals("")){
			query = "SELECT "+Verifikasi.COLUMN_NAME_VERIFIKASI_ID+
					" from "+ Verifikasi.TABLE_NAME +	
					" where "+Verifikasi.COLUMN_NAME_VERIFIKASI_NAME+" = ?";
			
			Cursor c = db.rawQuery(query, new String[] { verifikasi_name });
			if (c.getCount() > 0) {

				if (c.moveToFirst()) {
					id_verifikasi = c.getString(c
							.getColumnIndex(Verifikasi.COLUMN_NAME_VERIFIKASI_ID));
				}

			}
			c.close();
			System.out.println("QUERY DISTRICT "+query);
			System.out.println("QUERY DISTRICT "+id_verifikasi);
		}
		return id_verifikasi;
	}

}
