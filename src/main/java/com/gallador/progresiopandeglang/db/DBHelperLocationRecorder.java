package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.UUID;

/**
 * Helper for a separate database file, loc_rec_report.db, holding stored JSON reports.
 */
@Deprecated
public class DBHelperLocationRecorder extends SQLiteOpenHelper {

    private static final String TAG = DBHelperLocationRecorder.class.getSimpleName();

    public static final int DATABASE_VERSION = 4;
    public static final String DATABASE_NAME = "loc_rec_report.db";
	private static DBHelperLocationRecorder sDbHelper;

	/**
	 * Synchronized, so concurrent first calls still create only one instance. Later calls return
	 * that instance even when they pass a different context.
	 */
	public static synchronized DBHelperLocationRecorder getHelper(Context context) {
		if (sDbHelper == null) {
			sDbHelper = new DBHelperLocationRecorder(context);
			return sDbHelper;
		} else {
			return sDbHelper;
		}
	}

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * Plain CREATE TABLE without "if not exists" is enough here because onCreate runs only when
     * the file is new.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + LocationRecorderContract.LocationRecorderReport.TABLE_NAME + " (" +
                    LocationRecorderContract.LocationRecorderReport._ID + " INTEGER PRIMARY KEY," +
                    LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_REPORT_ID + " TEXT" + COMMA_SEP +
                    LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_JSON_REPORT + " TEXT" +
                     " )";


    public void deleteAll() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete(LocationRecorderContract.LocationRecorderReport.TABLE_NAME, null, null);
    }

    public void insertJson(String json) {
        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        // Each report gets a random UUID as report_id, so repeated inserts of the same JSON create
        // separate rows.
        values.put(LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_REPORT_ID, UUID.randomUUID().toString());
        values.put(LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_JSON_REPORT, json);

        // Insert the new row, returning the primary key value of the new row
        long newRowId;
        newRowId = db.insert(
                LocationRecorderContract.LocationRecorderReport.TABLE_NAME,
                null,
                values);

        // insert returns -1 on failure. That is only logged, so callers cannot tell the insert
        // failed.
        if (newRowId == -1) Log.e(TAG, "Error Insert");
    }

    /**
     * Returns an open cursor that the caller must close. Sorting by report_id orders the random
     * UUIDs as strings, not by insertion time.
     */
    public Cursor getData() {
        String[] projection = {
                LocationRecorderContract.LocationRecorderReport._ID,
                LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_REPORT_ID,
                LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_JSON_REPORT
        };

        // How you want the results sorted in the resulting Cursor
        String sortOrder =
                LocationRecorderContract.LocationRecorderReport.COLUMN_NAME_REPORT_ID + " DESC";

        SQLiteDatabase myDataBase= this.getReadableDatabase();
        return  myDataBase.query(
                LocationRecorderContract.LocationRecorderReport.TABLE_NAME,  // The table to query
                projection,                               // The columns to return
                null,                                     // The columns for the WHERE clause
                null,                                     // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                sortOrder                                 // The sort order
        );
    }

    public DBHelperLocationRecorder(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Removes the row whose report_id equals the argument, which insertJson filled with a UUID.
     */
    public void delete(String timestamp) {
        this.getReadableDatabase().delete(
                LocationRecorderContract.LocationRecorderReport.TABLE_NAME,  // The table to delete from
                "report_id=?",                                               // The WHERE clause
                new String[]{timestamp}                                      // The values for the WHERE clause
        );
    }

    /**
     * A version change keeps the existing table and its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    public final class LocationRecorderContract {
    
    public LocationRecorderContract() {}

    public abstract class LocationRecorderReport implements BaseColumns {
        public static final String TABLE_NAME = "loc_rec_report";
        public static final String COLUMN_NAME_REPORT_ID = "report_id";
        public static final String COLUMN_NAME_JSON_REPORT = "json_report";
    }
}

}
