/*
 * Keeps the local photos table and runs the searches that join photos to activity or marker rows
 * for album and map screens. The nested Photo class supplies the table and column names used by
 * the CREATE statement, the ContentValues writers and the raw queries. onCreate builds the table
 * and onUpgrade drops and rebuilds it. Writers match rows by id_photo or id_activity and return
 * whether any row was hit. The two search methods gather optional filters into parallel lists of
 * WHERE fragments and bound values, join them with implode, and return a Cursor, or null when the
 * query throws.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

public class PhotoContract implements Contract {
    private static final String TAG = "PhotoContract";
    /**
     * Inner class that defines the table contents
     */
    public static abstract class Photo implements BaseColumns {
        public static final String TABLE_NAME = "photos";
        public static final String COLUMN_ID_CATEGORY = "id_category";
        public static final String COLUMN_IMAGE_CATEGORY = "image_category";
        public static final String COLUMN_NAME_ID_PHOTO = "id_photo";
        public static final String COLUMN_NAME_ID_ACTIVITY = "id_activity";
        public static final String COLUMN_NAME_CAPTION_PHOTO = "caption_photo";
        public static final String COLUMN_NAME_DESCRIPTION_PHOTO = "description_photo";
        public static final String COLUMN_NAME_PATH_PHOTO = "path_photo";
        public static final String COLUMN_NAME_DATE_TAKEN = "date_taken";
        public static final String COLUMN_NAME_CATEGORY = "name_category";
        public static final String COLUMN_PARENT_CATEGORY = "parent_name_category";
        public static final String COLUMN_NAME_LATITUDE_PHOTO = "latitude_photo";
        public static final String COLUMN_NAME_LONGITUDE_PHOTO = "longitude_photo";
        public static final String COLUMN_NAME_IS_SENT_PHOTO = "is_sent_photo";
        public static final String COLUMN_NAME_TIPE_LAPORAN = "tipe_laporan";
        public static final String COLUMN_NAME_PASLON = "nama_paslon";
        public static final String COLUMN_NAME_PARTAI = "nama_partai";
        public static final String COLUMN_NAME_TYPE_MEDIA = "type_media";
    }

    /**
     * Every column is TEXT, including coordinates and the sent flag, so comparisons on them are
     * string comparisons. _ID is INTEGER PRIMARY KEY, so SQLite fills it on insert, and IF NOT
     * EXISTS lets onCreate run again on an existing database without error.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + Photo.TABLE_NAME + " ( " +
                    Photo._ID + " INTEGER PRIMARY KEY," +
                    Photo.COLUMN_NAME_ID_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_ID_ACTIVITY + " TEXT " +
                    "," + Photo.COLUMN_NAME_CAPTION_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_DESCRIPTION_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_PATH_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_DATE_TAKEN + " TEXT " +
                    "," + Photo.COLUMN_NAME_LATITUDE_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_LONGITUDE_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_IS_SENT_PHOTO + " TEXT " +
                    "," + Photo.COLUMN_NAME_TIPE_LAPORAN + " TEXT " +
                    "," + Photo.COLUMN_ID_CATEGORY + " TEXT " +
                    "," + Photo.COLUMN_NAME_CATEGORY + " TEXT " +
                    "," + Photo.COLUMN_IMAGE_CATEGORY + " TEXT " +
                    "," + Photo.COLUMN_PARENT_CATEGORY + " TEXT " +
                    "," + Photo.COLUMN_NAME_PASLON + " TEXT " +
                    "," + Photo.COLUMN_NAME_PARTAI + " TEXT " +
                    "," + Photo.COLUMN_NAME_TYPE_MEDIA + " TEXT " +
                    ")";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + Photo.TABLE_NAME;

    public PhotoContract() {
    }


    /**
     * Only creates the table if absent; an existing photos table keeps its rows and its old
     * columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }


    /**
     * Writes a single new row; the category, tipe_laporan, nama_paslon and nama_partai columns are
     * not set here and stay NULL. Null arguments are stored as NULL because each key is put even
     * when its value is null.
     */
    public void insert(SQLiteDatabase db ,
                       String idPhoto ,
                       String idActivity,
                       String caption ,
                       String description,
                       String pathPhoto ,
                       String dateTaken,
                       String latitudePhoto,
                       String longitudePhoto,
                       String isSentPhoto,
                       String typeMedia
    ) {
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put(Photo.COLUMN_NAME_ID_PHOTO, idPhoto);
        values.put(Photo.COLUMN_NAME_ID_ACTIVITY, idActivity);
        values.put(Photo.COLUMN_NAME_CAPTION_PHOTO, caption);
        values.put(Photo.COLUMN_NAME_DESCRIPTION_PHOTO, description);
        values.put(Photo.COLUMN_NAME_PATH_PHOTO, pathPhoto);
        values.put(Photo.COLUMN_NAME_DATE_TAKEN, dateTaken);
        values.put(Photo.COLUMN_NAME_LATITUDE_PHOTO, latitudePhoto);
        values.put(Photo.COLUMN_NAME_LONGITUDE_PHOTO, longitudePhoto);
        values.put(Photo.COLUMN_NAME_IS_SENT_PHOTO, isSentPhoto);
        values.put(Photo.COLUMN_NAME_TYPE_MEDIA, typeMedia);


        // The row id or -1 that SQLiteDatabase.insert returns is discarded, so the caller cannot
        // tell whether the row was written; the null column hack is unneeded because values always
        // holds ten keys.
        db.insert(
                Photo.TABLE_NAME,
                null,
                values);
    }


    /**
     * Empties the table and returns how many rows were removed.
     */
    public int deleteAll(SQLiteDatabase db) {
        return db.delete(PhotoContract.Photo.TABLE_NAME,null,null);
    }

    /**
     * Removes only rows whose is_sent_photo text is exactly '1'; rows holding '0', any other text
     * or NULL stay.
     */
    public int deleteAllNonDraft(SQLiteDatabase db) {
        return db.delete(PhotoContract.Photo.TABLE_NAME
                , PhotoContract.Photo.COLUMN_NAME_IS_SENT_PHOTO + "= \'1\'"
                ,null);
    }

    /**
     * Drops the table and recreates it empty, so every stored photo row is lost whenever the
     * version changes, whatever the old and new numbers are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

    /**
     * Partial update: each null argument leaves its column untouched, while idPhoto is always
     * written and also selects the rows. Since id_photo has no unique constraint, every row
     * sharing it is changed; true means at least one row matched.
     */
    public boolean update(
            SQLiteDatabase db ,
            String idPhoto ,
            String idActivity,
            String caption ,
            String description,
            String pathPhoto ,
            String dateTaken,
            String latitudePhoto,
            String longitudePhoto,
            String isSentPhoto,
            String typeMedia
    ){
        ContentValues values = new ContentValues();
        // Writing idPhoto back onto rows already matched by that same idPhoto keeps values
        // non-empty even when every other argument is null.
        values.put(Photo.COLUMN_NAME_ID_PHOTO, idPhoto);
        if (idActivity !=null) {
            values.put(Photo.COLUMN_NAME_ID_ACTIVITY, idActivity);
        }
        if (caption !=null) {
            values.put(Photo.COLUMN_NAME_CAPTION_PHOTO, caption);
        }
        if (description !=null) {
            values.put(Photo.COLUMN_NAME_DESCRIPTION_PHOTO, description);
        }
        if (pathPhoto !=null) {
            values.put(Photo.COLUMN_NAME_PATH_PHOTO, pathPhoto);

        }
        if (dateTaken !=null) {
            values.put(Photo.COLUMN_NAME_DATE_TAKEN, dateTaken);
        }
        if (latitudePhoto !=null) {
            values.put(Photo.COLUMN_NAME_LATITUDE_PHOTO, latitudePhoto);
        }
        if (longitudePhoto !=null) {
            values.put(Photo.COLUMN_NAME_LONGITUDE_PHOTO , longitudePhoto);
        }
        if (isSentPhoto !=null) {
            values.put(Photo.COLUMN_NAME_IS_SENT_PHOTO, isSentPhoto);

        }
        if (typeMedia !=null) {
            values.put(Photo.COLUMN_NAME_TYPE_MEDIA, typeMedia);
        }

        return db.update(
                Photo.TABLE_NAME,
                values,
                Photo.COLUMN_NAME_ID_PHOTO + "=?",
                new String[]{String.valueOf(idPhoto)}) > 0;
    }

    /**
     * Sets only the sent flag, plus the unchanged id, on rows with this id_photo; returns true
     * when any row matched.
     */
    public boolean updateIsSent(SQLiteDatabase db, String idPhoto, String isSentPhoto){
        ContentValues values = new ContentValues();
        values.put(Photo.COLUMN_NAME_ID_PHOTO , idPhoto);
        values.put(Photo.COLUMN_NAME_IS_SENT_PHOTO , isSentPhoto);

        return db.update(
                Photo.TABLE_NAME,
                values,
                Photo.COLUMN_NAME_ID_PHOTO + "=?",
                new String[]{String.valueOf(idPhoto)}) > 0;
    }

    /**
     * Removes all rows with this id_photo and reports whether any were found.
     */
    public boolean delete(SQLiteDatabase db, String idPhoto){
        return db.delete(Photo.TABLE_NAME,
                Photo.COLUMN_NAME_ID_PHOTO + "=?",
                new String[]{String.valueOf(idPhoto)}) > 0;
    }

    /**
     * Removes every photo belonging to one activity; false means the activity had none.
     */
    public boolean deleteByActivity(SQLiteDatabase db, String idActivity){
        return db.delete(Photo.TABLE_NAME,
                Photo.COLUMN_NAME_ID_ACTIVITY + "=?",
                new String[]{String.valueOf(idActivity)}) > 0;
    }

    /**
     * Groups by id_activity with no aggregate column, so each activity yields one row whose other
     * columns come from a row SQLite picks within that group. The groups are then ordered by
     * date_taken, newest first, as text.
     */
    public Cursor getLoadAlbums(SQLiteDatabase db){
        Cursor cursor = db.query(
                PhotoContract.Photo.TABLE_NAME,  // The table to query
                new String[]{
                        PhotoContract.Photo._ID
                        ,PhotoContract.Photo.COLUMN_NAME_ID_PHOTO
                        ,PhotoContract.Photo.COLUMN_NAME_ID_ACTIVITY
                        ,PhotoContract.Photo.COLUMN_NAME_PATH_PHOTO
                        ,PhotoContract.Photo.COLUMN_NAME_IS_SENT_PHOTO
                        ,PhotoContract.Photo.COLUMN_NAME_CAPTION_PHOTO
                        ,PhotoContract.Photo.COLUMN_NAME_DATE_TAKEN
                },                               // The columns to return
                null,               // The colums for the WHERE clause
                null,            // The values for the WHERE clause
                PhotoContract.Photo.COLUMN_NAME_ID_ACTIVITY,                 // group the rows by activity
                null,                // don't filter by row groups
                PhotoContract.Photo.COLUMN_NAME_DATE_TAKEN         +" DESC"              // The sort order
        );
        // getCount makes the cursor run the query before it is returned.
        Log.d(TAG , "Size " + cursor.getCount());
        return cursor;
    }

    /**
     * Returns one row per activity, joined to its newest photos, category and status, filtered by
     * whichever arguments are non-empty and ordered by activity creation time, newest first. The
     * caller owns and must close the returned cursor; null means the query failed.
     */
    public Cursor getLoadAlbums2(SQLiteDatabase db ,
                                 String namaLokasi, String[] tglKegiatan,
                                 String idKategori, String province_name,
                                 String district_name, String village_name) {
        Cursor cursor = null;
        try {
            String query = "";

            Log.d(TAG, "masuk sini ga? " + namaLokasi);

            query = "";

            ArrayList<String> qField = new ArrayList<String>();
            // Values bound to the '?' placeholders, in order
            ArrayList<String> qArgs = new ArrayList<String>();

            // The same pattern is bound twice because the fragment has two placeholders; qArgs
            // must always grow in the same order as the '?' marks in qField.
            if(namaLokasi != null && !namaLokasi.equals("") ){
                qField.add(" (activity.caption_activity LIKE ? "
                        + " OR activity.location_activity LIKE ?) ");
                qArgs.add("%" + namaLokasi + "%");
                qArgs.add("%" + namaLokasi + "%");
            }

            // The province_name text is matched as a substring of the activity district_name and
            // village_name columns.
            if(province_name != null && !province_name.equals("") ){
                qField.add(" (activity.district_name LIKE ? "
                        + " OR activity.village_name LIKE ?) ");
                qArgs.add("%" + province_name + "%");
                qArgs.add("%" + province_name + "%");
            }

            // The array must hold at least two slots: a shorter one throws inside the outer try,
            // so the method logs and returns null. When both slots are null, no date filter is
            // added.
            if (tglKegiatan != null){
                // BETWEEN includes both ends. With {a, b} the fragment binds a then b; with {a,
                // null} only ">= a" is added.
                if(tglKegiatan[0] != null && tglKegiatan[1] != null){
                    qField.add(" activity.created_time_activity BETWEEN ? " +
                            " AND ? ");
                    qArgs.add(tglKegiatan[0]);
                    qArgs.add(tglKegiatan[1]);
                } else if(tglKegiatan[0] != null && tglKegiatan[1] == null){
                    qField.add(" activity.created_time_activity >= ? ");
                    qArgs.add(tglKegiatan[0]);
                } else if(tglKegiatan[0] == null && tglKegiatan[1] != null){
                    qField.add(" activity.created_time_activity <= ? ");
                    qArgs.add(tglKegiatan[1]);
                }
            }

            // Example: namaLokasi "pasar" with idKategori "3" yields the two LIKE fragments joined
            // by AND with category_id, bound as ["%pasar%", "%pasar%", "3"].
            if(idKategori != null && !idKategori.equals("") ){
                qField.add(" category.category_id = ? ");
                qArgs.add(idKategori);
            }

            // The isEmpty guard matters because implode reads the last element and would throw on
            // an empty list.
            if(!qField.isEmpty()){
                query = " WHERE " + implode(" AND ", qField);
            }


            Log.d(TAG, "getLoadAlbums isina " + query);

            // The subquery keeps each activity's photos whose date_taken equals that activity's
            // latest date_taken. Ties give an activity more than one joined row. LEFT JOIN keeps activities without
            // photos, with the photo columns NULL. SELECT * repeats column names such as
            // id_activity.
            final String SQL_LOADQUERY = "SELECT * FROM "
                    + "activity "
                    + "LEFT JOIN (SELECT * FROM photos WHERE date_taken = "
                    + "(SELECT MAX(p2.date_taken) FROM photos AS p2 WHERE p2.id_activity = photos.id_activity)) AS foo ON activity.id_activity= foo.id_activity "
                    + "LEFT JOIN category ON category.category_id = activity.id_category "
                    + "LEFT JOIN status ON status.status_id = activity.id_status_activity "
                    + query + " ORDER BY activity.created_time_activity DESC";

            try {
                // The fragments and their bound values stay parallel, so the nth value fills the
                // nth '?' in the final text.
                cursor = db.rawQuery(SQL_LOADQUERY, qArgs.toArray(new String[0]));

                Log.d(TAG, "sql: " + SQL_LOADQUERY +
                        "sqlnya bos " + SQL_LOADQUERY);

            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }

        } catch (Exception e) {
            // Any earlier failure, such as a too-short date array, lands here, leaving cursor
            // null.
            Log.e(TAG, e.getLocalizedMessage());
        }
        // Null when either catch ran; otherwise the open cursor.
        return cursor;
    }


    /**
     * Same filter building and join as getLoadAlbums2 but over activity_marker: the search text is
     * matched against the caption only, with no location or region filters. The cursor from
     * rawQuery is returned open, or null on failure.
     */
    public Cursor getLoadMarker(SQLiteDatabase db
            , String search
            , String[] dateKegiatan
            , String kategori
            , String isPasked) {
        Cursor cursor = null;
        try {
            String query = "";
            ArrayList<String> qField = new ArrayList<String>();
            // Values bound to the '?' placeholders, in order
            ArrayList<String> qArgs = new ArrayList<String>();
            if(search != null && !search.equals("") ){
                qField.add(" activity_marker.caption_activity LIKE ? ");
                qArgs.add("%" + search + "%");
            }

            // Same two-slot rule as in getLoadAlbums2: a shorter array makes the method return
            // null and two nulls add no filter.
            if (dateKegiatan != null){
                if(dateKegiatan[0] != null && dateKegiatan[1] != null){
                    qField.add(" activity_marker.created_time_activity BETWEEN ? " +
                            " AND ? ");
                    qArgs.add(dateKegiatan[0]);
                    qArgs.add(dateKegiatan[1]);
                } else if(dateKegiatan[0] != null && dateKegiatan[1] == null){
                    qField.add(" activity_marker.created_time_activity >= ? ");
                    qArgs.add(dateKegiatan[0]);
                } else if(dateKegiatan[0] == null && dateKegiatan[1] != null){
                    qField.add(" activity_marker.created_time_activity <= ? ");
                    qArgs.add(dateKegiatan[1]);
                }
            }

            if(kategori != null && !kategori.equals("") ){
                qField.add(" category.category_id = ? ");
                qArgs.add(kategori);
            }

            // Example: search "x" with date {a, null} gives a WHERE clause with the caption LIKE
            // fragment, then " AND ", then the ">=" fragment, bound as ["%x%", a].
            if(!qField.isEmpty()){
                query = " WHERE " + implode(" AND ", qField);
            }

            // The subquery keeps, per activity, the photos whose date_taken equals that activity's
            // maximum, so ties produce several rows for one marker. Markers with no photo remain
            // with NULL photo columns.
            final String SQL_LOADQUERY = "SELECT * FROM "
                    + "activity_marker "
                    + "LEFT JOIN "
                    + "(SELECT * FROM photos "
                    + "WHERE date_taken = "
                    + "(SELECT MAX(p2.date_taken) FROM photos AS p2 WHERE p2.id_activity = photos.id_activity)) "
                    + "AS foo ON activity_marker.id_activity= foo.id_activity "
                    + " "
                    + "LEFT JOIN category ON category.category_id = activity_marker.id_category "
                    + "LEFT JOIN status ON status.status_id = activity_marker.id_status_activity "
                    + query + " "
                    + "ORDER BY activity_marker.created_time_activity " + "DESC";


            try {
                // The getCount call in the log line runs the query right away, so a failure is
                // caught here and cursor stays null.
                cursor = db.rawQuery(SQL_LOADQUERY, qArgs.toArray(new String[0]));
                Log.d(TAG, "sql: " + SQL_LOADQUERY +
                        "jumlah cursor: " + cursor.getCount());

            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }

        // The caller must close a non-null cursor; null signals a logged failure.
        return cursor;
    }

    // Joins the entries with the separator; blank entries other than the last are skipped.
    public static String implode(String separator, ArrayList<String> data) {
        // Using a StringBuilder is more efficient than string concatenation.
        StringBuilder sb = new StringBuilder();
        // The loop stops before the final element, so separators go only between kept entries;
        // entries of zero or more spaces are dropped. Example: [" a ", "", " b "] joined with "
        // AND " gives " a  AND  b ".
        for (int i = 0; i < data.size() - 1; i++) {
            if(!(data.get(i).matches(" *"))) {
                sb.append(data.get(i));
                sb.append(separator);
            }
        }
        // Appended without the blank check, so a blank last entry leaves a trailing separator; an
        // empty list throws here.
        sb.append(data.get(data.size() - 1));
        return sb.toString();
    }

}
