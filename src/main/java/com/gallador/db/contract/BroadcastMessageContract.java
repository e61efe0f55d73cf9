/*
 * Stores broadcast messages in a local SQLite table with one owner per row and every column kept
 * as TEXT. Each insert first counts rows with the same message_id through checkMessageExistences
 * and writes nothing if one exists, so a message delivered twice is kept once. New and updated
 * rows get the read flag '0'; updateIsRead sets it to '1', and countUnreadMessages counts an
 * owner's '0' rows. Inserts, existence checks and updates address rows by the message_id column,
 * while deleteMessage and updateIsRead use the local _id. The list methods turn an owner's rows
 * into Message objects, latest timestamp first.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

import com.gallador.db.model.Message;

import java.util.ArrayList;

public class BroadcastMessageContract implements Contract {
	
	/**
	 * Only the longer insert and updateMessage overloads fill the bidang, sub bidang, link and
	 * image columns. The shorter insert leaves them NULL, and the shorter update leaves them
	 * untouched.
	 */
	private static final String SQL_CREATE_ENTRIES =  "CREATE TABLE IF NOT EXISTS " + BroadcastMessage.TABLE_NAME + " ( " + 
			BroadcastMessage._ID + " INTEGER PRIMARY KEY," +
			BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_SENDER + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_OWNER + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_SUBJECT + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_CONTENT + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_BIDANG + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_SUB_BIDANG + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_LINK + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_IMAGE + " TEXT ," +
			BroadcastMessage.COLUMN_NAME_KEY_ISREAD + " TEXT" +
			" )";
	
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS " + BroadcastMessage.TABLE_NAME;
	
	/* Inner class that defines the table contents */
	public static abstract class BroadcastMessage implements BaseColumns {
	        public static final String TABLE_NAME = "broadcast_message";
	        public static final String COLUMN_NAME_KEY_ID_MESSAGE = "message_id";
	        public static final String COLUMN_NAME_KEY_SENDER = "message_sender";
	        public static final String COLUMN_NAME_KEY_OWNER = "message_owner";
	        public static final String COLUMN_NAME_KEY_SUBJECT = "message_subject";
	        public static final String COLUMN_NAME_KEY_CONTENT = "message_content";
	        public static final String COLUMN_NAME_KEY_TIMESTAMP = "message_timestamp";
	        public static final String COLUMN_NAME_KEY_BIDANG = "message_bidang";
	        public static final String COLUMN_NAME_KEY_SUB_BIDANG = "message_sub_bidang";
	        public static final String COLUMN_NAME_KEY_LINK = "message_link";
	        public static final String COLUMN_NAME_KEY_IMAGE = "message_url_image";
	        public static final String COLUMN_NAME_KEY_ISREAD = "message_isread";
    }
	
	private static final String TAG = "BroadcastMessageContract";
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops the table before recreating it, so stored messages are discarded on any version
		// change.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}
	
	/**
	 * Returns how many rows carry this message_id, read from the single row that COUNT(*) yields.
	 * The do-while reads that row once. A count of 0 is what both inserts treat as not stored yet.
	 */
	public Integer checkMessageExistences(SQLiteDatabase db, String id_message){
		String sql_exist_message =  "SELECT COUNT(*) FROM "+BroadcastMessage.TABLE_NAME+" WHERE "+BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE+"=?";
		String jumlah="";
		try {
			Cursor cursor_get_exist = db.rawQuery(sql_exist_message, new String[]{String.valueOf(id_message)});
			cursor_get_exist.moveToFirst();
		    do {
		        jumlah = cursor_get_exist.getString(0);
		    } while(cursor_get_exist.moveToNext());
		    cursor_get_exist.close();
		} catch (Exception exception) {
		}
		return Integer.parseInt(jumlah);
	}

	public void insert(SQLiteDatabase db, String id_message, String sender
			, String owner, String title
			, String message, String timestamp
			) {
		// The duplicate check turns the insert into a no-op when this message_id is already stored
		// under any owner. Re-delivery therefore adds no rows and does not reset the read flag,
		// and the same id for a second owner is also skipped.
		if(checkMessageExistences(db, id_message)==0){
			ContentValues values = new ContentValues();
			values.put(BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE, id_message);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_SENDER, sender);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_OWNER, owner);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_SUBJECT, title);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_CONTENT, message);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP, timestamp);
			// Every new message starts unread.
			values.put(BroadcastMessage.COLUMN_NAME_KEY_ISREAD, "0");
			
			// Insert the new row
			db.insert(BroadcastMessage.TABLE_NAME, null, values);
		}
	}
	
	
	public void insert(SQLiteDatabase db, String id_message, String sender
			, String owner, String title
			, String message, String timestamp, String id_bidang, String id_sub_bidang, String link, String urlimage
			) {
		// Same duplicate check as the shorter overload. An existing row keeps its old bidang, link
		// and image values, which only updateMessage can change.
		if(checkMessageExistences(db, id_message)==0){
			ContentValues values = new ContentValues();
			values.put(BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE, id_message);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_SENDER, sender);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_OWNER, owner);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_SUBJECT, title);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_CONTENT, message);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP, timestamp);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_BIDANG , id_bidang);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_SUB_BIDANG , id_sub_bidang);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_LINK, link);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_IMAGE, urlimage);
			values.put(BroadcastMessage.COLUMN_NAME_KEY_ISREAD, "0");
			
			// Insert the new row
			db.insert(BroadcastMessage.TABLE_NAME, null, values);
		}
	}
	
	/**
	 * Overwrites the stored fields of every row with this message_id and marks them unread again.
	 * Nothing is inserted when no row matches, and the count of changed rows is discarded.
	 */
	public void updateMessage(SQLiteDatabase db, String id_message, String sender
			, String owner, String title
			, String message, String timestamp
			){
		
		ContentValues values = new ContentValues();
		values.put(BroadcastMessage.COLUMN_NAME_KEY_SENDER, sender);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_OWNER, owner);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_SUBJECT, title);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_CONTENT, message);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP, timestamp);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_ISREAD, "0");
		
		db.update(BroadcastMessage.TABLE_NAME, values
				, BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE + "=?"
				, new String[]{String.valueOf(id_message)});
	}
	
	/**
	 * Longer form that also overwrites bidang, sub bidang, link and image. A null argument here
	 * stores NULL, while the shorter overload leaves those columns as they were.
	 */
	public void updateMessage(SQLiteDatabase db, String id_message, String sender
			, String owner, String title
			, String message, String timestamp
			, String id_bidang, String id_sub_bidang, String link, String url_image){
		
		ContentValues values = new ContentValues();
		values.put(BroadcastMessage.COLUMN_NAME_KEY_SENDER, sender);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_OWNER, owner);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_SUBJECT, title);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_CONTENT, message);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP, timestamp);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_BIDANG, id_bidang);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_SUB_BIDANG, id_sub_bidang);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_LINK, link);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_IMAGE, url_image);
		values.put(BroadcastMessage.COLUMN_NAME_KEY_ISREAD, "0");
		
		db.update(BroadcastMessage.TABLE_NAME, values
				, BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE + "=?"
				, new String[]{String.valueOf(id_message)});
	}
	
	public int deleteMessage(SQLiteDatabase db, String id){
		// Matches the local _id, not message_id, so the key is the value the list methods put into
		// each Message through setId.
		int row = db.delete(BroadcastMessage.TABLE_NAME, BroadcastMessage._ID+"=?", new String[]{String.valueOf(id)});
		return row;
	}
	
	public int deleteAll(SQLiteDatabase db){
		int row = db.delete(BroadcastMessage.TABLE_NAME, null, null);
		return row;
	}
	
	/**
	 * Despite the parameter name, the key is the local _id, the same value the list methods pass
	 * to setId. Returns true if a row changed.
	 */
	public boolean updateIsRead(SQLiteDatabase db, String id_message){	
		ContentValues value = new ContentValues();
		value.put(BroadcastMessage.COLUMN_NAME_KEY_ISREAD,"1");
		return db.update(BroadcastMessage.TABLE_NAME, value, BroadcastMessage._ID+"=?", new String[]{String.valueOf(id_message)}) > 0;
	}
	
	public int countUnreadMessages(SQLiteDatabase db, String owner){
		int unread_messages = 0;
		// COUNT yields exactly one row. LIKE('0') on the TEXT flag matches only the string '0',
		// while owner is matched case-insensitively for ASCII, with % and _ acting as wildcards.
		String sql = "SELECT COUNT(" +BroadcastMessage._ID+ ") FROM " +BroadcastMessage.TABLE_NAME+" WHERE "+BroadcastMessage.COLUMN_NAME_KEY_ISREAD+" LIKE('0') AND " + BroadcastMessage.COLUMN_NAME_KEY_OWNER + " LIKE(?)";
		Log.d(TAG, sql);
		Cursor cursor = db.rawQuery(sql
				, new String[]{String.valueOf(owner)});
		try {
			if(cursor.getCount()>=1 ){
				cursor.moveToFirst();
				unread_messages = cursor.getInt(0);
			}
			cursor.close();
		} catch (NullPointerException e){
			return 0;
		} catch (CursorIndexOutOfBoundsException e2){
			return 0;
		}
		return unread_messages;
	}
	
public ArrayList<Message> getListMessage(SQLiteDatabase db, String owner){
		
		// Timestamps are TEXT, so DESC orders them as strings. Latest first holds only when their
		// string form sorts in time order.
		String sql = "SELECT * FROM " +BroadcastMessage.TABLE_NAME+" WHERE "+BroadcastMessage.COLUMN_NAME_KEY_OWNER+" LIKE(?) ORDER BY "+BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP + " DESC";
		Message message;
		ArrayList<Message> listMessage = new ArrayList<Message>();
		Cursor cursor = db.rawQuery(sql
				, new String[]{String.valueOf(owner)});
		try {
			// Column positions are looked up once by name, so the loop does not depend on the
			// column order that SELECT * returns.
			int index_id_message = cursor.getColumnIndex(BroadcastMessage._ID);
			int index_id_broadcast = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE);
			int index_sender = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_SENDER);
			int index_subject = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_SUBJECT);
			int index_content = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_CONTENT);
			int index_timestamp = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP);
			int index_isRead = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_ISREAD);
			while (cursor.moveToNext()) {
				message = new Message();
				message.setId(cursor.getString(index_id_message));
				message.setIdMessage(cursor.getString(index_id_broadcast));
				message.setSender(cursor.getString(index_sender));
				// The username comes from the owner argument, not from the row, so a LIKE pattern
				// passed as owner is copied into each message unchanged.
				message.setUsername(owner);
				message.setSubject(cursor.getString(index_subject));
				message.setContent(cursor.getString(index_content));
				message.setTimestamp(cursor.getString(index_timestamp));
				message.setIsRead(cursor.getString(index_isRead));
				listMessage.add(message);
			}
			cursor.close();
		} catch (Exception e){
		}
		return listMessage;
	}
/**
 * Reads the same rows in the same order as getListMessage, but also copies bidang, sub bidang,
 * link and image into each Message. Those fields are null for rows written by the shorter insert.
 */
public ArrayList<Message> getListMessageLubukLinggau(SQLiteDatabase db, String owner){
	
	String sql = "SELECT * FROM " +BroadcastMessage.TABLE_NAME+" WHERE "+BroadcastMessage.COLUMN_NAME_KEY_OWNER+" LIKE(?) ORDER BY "+BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP + " DESC";
	Message message;
	ArrayList<Message> listMessage = new ArrayList<Message>();
	Cursor cursor = db.rawQuery(sql
			, new String[]{String.valueOf(owner)});
	try {
		int index_id_message = cursor.getColumnIndex(BroadcastMessage._ID);
		int index_id_broadcast = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_ID_MESSAGE);
		int index_sender = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_SENDER);
		int index_subject = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_SUBJECT);
		int index_content = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_CONTENT);
		int index_timestamp = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_TIMESTAMP);
		int index_id_bidang = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_BIDANG);
		int index_link = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_LINK);
		int index_url_image = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_IMAGE);
		int index_id_sub_bidang = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_SUB_BIDANG);
		int index_isread = cursor.getColumnIndex(BroadcastMessage.COLUMN_NAME_KEY_ISREAD);
		
		// Each row becomes a new Message, so the list holds one object per stored row in timestamp
		// order.
		while (cursor.moveToNext()) {
			message = new Message();
			message.setId(cursor.getString(index_id_message));
			message.setIdMessage(cursor.getString(index_id_broadcast));
			message.setSender(cursor.getString(index_sender));
			message.setUsername(owner);
			message.setSubject(cursor.getString(index_subject));
			message.setContent(cursor.getString(index_content));
			message.setTimestamp(cursor.getString(index_timestamp));
			message.setIsRead(cursor.getString(index_isread));
			message.setId_bidang(cursor.getString(index_id_bidang));
			message.setId_sub_bidang(cursor.getString(index_id_sub_bidang));
			message.setLink(cursor.getString(index_link));
			message.setUrlImage(cursor.getString(index_url_image));
			listMessage.add(message);
		}
		cursor.close();
	} catch (Exception e){
	}
	return listMessage;
}
}
