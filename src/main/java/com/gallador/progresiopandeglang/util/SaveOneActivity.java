/*
 * Fetches a single activity report by id from the server and mirrors it into the local SQLite
 * store. The constructor queues one ActivityRequest on a new Volley queue, with this object as the
 * raw success and error listener and mActivityListener as the listener for parsed results.
 * onResponse forwards the array to the request object. The listener turns each array element into
 * flat fields plus a list of photo maps, then starts one SaveActivity task per element. That task
 * replaces the activity and marker rows and adds any photo rows that are missing. The queue is
 * stopped after the first success or error, so each instance serves one fetch.
 */
package com.gallador.progresiopandeglang.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.ActivityRequest;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.ActivityMarkerContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveOneActivity implements Response.ErrorListener, Response.Listener<JSONArray> {

    /**
     * Used to build the request queue, look up the session user, and give each save task its
     * database and toast context.
     */
    private Context mContext;

    private RequestQueue mRequestQueue;

    private String myUsername;
    private ActivityRequest mActivityRequest;

    /**
     * Receives the response array and turns every element into one background save; nothing is
     * written on the main thread.
     */
    private ResponseListener<JSONArray, VolleyError> mActivityListener = new ResponseListener<JSONArray, VolleyError>() {
        @Override
        public void processResponse(JSONArray response) {
            System.out.println(
                    "RESPONSE 1 activity" + response.toString());
            System.out.println(
                    "RESPONSE 1 activity" + response.length());

            // An empty array saves nothing.
            if (response.length() > 0) {
                for (int i = 0; i < response.length(); i++) {
                    // A JSONException for one element (a missing key, or feedback or user_adm_area
                    // that is not an object) skips only that element; the loop carries on with the
                    // next one.
                    try {
                        JSONObject document = response.getJSONObject(i);


                        String caption = document.getString("caption");
                        String id = document.getString("id");
                        String nomor_laporan = document.getString("nomor_laporan");
                        String id_cat = document.getString("id_cat");

                        String desc = document.getString("desc");
                        String latitude = document.getString("latitude");
                        String longitude = document.getString("longitude");
                        String location_desc = document.getString("location_desc");
                        String id_status = document.getString("id_status");
                        String created_by = document.getString("created_by");
                        String creator_name = document.getString("creator_name");
                        String creator_photo = document.getString("creator_photo");

                        String update_time = document.getString("update_time");
                        String banned = document.getString("banned");
                        String location_adm_area_2 = document.getString("location_adm_area_2");
                        JSONObject objFeedback = document.getJSONObject("feedback");

                        System.out.println("FEEDBACK ALBUM " + objFeedback.toString());

                        // A missing feedback key makes JSONObject.get throw JSONException, which
                        // sends the whole element to the catch below.
                        String last_report = objFeedback.get("last_report") != null ?  objFeedback.getString("last_report") : "";
                        String path_photo = objFeedback.get("path_photo") != null ?  objFeedback.getString("path_photo") : "";
                        String comment = objFeedback.get("comment") != null ?  objFeedback.getString("comment") : "";
                        String claim_by = objFeedback.get("claim_by") != null ?  objFeedback.getString("claim_by") : "";

                        String total_vote = document.getString("total_vote");
                        String total_comment = document.getString("total_comment");
                        String total_view = document.getString("total_view");

                        // street name is the location text up to and including its first comma
                        int dkm = 0;
                        String streetName = "";
                        if (location_desc.length() > 0 && location_desc != null) {
                            // Example: for "Main St 5, North" the comma at index 9 sets dkm to 1,
                            // then at k = 10 streetName becomes "Main St 5,". With no comma, or
                            // with a comma only as the last character, streetName stays empty.
                            for (int k = 0; k < location_desc.length(); k++) {
                                if (dkm == 1) {
                                    streetName = location_desc.substring(0, k);
                                    // Setting k to the length ends the loop right after the first
                                    // comma has been found.
                                    k = location_desc.length();
                                } else {
                                    if (location_desc.charAt(k) == ',') {
                                        dkm++;
                                    }
                                }
                            }
                        }


                        // The admin-area text is joined right after the comma with no space, so
                        // "Main St 5," plus "Springfield" gives "Main St 5,Springfield". Without a
                        // comma, streetName is only the admin area.
                        streetName += location_adm_area_2;

                        System.out.println("STREETNAME ALBUM " + streetName);


                        // The kecamatan and desa values become the district_name and village_name
                        // columns in the saved row.
                        JSONObject document_userAdmArea = document.getJSONObject("user_adm_area");
                        String districtName = document_userAdmArea.getString("kecamatan");
                        String villageName = document_userAdmArea.getString("desa");


                        String createdDate = update_time;
                        // update_time, not a creation time, becomes the activity timestamp. It is
                        // parsed in the device's default time zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parsed = null;
                        long secCreateTime = 0L;
                        try {
                            parsed = simpleDateFormat.parse(createdDate);
                            // Integer division drops the milliseconds: 10,500 ms after the epoch
                            // gives 10. If parsing fails, secCreateTime stays 0 and the element is
                            // still saved with that time.
                            secCreateTime = parsed.getTime() / 1000;//epoch time
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        ArrayList<HashMap<String, String>> dataPhotos = new ArrayList<HashMap<String, String>>();

                        JSONArray arrayphoto = document.getJSONArray("photos");
                        System.out.println("PHOTO FROM SERVER ALBUM " + arrayphoto.toString());
                        // Each server photo becomes a map with the keys that SaveActivity reads
                        // when it writes photo rows.
                        for (int j = 0; j < arrayphoto.length(); j++) {
                            JSONObject objectPhoto = arrayphoto.getJSONObject(j);
                            String id_photo = objectPhoto.getString("id");
                            String path = objectPhoto.getString("path");
                            String caption_photo = objectPhoto.getString("caption");
                            String description_photo = objectPhoto.getString("desc");
                            String type_photo = objectPhoto.getString("type"); //1: photo, 2: video


                            String thumb_path = objectPhoto.getString("thumb_path");

                            HashMap<String, String> objPhoto = new HashMap<String, String>();
                            objPhoto.put("id_photo", id_photo);
                            // Type 1 stores the media path and type 2 stores its thumbnail. Any
                            // other type gets an empty path here and an empty TYPE below.
                            objPhoto.put("path_photo", type_photo.equals("1") ? path : (type_photo.equals("2")) ? thumb_path : "");
                            objPhoto.put("caption_photo", caption_photo);
                            objPhoto.put("description_photo", description_photo);
                            // Counts down from the activity time: with secCreateTime 1000, photos
                            // 0, 1 and 2 get 1000, 999 and 998. This gives each photo a distinct
                            // value that follows array order.
                            objPhoto.put("date_taken", String.valueOf(secCreateTime - j));

                            objPhoto.put("TYPE", type_photo.equals("1") ? "PHOTO" : (type_photo.equals("2")) ? "VIDEO" : "");

                            dataPhotos.add(objPhoto);
                        }

                        // Mind the argument order: created_by goes to mUsername, and the feedback
                        // fields map last_report to mResponseStatus, claim_by to mResponseBy,
                        // comment to mResponseMessage and path_photo to mResponsePict.
                        SaveActivity saveActivity = new SaveActivity(mContext, created_by, creator_name, creator_photo, secCreateTime, id, nomor_laporan, id_cat, caption, desc, latitude, longitude, location_desc, districtName, villageName, id_status, dataPhotos, streetName, banned, last_report, claim_by, comment, path_photo, total_vote, total_comment, total_view);
                        // Each element gets its own task. execute() uses AsyncTask's serial
                        // executor, so the saves run one at a time in array order.
                        saveActivity.execute();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void processErrorResponse(VolleyError error) {

        }


    };

    public SaveOneActivity(Context context, String idActivity) {
        this.mContext = context;
        // A new queue is made for each instance; it starts dispatching as soon as the request is
        // added below.
        mRequestQueue = Volley.newRequestQueue(mContext);

        myUsername = SessionUtil.getUserLoggedIn(mContext);

        // The request takes a list of ids; this class always asks for exactly one.
        ArrayList<String> listId = new ArrayList<>();
        listId.add(idActivity);

        try {
            System.out.println("USERNAME ID DLL " + myUsername + "  9  hdpi  " + null + "  " + null);

            // this is passed twice, as the Volley success and error listener, and
            // mActivityListener receives the parsed array. The remaining arguments are fixed
            // literals.
            mActivityRequest = ActivityRequest.instances(mContext, this, this, mActivityListener, "",
                    false
                    , "9"
                    , "hdpi"
                    , "" + 0, "", "", "", "", "",
                    listId
            );

            mRequestQueue.add(mActivityRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * A network error ends the fetch with nothing saved. Stopping the queue lets its dispatch
     * threads finish.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        mRequestQueue.stop();
    }

    /**
     * The raw array goes to the request object, which holds mActivityListener. The queue is then
     * stopped because it only ever carries this one request.
     */
    @Override
    public void onResponse(JSONArray response) {
        mActivityRequest.onResponse(response);
        mRequestQueue.stop();
    }


    /**
     * Writes one server activity, its map marker and its photos to SQLite off the main thread,
     * then shows a toast on the main thread if the activity insert failed.
     */
    private class SaveActivity extends AsyncTask<Void, Void, Void> {
        private Context mContext;
        private long mTimestamp;
        private int direction;

        private String mUsername, mCreatorName, mCreatorPhoto, mIdActivity, mNoLaporan, mCategory, mCaption, mStreetName, mDescription, mLatitude, mLongitude, mLocation, mKecamatan, mDesa,
        mIdStatus, mBanned;
        private String mResponseStatus, mResponseBy, mResponseMessage, mResponsePict;
        private String mTotalVote, mTotalComment, mTotalView;

        private ArrayList<HashMap<String, String>> mDataPhotos;

        private ActivityContract mDbhelperActivity;
        private ActivityMarkerContract mDbhelperMarkerActivity;
        private PhotoContract mDbhelperPhoto;
        SharedPreferences mSpTimeline;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the background
         * writes visible to onPostExecute.
         */
        private boolean mSaveFailed;


        public SaveActivity(Context mContext, String mUsername, String mCreatorName, String mCreatorPhoto, long mTimestamp, String mIdActivity, String mNoLaporan, String mCategory, String mCaption, String mDescription,
                            String mLatitude, String mLongitude, String mLocation, String mKecamatan, String mDesa, String mIdStatus, ArrayList<HashMap<String, String>> mDataPhotos, String mStreetName, String mBanned,
                            String mResponseStatus, String mResponseBy, String mResponseMessage, String mResponsePict, String mTotalVote, String mTotalComment, String mTotalView) {
            this.mIdActivity = mIdActivity;
            this.mNoLaporan = mNoLaporan;
            this.mCategory = mCategory;
            this.mCaption = mCaption;
            this.mDescription = mDescription;
            this.mLatitude = mLatitude;
            this.mLongitude = mLongitude;
            this.mLocation = mLocation;
            this.mKecamatan = mKecamatan;
            this.mStreetName = mStreetName;
            this.mDesa = mDesa;
            this.mIdStatus = mIdStatus;

            this.mResponseStatus = mResponseStatus;
            this.mResponseBy = mResponseBy;
            this.mResponseMessage = mResponseMessage;
            this.mResponsePict = mResponsePict;

            this.mTotalVote = mTotalVote;
            this.mTotalComment = mTotalComment;
            this.mTotalView = mTotalView;

            this.mDataPhotos = mDataPhotos;

            // Only mDbhelperActivity is used, for the delete; all inserts go straight through db.
            mDbhelperActivity = new ActivityContract();
            mDbhelperMarkerActivity = new ActivityMarkerContract();
            mDbhelperPhoto = new PhotoContract();

            this.mContext = mContext;
            this.mUsername = mUsername;
            this.mCreatorName = mCreatorName;
            this.mCreatorPhoto = mCreatorPhoto;
            this.mTimestamp = mTimestamp;
            this.direction = direction;
            this.mBanned = mBanned;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            System.out.println("DO REQUEST 1 activity");
            // Opened on the background thread, because getting a writable database can create or
            // upgrade it.
            SQLiteDatabase db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts()).getWritableDatabase();

            // The full activity row, including the feedback fields and counters that the marker
            // row leaves out.
            ContentValues valuesActivity = new ContentValues();
            valuesActivity.put("id_activity", mIdActivity);
            valuesActivity.put("no_laporan", mNoLaporan);
            valuesActivity.put("id_category", mCategory);
            valuesActivity.put("caption_activity", mCaption);
            valuesActivity.put("description_activity", mDescription);
            valuesActivity.put("created_by_activity", mUsername);
            valuesActivity.put("created_time_activity", mTimestamp);
            valuesActivity.put("latitude_activity", mLatitude);
            valuesActivity.put("longitude_activity", mLongitude);
            valuesActivity.put("location_activity", mLocation);
            valuesActivity.put("district_name", mKecamatan);
            valuesActivity.put("village_name", mDesa);
            valuesActivity.put("loc_street_name", mStreetName);

            valuesActivity.put("response_status", mResponseStatus);
            valuesActivity.put("response_by", mResponseBy);
            valuesActivity.put("response_message", mResponseMessage);
            valuesActivity.put("response_pict", mResponsePict);

            valuesActivity.put("total_comment", mTotalComment);
            valuesActivity.put("total_vote", mTotalVote);
            valuesActivity.put("total_view", mTotalView);


            // Rows that come from the server are stored as sent and not as drafts.
            valuesActivity.put("is_draft_activity", "0");
            valuesActivity.put("is_sent_activity", "1");

            valuesActivity.put("id_status_activity", mIdStatus);
            valuesActivity.put("creator_name", mCreatorName);
            valuesActivity.put("creator_photo", mCreatorPhoto);
            // The marker row is a subset of the activity row: id, category, text, creator, time,
            // coordinates and flags.
            ContentValues valuesActivityMarker = new ContentValues();
            valuesActivityMarker.put("id_activity", mIdActivity);
            valuesActivityMarker.put("id_category", mCategory);
            valuesActivityMarker.put("caption_activity", mCaption);
            valuesActivityMarker.put("description_activity", mDescription);
            valuesActivityMarker.put("created_by_activity", mUsername);
            valuesActivityMarker.put("created_time_activity", mTimestamp);
            valuesActivityMarker.put("latitude_activity", mLatitude);
            valuesActivityMarker.put("longitude_activity", mLongitude);
            valuesActivityMarker.put("is_draft_activity", "0");
            valuesActivityMarker.put("is_sent_activity", "1");
            valuesActivityMarker.put("id_status_activity", mIdStatus);


            // The old rows are removed before the banned check. A re-fetched banned activity
            // therefore disappears locally and is not re-inserted.
            if (checkActivitySize(mIdActivity, db) != 0) {
                mDbhelperActivity.delete(db, mIdActivity);
            }
            // Marker rows are deleted without a count check, since deleting zero rows does no
            // harm.
            db.delete("activity_marker", "id_activity = ?", new String[]{mIdActivity});

            // Only banned equal to "0" is stored; any other value leaves the activity absent
            // locally.
            if (mBanned.equals("0")) {
                // Only the activity insert's result decides mSaveFailed and whether photos are
                // written.
                db.insert("activity_marker", "null", valuesActivityMarker);

                // insert returns -1 when the row cannot be written; the photos are then skipped
                // and a toast is shown later.
                if (db.insert("activity", "null", valuesActivity) != -1) {

                    // One ContentValues object is reused for all photos and cleared after each, so
                    // optional keys from one photo never carry over to the next.
                    ContentValues valuesPhoto = new ContentValues();
                    // Any exception in this loop silently stops the remaining photos. The activity
                    // row stays, and mSaveFailed is not set.
                    try {

                        for (HashMap<String, String> photo : mDataPhotos) {
                            valuesPhoto.put("id_photo", photo.get("id_photo"));
                            valuesPhoto.put("id_activity", mIdActivity);
                            if (photo.containsKey("caption_photo"))
                                valuesPhoto.put("caption_photo", photo.get("caption_photo"));
                            if (photo.containsKey("description_photo"))
                                valuesPhoto.put("description_photo", photo.get("description_photo"));

                            valuesPhoto.put("path_photo", photo.get("path_photo"));
                            // The maps built by mActivityListener always hold date_taken, so the
                            // file-time fallback applies only to maps built elsewhere.
                            if (photo.containsKey("date_taken"))
                                valuesPhoto.put("date_taken", photo.get("date_taken"));
                            else {

                                File lastModified = new File(photo.get("path_photo"));
                                valuesPhoto.put("date_taken", new Date(lastModified.lastModified()).toString());

                            }
                            valuesPhoto.put("latitude_photo", mLatitude);
                            valuesPhoto.put("longitude_photo", mLongitude);
                            valuesPhoto.put("is_sent_photo", "1");
                            valuesPhoto.put("type_media", photo.get("TYPE"));

                            // Photos are only added, never replaced: an id already in the table
                            // keeps its old row, even if the server changed its caption or path.
                            if (checkPhotoSize(photo.get("id_photo"), db) == 0) {
                                db.insert("photos", "caption_photo", valuesPhoto);
                            }
                            valuesPhoto.clear();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    mSaveFailed = true;
                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread, where a Toast may be shown.
            if (mSaveFailed) {
                Toast.makeText(mContext, R.string.failed_to_save_draft, Toast.LENGTH_SHORT).show();
            }
        }


        /**
         * count(*) always returns exactly one row, so the do-while reads once. If the query
         * throws, countComment stays empty and Integer.parseInt throws NumberFormatException out
         * of doInBackground.
         */
        private Integer checkActivitySize(String where, SQLiteDatabase db) {
            String countQuery = "select count(*) from activity WHERE id_activity = ?";
            String countComment = "";
            try {
                Cursor cur;
                cur = db.rawQuery(countQuery, new String[]{String.valueOf(where)});
                cur.moveToFirst();
                do {
                    // iterate over your cursor

                    countComment = cur.getString(0);

                } while (cur.moveToNext());
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Integer.parseInt(countComment);
        }


        /**
         * This starts from "0", so a failed query returns zero instead of throwing on parse.
         */
        private Integer checkActivityMarkerSize(String where, SQLiteDatabase db) {
            String countQuery = "select count(*) from activity_marker WHERE id_activity = ?";
            String countComment = "0";
            try {
                Cursor cur;
                cur = db.rawQuery(countQuery, new String[]{String.valueOf(where)});
                cur.moveToFirst();
                do {
                    // iterate over your cursor
                    countComment = cur.getString(0);
                } while (cur.moveToNext());
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Integer.parseInt(countComment);
        }

        /**
         * Same pattern as checkActivitySize, keyed by id_photo. A result of 0 lets the photo be
         * inserted.
         */
        private Integer checkPhotoSize(String id_photo, SQLiteDatabase db) {

            String countQuery = "select count(*) from photos WHERE id_photo = ?";
            String countComment = "";
            try {
                Cursor cur;
                cur = db.rawQuery(countQuery, new String[]{String.valueOf(id_photo)});
                cur.moveToFirst();
                do {
                    // iterate over your cursor
                    countComment = cur.getString(0);
                } while (cur.moveToNext());
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Integer.parseInt(countComment);
        }

        /**
         * max over an empty table still yields one row holding NULL, so getString returns null
         * rather than the empty default.
         */
        private String getMaxDateActivity(SQLiteDatabase db) {

            String countQuery = "select max(created_time_activity) from activity";
            String maxDate = "";
            try {
                Cursor cur;
                cur = db.rawQuery(countQuery, null);
                cur.moveToFirst();
                do {
                    // iterate over your cursor
                    maxDate = cur.getString(0);
                } while (cur.moveToNext());
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return maxDate;
        }

        /**
         * Same as getMaxDateActivity but using min; an empty table likewise gives null.
         */
        private String getMinDateActivity(SQLiteDatabase db) {

            String countQuery = "select min(created_time_activity) from activity";
            String minDate = "";
            try {
                Cursor cur;
                cur = db.rawQuery(countQuery, null);
                cur.moveToFirst();
                do {
                    // iterate over your cursor
                    minDate = cur.getString(0);
                } while (cur.moveToNext());
                cur.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return minDate;
        }


    }
}
