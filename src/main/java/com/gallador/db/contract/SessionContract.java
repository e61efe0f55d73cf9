/*
 * Keeps the logged-in user's session in a single SQLite table named session and offers typed reads
 * and writes on it. onCreate builds the table from SQL_CREATE_ENTRIES, and onUpgrade drops and
 * rebuilds it, so any stored session is lost on a schema version change. The three insert
 * overloads add a row with last_sync set to "0". The update overloads then change chosen columns
 * of the row whose username matches. Most getters query the whole table with no WHERE clause and
 * return the first row's value, or "" ("0" for last sync) when the table is empty, so they behave
 * as if at most one session row exists.
 */
package com.gallador.db.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;
import android.util.Log;

/**
 * All methods take the open SQLiteDatabase as an argument. The class holds no mutable state, only
 * the two SQL string constants.
 */
public class SessionContract implements Contract {

	/**
	 * Column names shared by the SQL and ContentValues below. _ID comes from BaseColumns and
	 * becomes the INTEGER PRIMARY KEY, so SQLite assigns it on insert because no insert here
	 * supplies a value.
	 */
	public static abstract class Session implements BaseColumns {
		public static final String TABLE_NAME = "session";

		public static final String COLUMN_NAME_USERNAME = "username";
		public static final String COLUMN_NAME_PASSWORD = "password";
		public static final String COLUMN_NAME_FIRSTNAME = "firstname";
		public static final String COLUMN_NAME_USER_PHOTO = "userphoto";
		public static final String COLUMN_NAME_GCM_ID = "gcm_id";
		public static final String COLUMN_NAME_EXPIRED_TIME = "expired_time";
		public static final String COLUMN_NAME_SESSION_ID = "session_id";
		public static final String COLUMN_NAME_STRUKTUR_TNIAD_ID = "struktur_tniad_id";
		public static final String COLUMN_NAME_LAST_SYNC = "last_sync";
		public static final String COLUMN_NAME_POSITION = "position";
		/**
		 * The constant names DISTRICT and VILLAGE differ from the stored column names. Raw SQL
		 * written elsewhere must use the string values, not the constant names.
		 */
		public static final String COLUMN_NAME_DISTRICT = "kecamatan";
		public static final String COLUMN_NAME_VILLAGE = "desa";
		public static final String COLUMN_NAME_HIRARKI = "hirarki";
		public static final String COLUMN_NAME_TYPE_LOGIN = "type_login";
		public static final String COLUMN_NAME_TYPE_USER = "type_user";
		public static final String COLUMN_NO_HANDPHONE = "no_handphone";
		public final static String COLUMN_CAN_REPORT = "can_report";
		public final static String COLUMN_CANNNOT_REPORT_REASON = "cannot_report_reason";
		public final static String COLUMN_CAN_VIEW = "can_view";

	}

	/**
	 * Every column is TEXT, including flags and times such as can_report, last_sync and
	 * expired_time, so callers store and compare them as strings. hirarki comes last in the table
	 * although it is declared earlier among the constants. The getters here select one named
	 * column and read index 0, so column position does not affect them.
	 */
	private static final String SQL_CREATE_ENTRIES = "CREATE TABLE IF NOT EXISTS "
			+ Session.TABLE_NAME
			+ " ( "
			+ Session._ID
			+ " INTEGER PRIMARY KEY,"
			+ Session.COLUMN_NAME_USERNAME
			+ " TEXT ,"
			+ Session.COLUMN_NAME_PASSWORD
			+ " TEXT ,"
			+ Session.COLUMN_NAME_FIRSTNAME
			+ " TEXT ,"
			+ Session.COLUMN_NAME_USER_PHOTO
			+ " TEXT ,"
			+ Session.COLUMN_NAME_GCM_ID
			+ " TEXT ,"
			+ Session.COLUMN_NAME_EXPIRED_TIME
			+ " TEXT ,"
			+ Session.COLUMN_NAME_SESSION_ID
			+ " TEXT ,"
			+ Session.COLUMN_NAME_STRUKTUR_TNIAD_ID
			+ " TEXT ,"
			+ (Session.COLUMN_NAME_LAST_SYNC + " TEXT ,")
			+ (Session.COLUMN_NAME_POSITION + " TEXT ,")
			+ Session.COLUMN_NAME_DISTRICT
			+ " TEXT ,"
			+ Session.COLUMN_NAME_VILLAGE
			+ " TEXT ,"
			+ Session.COLUMN_NAME_TYPE_LOGIN
			+ " TEXT ,"
			+ Session.COLUMN_NAME_TYPE_USER
			+ " TEXT ,"
			+ Session.COLUMN_NO_HANDPHONE
			+ " TEXT ,"
			+ Session.COLUMN_CAN_REPORT
			+ " TEXT ,"
			+ Session.COLUMN_CANNNOT_REPORT_REASON
			+ " TEXT ,"
			+ Session.COLUMN_CAN_VIEW
			+ " TEXT ,"
			+ Session.COLUMN_NAME_HIRARKI + " TEXT )";

	/**
	 * Used only by onUpgrade.
	 */
	private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS "
			+ Session.TABLE_NAME;

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_ENTRIES);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table is dropped first because CREATE TABLE IF NOT EXISTS alone would keep the old
		// schema and never add new columns.
		db.execSQL(SQL_DELETE_ENTRIES);
		onCreate(db);
	}

	/**
	 * Adds a new row without touching existing ones, so calling it while a session already exists
	 * leaves two rows, and the unfiltered getters then read whichever row the cursor returns
	 * first. Columns not put here (firstname, userphoto, phone number and the can_* columns) are
	 * stored as NULL.
	 */
	public void insert(SQLiteDatabase db, String username, String password,
			String expiredTime, String session_id, String struktur_tniad_id,
			String pos, String gcm_id, String hierarki, String kecamatan,
			String kelurahan, String type_login, String typeuser) {
		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);
		values.put(Session.COLUMN_NAME_PASSWORD, password);
		values.put(Session.COLUMN_NAME_EXPIRED_TIME, expiredTime);
		values.put(Session.COLUMN_NAME_SESSION_ID, session_id);
		values.put(Session.COLUMN_NAME_STRUKTUR_TNIAD_ID, struktur_tniad_id);
		values.put(Session.COLUMN_NAME_POSITION, pos);
		values.put(Session.COLUMN_NAME_HIRARKI, hierarki);
		values.put(Session.COLUMN_NAME_DISTRICT, kecamatan);
		values.put(Session.COLUMN_NAME_VILLAGE, kelurahan);
		values.put(Session.COLUMN_NAME_GCM_ID, gcm_id);
		values.put(Session.COLUMN_NAME_TYPE_LOGIN, type_login);
		values.put(Session.COLUMN_NAME_TYPE_USER, typeuser);
		// last_sync starts at "0", the same value both getLastSync methods return when no row
		// exists, so callers see a fresh session and an empty table alike.
		values.put(Session.COLUMN_NAME_LAST_SYNC, "0");
		db.insert(Session.TABLE_NAME, null, values);
	}

	/**
	 * Same as the overload above, plus the phone number column.
	 */
	public void insert(SQLiteDatabase db, String username, String password,
			String expiredTime, String session_id, String struktur_tniad_id,
			String pos, String gcm_id, String hierarki, String kecamatan,
			String kelurahan, String type_login, String typeuser, String noHP) {
		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);
		values.put(Session.COLUMN_NAME_PASSWORD, password);
		values.put(Session.COLUMN_NAME_EXPIRED_TIME, expiredTime);
		values.put(Session.COLUMN_NAME_SESSION_ID, session_id);
		values.put(Session.COLUMN_NAME_STRUKTUR_TNIAD_ID, struktur_tniad_id);
		values.put(Session.COLUMN_NAME_POSITION, pos);
		values.put(Session.COLUMN_NAME_HIRARKI, hierarki);
		values.put(Session.COLUMN_NAME_DISTRICT, kecamatan);
		values.put(Session.COLUMN_NAME_VILLAGE, kelurahan);
		values.put(Session.COLUMN_NAME_GCM_ID, gcm_id);
		values.put(Session.COLUMN_NAME_TYPE_LOGIN, type_login);
		values.put(Session.COLUMN_NAME_TYPE_USER, typeuser);
		values.put(Session.COLUMN_NO_HANDPHONE, noHP);
		values.put(Session.COLUMN_NAME_LAST_SYNC, "0");
		db.insert(Session.TABLE_NAME, null, values);
	}

	/**
	 * Fullest insert: it also stores the report and view permission columns and the reason text.
	 * firstname and userphoto are still left NULL, since no insert overload sets them; only update
	 * fills them in.
	 */
	public void insert(SQLiteDatabase db, String username, String password,
			String expiredTime, String session_id, String struktur_tniad_id,
			String pos, String gcm_id, String hierarki, String kecamatan,
			String kelurahan, String type_login, String typeuser, String noHP,
			String can_report, String cannot_report_reason, String can_view) {
		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);
		values.put(Session.COLUMN_NAME_PASSWORD, password);
		values.put(Session.COLUMN_NAME_EXPIRED_TIME, expiredTime);
		values.put(Session.COLUMN_NAME_SESSION_ID, session_id);
		values.put(Session.COLUMN_NAME_STRUKTUR_TNIAD_ID, struktur_tniad_id);
		values.put(Session.COLUMN_NAME_POSITION, pos);
		values.put(Session.COLUMN_NAME_HIRARKI, hierarki);
		values.put(Session.COLUMN_NAME_DISTRICT, kecamatan);
		values.put(Session.COLUMN_NAME_VILLAGE, kelurahan);
		values.put(Session.COLUMN_NAME_GCM_ID, gcm_id);
		values.put(Session.COLUMN_NAME_TYPE_LOGIN, type_login);
		values.put(Session.COLUMN_NAME_TYPE_USER, typeuser);
		values.put(Session.COLUMN_NO_HANDPHONE, noHP);
		values.put(Session.COLUMN_CAN_REPORT, can_report);
		values.put(Session.COLUMN_CAN_VIEW, can_view);
		values.put(Session.COLUMN_CANNNOT_REPORT_REASON, cannot_report_reason);
		values.put(Session.COLUMN_NAME_LAST_SYNC, "0");
		db.insert(Session.TABLE_NAME, null, values);
	}

	/**
	 * Reads the username column from the first row of an unfiltered query.
	 */
	public String getUserame(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select " + Session.COLUMN_NAME_USERNAME
				+ " from " + Session.TABLE_NAME, null);

		// "" when no one is logged in (NotificationControl then points to the log-in)
		String username = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return username;
	}

	/**
	 * Returns the DISTRICT column of the first row, or "" when the table has no rows.
	 */
	public String getKecamatan(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select " + Session.COLUMN_NAME_DISTRICT
				+ " from " + Session.TABLE_NAME, null);

		String username = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return username;
	}

	/**
	 * Returns the VILLAGE column of the first row, or "" when the table has no rows.
	 */
	public String getKelurahan(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select " + Session.COLUMN_NAME_VILLAGE
				+ " from " + Session.TABLE_NAME, null);

		String username = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return username;
	}

	/**
	 * Returns type_login of the first row, or "" for an empty table.
	 */
	public String getLoginType(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_NAME_TYPE_LOGIN + " from "
				+ Session.TABLE_NAME, null);

		String type_login = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return type_login;
	}

	/**
	 * Returns type_user of the first row, or "" for an empty table. That column is written by
	 * insert and by the 16-argument update.
	 */
	public String getTypeUser(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_NAME_TYPE_USER + " from "
				+ Session.TABLE_NAME, null);

		String type_user = cursor.moveToFirst() ? cursor.getString(0) : "";
		System.out.println(" cek mana dulu yg jalan 2 " + type_user);
		cursor.close();

		return type_user;
	}

	/**
	 * The role is read from the position column, not from type_user. It returns "" for an empty
	 * table.
	 */
	public String getRoleUser(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_NAME_POSITION + " from "
				+ Session.TABLE_NAME, null);

		String type_user = cursor.moveToFirst() ? cursor.getString(0) : "";
		System.out.println(" cek mana dulu yg jalan 2 " + type_user);
		cursor.close();

		return type_user;
	}

	/**
	 * Returns can_report as stored text, or "" when there is no session. A session created by the
	 * shorter insert overloads and never updated holds NULL in this column.
	 */
	public String getCanReport(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_CAN_REPORT + " from "
				+ Session.TABLE_NAME, null);

		String can_report = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return can_report;
	}

	/**
	 * Returns the stored reason text of the first row, or "" for an empty table.
	 */
	public String getCannotReportReason(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_CANNNOT_REPORT_REASON + " from "
				+ Session.TABLE_NAME, null);

		String cannot_report_reason = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return cannot_report_reason;
	}

	/**
	 * Returns can_view of the first row, or "" for an empty table. The value is set by the longest
	 * insert, the 16-argument update or updateCanview.
	 */
	public String getCanView(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_CAN_VIEW + " from "
				+ Session.TABLE_NAME, null);

		String can_view = cursor.moveToFirst() ? cursor.getString(0) : "";

		cursor.close();

		return can_view;
	}

	/**
	 * Unlike the unfiltered getters, this one binds the username as a ? argument. It returns "0"
	 * when no row matches, for example after deleteAll. String.valueOf turns a null username into
	 * the text "null", so the query then matches only a row holding that literal text.
	 */
	public String getLastSync(SQLiteDatabase db, String usenname) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_NAME_LAST_SYNC + " from "
				+ Session.TABLE_NAME + " where "
				+ Session.COLUMN_NAME_USERNAME + " =?",
				new String[] { String.valueOf(usenname) });

		String lastSync = cursor.moveToFirst() ? cursor.getString(0) : "0";

		cursor.close();

		return lastSync;
	}

	/**
	 * Writes only gcm_id on rows whose username matches. The update count is discarded, so an
	 * unknown username writes nothing and raises no error.
	 */
	public void saveGcmId(SQLiteDatabase db, String username, String gcmId) {
		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_GCM_ID, gcmId);

		db.update(Session.TABLE_NAME, values, Session.COLUMN_NAME_USERNAME
				+ "=?", new String[] { String.valueOf(username) });
	}

	/**
	 * Same keyed update as saveGcmId, for last_sync. getLastSync(db, username) reads the value
	 * back, and an unknown username leaves the table unchanged.
	 */
	public void saveLastSync(SQLiteDatabase db, String username,
			String lastSync) {
		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_LAST_SYNC, lastSync);

		db.update(Session.TABLE_NAME, values, Session.COLUMN_NAME_USERNAME
				+ " =?", new String[] { String.valueOf(username) });
	}

	/**
	 * Unfiltered variant: reads last_sync of the first row, or "0" when the table is empty.
	 */
	public String getLastSync(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select "
				+ Session.COLUMN_NAME_LAST_SYNC + " from "
				+ Session.TABLE_NAME, null);

		String lastSync = cursor.moveToFirst() ? cursor.getString(0) : "0";

		cursor.close();

		return lastSync;
	}

	/**
	 * Reads gcm_id from the first row of an unfiltered query.
	 */
	public String getGcmId(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("select " + Session.COLUMN_NAME_GCM_ID
				+ " from " + Session.TABLE_NAME, null);

		cursor.moveToFirst();

		String gcm_id = cursor.getString(0);

		cursor.close();

		return gcm_id;
	}

	/**
	 * Removes every session row and returns how many were deleted, 0 if the table was already
	 * empty. Afterwards the string getters return "" and getLastSync returns "0".
	 */
	public int deleteAll(SQLiteDatabase db) {
		return db.delete(Session.TABLE_NAME, null, null);
	}

	/**
	 * Partial update keyed by username: each null argument leaves its column as it is, so this
	 * method cannot reset a column to NULL. The username is put first and rewritten to the same
	 * value the WHERE clause matched. This keeps values non-empty, since SQLiteDatabase.update
	 * rejects an empty ContentValues when every other argument is null.
	 */
	public boolean update(SQLiteDatabase db, String username, String password,
			String firstname, String userphoto, String expired_time,
			String session_id, String struktur_tniad_id, String position,
			String hirarki, String kecamatan, String kelurahan) {

		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);

		if (password != null) {
			values.put(Session.COLUMN_NAME_PASSWORD, password);
		}

		if (firstname != null) {
			values.put(Session.COLUMN_NAME_FIRSTNAME, firstname);
		}

		if (userphoto != null) {
			values.put(Session.COLUMN_NAME_USER_PHOTO, userphoto);
		}

		if (expired_time != null) {
			values.put(Session.COLUMN_NAME_EXPIRED_TIME, expired_time);
		}

		if (session_id != null) {
			values.put(Session.COLUMN_NAME_SESSION_ID, session_id);
		}

		if (struktur_tniad_id != null) {
			values.put(Session.COLUMN_NAME_STRUKTUR_TNIAD_ID, struktur_tniad_id);
		}

		if (position != null) {
			values.put(Session.COLUMN_NAME_POSITION, position);
		}

		if (hirarki != null) {
			values.put(Session.COLUMN_NAME_HIRARKI, hirarki);
		}

		if (kecamatan != null) {
			values.put(Session.COLUMN_NAME_DISTRICT, kecamatan);
			System.out.println("SAVE DATABASE SESSION KECAMATAN " + kecamatan);
		}

		if (kelurahan != null) {
			values.put(Session.COLUMN_NAME_VILLAGE, kelurahan);
		}

		// Returns true when at least one row matched. For example, with only kecamatan = "X"
		// non-null, only the DISTRICT column of rows where username equals the given value
		// changes, and the result is false if no such row exists.
		return db.update(Session.TABLE_NAME, values,
				Session.COLUMN_NAME_USERNAME + "=?",
				new String[] { String.valueOf(username) }) > 0;

	}

	/**
	 * Same partial-update rule, extended with the three permission columns and type_user. The
	 * phone number is not among them; the overload taking nohp covers it.
	 */
	public boolean update(SQLiteDatabase db, String username, String password,
			String firstname, String userphoto, String expired_time,
			String session_id, String struktur_tniad_id, String position,
			String hirarki, String kecamatan, String kelurahan,
			String can_report, String cannot_report_reason, String can_view,
			String type_user) {

		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);

		if (password != null) {
			values.put(Session.COLUMN_NAME_PASSWORD, password);
		}

		if (firstname != null) {
			values.put(Session.COLUMN_NAME_FIRSTNAME, firstname);
		}

		if (userphoto != null) {
			values.put(Session.COLUMN_NAME_USER_PHOTO, userphoto);
		}

		if (expired_time != null) {
			values.put(Session.COLUMN_NAME_EXPIRED_TIME, expired_time);
		}

		if (session_id != null) {
			values.put(Session.COLUMN_NAME_SESSION_ID, session_id);
		}

		if (struktur_tniad_id != null) {
			values.put(Session.COLUMN_NAME_STRUKTUR_TNIAD_ID, struktur_tniad_id);
		}

		if (position != null) {
			values.put(Session.COLUMN_NAME_POSITION, position);
		}

		if (hirarki != null) {
			values.put(Session.COLUMN_NAME_HIRARKI, hirarki);
		}

		if (kecamatan != null) {
			values.put(Session.COLUMN_NAME_DISTRICT, kecamatan);
			System.out.println("SAVE DATABASE SESSION KECAMATAN " + kecamatan);
		}

		if (kelurahan != null) {
			values.put(Session.COLUMN_NAME_VILLAGE, kelurahan);
		}

		if (can_report != null) {
			values.put(Session.COLUMN_CAN_REPORT, can_report);
		}

		if (cannot_report_reason != null) {
			values.put(Session.COLUMN_CANNNOT_REPORT_REASON,
					cannot_report_reason);
		}

		if (can_view != null) {
			values.put(Session.COLUMN_CAN_VIEW, can_view);
		}

		if (type_user != null) {
			values.put(Session.COLUMN_NAME_TYPE_USER, type_user);
		}

		// Logs the username the WHERE clause will match before the update runs.
		Log.d("cek", "update mana username " + username);
		return db.update(Session.TABLE_NAME, values,
				Session.COLUMN_NAME_USERNAME + "=?",
				new String[] { String.valueOf(username) }) > 0;

	}

	/**
	 * Same as the first update overload, plus the phone number. This overload and the 16-argument
	 * one do not cover each other's extra columns, so a caller needing both sets of columns must
	 * call both.
	 */
	public boolean update(SQLiteDatabase db, String username, String password,
			String firstname, String userphoto, String expired_time,
			String session_id, String struktur_tniad_id, String position,
			String hirarki, String kecamatan, String kelurahan, String nohp) {

		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);

		if (password != null) {
			values.put(Session.COLUMN_NAME_PASSWORD, password);
		}

		if (firstname != null) {
			values.put(Session.COLUMN_NAME_FIRSTNAME, firstname);
		}

		if (userphoto != null) {
			values.put(Session.COLUMN_NAME_USER_PHOTO, userphoto);
		}

		if (expired_time != null) {
			values.put(Session.COLUMN_NAME_EXPIRED_TIME, expired_time);
		}

		if (session_id != null) {
			values.put(Session.COLUMN_NAME_SESSION_ID, session_id);
		}

		if (struktur_tniad_id != null) {
			values.put(Session.COLUMN_NAME_STRUKTUR_TNIAD_ID, struktur_tniad_id);
		}

		if (position != null) {
			values.put(Session.COLUMN_NAME_POSITION, position);
		}

		if (hirarki != null) {
			values.put(Session.COLUMN_NAME_HIRARKI, hirarki);
		}

		if (kecamatan != null) {
			values.put(Session.COLUMN_NAME_DISTRICT, kecamatan);
			System.out.println("SAVE DATABASE SESSION KECAMATAN " + kecamatan);
		}

		if (kelurahan != null) {
			values.put(Session.COLUMN_NAME_VILLAGE, kelurahan);
		}

		if (nohp != null) {
			values.put(Session.COLUMN_NO_HANDPHONE, nohp);
		}

		return db.update(Session.TABLE_NAME, values,
				Session.COLUMN_NAME_USERNAME + "=?",
				new String[] { String.valueOf(username) }) > 0;

	}

	/**
	 * Keyed update of can_view. With can_view null, only the username is rewritten, so the call
	 * changes nothing visible yet still returns true when the user exists.
	 */
	public boolean updateCanview(SQLiteDatabase db, String username,
			String can_view) {

		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);

		if (can_view != null) {
			values.put(Session.COLUMN_CAN_VIEW, can_view);
		}

		return db.update(Session.TABLE_NAME, values,
				Session.COLUMN_NAME_USERNAME + "=?",
				new String[] { String.valueOf(username) }) > 0;

	}

	/**
	 * Same pattern as updateCanview, for can_report. The result is true whenever a row with that
	 * username exists, whether or not can_report was null.
	 */
	public boolean updateCanReport(SQLiteDatabase db, String username,
			String can_report) {

		ContentValues values = new ContentValues();
		values.put(Session.COLUMN_NAME_USERNAME, username);

		if (can_report != null) {
			values.put(Session.COLUMN_CAN_REPORT, can_report);
		}

		return db.update(Session.TABLE_NAME, values,
				Session.COLUMN_NAME_USERNAME + "=?",
				new String[] { String.valueOf(username) }) > 0;

	}
}
