/*
 * Room database at schema version 1, with history_status as its only table, opened through the
 * MainDB helper.
 */
package com.gallador.api.room;

import android.content.Context;

import androidx.room.Database;

import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus;
import com.gallador.api.roomdb.MainDB;

@Database(entities = {HistoryStatus.class}, version = 1)
public abstract class DB extends MainDB {

    private static DB INSTANCE;

    // Lazily builds one instance named proglubuklinggau, using the context from the first call.
    public static DB buildDb(Context context) {
        if (INSTANCE == null ) {
            INSTANCE = MainDB.buildDatabase(context, "proglubuklinggau", DB.class);
        }
        return INSTANCE;
    }

}
