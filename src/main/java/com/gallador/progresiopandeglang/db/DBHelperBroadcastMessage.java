package com.gallador.progresiopandeglang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallador.db.model.Message;

import java.util.ArrayList;

/**
 * Local store of broadcast messages per owner. It shares the Progresio2 file at version 4 with the
 * other helpers.
 */
@Deprecated
public class DBHelperBroadcastMessage extends SQLiteOpenHelper {

	private static final int SCHEMA_VERSION = 4;
	
	public static final String KEY_ID = "_id";
	public static final String KEY_ID_MESSAGE = "message_id";
	public static final String KEY_SENDER = "message_sender";
	public static final String KEY_OWNER = "message_owner";
	public static final String KEY_SUBJECT = "message_subject";
	public static final String KEY_CONTENT = "message_content";
	public static final String KEY_TIMESTAMP = "message_timestamp";
	public static final String KEY_ISREAD = "message_isread";
	public static final String Database_tabel = "broadcast_message";
	private static final String Database_Name = "Progresio2";

	public DBHelperBroadcastMessage(Context context){
		super(context,Database_Name, null, SCHEMA_VERSION);
	}
	
	@Override
    public void onCreate(SQLiteDatabase db) {
		
	
		String sqlCreate = "Create Table if not exists " +Database_tabel + " ("+
								   					KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
								   					KEY_ID_MESSAGE+" TEXT, " +
								   					KEY_SENDER+" TEXT, " +
								   					KEY_OWNER+" TEXT, " +
								   					KEY_SUBJECT+" TEXT, "+
								   					KEY_CONTENT+" TEXT, "+
								   					KEY_TIMESTAMP+" TEXT, "+
								   					KEY_ISREAD+" TEXT " +
							   		");";
		db.execSQL(sqlCreate);
    }
 
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// IF NOT EXISTS makes this a no-op when the table already exists.
    	onCreate(db);
    }
    
    /**
     * count(*) always yields exactly one row, so the loop reads a single value.
     */
    public Integer checkMessageExistences(String id_message){
    	String sql = "select count(*) from "+Database_tabel+" WHERE "+KEY_ID_MESSAGE+" = ?";
		String result = "";
		try {
		
			Cursor c = this.getWritableDatabase().rawQuery(sql, new String[]{String.valueOf(id_message)});
			c.moveToFirst(); 
			if(c != null){
				do{
					result = c.getString(0);
				}while(c.moveToNext());
			}
		} catch (Exception e) {
			
		}
    	return Integer.parseInt(result);
    }
    
	public void insert(	String id_message,
						String sender,
						String owner,
						String subject,
						String content,
						String timestamp
	){ 
		// Inserts only when no row has this message_id, so a repeated delivery of the same message
		// adds no duplicate. New rows start unread ("0").
		if(checkMessageExistences(id_message) == 0){
			ContentValues cv = new ContentValues();
			cv.put(KEY_ID_MESSAGE, id_message);
			cv.put(KEY_SENDER, sender);
			cv.put(KEY_OWNER, owner);
			cv.put(KEY_SUBJECT, subject);
			cv.put(KEY_CONTENT, content);
			cv.put(KEY_TIMESTAMP, timestamp);
			cv.put(KEY_ISREAD, "0");
			
			this.getWritableDatabase().insert(Database_tabel, null, cv);
		}

	}
	
	/**
	 * Keyed by message_id, and marks the message unread again. deleteMessage and updateIsRead are
	 * keyed by the row _id instead.
	 */
	public void updateMessage(String id_message,
			String sender,
			String owner,
			String subject,
			String content,
			String timestamp
	) 
	{		
        ContentValues cv = new ContentValues();
        cv.put(KEY_SENDER, sender);
		cv.put(KEY_OWNER, owner);
		cv.put(KEY_SUBJECT, subject);
		cv.put(KEY_CONTENT, content);
		cv.put(KEY_TIMESTAMP, timestamp);
		cv.put(KEY_ISREAD, "0");
        					
		this.getWritableDatabase().update(Database_tabel, cv, KEY_ID_MESSAGE+"=?", new String[]{String.valueOf(id_message)});
	}
	
	/**
	 * id is the _id row key, not message_id.
	 */
	public int deleteMessage(String id) {    
        return this.getWritableDatabase().delete(Database_tabel, KEY_ID+"=?", new String[]{String.valueOf(id)});
	}
	
	public int deleteAll(){
        return this.getWritableDatabase().delete(Database_tabel, null, null);
    }
	
	
	public boolean updateIsRead(String id) {
        //create content values to update
        ContentValues cv = new ContentValues();
        //put only the values you want to change
        cv.put(KEY_ISREAD, "1");

        return this.getWritableDatabase().update(Database_tabel, cv, KEY_ID+"=?", new String[]{String.valueOf(id)}) > 0;
	}
	
	/**
	 * LIKE('0') has no wildcards, so it matches an is-read value of exactly "0". The owner match
	 * ignores ASCII case and treats % and _ as wildcards. Returns 0 when nothing matches.
	 */
	public int countUnreadMessages(String owner){
		String query = 
				"select count(_id) from " +
				Database_tabel +
				" where " +
				KEY_ISREAD +
				" like('0')" +
				" and " +
				KEY_OWNER +
				" like (?)" 
				;
		Cursor cursor = this.getWritableDatabase().rawQuery(query, new String[]{String.valueOf(owner)});
		int result = 0;
		try {
			if (cursor.getCount() >= 1) {
				cursor.moveToFirst();
				result = cursor.getInt(0);
			}
		} catch (NullPointerException | CursorIndexOutOfBoundsException e) {
		}
		
		return result;
		
	}
	
	public ArrayList<Message> getListMessage(String username){
		ArrayList<Message> list = new ArrayList<Message>();
		Message message;
        // Timestamps are TEXT, so rows sort by string. The order is chronological only if every
        // timestamp uses one fixed-width format, such as yyyy-MM-dd HH:mm:ss.
        String selectQuery = "SELECT * FROM "+Database_tabel+" WHERE "+KEY_OWNER+" like (?) ORDER BY "+KEY_TIMESTAMP+" DESC";
        Cursor cursor = this.getWritableDatabase().rawQuery(selectQuery, new String[]{String.valueOf(username)});
 
        try {
        	int KEY_ID_number = cursor.getColumnIndex(KEY_ID);
			int  KEY_ID_MESSAGE_number = cursor.getColumnIndex(KEY_ID_MESSAGE);
			int  KEY_SENDER_number = cursor.getColumnIndex(KEY_SENDER);
			int  KEY_SUBJECT_number = cursor.getColumnIndex(KEY_SUBJECT);
			int  KEY_CONTENT_number = cursor.getColumnIndex(KEY_CONTENT);
			int  KEY_TIMESTAMP_number = cursor.getColumnIndex(KEY_TIMESTAMP);
			int  KEY_ISREAD_number = cursor.getColumnIndex(KEY_ISREAD);
			
            while (cursor.moveToNext()) {
                message = new Message();
                message.setId(cursor.getString(KEY_ID_number));
                message.setIdMessage(cursor.getString(KEY_ID_MESSAGE_number));
                message.setSender(cursor.getString(KEY_SENDER_number));
                // Username is taken from the argument, not the stored owner column, which LIKE may
                // have matched in a different case.
                message.setUsername(username);
                message.setSubject(cursor.getString(KEY_SUBJECT_number));
                message.setContent(cursor.getString(KEY_CONTENT_number));
                message.setTimestamp(cursor.getString(KEY_TIMESTAMP_number));
                message.setIsRead(cursor.getString(KEY_ISREAD_number));
                list.add(message);
            }
            // Any exception ends the loop, and the method returns the messages built so far.
            this.close();
		} catch (Exception e) {
		}
        
        return list;
	}

}
