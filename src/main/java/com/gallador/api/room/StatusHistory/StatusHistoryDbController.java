/*
 * AsyncTask that takes HistoryStatus records and keeps the DB it was given. createInstance builds
 * a new task on each call, because an AsyncTask instance can be executed only once.
 */
package com.gallador.api.room.StatusHistory;

import android.os.AsyncTask;

import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.HistoryStatus;
import com.gallador.api.room.DB;

public class StatusHistoryDbController extends AsyncTask<HistoryStatus,Void,HistoryStatus> {

    private static StatusHistoryDbController statusHistoryDbController;

    private DB db;

    public static StatusHistoryDbController createInstance(DB db){
        return new StatusHistoryDbController(db);
    }

    private StatusHistoryDbController(DB db){
        this.db = db;
    }

    @Override
    protected HistoryStatus doInBackground(HistoryStatus... statuses) {
        return null;
    }
}
