/*
 * Stores comments on activities in a local SQLite table and tracks each comment's status and read
 * flag. insert first calls cekComment and writes nothing when a row with the same creator and
 * timestamp is already stored. The update methods then find rows by id_comment to set status to
 * "0", "1" or "2", mark them read, change the timestamp, or replace the id itself; after
 * updateCommentId, later calls must use the new id. The readers build Comment objects newest-first
 * by timestamp, count unread comments from other creators within given activities, or count rows
 * with one id. onUpgrade drops and recreates the table, discarding all stored comments.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.gallador.db.model.Comment;

import java.util.ArrayList;

public class CommentActivityContract implements Contract {

    /**
     * Every data column, including status and timestamp, is TEXT; _ID is the only integer column
     * and is assigned by SQLite.
     */
    private static final String SQL_CREATE_ENTRIES =
		    "CREATE TABLE IF NOT EXISTS " + CommentActivity.TABLE_NAME + " ( "+
		    		CommentActivity._ID + " INTEGER PRIMARY KEY," +
		    		CommentActivity.COLUMN_NAME_ID_COMMENT + " TEXT ," +
		    		CommentActivity.COLUMN_NAME_ID_ACTIVITY + " TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_CONTENT+ " TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_PICTURE+" TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_CREATOR+ " TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP+" TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_STATUS+" TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_ISREAD+" TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_IS_EVIDENCE+" TEXT ," +
		    		CommentActivity.COLUMN_NAME_COMMENT_STATUS_EVIDENCE+" TEXT ," +
                    CommentActivity.COLUMN_NAME_COMMENT_FULLNAME+" TEXT" +
            " )";

    /**
     * ALTER statement that adds the fullname column to an existing table and, unlike a drop and
     * recreate, keeps that table's rows.
     */
    private static final String SQL_ADD_FULLNAME_COLUMN = "ALTER TABLE " + CommentActivity.TABLE_NAME + " " +
                                                           "ADD COLUMN " + CommentActivity.COLUMN_NAME_COMMENT_FULLNAME + " TEXT";

    private static final String SQL_DELETE_ENTRIES =
	    "DROP TABLE IF EXISTS " + CommentActivity.TABLE_NAME;

	/**
	 * Column names shared by the schema, the inserts, the updates and the readers; BaseColumns
	 * supplies _ID.
	 */
	public abstract static class CommentActivity implements BaseColumns {
	    public static final String TABLE_NAME = "comment_activity";
	    public static final String COLUMN_NAME_ID_COMMENT = "id_comment";
	    public static final String COLUMN_NAME_ID_ACTIVITY = "id_activity";
	    public static final String COLUMN_NAME_COMMENT_CONTENT = "comment_content";
	    public static final String COLUMN_NAME_COMMENT_PICTURE = "comment_picture";
	    public static final String COLUMN_NAME_COMMENT_CREATOR = "comment_creator";
	    public static final String COLUMN_NAME_COMMENT_TIMESTAMP = "comment_timestamp";
	    public static final String COLUMN_NAME_COMMENT_STATUS = "comment_status";
	    public static final String COLUMN_NAME_COMMENT_ISREAD = "comment_isread";
	    public static final String COLUMN_NAME_COMMENT_IS_EVIDENCE = "comment_is_evidence";
	    public static final String COLUMN_NAME_COMMENT_STATUS_EVIDENCE = "comment_status_evidence";
        public static final String COLUMN_NAME_COMMENT_FULLNAME = "comment_fullname";
	}


    @Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(SQL_CREATE_ENTRIES);
	}

	public void insert(SQLiteDatabase sqLiteDatabase,String idComment,String idActivity,String commentContent,String commentPicture
			,String commentCreator,String commentTimestamp, String commentStatus,String commentIsread,String isEvidence,String evidenceStatus,String FULLNAME){
            // Skip the insert when a comment with the same creator and timestamp already exists
            if (cekComment(sqLiteDatabase, commentCreator, commentTimestamp)) {
                // Create a new map of values, where column names are the keys
                ContentValues values = new ContentValues();
                values.put(CommentActivity.COLUMN_NAME_ID_COMMENT, idComment);
                values.put(CommentActivity.COLUMN_NAME_ID_ACTIVITY, idActivity);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_CONTENT, commentContent);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_PICTURE, commentPicture);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_CREATOR, commentCreator);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP, commentTimestamp);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_STATUS, commentStatus);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_ISREAD, commentIsread);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_IS_EVIDENCE, isEvidence);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_STATUS_EVIDENCE, evidenceStatus);
                values.put(CommentActivity.COLUMN_NAME_COMMENT_FULLNAME, FULLNAME);

                // Logs the fields joined with no separators, so the values run together in the log
                // line.
                Log.d(getClass().getName(), idComment + idActivity + commentContent + commentCreator + commentTimestamp + commentStatus + "" + commentIsread);
                // Insert the new row, returning the primary key value of the new row
                long newRowId;
                // SQLiteDatabase.insert returns -1 when the row was not written; here the value is
                // only logged.
                newRowId = sqLiteDatabase.insert(
                        CommentActivity.TABLE_NAME,
                        null,
                        values);
                Log.d(getClass().getName(), "id: " + newRowId);
            }

	}

	public int deleteAll(SQLiteDatabase sqLiteDatabase) {
	   return sqLiteDatabase.delete(CommentActivity.TABLE_NAME,null,null);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldv, int newv) {
        // Drop and create run in order; an SQLException from either is caught and discarded, so
        // onUpgrade returns normally even if the table was not recreated.
        try {
            sqLiteDatabase.execSQL(SQL_DELETE_ENTRIES);
            onCreate(sqLiteDatabase);
        } catch (SQLException e) {
        }
	}

	/**
	 * Sets status to "1" on every row with this id_comment, since the id is not unique in the
	 * schema; returns true if at least one row matched.
	 */
	public boolean updateIsSent(SQLiteDatabase sqLiteDatabase, String idComment){
        ContentValues args = new ContentValues();

        args.put(CommentActivity.COLUMN_NAME_COMMENT_STATUS, "1");

        return sqLiteDatabase.update(CommentActivity.TABLE_NAME, args, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }
    /**
     * Same as updateIsSent, but writes status "2".
     */
    public boolean updateIsFailed(SQLiteDatabase sqLiteDatabase, String idComment){
        ContentValues args = new ContentValues();

        args.put(CommentActivity.COLUMN_NAME_COMMENT_STATUS, "2");

        return sqLiteDatabase.update(CommentActivity.TABLE_NAME, args, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }

    /**
     * Writes "1" into the read flag; countUnreadComment only counts rows whose flag is exactly
     * '0', so these rows drop out of that count.
     */
    public boolean updateIsRead(SQLiteDatabase sqLiteDatabase, String idComment){
        ContentValues args = new ContentValues();

        args.put(CommentActivity.COLUMN_NAME_COMMENT_ISREAD, "1");

        return sqLiteDatabase.update(CommentActivity.TABLE_NAME, args, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }

    /**
     * Same as updateIsSent, but writes status "0".
     */
    public boolean updateIsSending(SQLiteDatabase sqLiteDatabase, String idComment){
        ContentValues args = new ContentValues();

        args.put(CommentActivity.COLUMN_NAME_COMMENT_STATUS, "0");

        return sqLiteDatabase.update(CommentActivity.TABLE_NAME, args, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }

    /**
     * The timestamp is half of the duplicate check in cekComment, so changing it can let a later
     * insert with the old creator and timestamp pass.
     */
    public boolean updateTimestamp(SQLiteDatabase sqLiteDatabase, String idComment, String timestamp){
        ContentValues args = new ContentValues();

        args.put(CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP, timestamp);

        return sqLiteDatabase.update(CommentActivity.TABLE_NAME, args, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }

    /**
     * Renames every row with idComment; if newcommentId is already in use, both rows then share it
     * and later updates or deletes by that id hit both.
     */
    public boolean updateCommentId(SQLiteDatabase sqLiteDatabase, String idComment, String newcommentId){
        ContentValues args = new ContentValues();

        args.put(CommentActivity.COLUMN_NAME_ID_COMMENT, newcommentId);

        return sqLiteDatabase.update(CommentActivity.TABLE_NAME, args, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }

    // Returns true when no comment with this creator and timestamp is stored yet
    private boolean cekComment(SQLiteDatabase sqLiteDatabase, String commentCreator, String commentTimestamp) {
        // Creator and timestamp are bound as parameters; a null value becomes the text "null",
        // which never equals a stored NULL, so comments with a null creator or timestamp always
        // pass the check.
        String sql = "SELECT "+CommentActivity.COLUMN_NAME_ID_COMMENT+" FROM "+CommentActivity.TABLE_NAME+" WHERE "+CommentActivity.COLUMN_NAME_COMMENT_CREATOR+"=? AND "+CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP+"=?";
		Cursor cur = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(commentCreator), String.valueOf(commentTimestamp)});
        try {
            // On an empty result moveToFirst returns false and getString(0) throws, which lands in
            // the catch and returns true (no duplicate); a found row returns false. Any other
            // exception also returns true and so allows the insert.
            cur.moveToFirst();
            cur.getString(0);
            cur.close();
            return false;
        } catch ( Exception e ){
            cur.close();
            return true;
        }
    }

	/**
	 * Counts rows whose read flag is '0', whose creator is not nip, and whose activity is in
	 * activityId. An empty list returns 0 without a query, and a null list throws
	 * NullPointerException at size(). Rows whose flag is NULL are not counted.
	 */
	public int countUnreadComment(SQLiteDatabase sqLiteDatabase, String nip, ArrayList<String> activityId){
		String sql = "SELECT COUNT("+CommentActivity.COLUMN_NAME_ID_COMMENT+") FROM "+CommentActivity.TABLE_NAME+" WHERE "+CommentActivity.COLUMN_NAME_COMMENT_ISREAD+"='0'" +
                " AND "+CommentActivity.COLUMN_NAME_COMMENT_CREATOR+" <> ? ";
        if(activityId.size()> 0){
            ArrayList<String> selectionArgs = new ArrayList<String>();
            selectionArgs.add(String.valueOf(nip));
            // The base SQL ends in a space, so appending "AND" here still gives valid SQL.
            sql += "AND "+CommentActivity.COLUMN_NAME_ID_ACTIVITY+" IN (";
            // Adds one placeholder per activity id. For ["A","B"] the SQL ends "IN (?,?);" and the
            // bound arguments are [nip, "A", "B"], in the same order as the placeholders.
            for(int i = 0;i < activityId.size();i++){
                sql += "?";
                selectionArgs.add(String.valueOf(activityId.get(i)));
                if(i==activityId.size()-1){
                    sql += ");";
                }else {
                    sql += ",";
                }
            }
            Cursor cur = sqLiteDatabase.rawQuery(sql, selectionArgs.toArray(new String[selectionArgs.size()]));

            try {
                int n = 0;

                // COUNT returns one row even when nothing matches, so n is normally that count and
                // 0 only if the cursor is empty.
                if (cur.getCount() >= 1) {
                    cur.moveToFirst();
                    n = cur.getInt(0);
                }

                cur.close();

                return n;
            } catch (NullPointerException ex) {
                return 0;
            } catch (CursorIndexOutOfBoundsException ex){
                return 0;
            }
        } else
           return 0;
	}

    public ArrayList<Comment> getListComment(SQLiteDatabase db){
        // A null activity id makes the overload below return every stored comment.
        return getListComment(db, null);
    }

    public ArrayList<Comment> getListComment(SQLiteDatabase db,String activityId){
        String sql = "SELECT * FROM "+CommentActivity.TABLE_NAME;
        String[] selectionArgs = null;

        // An empty string is treated like null and also selects every comment.
        if(activityId != null && !activityId.isEmpty()){
            // Timestamps are TEXT, so DESC sorts them as strings: "9" comes before "10". Numeric
            // timestamps sort correctly only when they all have the same number of digits.
            sql = sql + " WHERE "+CommentActivity.COLUMN_NAME_ID_ACTIVITY+"=?"+" ORDER BY "+CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP+" DESC";
            selectionArgs = new String[]{activityId};
        }else {
            sql = sql + " ORDER BY "+CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP+" DESC";
        }

        ArrayList<Comment> cList = new ArrayList<Comment>();
        Cursor cur = db.rawQuery(sql,selectionArgs);
        try {
            // Column indexes are resolved once, before the loop; the picture and evidence columns
            // are not read into Comment.
            final int COMMENT_ID = cur.getColumnIndex(CommentActivity.COLUMN_NAME_ID_COMMENT);
            final int ACTIVITY_ID = cur.getColumnIndex(CommentActivity.COLUMN_NAME_ID_ACTIVITY);
            final int COMMENT_CONTENT = cur.getColumnIndex(CommentActivity.COLUMN_NAME_COMMENT_CONTENT);
            final int COMMENT_CREATOR = cur.getColumnIndex(CommentActivity.COLUMN_NAME_COMMENT_CREATOR);
            final int COMMENT_TIMESTAMP = cur.getColumnIndex(CommentActivity.COLUMN_NAME_COMMENT_TIMESTAMP);
            final int COMMENT_STATUS = cur.getColumnIndex(CommentActivity.COLUMN_NAME_COMMENT_STATUS);
            final int COMMENT_ISREAD = cur.getColumnIndex(CommentActivity.COLUMN_NAME_COMMENT_ISREAD);
            final int COMMENT_FULLNAME = cur.getColumnIndex(CommentActivity.COLUMN_NAME_COMMENT_FULLNAME);

            while (cur.moveToNext()) {
                Comment comment = new Comment();

                String commentId = cur.getString(COMMENT_ID);
                String actId = cur.getString(ACTIVITY_ID);
                String commentContent = cur.getString(COMMENT_CONTENT);
                String commentCreator = cur.getString(COMMENT_CREATOR);
                String commentTimestamp = cur.getString(COMMENT_TIMESTAMP);
                // Status is stored as text but read with getInt, so "2" becomes 2.
                int commentStatus = cur.getInt(COMMENT_STATUS);
                String isRead = cur.getString(COMMENT_ISREAD);
                String commentFullname = cur.getString(COMMENT_FULLNAME);

                comment.setIdComment(commentId);
                comment.setIdActivity(actId);
                comment.setContent(commentContent);
                comment.setCommentator(commentCreator);
                comment.setTimestamp(commentTimestamp);
                comment.setStatus(commentStatus);
                comment.setIsRead(isRead);
                comment.setFullname(commentFullname);

                cList.add(comment);
            }

            // The cursor is closed only when the loop finishes; any exception is swallowed and the
            // comments collected so far are returned.
            cur.close();
        } catch (Exception e){

        }

        return cList;
    }

    public boolean delete(SQLiteDatabase sqLiteDatabase, String idComment) {
        // Removes every row with this id_comment; returns true if at least one was removed.
        return sqLiteDatabase.delete(CommentActivity.TABLE_NAME, CommentActivity.COLUMN_NAME_ID_COMMENT + "=?", new String[]{String.valueOf(idComment)}) > 0;
    }

    public int deleteCommentByIdAct(SQLiteDatabase sqLiteDatabase, String idAct) {
        // The message says all, but only rows of the given activity are removed; the return value
        // is how many were deleted.
        System.out.println("DO DELETE ALL");
        return sqLiteDatabase.delete(CommentActivity.TABLE_NAME, CommentActivity.COLUMN_NAME_ID_ACTIVITY + "=?", new String[]{String.valueOf(idAct)});
    }

    /**
     * Returns how many rows carry idComment. COUNT(*) always yields one row, so the do-while reads
     * it once. If the query throws, count keeps its initial value and Integer.parseInt throws
     * NumberFormatException.
     */
    public Integer checkCommentExistences(SQLiteDatabase sqLiteDatabase,String idComment){
		String sql = "SELECT COUNT(*) FROM "+CommentActivity.TABLE_NAME+" WHERE "+CommentActivity.COLUMN_NAME_ID_COMMENT+"=?";
		String count = "";

        try {
            Cursor cur = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(idComment)});
            cur.moveToFirst();

            do {
                count = cur.getString(0);
            } while (cur.moveToNext());

            cur.close();
        }catch (Exception e){

        }

		return Integer.parseInt(count);
	}
}
