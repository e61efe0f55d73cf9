/*
 * Keeps a local SQLite table of activity reports. It defines the column names, creates or rebuilds
 * the table, and offers insert, partial-update, flag-update, delete and lookup helpers keyed by
 * the text id_activity column. Every method takes the SQLiteDatabase from its caller and keeps no
 * state of its own, so opening, transactions and closing stay with the caller. Rows move between
 * states through the text flags is_sent_activity and is_draft_activity: the flag setters write "0"
 * or "1", and the queries and deleteAllNonDraft compare against string literals. Methods that
 * return a Cursor hand it to the caller to close.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;

/**
 * Groups the schema of one table, named by Activity.TABLE_NAME, with the helpers that read and
 * write it. Its onCreate and onUpgrade overrides are what it supplies for Contract.
 */
public class ActivityContract implements Contract   {

    /**
     * The log tag comes from the simple class name, so it reads ActivityContract in logcat and
     * follows any rename of the class.
     */
    private static final String TAG = ActivityContract.class.getSimpleName();

   /**
    * Holds only string constants. Extending BaseColumns brings in _ID ("_id"), which the create
    * statement makes the INTEGER PRIMARY KEY. Each column name declared here also appears in
    * SQL_CREATE_ACTIVITY, so a new constant needs a matching column there. On an installed table
    * it also needs a version change through onUpgrade, because CREATE TABLE IF NOT EXISTS leaves
    * an existing table as it is.
    */
   public static abstract class Activity implements BaseColumns {
        /**
         * The table name used by every raw statement and by the ContentValues-based insert, update
         * and delete calls.
         */
        public static final String TABLE_NAME = "activity";
        /**
         * This TEXT column is the key that every update, delete and lookup filters on. The schema
         * gives it no UNIQUE constraint, so inserting the same id twice leaves two rows, and later
         * calls by that id act on both.
         */
        public static final String COLUMN_NAME_ACTIVITY_ID = "id_activity";
        public static final String COLUMN_PASLON_ID = "id_paslon";
        public static final String COLUMN_NAME_CATEGORY_ID = "id_category";
        public static final String COLUMN_NAME_CAPTION = "caption_activity";
        public static final String COLUMN_NAME_DESCRIPTION_ACTIVITY = "description_activity";
        public static final String COLUMN_NAME_CREATED_BY_ACTIVITY = "created_by_activity";
        public static final String COLUMN_NAME_CREATED_TIME_ACTIVITY = "created_time_activity";
        public static final String COLUMN_NAME_LATITUDE_ACTIVITY = "latitude_activity";
        public static final String COLUMN_NAME_LONGITUDE_ACTIVITY = "longitude_activity";
        public static final String COLUMN_NAME_LOCATION_ACTIVITY = "location_activity";
        /**
         * The sent flag is stored as text: the flag setters write "1" or "0", and the queries
         * compare it with the literal '1'.
         */
        public static final String COLUMN_NAME_IS_SENT_ACTIVITY = "is_sent_activity";
        /**
         * The draft flag is stored as text. deleteAllNonDraft removes rows where it is '0', and
         * getActivityIsDraft counts rows where it is '1'.
         */
        public static final String COLUMN_NAME_IS_DRAFT_ACTIVITY = "is_draft_activity";
        public static final String COLUMN_NAME_RT = "rt_name";
        public static final String COLUMN_NAME_RW = "rw_name";
        public static final String COLUMN_NAME_DISTRICT = "district_name";
        public static final String COLUMN_NAME_VILLAGE = "village_name";
        public static final String COLUMN_NAME_STREETNAME = "loc_street_name";
        public static final String COLUMN_NAME_CREATOR_PHOTO = "creator_photo";
        public static final String COLUMN_NAME_ID_STATUS_ACTIVITY = "id_status_activity";
        /**
         * Every insert overload fills this column with the same created_by argument it writes to
         * created_by_activity; no separate argument feeds it.
         */
        public static final String COLUMN_NAME_CREATOR_NAME = "creator_name";
        /**
         * No insert or update method in this class writes the response, total, volume, budget,
         * unit, status-report or street/RT/RW columns, so rows stored through these helpers leave
         * them NULL.
         */
        public static final String COLUMN_NAME_RESPONSE_STATUS = "response_status";
        public static final String COLUMN_NAME_RESPONSE_BY = "response_by";
        public static final String COLUMN_NAME_RESPONSE_MESSAGE = "response_message";
        public static final String COLUMN_NAME_RESPONSE_PICT = "response_pict";
        public static final String COLUMN_NAME_TOTAL_VOTE = "total_vote";
        public static final String COLUMN_NAME_TOTAL_VIEW = "total_view";
        public static final String COLUMN_NAME_TOTAL_COMMMENT = "total_comment";
        public static final String COLUMN_ACTOR = "actor";
        public static final String COLUMN_PARENT_CATEGORY = "parent_Category";
        public static final String COLUMN_PARENT_CATEGORY_ID = "parent_Category_Id";
        public static final String COLUMN_COMMENT_ID = "id_comment";
        public static final String COLUMN_COMMENT = "comment";
        public static final String COLUMN_COMMENT_DATE = "comment_date";
        public static final String COLUMN_COMMENT_USERNAME = "comment_username";
        public static final String COLUMN_COMMENT_FISRTNAME = "comment_firstname";
        public static final String COLUMN_ID_PASLON_ACT = "id_paslon_act";
        public static final String COLUMN_NAMA_PASLON = "nama_paslon";
        public static final String COLUMN_NO_URUT_PASLON = "no_urut_paslon";
        public static final String COLUMN_FOTO_PASLON = "foto_paslon";
        public static final String COLUMN_NAME_VOLUME_ACTIVITY = "volume_activity";
        public static final String COLUMN_NAME_ANGGARAN_ACTIVITY = "anggaran_activity";
        public static final String COLUMN_NAME_SERAPAN_ACTIVITY = "serapan_activity";
        public static final String COLUMN_SATUAN_ACTIVITY = "satuan_activity";
        public static final String COLUMN_ID_SATUAN_ACTIVITY = "id_satuan_activity";
        public static final String COLUMN_NAME_SWADAYA_ACTIVITY = "swadaya_activity";
        public static final String COLUMN_PILIH_KIRIM_TIPE_PILEG = "kirim_tipe_pileg";
        public static final String COLUMN_NAMA_CALON_DPR = "nama_calon_dpr";
        public static final String COLUMN_NO_PARTAI = "no_partai";
        public static final String COLUMN_TIPE_LAPORAN = "tipe_laporan";
        public static final String COLUMN_ID_PARTAI = "id_partai";
        public static final String COLUMN_NAMA_PARTAI = "nama_partai";
        public static final String COLUMN_FOTO_PARTAI = "foto_partai";
        public static final String COLUMN_STATUS_LAPORAN = "status_laporan";
        public static final String COLUMN_STATUS_LAPORAN_COLOR = "status_laporan_color";
        public static final String COLUMN_STATUS_ALASAN = "status_alasan_verifikasi";
        /**
         * The report number is written only by updateNoLaporan, after the row exists; no insert
         * overload sets it.
         */
        public static final String COLUMN_NAME_NOMOR_LAPORAN = "no_laporan";

    }

    /**
     * _id is an INTEGER PRIMARY KEY, so it aliases the SQLite rowid and is filled in
     * automatically. Every other column, numbers and coordinates included, is TEXT with no
     * constraint. Comparison and ordering are therefore by string, so ordering on created_time is
     * chronological only if its stored format sorts lexically. Column order matters to
     * getActivity, which reads column 0 of SELECT * and so gets _id.
     */
    private static final String SQL_CREATE_ACTIVITY =
            "CREATE TABLE IF NOT EXISTS " + Activity.TABLE_NAME + " ( " + Activity._ID + " INTEGER PRIMARY KEY," +
                    Activity.COLUMN_NAME_ACTIVITY_ID + " TEXT ,"+
                    Activity.COLUMN_NAME_NOMOR_LAPORAN + " TEXT ,"+
                    Activity.COLUMN_NAME_CATEGORY_ID + " TEXT ," +
                    Activity.COLUMN_NAME_CAPTION + " TEXT ," +
                    Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_CREATED_BY_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_LATITUDE_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_LONGITUDE_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_LOCATION_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_IS_SENT_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_CREATOR_NAME + " TEXT ," +
                    Activity.COLUMN_NAME_CREATOR_PHOTO + " TEXT ," +
                    Activity.COLUMN_NAME_RESPONSE_STATUS + " TEXT ," +
                    Activity.COLUMN_NAME_RESPONSE_BY + " TEXT ," +
                    Activity.COLUMN_NAME_RESPONSE_MESSAGE + " TEXT ," +
                    Activity.COLUMN_NAME_RESPONSE_PICT + " TEXT ," +
                    Activity.COLUMN_NAME_TOTAL_VOTE + " TEXT ," +
                    Activity.COLUMN_NAME_TOTAL_VIEW + " TEXT ," +
                    Activity.COLUMN_NAME_TOTAL_COMMMENT + " TEXT ," +
                    Activity.COLUMN_NAME_DISTRICT + " TEXT ," +
                    Activity.COLUMN_NAME_VILLAGE + " TEXT ," +
                    Activity.COLUMN_NAME_STREETNAME + " TEXT ," +
                    Activity.COLUMN_PASLON_ID + " TEXT ," +
                    Activity.COLUMN_ID_PASLON_ACT + " TEXT ," +
                    Activity.COLUMN_NAMA_PASLON + " TEXT ," +
                    Activity.COLUMN_NO_URUT_PASLON + " TEXT ," +
                    Activity.COLUMN_FOTO_PASLON + " TEXT ," +
                    Activity.COLUMN_ACTOR + " TEXT ," +
                    Activity.COLUMN_PARENT_CATEGORY + " TEXT ," +
                    Activity.COLUMN_PARENT_CATEGORY_ID + " TEXT ," +

                    Activity.COLUMN_NAME_RT + " TEXT ," +
                    Activity.COLUMN_NAME_RW + " TEXT ," +
                    Activity.COLUMN_PILIH_KIRIM_TIPE_PILEG + " TEXT ," +
                    Activity.COLUMN_NAMA_CALON_DPR + " TEXT ," +
                    Activity.COLUMN_TIPE_LAPORAN + " TEXT ," +
                    Activity.COLUMN_ID_PARTAI + " TEXT ," +
                    Activity.COLUMN_NAMA_PARTAI + " TEXT ," +
                    Activity.COLUMN_FOTO_PARTAI + " TEXT ," +
                    Activity.COLUMN_NO_PARTAI + " TEXT ," +
                    Activity.COLUMN_COMMENT_ID + " TEXT ," +
                    Activity.COLUMN_COMMENT + " TEXT ," +
                    Activity.COLUMN_COMMENT_DATE + " TEXT ," +
                    Activity.COLUMN_COMMENT_USERNAME + " TEXT ," +
                    Activity.COLUMN_COMMENT_FISRTNAME + " TEXT ," +

                    Activity.COLUMN_NAME_VOLUME_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_ANGGARAN_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_SERAPAN_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_SATUAN_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_ID_SATUAN_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_NAME_SWADAYA_ACTIVITY + " TEXT ," +
                    Activity.COLUMN_STATUS_LAPORAN + " TEXT ," +
                    Activity.COLUMN_STATUS_LAPORAN_COLOR + " TEXT ," +
                    Activity.COLUMN_STATUS_ALASAN + " TEXT ," +
                    Activity.COLUMN_NAME_ID_STATUS_ACTIVITY + " TEXT )";




    private static final String SQL_ADD_CREATOR_NAME_COLUMN =
            "ALTER TABLE" + Activity.TABLE_NAME + " " + "ADD COLUMN "+Activity.COLUMN_NAME_CREATOR_NAME+" "+"TEXT";

    /**
     * Used by onUpgrade. IF EXISTS keeps the drop from failing when the table was never created.
     */
    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + Activity.TABLE_NAME;

    /**
     * Runs the create statement. IF NOT EXISTS turns repeat calls into no-ops, but it also means
     * an existing table keeps its old column set.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ACTIVITY);
    }

    /**
     * Returns the given user's rows whose is_sent and is_draft are both '1' (the pair that
     * updateIsSending writes), newest created_time first, selecting only _id and id_activity. On
     * any query error it logs the exception and returns null, so callers must check for null and
     * close a non-null cursor themselves.
     */
    public Cursor getLoadResumeUploadActivity(SQLiteDatabase db, String loginUserId){
        // Column names are concatenated into the SQL text, while the user id goes through the ?
        // placeholder, so its text is bound as a value and never parsed as SQL.
        String sql = "SELECT " +Activity._ID+", "+Activity.COLUMN_NAME_ACTIVITY_ID
                + " FROM " + Activity.TABLE_NAME + " WHERE " +Activity.COLUMN_NAME_IS_SENT_ACTIVITY+ "= '1' AND " +Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY+ "= '1' AND "+Activity.COLUMN_NAME_CREATED_BY_ACTIVITY+"= ? ORDER BY " +Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY+ " DESC";

        // Starts as null so that a query that throws makes the method return null rather than a
        // cursor.
        Cursor cursor = null;

        try{
            // String.valueOf turns a null id into the text "null", so no null reaches the bind
            // array, where Android rejects null bind values. Such a call then matches only rows
            // that store the text "null".
            cursor = db.rawQuery(sql, new String[]{String.valueOf(loginUserId)});
            // Calling getCount here makes the query run inside the try, so errors raised while
            // stepping it are caught here rather than in the caller.
            Log.d(TAG, "sql: " + sql + "jumlah cursor: " + cursor.getCount());
        }catch (Exception e){
            Log.e(TAG, e.getLocalizedMessage());
        }

        return cursor;
    }

    /**
     * Writes the report number into no_laporan of every row with the given id_activity and leaves
     * all other columns alone. It returns true when at least one row matched, and false for an id
     * that has not been inserted yet.
     */
    public boolean updateNoLaporan(SQLiteDatabase db,
                                   String id_activity, String no_laporan) {
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_NOMOR_LAPORAN, no_laporan);
        // Debug output goes to standard out, separate from the TAG-based logging used by the other
        // methods.
        System.out.println("KEUPDATE NO LAPORAN "+no_laporan);
        return (db.update(Activity.TABLE_NAME, dataToInsert,Activity.COLUMN_NAME_ACTIVITY_ID + "=?",new String[]{String.valueOf(id_activity)}) > 0);
    }


    /**
     * Looks up the local _id for an id_activity. Because ids are not unique, the cursor can hold
     * several rows, or none. Like getLoadResumeUploadActivity, it logs and returns null on error,
     * and the caller owns and must close the cursor.
     */
    public Cursor getIdTableActivity(SQLiteDatabase db,String id_activity_msg){
        String sql = "SELECT " +Activity._ID+
                " FROM " + Activity.TABLE_NAME + " WHERE " +Activity.COLUMN_NAME_ACTIVITY_ID+ " = ?";




        // Stays null when rawQuery throws, and that null is what gets returned.
        Cursor cursor = null;

        try{
            cursor = db.rawQuery(sql, new String[]{String.valueOf(id_activity_msg)});
            Log.d(TAG, "sql: " + sql + "jumlah cursor: " + cursor.getCount());
        }catch (Exception e){
            Log.e(TAG, e.getLocalizedMessage());
        }

        return cursor;
    }

    /**
     * Inserts a basic row from fourteen values. Columns not named here, such as the paslon,
     * comment, party and report-number fields, stay NULL. The row id that db.insert returns (-1 on
     * failure) is not passed back, since the method returns nothing.
     */
    public void insert(SQLiteDatabase db, String id_activity, String category_id, String caption, String description, String created_by,
                       String created_time, String latitude, String longitude, String location, String is_sent,
                       String is_draft, String id_status_activity, String district, String village ){

        // A fresh ContentValues for each call, so values from an earlier insert never carry over
        // into this row.
        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, id_activity);
        dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        dataToInsert.put(Activity.COLUMN_NAME_LOCATION_ACTIVITY, location);
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
        dataToInsert.put(Activity.COLUMN_NAME_DISTRICT, district);
        dataToInsert.put(Activity.COLUMN_NAME_VILLAGE, village);
        dataToInsert.put(Activity.COLUMN_NAME_CREATOR_NAME, created_by);

        // The nullColumnHack argument is null, which db.insert accepts because dataToInsert always
        // holds keys here, even when every value passed in is null.
        db.insert(Activity.TABLE_NAME, null, dataToInsert);
    }

    /**
     * Same fields as the basic insert plus five comment fields. The parameter order is
     * comment_name_user then comment_name, which go to comment_username and comment_firstname, the
     * reverse of the order of the two puts below. Since every parameter is a String, swapped
     * arguments still compile, so callers must follow the parameter list.
     */
    public void insert(SQLiteDatabase db, String id_activity, String category_id, String caption, String description, String created_by,
                       String created_time, String latitude, String longitude, String location, String is_sent,
                       String is_draft, String id_status_activity, String district, String village, String id_comment_msg,
                       String comment_msg, String comment_date_msg, String comment_name_user, String comment_name) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, id_activity);
        dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        dataToInsert.put(Activity.COLUMN_NAME_LOCATION_ACTIVITY, location);
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
        dataToInsert.put(Activity.COLUMN_NAME_DISTRICT, district);
        dataToInsert.put(Activity.COLUMN_NAME_VILLAGE, village);
        dataToInsert.put(Activity.COLUMN_NAME_CREATOR_NAME, created_by);
        dataToInsert.put(Activity.COLUMN_COMMENT_ID, id_comment_msg);
        dataToInsert.put(Activity.COLUMN_COMMENT, comment_msg);
        dataToInsert.put(Activity.COLUMN_COMMENT_DATE, comment_date_msg);
        dataToInsert.put(Activity.COLUMN_COMMENT_FISRTNAME, comment_name);
        dataToInsert.put(Activity.COLUMN_COMMENT_USERNAME, comment_name_user);

        db.insert(Activity.TABLE_NAME, null, dataToInsert);

    }

    /**
     * Basic fields plus the paslon fields and actor. Here paslon_id is the third argument, between
     * category_id and caption, unlike in the two shorter overloads; a call that shifts arguments
     * by one still compiles, because all parameters are Strings.
     */
    public void insert(SQLiteDatabase db, String id_activity, String category_id, String paslon_id, String caption, String description, String
            created_by, String created_time, String latitude, String longitude, String location, String is_sent,
                       String is_draft, String id_status_activity, String district, String village, String id_paslon_act,
                       String nama_paslon, String no_urut_paslon, String foto_paslon, String actor  ){

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, id_activity);
        dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        dataToInsert.put(Activity.COLUMN_NAME_LOCATION_ACTIVITY, location);
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
        dataToInsert.put(Activity.COLUMN_NAME_DISTRICT, district);
        dataToInsert.put(Activity.COLUMN_NAME_VILLAGE, village);
        dataToInsert.put(Activity.COLUMN_NAME_CREATOR_NAME, created_by);
        dataToInsert.put(Activity.COLUMN_PASLON_ID, paslon_id);
        dataToInsert.put(Activity.COLUMN_ID_PASLON_ACT, id_paslon_act);
        dataToInsert.put(Activity.COLUMN_NAMA_PASLON, nama_paslon);
        dataToInsert.put(Activity.COLUMN_NO_URUT_PASLON, no_urut_paslon);
        dataToInsert.put(Activity.COLUMN_FOTO_PASLON, foto_paslon);
        dataToInsert.put(Activity.COLUMN_ACTOR, actor);

        db.insert(Activity.TABLE_NAME, null, dataToInsert);
    }

    /**
     * Extends the paslon insert with parent_Category and parent_Category_Id; every other column is
     * written exactly as in the previous overload.
     */
    public void insert(SQLiteDatabase db, String id_activity, String category_id, String paslon_id, String caption, String description, String
            created_by, String created_time, String latitude, String longitude, String location, String is_sent,
                       String is_draft, String id_status_activity, String district, String village, String id_paslon_act,
                       String nama_paslon, String no_urut_paslon, String foto_paslon, String actor,
                       String parent_Category, String parent_Category_Id){

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, id_activity);
        dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        dataToInsert.put(Activity.COLUMN_NAME_LOCATION_ACTIVITY, location);
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
        dataToInsert.put(Activity.COLUMN_NAME_DISTRICT, district);
        dataToInsert.put(Activity.COLUMN_NAME_VILLAGE, village);
        dataToInsert.put(Activity.COLUMN_NAME_CREATOR_NAME, created_by);
        dataToInsert.put(Activity.COLUMN_PASLON_ID, paslon_id);
        dataToInsert.put(Activity.COLUMN_ID_PASLON_ACT, id_paslon_act);
        dataToInsert.put(Activity.COLUMN_NAMA_PASLON, nama_paslon);
        dataToInsert.put(Activity.COLUMN_NO_URUT_PASLON, no_urut_paslon);
        dataToInsert.put(Activity.COLUMN_FOTO_PASLON, foto_paslon);
        dataToInsert.put(Activity.COLUMN_ACTOR, actor);
        dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY, parent_Category);
        dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY_ID, parent_Category_Id);

        db.insert(Activity.TABLE_NAME, null, dataToInsert);
    }

    /**
     * The widest insert, adding the election and party fields. Several parameters land in columns
     * with other names: StrPilihPileg in kirim_tipe_pileg, namaCalon in nama_calon_dpr, atasNama
     * in tipe_laporan and logo_partai in foto_partai. The volume, budget, status-report and
     * response columns still stay NULL.
     */
    public void insert(SQLiteDatabase db, String id_activity, String category_id, String paslon_id, String caption, String description, String
            created_by, String created_time, String latitude, String longitude, String location, String is_sent,
                       String is_draft, String id_status_activity, String district, String village, String id_paslon_act,
                       String nama_paslon, String no_urut_paslon, String foto_paslon, String actor,
                       String parent_Category, String  parent_Category_Id,
                       String StrPilihPileg, String namaCalon,
                       String atasNama, String id_partai, String nama_partai, String logo_partai,String no_partai  ){

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, id_activity);
        dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        dataToInsert.put(Activity.COLUMN_NAME_LOCATION_ACTIVITY, location);
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
        dataToInsert.put(Activity.COLUMN_NAME_DISTRICT, district);
        dataToInsert.put(Activity.COLUMN_NAME_VILLAGE, village);
        dataToInsert.put(Activity.COLUMN_NAME_CREATOR_NAME, created_by);
        dataToInsert.put(Activity.COLUMN_PASLON_ID, paslon_id);
        dataToInsert.put(Activity.COLUMN_ID_PASLON_ACT, id_paslon_act);
        dataToInsert.put(Activity.COLUMN_NAMA_PASLON, nama_paslon);
        dataToInsert.put(Activity.COLUMN_NO_URUT_PASLON, no_urut_paslon);
        dataToInsert.put(Activity.COLUMN_FOTO_PASLON, foto_paslon);
        dataToInsert.put(Activity.COLUMN_ACTOR, actor);
        dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY, parent_Category);
        dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY_ID, parent_Category_Id);
        dataToInsert.put(Activity.COLUMN_PILIH_KIRIM_TIPE_PILEG, StrPilihPileg);
        dataToInsert.put(Activity.COLUMN_NAMA_CALON_DPR, namaCalon);
        dataToInsert.put(Activity.COLUMN_TIPE_LAPORAN, atasNama);
        dataToInsert.put(Activity.COLUMN_ID_PARTAI, id_partai);
        dataToInsert.put(Activity.COLUMN_NAMA_PARTAI, nama_partai);
        dataToInsert.put(Activity.COLUMN_FOTO_PARTAI, logo_partai);
        dataToInsert.put(Activity.COLUMN_NO_PARTAI, no_partai);

        db.insert(Activity.TABLE_NAME, null, dataToInsert);
    }

    /**
     * A null where clause makes the delete cover the whole table, drafts included. Returns the
     * number of rows removed, 0 for an empty table.
     */
    public int deleteAll(SQLiteDatabase db){
        return db.delete(Activity.TABLE_NAME, null, null);
    }

    /**
     * Deletes only rows whose draft flag is exactly '0' and returns their count. Rows stored
     * through updateIsSent (draft "0") are removed. Rows from updateIsDraft or updateIsSending
     * (draft "1") stay, and so do rows whose draft flag is NULL, because NULL = '0' is not true in
     * SQL.
     */
    public int deleteAllNonDraft(SQLiteDatabase db){
        return db.delete(Activity.TABLE_NAME, Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY +"= '0'", null);
    }

    /**
     * Drops and recreates the table whatever the two version numbers are, so every stored row,
     * unsent drafts included, is lost on any version change. The drop must come first: the create
     * uses IF NOT EXISTS and on its own would keep the old layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

    /**
     * Partial update by id_activity. Each null argument is skipped, so null means "keep the stored
     * value", and this method can never set a column to NULL. activity_id is always put, rewriting
     * the id with its own value, which keeps the ContentValues non-empty (update rejects empty
     * values) even when every other argument is null. Location, district and village are not
     * parameters, so this overload cannot change them. Returns true when at least one row matched.
     */
    public boolean update(SQLiteDatabase db, String activity_id, String category_id, String caption, String description, String created_by, String created_time,
                          String latitude, String longitude, String is_sent, String is_draft,String id_status_activity ) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, activity_id);
        if(category_id!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        }
        if(caption!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        }
        if(description!=null){
            dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        }
        if(created_by!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        }
        if(created_time!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        }
        if(latitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        }
        if(longitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        }
        if(is_sent!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        }
        if(is_draft!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        }
        if(id_status_activity!=null){
            dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_activity);
        }
        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID + "=?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }


    /**
     * Applies the same null-means-unchanged rule to the paslon fields and actor as well. As in the
     * paslon inserts, paslon_id is the third argument.
     */
    public boolean update(SQLiteDatabase db, String activity_id, String category_id, String paslon_id, String caption, String description,
                          String created_by, String created_time, String latitude, String longitude, String is_sent, String is_draft, String
                                  id_status_act, String id_paslon_act, String nama_paslon, String no_urut_paslon, String foto_paslon, String
                                  actor ) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, activity_id);
        if(category_id!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        }
        if(caption!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        }
        if(description!=null){
            dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        }
        if(created_by!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        }
        if(created_time!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        }
        if(latitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        }
        if(longitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        }
        if(is_sent!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        }
        if(is_draft!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        }
        if(id_status_act!=null){
            dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_act);
        }
        if(paslon_id!=null){
            dataToInsert.put(Activity.COLUMN_PASLON_ID, paslon_id);
        }
        if(id_paslon_act!=null){
            dataToInsert.put(Activity.COLUMN_ID_PASLON_ACT, id_paslon_act);
        }
        if(nama_paslon!=null){
            dataToInsert.put(Activity.COLUMN_NAMA_PASLON, nama_paslon);
        }
        if(no_urut_paslon!=null){
            dataToInsert.put(Activity.COLUMN_NO_URUT_PASLON, no_urut_paslon);
        }
        if(foto_paslon!=null){
            dataToInsert.put(Activity.COLUMN_FOTO_PASLON, foto_paslon);
        }
        if(actor!=null){
            dataToInsert.put(Activity.COLUMN_ACTOR, actor);
        }
        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID + "=?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }

    /**
     * Adds parent_Category and parent_Category_Id to the paslon update, with the same
     * null-skipping rule and the same boolean result.
     */
    public boolean update(SQLiteDatabase db, String activity_id, String category_id, String paslon_id, String caption, String description,
                          String created_by, String created_time, String latitude, String longitude, String is_sent, String is_draft, String
                                  id_status_act, String id_paslon_act, String nama_paslon, String no_urut_paslon, String foto_paslon, String
                                  actor, String parent_Category, String  parent_Category_Id) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, activity_id);
        if(category_id!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        }
        if(caption!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        }
        if(description!=null){
            dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        }
        if(created_by!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        }
        if(created_time!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        }
        if(latitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        }
        if(longitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        }
        if(is_sent!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        }
        if(is_draft!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        }
        if(id_status_act!=null){
            dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_act);
        }
        if(paslon_id!=null){
            dataToInsert.put(Activity.COLUMN_PASLON_ID, paslon_id);
        }
        if(id_paslon_act!=null){
            dataToInsert.put(Activity.COLUMN_ID_PASLON_ACT, id_paslon_act);
        }
        if(nama_paslon!=null){
            dataToInsert.put(Activity.COLUMN_NAMA_PASLON, nama_paslon);
        }
        if(no_urut_paslon!=null){
            dataToInsert.put(Activity.COLUMN_NO_URUT_PASLON, no_urut_paslon);
        }
        if(foto_paslon!=null){
            dataToInsert.put(Activity.COLUMN_FOTO_PASLON, foto_paslon);
        }
        if(actor!=null){
            dataToInsert.put(Activity.COLUMN_ACTOR, actor);
        }
        if(parent_Category!=null){
            dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY, parent_Category);
        }
        if(parent_Category_Id!=null){
            dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY_ID, parent_Category_Id);
        }

        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID + "=?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }

    /**
     * The widest update, covering the election and party fields; as in the widest insert, atasNama
     * goes to tipe_laporan and logo_partai to foto_partai. Example: passing activity_id "A1" and
     * is_sent "1", with all other arguments null, builds {id_activity: "A1", is_sent_activity:
     * "1"} and changes just that flag on every row whose id is A1.
     */
    public boolean update(SQLiteDatabase db, String activity_id, String category_id, String paslon_id, String caption, String description,
                          String created_by, String created_time, String latitude, String longitude, String is_sent, String is_draft, String
                                  id_status_act, String id_paslon_act, String nama_paslon, String no_urut_paslon, String foto_paslon, String
                                  actor, String parent_Category, String  parent_Category_Id, String StrPilihPileg,
                          String namaCalon, String atasNama, String id_partai, String nama_partai,
                          String logo_partai, String no_partai ) {

        ContentValues dataToInsert = new ContentValues();
        // Always present, so the values passed to update are never empty, even when only the id is
        // given.
        dataToInsert.put(Activity.COLUMN_NAME_ACTIVITY_ID, activity_id);
        if(category_id!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CATEGORY_ID, category_id);
        }
        if(caption!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CAPTION, caption);
        }
        if(description!=null){
            dataToInsert.put(Activity.COLUMN_NAME_DESCRIPTION_ACTIVITY, description);
        }
        if(created_by!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_BY_ACTIVITY, created_by);
        }
        if(created_time!=null){
            dataToInsert.put(Activity.COLUMN_NAME_CREATED_TIME_ACTIVITY, created_time);
        }
        if(latitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LATITUDE_ACTIVITY, latitude);
        }
        if(longitude!=null){
            dataToInsert.put(Activity.COLUMN_NAME_LONGITUDE_ACTIVITY, longitude);
        }
        if(is_sent!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        }
        if(is_draft!=null){
            dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, is_draft);
        }
        if(id_status_act!=null){
            dataToInsert.put(Activity.COLUMN_NAME_ID_STATUS_ACTIVITY, id_status_act);
        }
        if(paslon_id!=null){
            dataToInsert.put(Activity.COLUMN_PASLON_ID, paslon_id);
        }
        if(id_paslon_act!=null){
            dataToInsert.put(Activity.COLUMN_ID_PASLON_ACT, id_paslon_act);
        }
        if(nama_paslon!=null){
            dataToInsert.put(Activity.COLUMN_NAMA_PASLON, nama_paslon);
        }
        if(no_urut_paslon!=null){
            dataToInsert.put(Activity.COLUMN_NO_URUT_PASLON, no_urut_paslon);
        }
        if(foto_paslon!=null){
            dataToInsert.put(Activity.COLUMN_FOTO_PASLON, foto_paslon);
        }
        if(actor!=null){
            dataToInsert.put(Activity.COLUMN_ACTOR, actor);
        }
        if(parent_Category!=null){
            dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY, parent_Category);
        }
        if(parent_Category_Id!=null){
            dataToInsert.put(Activity.COLUMN_PARENT_CATEGORY_ID, parent_Category_Id);
        }
        if(StrPilihPileg!=null){
            dataToInsert.put(Activity.COLUMN_PILIH_KIRIM_TIPE_PILEG, StrPilihPileg);
        }
        if(StrPilihPileg!=null){
            dataToInsert.put(Activity.COLUMN_PILIH_KIRIM_TIPE_PILEG, StrPilihPileg);
        }
        if(namaCalon!=null){
            dataToInsert.put(Activity.COLUMN_NAMA_CALON_DPR, namaCalon);
        }
        if(atasNama!=null){
            dataToInsert.put(Activity.COLUMN_TIPE_LAPORAN, atasNama);
        }
        if(id_partai!=null){
            dataToInsert.put(Activity.COLUMN_ID_PARTAI, id_partai);
        }
        if(nama_partai!=null){
            dataToInsert.put(Activity.COLUMN_NAMA_PARTAI, nama_partai);
        }
        if(logo_partai!=null){
            dataToInsert.put(Activity.COLUMN_FOTO_PARTAI, logo_partai);
        }
        if(no_partai!=null){
            dataToInsert.put(Activity.COLUMN_NO_PARTAI, no_partai);
        }

        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID + "=?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }

    /**
     * Sets both flags to "1" on the rows with this id. That is the pair
     * getLoadResumeUploadActivity selects, and it keeps the rows through deleteAllNonDraft.
     */
    public boolean updateIsSending(SQLiteDatabase db, String activity_id) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, "1");
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, "1");
        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID+" = ?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }

    /**
     * Sets is_sent to "0" and is_draft to "1". getLoadResumeUploadActivity then skips the row,
     * while deleteAllNonDraft keeps it and getActivityIsDraft counts it.
     */
    public boolean updateIsDraft(SQLiteDatabase db, String activity_id) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, "0");
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, "1");
        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID + "=?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }


    /**
     * Stores is_sent as passed and sets the draft flag to "0", which makes the row a target of
     * deleteAllNonDraft. Unlike the partial updates, a null is_sent is written as NULL here.
     */
    public boolean updateIsSent(SQLiteDatabase db, String activity_id,String is_sent) {

        ContentValues dataToInsert = new ContentValues();
        dataToInsert.put(Activity.COLUMN_NAME_IS_SENT_ACTIVITY, is_sent);
        dataToInsert.put(Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY, "0");

        return (db.update(Activity.TABLE_NAME, dataToInsert,
                Activity.COLUMN_NAME_ACTIVITY_ID + "=?",
                new String[]{String.valueOf(activity_id)}) > 0);
    }

    /**
     * Deletes every row with the given id and returns true if at least one was removed; when an id
     * was inserted more than once, all copies go together.
     */
    public boolean delete(SQLiteDatabase db,String activty_id){
        return db.delete(Activity.TABLE_NAME, Activity.COLUMN_NAME_ACTIVITY_ID+"=?", new String[]{String.valueOf(activty_id)})>0;
    }

    /**
     * Returns the caption of the first row with this id, or null when that caption is NULL. If no
     * row matches, moveToFirst leaves the cursor before the first row and getString throws a
     * CursorIndexOutOfBoundsException. That exception reaches the caller after the finally block
     * closes the cursor.
     */
    public String getActivityName(SQLiteDatabase db, String activity_id){
        String sql = "SELECT " + Activity.COLUMN_NAME_CAPTION + " FROM " + Activity.TABLE_NAME +
                " WHERE " + Activity.COLUMN_NAME_ACTIVITY_ID + "=?";

        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(activity_id)});
        try {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    /**
     * Although every column is selected, only column 0 is returned, and by the create statement
     * that column is _id. The result is therefore the local row id as text, for example "7" for
     * the row whose _id is 7. As in getActivityName, an id with no row makes getString throw to
     * the caller.
     */
    public String getActivity(SQLiteDatabase db, String activity_id){
        String sql = "SELECT * FROM " + Activity.TABLE_NAME +
                " WHERE " + Activity.COLUMN_NAME_ACTIVITY_ID + "=?";
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(activity_id)});
        try {
            c.moveToFirst();
            return c.getString(0);
        } finally {
            c.close();
        }
    }

    /**
     * Counts the rows whose draft flag is '1'. The loop only copies each value into isi_draft,
     * which feeds the log line below; the returned number is taken from the cursor's row count.
     * hasil stays 0 when rawQuery itself throws and c is never assigned.
     */
    public Integer getActivityIsDraft(SQLiteDatabase db){

        // The literal '1' is a constant written into the SQL text, so rawQuery gets no bind
        // arguments.
        String sql = "SELECT " + Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY + " FROM " + Activity.TABLE_NAME +
                " WHERE " + Activity.COLUMN_NAME_IS_DRAFT_ACTIVITY + "='" + "1"+"'";

        Integer hasil = 0;
        Cursor c = null;
        // Holds the last flag value read; it is only logged and plays no part in the result.
        String isi_draft = "0";

        try{
            c = db.rawQuery(sql, null);
            c.moveToFirst();
            Log.d(TAG, "getActivityIsDraft size cursor  " +c.getCount());
           if (c != null) {
    do {
        isi_draft = c.getString(0);

    } while (c.moveToNext());
}
        }catch(Exception e){
            // Any exception, including the one getString raises when no row matches, is logged and
            // dropped, so the method still returns.
            Log.d(TAG, "getActivityIsDraft error ngga " +e.getMessage());
        }finally {
            if (c != null) {
                c.close();
            }
        }

        Log.d(TAG, "getActivityIsDraft isi draft simpan " +isi_draft);
        if(c != null) {
            hasil = c.getCount();
        }

        return hasil;
    }

    /**
     * Gives 1 if any row has is_sent '1' and 0 otherwise, by reading values rather than counting
     * them. The WHERE clause makes every selected value "1", so after the loop isi_draft is "1"
     * and parseInt gives 1. With no such row, getString throws on the empty cursor before
     * isi_draft changes, and the catch below takes that exception.
     */
    public Integer getActivityIsSend(SQLiteDatabase db){

        String sql = "SELECT " + Activity.COLUMN_NAME_IS_SENT_ACTIVITY + " FROM " + Activity.TABLE_NAME +
                " WHERE " + Activity.COLUMN_NAME_IS_SENT_ACTIVITY + "='" + "1"+"'";

        Cursor c = null;
        String isi_draft = "0";

        try{
            c = db.rawQuery(sql, null);
            c.moveToFirst();
            if (c != null) {
                do {
                    isi_draft = c.getString(0);

                } while (c.moveToNext());
            }
        }catch(Exception e){
            // an empty result leaves the default "0"
        }finally {
            if (c != null) {
                c.close();
            }
        }

        // parseInt does not fail here, because isi_draft holds either its starting "0" or a value
        // equal to "1".
        return Integer.parseInt(isi_draft);
    }


    /**
     * Collects every distinct id_activity in the table, in the order SQLite returns them, and
     * closes the cursor before returning. A NULL id becomes a null entry in the list.
     */
    public ArrayList<String> getActiveActivity(SQLiteDatabase db, String teamId){
        String sql = "SELECT DISTINCT " + Activity.COLUMN_NAME_ACTIVITY_ID + " FROM " + Activity.TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        ArrayList<String> activeActivityList = new ArrayList<>();
        // moveToNext starts from before the first row, so each row is visited once, and an empty
        // table ends the loop at once without throwing.
        while (cursor.moveToNext()){
            activeActivityList.add(cursor.getString(0));
        }

        cursor.close();
        return activeActivityList;
    }

    /**
     * Returns true when activityId equals one of the listed ids. The DISTINCT query runs again on
     * each call, and equals compares exactly, so "a1" does not match "A1".
     */
    public boolean isActive(SQLiteDatabase db, String activityId, String teamId){
        ArrayList<String> activeActivityList = getActiveActivity(db, teamId);
        for(String s : activeActivityList){
            if(s.equals(activityId)){
                return true;
            }
        }
        return false;
    }

    /**
     * Tells whether a row exists with this id and with created_by equal to userId; the caption is
     * read only to test that a row is there. A match returns true even when the caption is NULL,
     * because getString then returns null instead of throwing.
     */
    public boolean checkMyActivity(SQLiteDatabase db,String activityId,String userId ){
        String sql = "SELECT " + Activity.COLUMN_NAME_CAPTION + " FROM " + Activity.TABLE_NAME +
                " WHERE " + Activity.COLUMN_NAME_ACTIVITY_ID + "=? AND "
                + Activity.COLUMN_NAME_CREATED_BY_ACTIVITY + "=?";
        // Both values are bound through String.valueOf, so a null id or user id becomes the text
        // "null" rather than a null bind argument.
        Cursor c = db.rawQuery(sql, new String[]{String.valueOf(activityId), String.valueOf(userId)});

        try {
            c.moveToFirst();
            // throws when no row matches
            c.getString(0);
            c.close();
            return true;
        }catch (Exception e){
            // With no finally block, each branch must close the cursor itself; the empty-result
            // exception is turned into false.
            c.close();
            return false;
        }

    }
}
