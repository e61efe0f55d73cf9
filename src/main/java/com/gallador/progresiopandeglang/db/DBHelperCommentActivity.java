/*
 * Stores activity comments in the comment_activity table of the shared Progresio2 database and
 * reads them back as Comment objects. Rows enter through insert, which first asks cekComment
 * whether a row with the same creator and timestamp exists, and are then moved between status
 * values by the update methods, each matching rows on id_comment. The fullname column is not in
 * the CREATE statement; onCreate, which onOpen repeats on every open, calls onUpgrade, whose ALTER
 * TABLE adds the column once and fails quietly after that. Every method fetches the writable
 * database from the helper itself.
 */
package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.gallador.db.model.Comment;

import java.util.ArrayList;

@Deprecated
public class DBHelperCommentActivity extends SQLiteOpenHelper {

	/**
	 * Table and column names are used both in the CREATE statement and in every query; because the
	 * table is created only if missing, a renamed column reaches new databases only.
	 */
	public static final String Database_tabel	= "comment_activity";
	
	public static final String KEY_ID				 = "_id";
	public static final String ID_COMMENT		 = "id_comment";
	public static final String ID_ACTIVITY		 ="id_activity";
	public static final String COMMENT_CONTENT = "comment_content";
	public static final String COMMENT_CREATOR = "comment_creator";
	public static final String COMMENT_FULLNAME = "comment_fullname";
	public static final String COMMENT_TIMESTAMP="comment_timestamp";
	public static final String COMMENT_STATUS	 = "comment_status";
	//0:not sent
	//1:sent
	//2:failed
	public static final String COMMENT_ISREAD  = "comment_isread";
	//0:not read
	//1.read
	public static final String COMMENT_IS_EVIDENCE  = "comment_is_evidence";
	public static final String COMMENT_STATUS_EVIDENCE = "comment_status_evidence";
	/**
	 * The same file name and version are used by the other helpers shown, so SQLiteOpenHelper runs
	 * onCreate only for whichever helper first creates the file.
	 */
	private static final String Database_Name 	= "Progresio2";
	private static final int SCHEMA_VERSION 	= 4;
	/**
	 * Run by onUpgrade; on a table that already has the column SQLite rejects it with an
	 * SQLException, which onUpgrade swallows.
	 */
	private static final String SQL_ADD_FULLNAME_COLUMN = "ALTER TABLE " + Database_tabel + " ADD COLUMN " + COMMENT_FULLNAME + " TEXT";
	  
	  public DBHelperCommentActivity(Context context){
		    super(context, Database_Name, null, SCHEMA_VERSION);
		  }

	  @Override
	  public void onCreate(SQLiteDatabase db) {
		  // IF NOT EXISTS lets this run on every open without touching existing rows.
		  db.execSQL("Create Table if not exists " + Database_tabel +" ("
	        + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", "
	        + ID_COMMENT + " TEXT" + ", "
			+ ID_ACTIVITY + " TEXT" + ", "
			+ COMMENT_CONTENT + " TEXT" + ", "
			+ COMMENT_CREATOR + " TEXT" + ", "
			+ COMMENT_TIMESTAMP + " TEXT" + ", "
			+ COMMENT_STATUS + " TEXT" + ", "
			+ COMMENT_ISREAD + " TEXT" + ", "
			+ COMMENT_IS_EVIDENCE + " TEXT" + ", "
			+ COMMENT_STATUS_EVIDENCE + " TEXT"
			+ " );");
		  // adds the fullname column to the table if it lacks it
		  onUpgrade(db, 0, 0);
	  }

	  @Override
	  public void onOpen(SQLiteDatabase db) {
		  super.onOpen(db);
		  // When the file was created by another helper this class's onCreate never runs on its
		  // own, so calling it here makes sure the table and the fullname column exist before any
		  // query.
		  onCreate(db);
	  }
	  
	    public void insert(String idcomment, String idactivity, String commentcontent, String commentcreator, String timestamp, String status, String isread, String isEvidence, String statusEvidence, String fullname)
	    {

	    	// cekComment returns true only when no row has this creator and timestamp; a second
	    	// call with the same pair is dropped with no error or return value, even if idcomment
	    	// differs.
	    	if(cekComment(commentcreator, timestamp))
	    	{
		      ContentValues values = new ContentValues();
		      values.put(ID_COMMENT, idcomment);
		      values.put(ID_ACTIVITY, idactivity);
			  values.put(COMMENT_CONTENT, commentcontent);
			  values.put(COMMENT_CREATOR, commentcreator);
			  values.put(COMMENT_TIMESTAMP, timestamp);
			  values.put(COMMENT_STATUS, status);
			  values.put(COMMENT_ISREAD, isread);
			  values.put(COMMENT_IS_EVIDENCE, isEvidence);
			  values.put(COMMENT_STATUS_EVIDENCE, statusEvidence);
			  values.put(COMMENT_FULLNAME, fullname);
		      
		      Log.d(this.getClass().getName(), idcomment + idactivity + commentcontent + commentcreator + timestamp + status+isread );
		      
		      SQLiteDatabase database = getWritableDatabase();
		      // The returned _id, or -1 when the insert fails, is only logged.
		      long id = database.insert(Database_tabel, null,values);
		      Log.d(this.getClass().getName(),  "id: " + id);
	    	}
	    }
	   
	    public int deleteAll()
	    {
	      SQLiteDatabase database = getWritableDatabase();
	      // A null where clause removes every row; the result is the number removed.
	      return database.delete(Database_tabel, null, null);
	    }
	 
	
		@Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		  try {
			  // oldVersion and newVersion are ignored; the same single ALTER runs for any upgrade
			  // and from onCreate.
			  db.execSQL(SQL_ADD_FULLNAME_COLUMN);
		  }
		  catch (SQLException ex) {
			  // column already exists
		  }
	  }
		
		/**
		 * This and the three status updates below match every row with this id_comment and return
		 * true when at least one changed; an unknown id gives false.
		 */
		public boolean updateIsSent(String idcomment)
		{
			ContentValues args = new ContentValues();
			args.put(COMMENT_STATUS, "1");
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_COMMENT + "=?", new String[]{String.valueOf(idcomment)}) > 0;
		}
		
		public boolean updateIsFailed(String idcomment)
		{
			ContentValues args = new ContentValues();
			args.put(COMMENT_STATUS, "2");
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_COMMENT + "=?", new String[]{String.valueOf(idcomment)}) > 0;
		}
		
		public boolean updateIsRead(String idcomment)
		{
			ContentValues args = new ContentValues();
			args.put(COMMENT_ISREAD, "1");
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_COMMENT + "=?", new String[]{String.valueOf(idcomment)}) > 0;
		}
		
		public boolean updateIsSending(String idcomment)
		{
			ContentValues args = new ContentValues();
			args.put(COMMENT_STATUS, "0");
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_COMMENT + "=?", new String[]{String.valueOf(idcomment)}) > 0;
		}
		
		public boolean updateTimestamp(String idcomment, String timestamp)
		{
			ContentValues args = new ContentValues();
			args.put(COMMENT_TIMESTAMP, timestamp);
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_COMMENT + "=?", new String[]{String.valueOf(idcomment)}) > 0;
		}
		
		/**
		 * Rewrites id_comment from execiId to commentId on matching rows; afterwards the other
		 * update methods must be called with commentId.
		 */
		public boolean updateCommentId(String execiId, String commentId)
		{
			ContentValues args = new ContentValues();
			args.put(ID_COMMENT, commentId);
			SQLiteDatabase database = getWritableDatabase();
			return database.update(Database_tabel, args, ID_COMMENT + "=?", new String[]{String.valueOf(execiId)}) > 0;
		}
		
		// returns true when no comment with this creator and timestamp is stored yet
		private boolean cekComment(String commentcreator, String timestamp)
		{
			String getCommentId = "select " + ID_COMMENT + " from " + Database_tabel + " " +
					"where " + COMMENT_CREATOR + " =? and " + 
					COMMENT_TIMESTAMP + " = ?";
			SQLiteDatabase mydatabase = getWritableDatabase();
			Cursor mCursor = mydatabase.rawQuery(getCommentId, new String[]{String.valueOf(commentcreator), String.valueOf(timestamp)});
			try
			{
				// On an empty result moveToFirst returns false and getString throws, which the
				// catch turns into true; a found row returns false.
				mCursor.moveToFirst();
				mCursor.getString(0);
				return false;
			}
			catch(Exception e)
			{
				return true;
			}
			finally
			{
				mCursor.close();
			}
		}
		
		/**
		 * Counts rows with isread '0' whose creator differs from user_id and whose activity is in
		 * list; an empty list skips the query and returns 0.
		 */
		public int countUnreadComment(String user_id, ArrayList<String>list)
		{
			int result = 0;
			String getNewComment = "select count(" + ID_COMMENT + ") from " + Database_tabel + " " +
							   "where " + COMMENT_ISREAD + " ='0' and " + 
							   COMMENT_CREATOR + " <> ? ";
			
			if(list.size()>0){
				getNewComment+= "and id_activity in (";
				for(int x=0;x<list.size();x++){
					// Ids are quoted inline with single quotes doubled, e.g. list ["a", "b'c"]
					// appends in ('a','b''c'); only user_id goes through a bind argument.
					getNewComment+= "'" + String.valueOf(list.get(x)).replace("'", "''") + "'";
					if(x==(list.size()-1)){
						getNewComment+= ");";
					}
					else{
						getNewComment+= ",";
					}
				}
				SQLiteDatabase mydatabase = getWritableDatabase();
				Cursor cursor = mydatabase.rawQuery(getNewComment, new String[]{String.valueOf(user_id)});
				try
				{ 
					// A count query yields one row, so result becomes the count; the two caught
					// exceptions leave result at 0.
					if(cursor.getCount()>=1)
					{
						cursor.moveToFirst();
						result=cursor.getInt(0);
					}	 
				}catch(NullPointerException e){
	
				}catch(CursorIndexOutOfBoundsException ex){
	
				}finally{
					cursor.close();
				}
			}
			return result;
		}
	 
    
	  public ArrayList<Comment> getListComment()
	  { 
		ArrayList<Comment> userlist = new ArrayList<Comment>();
		 
	    SQLiteDatabase myDataBase 	= this.getWritableDatabase();
		
		
	    // Timestamps are TEXT, so DESC sorts them as strings; the evidence columns are not read
	    // into Comment.
	    Cursor mCursor=myDataBase.rawQuery("SELECT * FROM " + Database_tabel + " ORDER BY " + COMMENT_TIMESTAMP + " DESC", null);
		try
		{
			int idcomment_idx 		= mCursor.getColumnIndex(ID_COMMENT);
			int idactivity_idx 		= mCursor.getColumnIndex(ID_ACTIVITY);
			int commentcontent_idx	= mCursor.getColumnIndex(COMMENT_CONTENT);
			int commentcreator_idx	= mCursor.getColumnIndex(COMMENT_CREATOR);
			int commenttimestamp_idx 	= mCursor.getColumnIndex(COMMENT_TIMESTAMP);
			int commentstatus_idx 	= mCursor.getColumnIndex(COMMENT_STATUS);
			int commentisread_idx	= mCursor.getColumnIndex(COMMENT_ISREAD);
			int commentfullname_idx = mCursor.getColumnIndex(COMMENT_FULLNAME);
		    
		    /* loop through cursor */
		    while(mCursor.moveToNext())
		    {
		    	Comment comment = new Comment();
		    	
				comment.setIdComment(mCursor.getString(idcomment_idx));
				comment.setIdActivity(mCursor.getString(idactivity_idx));
				comment.setContent(mCursor.getString(commentcontent_idx));
				comment.setCommentator(mCursor.getString(commentcreator_idx));
				comment.setTimestamp(mCursor.getString(commenttimestamp_idx));
				// Status is stored as text but read with getInt; SQLite converts a value such as
				// '1' to 1.
				comment.setStatus(mCursor.getInt(commentstatus_idx));
				comment.setIsRead(mCursor.getString(commentisread_idx));
				comment.setFullname(mCursor.getString(commentfullname_idx));
				
				userlist.add(comment);
			 }
			 // Any exception while reading is swallowed, and the rows gathered so far are still
			 // returned.
			 close();
		}catch(Exception e)
		{
			
		}finally
		{
			mCursor.close();
		}

		return userlist;
	  }

	public boolean delete(String id_comment) {
		SQLiteDatabase myDataBase = this.getWritableDatabase();
		// Returns true when at least one row with this id_comment was removed.
		int count = myDataBase.delete(Database_tabel, ID_COMMENT + "=?", new String[]{String.valueOf(id_comment)});
		return count > 0;
	}

	public Integer checkCommentExistences(String id_comment){
		// counts the occurrences of a comment within the local database
		String count = "";
		String query = "select count(*) from " + Database_tabel + " WHERE " + ID_COMMENT + " = ?";
		try {
			SQLiteDatabase mydatabase = getWritableDatabase();
			Cursor mCursor = mydatabase.rawQuery(query, new String[]{String.valueOf(id_comment)});
			try {
				mCursor.moveToFirst();
				if (mCursor != null) {
					// count(*) returns a single row, so the loop reads one value; e.g. two stored
					// rows give "2", parsed to 2.
					do {
						count = mCursor.getString(0);
					} while (mCursor.moveToNext());
				}
			} finally {
				mCursor.close();
			}
		} catch (Exception ex){

		}
		return Integer.parseInt(count);
	}
  }
