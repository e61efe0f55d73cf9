/*
 * Keeps paslon records in one SQLite table: id, urut number, name, photo and an optional candidate
 * type. insert and update each come in two overloads, one with the type and one without. The
 * shorter overloads never touch tipe_calon, so an insert through them leaves it NULL and an update
 * through them keeps its stored value. onCreate creates the table, onUpgrade drops and recreates
 * it, and deleteAll clears it, all on a database handle the caller passes in.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class PaslonContract implements Contract {

    public static abstract class Paslon implements BaseColumns {
        public static final String TABLE_NAME = "paslondb";
        public static final String COLUMN_NAME_PASLON_ID = "paslon_id";
        public static final String COLUMN_NAME_NO_URUT = "nomor_urut";
        public static final String COLUMN_NAME_PASLON = "nama_paslon";
        public static final String COLUMN_TYPE_CALON = "tipe_calon";
        /**
         * The photo value is stored in the column named category_image.
         */
        public static final String COLUMN_NAME_FOTO_PASLON = "category_image";
    }

    public static String PASLON_DPD = "2";
    public static String PASLON_PRESIDEN = "1";

    /**
     * Every field is TEXT, including nomor_urut, so any SQL sort on it is textual, putting "10"
     * before "2".
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS "+Paslon.TABLE_NAME + " ( " +
                    Paslon._ID + " INTEGER PRIMARY KEY," +
                    Paslon.COLUMN_NAME_PASLON_ID + " TEXT ," +
                    Paslon.COLUMN_NAME_NO_URUT + " TEXT ," +
                    Paslon.COLUMN_NAME_PASLON + " TEXT ," +
                    Paslon.COLUMN_TYPE_CALON + " TEXT ," +
                    Paslon.COLUMN_NAME_FOTO_PASLON + " TEXT )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS "+Paslon.TABLE_NAME;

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
     * Values go to columns by name, so fotoPaslon lands in category_image and typeCalon in
     * tipe_calon, even though the argument order differs from the column order.
     */
    public void insert(SQLiteDatabase database,String paslonId,
                       String noUrut, String namaPaslon,
                       String fotoPaslon,String typeCalon){

        ContentValues values = new ContentValues();

        values.put(Paslon.COLUMN_NAME_PASLON_ID,paslonId);
        values.put(Paslon.COLUMN_NAME_NO_URUT,noUrut);
        values.put(Paslon.COLUMN_NAME_PASLON,namaPaslon);
        values.put(Paslon.COLUMN_NAME_FOTO_PASLON,fotoPaslon);
        values.put(Paslon.COLUMN_TYPE_CALON,typeCalon);

        database.insert(Paslon.TABLE_NAME,null,values);

    }

    /**
     * This matches the overload above minus the type, so tipe_calon stays NULL for the new row.
     */
    public void insert(SQLiteDatabase database,String paslonId,
                       String noUrut, String namaPaslon,
                       String fotoPaslon){

        ContentValues values = new ContentValues();

        values.put(Paslon.COLUMN_NAME_PASLON_ID,paslonId);
        values.put(Paslon.COLUMN_NAME_NO_URUT,noUrut);
        values.put(Paslon.COLUMN_NAME_PASLON,namaPaslon);
        values.put(Paslon.COLUMN_NAME_FOTO_PASLON,fotoPaslon);

        database.insert(Paslon.TABLE_NAME,null,values);

    }

    public int deleteAll(SQLiteDatabase database){
        return database.delete(Paslon.TABLE_NAME,null,null);
    }

    /**
     * Null arguments keep their columns. For example, update(db, "4", null, null, null, null, "1")
     * sets only tipe_calon of row 4 to "1". Returns true when a row with that _ID changed.
     */
    public boolean update(SQLiteDatabase database, String _id,
                          String idPaslon, String noUrut,
                          String namaPaslon, String fotoPaslon,
                          String typeCalon){

        ContentValues values = new ContentValues();

        // _ID is written back with the same value it is matched on, so the key never changes.
        values.put(Paslon._ID , _id);

        if(idPaslon != null){
            values.put(Paslon.COLUMN_NAME_PASLON_ID,idPaslon);
        }

        if(noUrut != null){
            values.put(Paslon.COLUMN_NAME_NO_URUT,noUrut);
        }

        if(namaPaslon != null){
            values.put(Paslon.COLUMN_NAME_PASLON,namaPaslon);
        }

        if(fotoPaslon != null){
            values.put(Paslon.COLUMN_NAME_FOTO_PASLON,fotoPaslon);
        }

        if(typeCalon != null){
            values.put(Paslon.COLUMN_TYPE_CALON, typeCalon);
        }

        // updating row
        return database.update(Paslon.TABLE_NAME, values, Paslon._ID + "=?", new String[]{ String.valueOf(_id) } ) > 0;

    }

    /**
     * This matches the overload above without typeCalon, so tipe_calon is never changed here; it
     * returns true when the row with that _ID exists.
     */
    public boolean update(SQLiteDatabase database, String _id,
                          String idPaslon, String noUrut,
                          String namaPaslon, String fotoPaslon){

        ContentValues values = new ContentValues();

        values.put(Paslon._ID , _id);

        if(idPaslon != null){
            values.put(Paslon.COLUMN_NAME_PASLON_ID,idPaslon);
        }

        if(noUrut != null){
            values.put(Paslon.COLUMN_NAME_NO_URUT,noUrut);
        }

        if(namaPaslon != null){
            values.put(Paslon.COLUMN_NAME_PASLON,namaPaslon);
        }

        if(fotoPaslon != null){
            values.put(Paslon.COLUMN_NAME_FOTO_PASLON,fotoPaslon);
        }

        // updating row
        return database.update(Paslon.TABLE_NAME, values, Paslon._ID + "=?", new String[]{ String.valueOf(_id) } ) > 0;

    }
}
