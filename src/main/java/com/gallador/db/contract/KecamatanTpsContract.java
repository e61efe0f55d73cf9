/*
 * Stores kecamatan_tps rows in one SQLite table, each row pairing a kecamatan text with a kota
 * name. onCreate builds the table from SQL_CREATE_ENTRIES and onUpgrade drops and rebuilds it.
 * insert, update and deleteAll each act on whatever SQLiteDatabase the caller passes in, so
 * opening and closing the database stays with the caller.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class KecamatanTpsContract implements Contract {

    public static abstract class Kecamatan implements BaseColumns {
        public static final String TABLE_NAME = "kecamatan_tps_db";
        public static final String COLUMN_NAME_KECATAMAN_TPS = "kecamatan_tps";
        public static final String COLUMN_NAME_KOTA = "name_kota";
    }

    /**
     * IF NOT EXISTS lets onCreate run on a database that already has the table without failing.
     * Because _ID is an INTEGER PRIMARY KEY, SQLite assigns it whenever insert leaves it out.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS "+ Kecamatan.TABLE_NAME + " ( " +
                    Kecamatan._ID + " INTEGER PRIMARY KEY," +
                    Kecamatan.COLUMN_NAME_KECATAMAN_TPS + " TEXT ," +
                    Kecamatan.COLUMN_NAME_KOTA + " TEXT )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS "+Kecamatan.TABLE_NAME;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // The table is dropped first, so every stored row is lost on any version change;
        // oldVersion and newVersion are never consulted.
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    public void insert(SQLiteDatabase database, String namaKota,
                       String kecamatan){

        ContentValues values = new ContentValues();

        values.put(Kecamatan.COLUMN_NAME_KECATAMAN_TPS,kecamatan);
        values.put(Kecamatan.COLUMN_NAME_KOTA,namaKota);

        database.insert(Kecamatan.TABLE_NAME,null,values);
    }

    /**
     * Only non-null names are written, so passing null keeps the stored value. Returns true when a
     * row with that _ID changed and false when the id matches no row.
     */
    public boolean update(SQLiteDatabase database, String _id,
                          String namaKota, String kecamatan){

        ContentValues values = new ContentValues();

        values.put(Kecamatan._ID, _id);
        if (namaKota != null) {
            values.put(Kecamatan.COLUMN_NAME_KOTA, namaKota);

        }
        if (kecamatan != null) {
            values.put(Kecamatan.COLUMN_NAME_KECATAMAN_TPS, kecamatan);

        }

        // updating row
        return database.update(Kecamatan.TABLE_NAME, values, Kecamatan._ID + "=?", new String[]{ String.valueOf(_id) } ) > 0;

    }

    public int deleteAll(SQLiteDatabase database){
        return database.delete(Kecamatan.TABLE_NAME,null,null);
    }

}
