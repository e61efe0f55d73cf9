/*
 * Keeps kelurahan rows in one SQLite table, each with its kecamatan and kota names as text in the
 * same kecamatan_tps and name_kota columns that the kecamatan table uses. onCreate creates the
 * schema and onUpgrade wipes and recreates it. insert writes full rows, update changes chosen
 * fields and deleteAll clears the table, all on a database handle the caller supplies.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class KelurahanTpsContract implements Contract {

    public static abstract class Kelurahan implements BaseColumns {
        public static final String TABLE_NAME = "kelurahan_tps_db";
        public static final String COLUMN_NAME_KELURAHAN = "name_kelurahan";
        public static final String COLUMN_NAME_KECATAMAN_TPS = "kecamatan_tps";
        public static final String COLUMN_NAME_KOTA = "name_kota";
    }

    /**
     * The table's column order is kecamatan, kelurahan, kota. insert and update place values by
     * column name through ContentValues, so this order does not affect them.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS "+Kelurahan.TABLE_NAME + " ( " +
                    Kelurahan._ID + " INTEGER PRIMARY KEY," +
                    Kelurahan.COLUMN_NAME_KECATAMAN_TPS + " TEXT ," +
                    Kelurahan.COLUMN_NAME_KELURAHAN + " TEXT ," +
                    Kelurahan.COLUMN_NAME_KOTA + " TEXT )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS "+Kelurahan.TABLE_NAME;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Every kelurahan row is discarded before the table is recreated, whatever the two version
        // numbers are.
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    public void insert(SQLiteDatabase database,String namaKota,
                       String namaKecamatan,
                       String namaKelurahan){

        ContentValues values = new ContentValues();

        values.put(Kelurahan.COLUMN_NAME_KECATAMAN_TPS, namaKecamatan);
        values.put(Kelurahan.COLUMN_NAME_KOTA,namaKota);
        values.put(Kelurahan.COLUMN_NAME_KELURAHAN,namaKelurahan);

        database.insert(Kelurahan.TABLE_NAME,null,values);

    }

    /**
     * Null arguments leave their columns untouched. For example, update(db, "5", null, null, "X")
     * renames only the kelurahan of row 5 and returns true if that row exists. _ID is put back
     * with the same value it is matched on.
     */
    public boolean update(SQLiteDatabase database, String _id,String namaKota,
                          String namaKecamatan,
                          String namaKelurah){

        ContentValues values = new ContentValues();


        values.put(Kelurahan._ID, _id);
        if (namaKota != null) {
            values.put(Kelurahan.COLUMN_NAME_KOTA, namaKota);
        }

        if (namaKecamatan != null) {
            values.put(Kelurahan.COLUMN_NAME_KECATAMAN_TPS, namaKecamatan);
        }
        if (namaKelurah != null) {
            values.put(Kelurahan.COLUMN_NAME_KELURAHAN, namaKelurah);
        }

        // updating row
        return database.update(Kelurahan.TABLE_NAME, values, Kelurahan._ID + "=?", new String[]{ String.valueOf(_id) } ) > 0;

    }

    public int deleteAll(SQLiteDatabase database){
        return database.delete(Kelurahan.TABLE_NAME,null,null);
    }
}
