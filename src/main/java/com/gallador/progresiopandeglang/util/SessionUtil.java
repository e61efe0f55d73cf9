package com.gallador.progresiopandeglang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;

/**
 * Reads fields of the logged-in user from the "session" table. Each getter returns null when the
 * table is empty, the column is absent or the read throws, so callers must handle null.
 */
public class SessionUtil {
    private static SessionContract mDbhelperSession;
    public static String TAG = "SessionUtil";
    public static String getUserLoggedIn(Context c){
        mDbhelperSession = new SessionContract();
        // The helper instance is shared, so the database is left open here.
        SQLiteDatabase db = DatabaseHelper.getInstance(c, RegisterTable.getInstance().getContracts()).getReadableDatabase();

        String[] projection = {
                "username"
        };

        Cursor cursor=null;
        String nama=null;

        try {
            cursor = db.query(
                    "session",  // The table to query
                    projection,
                    null,                               // The columns for the WHERE clause
                    null,                            // The values for the WHERE clause
                    null,                                     // don't group the rows
                    null,                                     // don't filter by row groups
                    null                                 // The sort order
            );

            // Only the first row is read, and with no sort order SQLite decides which row that is.
            // On an empty table moveToFirst returns false, getString then throws, and null is
            // returned.
            cursor.moveToFirst();
            // getColumnIndex gives -1 for a column missing from the projection, which makes
            // getString throw; keep this name and the projection in step.
            nama = cursor.getString(cursor.getColumnIndex("username"));

        }catch (Exception e){
            Log.d(TAG,e.getMessage());
        }finally {
            // The cursor stays null when query itself threw; closing in finally frees it on both
            // paths.
            if(cursor!=null){
                cursor.close();
            }
        }
        return nama;
    }

    public static String getUserType(Context c){
        mDbhelperSession = new SessionContract();
        SQLiteDatabase db = DatabaseHelper.getInstance(c, RegisterTable.getInstance().getContracts()).getReadableDatabase();

        String[] projection = {
                "type_user"
        };

        Cursor cursor=null;
        String type_user=null;

        try {
            cursor = db.query(
                    "session",  // The table to query
                    projection,
                    null,                               // The columns for the WHERE clause
                    null,                            // The values for the WHERE clause
                    null,                                     // don't group the rows
                    null,                                     // don't filter by row groups
                    null                                 // The sort order
            );

            cursor.moveToFirst();
            type_user = cursor.getString(cursor.getColumnIndex("type_user"));

        }catch (Exception e){
            Log.d(TAG,e.getMessage());
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return type_user;
    }

    public static String getStrukturIdLoggedIn(Context c){
        mDbhelperSession = new SessionContract();
        SQLiteDatabase db = DatabaseHelper.getInstance(c, RegisterTable.getInstance().getContracts()).getReadableDatabase();

        String[] projection = {
                "username",
                "struktur_tniad_id"
        };

        Cursor cursor=null;
        String struktur_tniad_id=null;

        try {
            cursor = db.query(
                    "session",  // The table to query
                    projection,
                    null,                               // The columns for the WHERE clause
                    null,                            // The values for the WHERE clause
                    null,                                     // don't group the rows
                    null,                                     // don't filter by row groups
                    null                                 // The sort order
            );

            cursor.moveToFirst();
            cursor.getString(cursor.getColumnIndex("username"));
            // Same empty-table and projection rules as getUserLoggedIn.
            struktur_tniad_id = cursor.getString(cursor.getColumnIndex("struktur_tniad_id"));

        }catch (Exception e){
            Log.d(TAG,e.getMessage());
        }finally {
            if(cursor!=null){
                cursor.close();
            }
        }
        return struktur_tniad_id;
    }

    public static boolean isAllowedToAddEvidence(Context c, String ticket_id){
        // Returns true for every context and ticket_id, null included.
        boolean allowedToAdd = true;

        return allowedToAdd;
    }




}
