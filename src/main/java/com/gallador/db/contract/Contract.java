/*
 * Lifecycle each table contract implements: create its table, and rebuild it when the database
 * version changes.
 */
package com.gallador.db.contract;

import android.database.sqlite.SQLiteDatabase;

public interface Contract extends SqliteSyntax {
	public void onCreate(SQLiteDatabase sqLiteDatabase);
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldv, int newv);
}
