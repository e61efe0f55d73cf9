package com.gallador.db.util;

import android.database.Cursor;

public class CursorUtil {

	private CursorUtil() {
	}

	/**
	 * The value of the named column in the cursor's current row as the given type (String, Integer,
	 * Long, Double, Float or byte[]), or null where the cursor has no such column or holds null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T checkAndgetColumn(Cursor cursor, String column, Class<T> type) {
		int index = cursor.getColumnIndex(column);
		if (index < 0 || cursor.isNull(index)) {
			return null;
		}
		if (type == Integer.class) {
			return (T) Integer.valueOf(cursor.getInt(index));
		} else if (type == Long.class) {
			return (T) Long.valueOf(cursor.getLong(index));
		} else if (type == Double.class) {
			return (T) Double.valueOf(cursor.getDouble(index));
		} else if (type == Float.class) {
			return (T) Float.valueOf(cursor.getFloat(index));
		} else if (type == byte[].class) {
			return (T) cursor.getBlob(index);
		}
		return (T) cursor.getString(index);
	}
}
