/*
 * Keeps a local table of photos tied to a tps id, with a sent flag, through the same
 * onCreate/onUpgrade pair used by PhotoContract. The nested PhotoRealCount class names the table
 * and columns used by the CREATE statement and by the insert, update and delete methods. Updates
 * and single deletes match rows on id_photo, and the bulk deletes match on id_tps or on the sent
 * flag. Each method receives an already open SQLiteDatabase and opens or closes nothing itself.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class PhotoRealCountContract implements Contract {


    /**
     * Inner class that defines the table contents
     */
    public static abstract class PhotoRealCount implements BaseColumns {
        public static final String TABLE_NAME = "photosRealcountDb";
        public static final String COLUMN_NAME_ID_PHOTO = "id_photo";
        public static final String COLUMN_NAME_ID_TPS = "id_tps";
        public static final String COLUMN_NAME_CAPTION_PHOTO = "caption_photo";
        public static final String COLUMN_NAME_DESCRIPTION_PHOTO = "description_photo";
        public static final String COLUMN_NAME_FILE_PATH_PHOTO = "path_photo";
        public static final String COLUMN_NAME_DATE_TAKEN = "date_taken";
        public static final String COLUMN_NAME_LATITUDE_PHOTO = "latitude_photo";
        public static final String COLUMN_NAME_LONGITUDE_PHOTO = "longitude_photo";
        public static final String COLUMN_NAME_IS_SENT_PHOTO = "is_sent_photo";
    }

    /**
     * The table has _ID, assigned by SQLite on insert, plus seven TEXT columns. Dates and the sent
     * flag are compared as text.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + PhotoRealCount.TABLE_NAME + " ( " +
                    PhotoRealCount._ID + " INTEGER PRIMARY KEY," +
                    PhotoRealCount.COLUMN_NAME_ID_PHOTO + " TEXT " +
                    "," + PhotoRealCount.COLUMN_NAME_ID_TPS + " TEXT " +
                    "," + PhotoRealCount.COLUMN_NAME_CAPTION_PHOTO + " TEXT " +
                    "," + PhotoRealCount.COLUMN_NAME_DESCRIPTION_PHOTO + " TEXT " +
                    "," + PhotoRealCount.COLUMN_NAME_DATE_TAKEN + " TEXT " +
                    "," + PhotoRealCount.COLUMN_NAME_IS_SENT_PHOTO + " TEXT " +
                    "," + PhotoRealCount.COLUMN_NAME_FILE_PATH_PHOTO + " TEXT " +
                    ")";

    /**
     * Used only by onUpgrade to discard the table before rebuilding it.
     */
    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + PhotoRealCount.TABLE_NAME;

    public PhotoRealCountContract() {
    }




    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);

    }

    /**
     * Any version change wipes every stored row, because the table is dropped and recreated empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }



    /**
     * Writes seven keys, so null arguments are stored as NULL. The id or -1 from insert is
     * discarded.
     */
    public void insert(SQLiteDatabase db ,
                       String idPhoto ,
                       String idTps,
                       String caption ,
                       String description,
                       String pathPhoto ,
                       String dateTaken,
                       String isSentPhoto
    ) {
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(PhotoRealCount.COLUMN_NAME_ID_PHOTO, idPhoto);
        values.put(PhotoRealCount.COLUMN_NAME_ID_TPS, idTps);
        values.put(PhotoRealCount.COLUMN_NAME_CAPTION_PHOTO, caption);
        values.put(PhotoRealCount.COLUMN_NAME_DESCRIPTION_PHOTO, description);
        values.put(PhotoRealCount.COLUMN_NAME_FILE_PATH_PHOTO, pathPhoto);
        values.put(PhotoRealCount.COLUMN_NAME_DATE_TAKEN, dateTaken);
        values.put(PhotoRealCount.COLUMN_NAME_IS_SENT_PHOTO, isSentPhoto);

        db.insert(
                PhotoRealCount.TABLE_NAME,
                null,
                values);
    }

    /**
     * Null arguments leave their columns unchanged, and idPhoto both selects the rows and is
     * rewritten onto them. Rows sharing the id_photo are all updated, and the method returns true
     * when any matched.
     */
    public boolean update(
            SQLiteDatabase db ,
            String idPhoto ,
            String idTps ,
            String caption ,
            String description,
            String pathPhoto ,
            String datetaken,
            String isSentPhoto
    ) {
        ContentValues values = new ContentValues();
        if (idPhoto != null) {
            values.put(PhotoRealCount.COLUMN_NAME_ID_PHOTO, idPhoto);
        }

        if (idTps != null) {
            values.put(PhotoRealCount.COLUMN_NAME_ID_TPS, idTps);
        }

        if (caption != null) {
            values.put(PhotoRealCount.COLUMN_NAME_CAPTION_PHOTO, caption);
        }

        if (description != null) {
            values.put(PhotoRealCount.COLUMN_NAME_DESCRIPTION_PHOTO, description);
        }

        if (pathPhoto != null) {
            values.put(PhotoRealCount.COLUMN_NAME_FILE_PATH_PHOTO, pathPhoto);
        }

        if (datetaken != null) {
            values.put(PhotoRealCount.COLUMN_NAME_DATE_TAKEN, datetaken);
        }

        if (isSentPhoto != null) {
            values.put(PhotoRealCount.COLUMN_NAME_IS_SENT_PHOTO, isSentPhoto);
        }

        // The where argument passes through String.valueOf, so a null idPhoto is bound as the
        // four-letter text "null".
        return db.update(
                PhotoRealCount.TABLE_NAME,
                values,
                PhotoRealCount.COLUMN_NAME_ID_PHOTO + "=?",
                new String[]{String.valueOf(idPhoto)}) > 0;

    }

    public int deleteAll(SQLiteDatabase db){
        return db.delete(PhotoRealCount.TABLE_NAME
                ,null
                ,null);
    }

    /**
     * Removes rows whose is_sent_photo text is exactly '1' and returns the count; NULL or other
     * values are kept.
     */
    public int deleteNonDraft(SQLiteDatabase db){
        return db.delete(PhotoRealCount.TABLE_NAME
                , PhotoRealCount.COLUMN_NAME_IS_SENT_PHOTO + "=\'1\'"
                ,null);
    }

    public boolean delete(SQLiteDatabase db, String idPhoto){
        return db.delete(PhotoRealCount.TABLE_NAME,
                PhotoRealCount.COLUMN_NAME_ID_PHOTO + "=?",
                new String[]{String.valueOf(idPhoto)}) > 0;
    }


    /**
     * Deletes every photo row carrying this id_tps; true when at least one was removed.
     */
    public boolean deleteByIdLaporTps(SQLiteDatabase db, String idLaporTps){
        return db.delete(PhotoRealCount.TABLE_NAME,
                PhotoRealCount.COLUMN_NAME_ID_TPS + "=?",
                new String[]{String.valueOf(idLaporTps)}) > 0;
    }

}
