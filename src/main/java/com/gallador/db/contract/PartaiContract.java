/*
 * Keeps partai records in one SQLite table, all as text: id, number, alias, name, propinsi and a
 * photo value. onCreate creates the table and onUpgrade drops and recreates it, so every stored
 * partai is lost on a version change. insert writes a full row, update changes any chosen subset
 * of fields on the row with a given _ID, and deleteAll empties the table. Each method works on the
 * SQLiteDatabase its caller passes in.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class PartaiContract implements Contract {

    public static abstract class Partai implements BaseColumns {
        public static final String TABLE_NAME = "partaindb";
        public static final String COLUMN_NAME_PARTAI_ID = "partai_id";
        public static final String COLUMN_NAME_NO_PARTAI = "nomor_partai";
        public static final String COLUMN_ALIAS = "alias";
        public static final String COLUMN_NAME_PARTAI = "nama_partai";
        public static final String COLUMN_PROPINSI = "propinsi";
        public static final String COLUMN_NAME_FOTO_PARTAI = "foto_partai";
    }

    /**
     * partai_id and nomor_partai are TEXT, so any SQL sort on them is textual, putting "10" before
     * "9".
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS "+Partai.TABLE_NAME + " ( " +
                    Partai._ID + " INTEGER PRIMARY KEY," +
                    Partai.COLUMN_NAME_PARTAI_ID + " TEXT ," +
                    Partai.COLUMN_NAME_NO_PARTAI + " TEXT ," +
                    Partai.COLUMN_ALIAS + " TEXT ," +
                    Partai.COLUMN_NAME_PARTAI + " TEXT ," +
                    Partai.COLUMN_PROPINSI + " TEXT ," +
                    Partai.COLUMN_NAME_FOTO_PARTAI + " TEXT )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS "+Partai.TABLE_NAME;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    /**
     * Every argument is stored as given, and a null one leaves its column NULL in the new row.
     */
    public void insert(SQLiteDatabase database,String partaiId,
                       String nomorPartai, String alias,
                       String namaPartai,String propinsi,
                       String fotoPartai){

        ContentValues values = new ContentValues();

        values.put(Partai.COLUMN_NAME_PARTAI_ID,partaiId);
        values.put(Partai.COLUMN_NAME_NO_PARTAI,nomorPartai);
        values.put(Partai.COLUMN_ALIAS,alias);
        values.put(Partai.COLUMN_NAME_PARTAI,namaPartai);
        values.put(Partai.COLUMN_PROPINSI,propinsi);
        values.put(Partai.COLUMN_NAME_FOTO_PARTAI,fotoPartai);

        database.insert(Partai.TABLE_NAME,null,values);
    }

    public int deleteAll(SQLiteDatabase database){
        return database.delete(Partai.TABLE_NAME,null,null);
    }

    /**
     * A null argument keeps its column's current value. For example, update(db, "3", null, "7",
     * null, null, null, null) changes only nomor_partai of row 3 to "7". Returns true only when a
     * row with that _ID exists.
     */
    public boolean update(SQLiteDatabase database, String _id,
                          String partaiId, String noPartai,
                          String alias, String namaPartai,
                          String propinsi, String fotoPartai){

        ContentValues values = new ContentValues();

        // _ID is rewritten with the same value it is matched on, so the row keeps its key.
        values.put(Partai._ID , _id);

        if(partaiId != null){
            values.put(Partai.COLUMN_NAME_PARTAI_ID,partaiId);
        }

        if(noPartai != null){
            values.put(Partai.COLUMN_NAME_NO_PARTAI,noPartai);
        }

        if(alias != null){
            values.put(Partai.COLUMN_ALIAS,alias);
        }

        if(namaPartai != null){
            values.put(Partai.COLUMN_NAME_PARTAI,namaPartai);
        }

        if(propinsi != null){
            values.put(Partai.COLUMN_PROPINSI,propinsi);
        }

        if(fotoPartai != null){
            values.put(Partai.COLUMN_NAME_FOTO_PARTAI,fotoPartai);
        }

        // updating row
        return database.update(Partai.TABLE_NAME, values, Partai._ID + "=?", new String[]{ String.valueOf(_id) } ) > 0;

    }

}
