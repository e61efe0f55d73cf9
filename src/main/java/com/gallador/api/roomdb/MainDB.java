/*
 * Subclasses open Room databases through one helper, whose file name is the shared prefix plus the
 * given name, so "notes" becomes "progresio_notes".
 */
package com.gallador.api.roomdb;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MainDB extends RoomDatabase {

    private static final String DATABASE_NAME_PREFIX = "progresio_";

    /**
     * Using the application context keeps the database from holding an activity.
     */
    protected static <T extends RoomDatabase> T buildDatabase(Context context,
                                                              String dbName, Class<T> dbClass) {
        return Room
                .databaseBuilder(context.getApplicationContext(),
                        dbClass, DATABASE_NAME_PREFIX + dbName)
                .build();
    }
}
