package com.gallador.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.gallador.db.contract.Contract;
import com.gallador.db.contract.Contracts;

/**
 * The app's one SQLite database. Its name and version come from the string database_name and the
 * integer database_version; each contract given at the first call creates and upgrades its table.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static DatabaseHelper instance;

	private final Contracts contracts;

	private DatabaseHelper(Context context, Contracts contracts) {
		super(context, context.getString(R.string.database_name), null,
				context.getResources().getInteger(R.integer.database_version));
		this.contracts = contracts;
	}

	/**
	 * The first call builds the helper on the application context; later calls return it.
	 */
	public static synchronized DatabaseHelper getInstance(Context context, Contracts contracts) {
		if (instance == null) {
			instance = new DatabaseHelper(context.getApplicationContext(), contracts);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (Contract contract : contracts) {
			contract.onCreate(db);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (Contract contract : contracts) {
			contract.onUpgrade(db, oldVersion, newVersion);
		}
	}
}
