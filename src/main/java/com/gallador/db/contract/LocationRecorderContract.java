/*
 * Queues location reports as JSON text in a SQLite table, tagging each with a random UUID as its
 * report_id. insertJson adds a report and getData returns every report as a Cursor, which the
 * caller must read and close. delete removes one report by its UUID, so the id passed to delete
 * comes from the report_id column that getData returns. onCreate and onUpgrade manage the table,
 * and onUpgrade discards every stored report.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.UUID;

public class LocationRecorderContract implements Contract {

    private static final String TAG = LocationRecorderContract.class.getSimpleName();

    public abstract class LocationRecorderReport implements BaseColumns{

        public static final String TABLE_NAME           = "loc_rec_report";
        public static final String COLUMN_NAME_REPORT_ID = "report_id";
        public static final String COLUMN_NAME_JSON_REPORT = "json_report";
    }

    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS "+LocationRecorderReport.TABLE_NAME + " (" +
                    LocationRecorderReport._ID + " INTEGER PRIMARY KEY, " +
                    LocationRecorderReport.COLUMN_NAME_REPORT_ID + " TEXT, " +
                    LocationRecorderReport.COLUMN_NAME_JSON_REPORT +" TEXT)";

    private final String SQL_DROP_ENTRIES =
            "DROP TABLE IF EXISTS "+LocationRecorderReport.TABLE_NAME;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL(SQL_DROP_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    /**
     * Rows are matched on report_id, the UUID text, not on the numeric _ID.
     */
    public void delete(SQLiteDatabase database,String id){

        database.delete(LocationRecorderReport.TABLE_NAME, LocationRecorderReport.COLUMN_NAME_REPORT_ID + "=?",
                new String[]{ id });

    }

    public void deleteAll(SQLiteDatabase database){
        database.delete(LocationRecorderReport.TABLE_NAME,null,null);
    }

    public void insertJson(SQLiteDatabase database,String json){

        ContentValues cv = new ContentValues();
        // A fresh UUID on each call gives every report a distinct id, even when two JSON texts are
        // identical.
        cv.put(LocationRecorderReport.COLUMN_NAME_REPORT_ID,
                UUID.randomUUID().toString());

        cv.put(LocationRecorderReport.COLUMN_NAME_JSON_REPORT,json);

        long res = database.insert(LocationRecorderReport.TABLE_NAME,
                null,cv);

        // SQLiteDatabase.insert reports failure as -1. Here that result is written to the log and
        // the method returns normally.
        if(res == -1){
            Log.e(TAG,"Error Insert");
        }
    }

    /**
     * Rows are sorted by the UUID string in descending order, which follows the random ids rather
     * than the order of insertion. The returned Cursor stays open until the caller closes it.
     */
    public Cursor getData(SQLiteDatabase database){
        return database.query(LocationRecorderReport.TABLE_NAME,
                new String[]{ LocationRecorderReport._ID,
                        LocationRecorderReport.COLUMN_NAME_REPORT_ID,
                        LocationRecorderReport.COLUMN_NAME_JSON_REPORT } ,
                null, null, null, null,
                LocationRecorderReport.COLUMN_NAME_REPORT_ID + " DESC");
    }

}
