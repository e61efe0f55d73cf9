/*
 * Keeps a list of kota names in one SQLite table. onCreate creates the table and onUpgrade drops
 * and recreates it, losing all names. insert, update and deleteAll change rows on the database the
 * caller passes in.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class KotaTpsContract implements Contract {

    public static abstract class KotaTps implements BaseColumns {
        public static final String TABLE_NAME = "kota_tps_db";
        public static final String COLUMN_NAME_KOTA_TPS_ID = "kota_tps_id";
        public static final String COLUMN_NAME_KOTA = "name_kota";
    }

    /**
     * The table has only _ID and name_kota. SQLite assigns _ID on insert because insert never
     * supplies it.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS "+KotaTps.TABLE_NAME + " ( " +
                    KotaTps._ID + " INTEGER PRIMARY KEY," +
                    KotaTps.COLUMN_NAME_KOTA + " TEXT )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS "+KotaTps.TABLE_NAME;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    public void insert(SQLiteDatabase database, String namaKota){

        ContentValues values = new ContentValues();

        values.put(KotaTps.COLUMN_NAME_KOTA,namaKota);

        database.insert(KotaTps.TABLE_NAME,null,values);
    }

    /**
     * A null namaKota leaves the name unchanged, so the update only rewrites _ID with itself and
     * still returns true if that row exists.
     */
    public boolean update(SQLiteDatabase database, String _id,String namaKota){
        ContentValues values = new ContentValues();
        values.put(KotaTps._ID, _id);
        if (namaKota != null) {
            values.put(KotaTps.COLUMN_NAME_KOTA, namaKota);

        }
        // updating row
        return database.update(KotaTps.TABLE_NAME, values, KotaTps._ID + "=?", new String[]{ String.valueOf(_id) } ) > 0;
    }

    public int deleteAll(SQLiteDatabase database){
        return database.delete(KotaTps.TABLE_NAME,null,null);
    }

}
