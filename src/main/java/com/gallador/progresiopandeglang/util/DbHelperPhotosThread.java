/*
 * Runs one database job on a worker thread and reports back through a Handler wrapped around the
 * caller's callback. The constructor opens the shared writable database and reads the logged-in
 * user; the caller then sets the action, filters or data with the setters before start(), because
 * run reads them only once. Depending on the action string, run queries albums, replaces the
 * stored photos and activities, or queries activities for the upload summary, then posts a message
 * whose what code tells the callback which job finished.
 */
package com.gallador.progresiopandeglang.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.util.RegisterTable;

import java.util.ArrayList;
import java.util.HashMap;

public class DbHelperPhotosThread extends Thread {

	private Handler mHandler;

	private SQLiteDatabase mDb;

	private PhotoContract mHelperPhotos;
	private ActivityContract mHelperActivity;

	private ArrayList<HashMap<String, String>> mData;
	private ArrayList<HashMap<String, String>> mDataActivities;

	private String mAction;

	private static final String TAG = "DbHelperPhotosThread";

	private String queryKeywordActivity = "";
	/**
	 * Two-slot date range, both entries null until setQueryDateRangeActivity replaces the array.
	 */
	private String[] queryDateRangeActivity = new String[] { null, null };
	private String queryCategoryActivity = "";
	private String queryDistrictActivity = "";
	private String queryVillageActivity = "";

	private String username = "";
	private boolean myAlbum;
	private Context context;

	public DbHelperPhotosThread(Context context, Handler.Callback callback, String action) {
		super();
		// The Handler binds to the looper of the thread that constructs this object, so the
		// callback runs there rather than on this worker thread; constructing it on a thread
		// without a looper throws.
		mHandler = new Handler(callback);
		mAction = action;

		mHelperPhotos = new PhotoContract();
		mHelperActivity = new ActivityContract();
		this.context = context;
		mDb = DatabaseHelper.getInstance(this.context, RegisterTable.getInstance().getContracts()).getWritableDatabase();

        // The user is captured at construction, so a login change after that does not affect this
        // run.
        username = SessionUtil.getUserLoggedIn(this.context);
	}

	@Override
	public void run() {

		Cursor cur;

		if (mAction.equals("com.gallador.progresiopangkalpinang.action.LOAD_ALBUMS")) {
			Log.d(TAG, mAction);
			Log.d(TAG, "run cek isi username "+username
					+" keywordnya apa : "+queryKeywordActivity
					+",date range activity "+queryDateRangeActivity.length
					+", query category "+queryCategoryActivity
					+", district "+queryDistrictActivity
					+", query village : "+queryVillageActivity
					+", action : "+mAction);

			// The open cursor goes to the callback as msg.obj with what 0; this thread never
			// closes it, so the receiver owns it.
			cur = mHelperPhotos.getLoadAlbums2(mDb, queryKeywordActivity,
					queryDateRangeActivity, queryCategoryActivity,
					queryDistrictActivity, queryVillageActivity, username);

			Message mssg = mHandler.obtainMessage(0, cur);
			mssg.sendToTarget();
		}

		if (mAction.equals("com.gallador.progresiopangkalpinang.action.INSERT_DATA")) {
			Log.d(TAG, mAction);
			// Both tables are emptied before the inserts, so the lists replace all stored rows
			// rather than adding to them.
			mHelperPhotos.deleteAll(mDb);
			mHelperActivity.deleteAll(mDb);

			// mData and mDataActivities must be set before start, otherwise size() throws; a key
			// missing from a map passes null for that column.
			for (int i = 0; i < mData.size(); i++) {
				mHelperPhotos
						.insert(mDb, mData.get(i).get("id_photo"), mData.get(i)
								.get("id_activity"), mData.get(i).get(
								"caption_photo"), mData.get(i).get(
								"description_photo"), mData.get(i).get(
								"path_photo"), mData.get(i).get("date_taken"),
								mData.get(i).get("latitude_photo"), mData.get(i)
										.get("longitude_photo"), mData.get(i)
										.get("is_sent_photo"), mData.get(i)
										.get("type_media"));
			}
			for (int i = 0; i < mDataActivities.size(); i++) {
				mHelperActivity.insert(mDb, mDataActivities.get(i)
						.get("id_activity"), mDataActivities.get(i).get(
						"id_category"), mDataActivities.get(i).get(
						"caption_activity"), mDataActivities.get(i).get(
						"description_activity"), mDataActivities.get(i).get(
						"created_by_activity"), mDataActivities.get(i).get(
						"created_time_activity"), mDataActivities.get(i).get(
						"latitude_activity"), mDataActivities.get(i).get(
						"location_activity"), mDataActivities.get(i).get(
						"longitude_activity"), mDataActivities.get(i).get(
						"is_sent_activity"), mDataActivities.get(i).get(
						"is_draft_activity"), mDataActivities.get(i).get(
						"id_status_activity"), mDataActivities.get(i).get(
						"district_name"), mDataActivities.get(i).get(
						"village_name"));
			}
			Log.d(TAG, mAction);

			// What 99 carries no object and only signals that the replacement finished.
			Message mssg = mHandler.obtainMessage(99);
			mssg.sendToTarget();
		}

		// The action checks are separate ifs, but each compares against a different string, so at
		// most one branch runs.
		if(mAction.equals("com.gallador.progresiopangkalpinang.action.LOAD_RESUME_UPLOAD")) {

            Log.d(TAG, mAction);
            cur = mHelperActivity.getLoadResumeUploadActivity(mDb, username);
            // What 1 with the cursor, again left open for the callback.
            Message mssg = mHandler.obtainMessage(1, cur);
            mssg.sendToTarget();

        }

	}


	public void setData(ArrayList<HashMap<String, String>> data) {
		mData = data;
	}

	public void setDataActivities(ArrayList<HashMap<String, String>> data) {
		mDataActivities = data;
	}

	public void setAction(String action) {
		mAction = action;
	}

	public void setQueryKeywordActivity(String s) {
		queryKeywordActivity = s;
	}

	public void setQueryKeywordActivity(String s, boolean myAlbum) {
		queryKeywordActivity = s;
		this.myAlbum = myAlbum;
	}

	public void setQueryDateRangeActivity(String[] s) {
		queryDateRangeActivity = s;
	}

	public void setQueryCategoryActivity(String s) {
		queryCategoryActivity = s;
	}

	public void setQueryDistrictActivity(String s) {
		queryDistrictActivity = s;
	}

	public void setQueryVillageActivity(String s) {
		queryVillageActivity = s;
	}
}
