/*
 * Declares the Room database for survey items and forms and hands out one shared instance per
 * process.
 */
package com.gallador.progresiopandeglang.menusurvey;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

@Database(entities = {DataSurveyItem.class, DataForm.class}, version = 2)
@TypeConverters(SurveyDBConverter.class)
public abstract class SurveyDatabase extends RoomDatabase {

    private static SurveyDatabase instance;

    public abstract SurveyDao getSurveyDao();

    // Synchronized, so two threads making the first call cannot build two database objects.
    public static synchronized SurveyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static SurveyDatabase create(final Context context) {
        RoomDatabase.Builder<SurveyDatabase> builder = Room.databaseBuilder(
                context,
                SurveyDatabase.class,
                "survey_database"
        );
        // When the schema version changes and no migration is given, Room drops and recreates the
        // tables, so stored surveys and forms are lost.
        builder.fallbackToDestructiveMigration();
        return builder.build();
    }
}
