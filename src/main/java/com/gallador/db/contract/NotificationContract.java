/*
 * Caches notifications in a SQLite table and reads them back as Comment objects. insert stores one
 * notification with every field as text, updateIsRead flags notifications as read by their
 * notification id, and getListNotif reads the whole table into a list with the newest row first.
 * onCreate builds the table and onUpgrade drops it, which loses every cached notification.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.gallador.db.model.Comment;

import java.util.ArrayList;

public class NotificationContract implements Contract {

    public static abstract class NotificationColumn implements BaseColumns {

        public static final String TABLE_NAME = "notiffication_table";

        public static final String COLUMN_NAME_NOTIFICATION_ID = "notif_id";
        public static final String COLUMN_NAME_NOTIFICATION_ID_ACTIVITY = "notif_id_activity";
        public static final String COLUMN_NAME_NOTIFICATION_SENDER = "notif_sender";
        public static final String COLUMN_NAME_NOTIFICATION_CONTENT = "notif_content";
        public static final String COLUMN_NAME_NOTIFICATION_TIMESTAMP = "notif_timestamp";
        public static final String COLUMN_NAME_NOTIFICATION_ISREAD = "notif_isread";



    }

    /**
     * All six fields are TEXT, including the read flag and the timestamp, so sorting on the
     * timestamp in SQL would compare text; getListNotif orders by _ID instead.
     */
    private static final String SQL_CREATE_Bookmark =
            "CREATE TABLE IF NOT EXISTS " + NotificationColumn.TABLE_NAME + " ( " +
                    NotificationColumn._ID + " INTEGER PRIMARY KEY," +
                    NotificationColumn.COLUMN_NAME_NOTIFICATION_ID + " TEXT," +
                    NotificationColumn.COLUMN_NAME_NOTIFICATION_SENDER + " TEXT," +
                    NotificationColumn.COLUMN_NAME_NOTIFICATION_CONTENT + " TEXT," +
                    NotificationColumn.COLUMN_NAME_NOTIFICATION_ID_ACTIVITY + " TEXT," +
                    NotificationColumn.COLUMN_NAME_NOTIFICATION_TIMESTAMP + " TEXT," +
                    NotificationColumn.COLUMN_NAME_NOTIFICATION_ISREAD + " TEXT)";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + NotificationColumn.TABLE_NAME;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(SQL_CREATE_Bookmark);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i2) {

        sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
        onCreate(sqLiteDatabase);
    }

    /**
     * The arguments list content before sender, unlike the table's columns. Values are placed by
     * column name, so only this argument order matters to callers.
     */
    public void insert(SQLiteDatabase database, String idNotification, String idActivity, String contentNotif, String senderNotif, String timeNotif, String isRead) {

        ContentValues values = new ContentValues();

        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_ID, idNotification);
        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_ID_ACTIVITY, idActivity);
        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_SENDER, senderNotif);
        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_CONTENT, contentNotif);
        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_TIMESTAMP, timeNotif);
        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_ISREAD, isRead);

        database.insert(NotificationColumn.TABLE_NAME, null, values);
    }

    public int deleteAll(SQLiteDatabase database) {

        return database.delete(NotificationColumn.TABLE_NAME, null, null);

    }

    /**
     * Rows are matched on notif_id, the id given to insert, not on the row _ID, so every row
     * sharing that id is marked. The flag is set to the text "1", and the method returns true when
     * at least one row changed.
     */
    public boolean updateIsRead(SQLiteDatabase query, String _id) {

        ContentValues values = new ContentValues();
        values.put(NotificationColumn.COLUMN_NAME_NOTIFICATION_ISREAD, "1");

        // updating row
        return query.update(NotificationColumn.TABLE_NAME, values, NotificationColumn.COLUMN_NAME_NOTIFICATION_ID + "=?", new String[]{ String.valueOf(_id) }) > 0;

    }

    public ArrayList<Comment> getListNotif(SQLiteDatabase query) {

        ArrayList<Comment> list = new ArrayList<>();

        // _ID DESC puts the most recently inserted row first, because SQLite normally gives each
        // new row a larger row id.
        String firstQuery = "SELECT * FROM " + NotificationColumn.TABLE_NAME + "  ORDER BY " + NotificationColumn._ID + " DESC ";

        Cursor c = query.rawQuery(firstQuery, null);

        try {
            System.out.println("JUMLAH NOTIF DI TABEL NOTIF " + c.getCount());
            while (c.moveToNext()) {
                Comment pins = new Comment();
                pins.setIdComment(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_ID)));
                pins.setIdActivity(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_ID_ACTIVITY)));
                pins.setContent(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_CONTENT)));
                pins.setCommentator(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_SENDER)));
                pins.setTimestamp(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_TIMESTAMP)));
                // Every notification gets status 99 whatever is stored, since the table has no
                // status column.
                pins.setStatus(99);
                pins.setIsRead(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_ISREAD)));
                // The sender column fills both commentator and fullname, because the table keeps
                // no separate full name.
                pins.setFullname(c.getString(c.getColumnIndex(NotificationColumn.COLUMN_NAME_NOTIFICATION_SENDER)));

                list.add(pins);
            }

            c.close();

        } catch (Exception e) {
            // When reading fails, the stack trace is printed and the rows gathered so far are
            // still returned.
            e.printStackTrace();
        }


        return list;
    }


}
