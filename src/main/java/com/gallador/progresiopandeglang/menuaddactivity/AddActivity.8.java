package com.gallador.progresiopandeglang.menuaddactivity;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Response;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.PaslonContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.interfaceprogressio.CheckFile;
import com.gallador.progresiopandeglang.services.UploadService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

public class AddActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        ListLocationAdapter.AreaSelected,
        PickDateDialog.OnPickDateListener, GoogleApiClient.OnConnectionFailedListener,
        LocationListener, DialogInterface.OnClickListener,
        PictureListAdapter.OnPictureSelectedListener,
        CustomArrayList.OnSizeChange, Response.ErrorListener,
        Response.Listener<JSONObject>, PickMediaDialog.OnPickListener, PickSourceMediaDialog.OnPickSourceListener,
        CategoryDialog.OnPickCategoryListener, PickPaslonDialog.OnPickPaslonListener, RadioGroup.OnCheckedChangeListener, AddActivityListener{


    Cursor cursor;
    Intent intent;
    /**
     * Static, so it keeps no implicit reference to the enclosing AddActivity. The activity passed
     * in is the one that shows the dialog and gets finished. It saves the activity and its photos
     * as a draft, then hands the row to UploadService.
     */
    private static class SaveDraftThenSendActivityTask extends AsyncTask<Void, Void, Void> implements CheckFile {

        private ArrayList<HashMap<String, String>> mDataPhotos;
        private boolean mIsAnyBrokenFile;
        private long mNewRowIdActivity;
        private Activity mActivity;
        private Context mContext;

        private String mIdActivity;
        private String mCategory, mPaslon, mCategoryParent, mParentCategoryId;
        private String mNamaPaslon;
        private String mNoUrutPaslon;
        private String mFotoUrlPaslon;
        private String mActor;
        private String mIdPaslonAct;
        private String mCaption;
        private String mDescription;
        ProgressDialog mProgressDialog;
        private String mIdStatus;
        private String mLatitude;
        private String mLongitude;
        private String mLocation;
        private String mKecamatan;
        private String mKelurahan;
        private String mBidang, mSubbidang;
        private String mRt;
        private String mStatus;
        private DatabaseHelper mDb;
        private ActivityContract mDbhelperActivity;
        private PhotoContract mDbhelperPhoto;
        private SessionContract mDbhelperSession;
        private CategoryContract mDbhelperCategory;
        private PaslonContract mDbhelperPaslon;
        private String mIdStrukturTniAd;

        /**
         * Argument order is category, paslon, caption, description. SaveDraftActivityTask takes
         * caption before paslon, so swapping between the two constructors needs care.
         */
        public SaveDraftThenSendActivityTask(Activity activity, Context context,
                                             String idActivity,
                                             String category, String paslon,
                                             String caption, String description,
                                             String latitude, String longitude, String location,
                                             String idStatus,
                                             ArrayList<HashMap<String, String>> dataPhotos,
                                             String mNamaPaslon, String noUrut,
                                             String fotoUrl, String actor, String categoryParent, String parentCategoryId) {
            this.mIdActivity = idActivity;
            this.mCategory = category;
            this.mPaslon = paslon;
            this.mCaption = caption;
            this.mDescription = description;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.mLocation = location;
            this.mIdStatus = idStatus;
            this.mIdPaslonAct = paslon;
            this.mCategoryParent = categoryParent;
            this.mNamaPaslon = mNamaPaslon;
            this.mNoUrutPaslon = noUrut;
            this.mFotoUrlPaslon = fotoUrl;
            this.mActor = actor;
            this.mParentCategoryId = parentCategoryId;

            mDataPhotos = dataPhotos;
            mDbhelperActivity = new ActivityContract();
            mDbhelperPhoto = new PhotoContract();
            mDbhelperSession = new SessionContract();
            mDbhelperCategory = new CategoryContract();
            mDbhelperPaslon = new PaslonContract();
            mDb = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts());
            mContext = context;
            mActivity = activity;
            // The dialog is built from the activity, not the plain context, because it has to
            // attach to that activity's window.
            mProgressDialog = new ProgressDialog(mActivity);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.setMessage("Preparing Sending...");
            // Not cancelable, so the user cannot leave the screen while the rows are being
            // written.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            String username = "",
                    firstname = "",
                    kecamatan = "",
                    kelurahan = "";

            String idCategory = "";
            try{
                String[] sessionProjection = new String[] {
                        "username",
                        "kecamatan",
                        "desa",
                        "struktur_tniad_id",
                        "firstname"
                };

                Cursor sessionCursor = mDb.getReadableDatabase().query(
                        "session",
                        sessionProjection,
                        null,
                        null,
                        null,
                        null,
                        "position DESC"
                );
                // The session row with the highest position is used. With no session row at all,
                // getString throws, the catch shows the save-failed toast, and nothing is written.
                sessionCursor.moveToFirst();
                username = sessionCursor.getString(sessionCursor.getColumnIndex("username"));
                kecamatan = sessionCursor.getString(sessionCursor.getColumnIndex("kecamatan"));
                kelurahan = sessionCursor.getString(sessionCursor.getColumnIndex("desa"));
                firstname = sessionCursor.getString(sessionCursor.getColumnIndex("firstname"));
                mIdStrukturTniAd = sessionCursor.getString(sessionCursor.getColumnIndex("struktur_tniad_id"));
                sessionCursor.close();

                String[] categoryProjection = new String[] {
                        "category_id"
                };

                String categoryProjectionSelection = "category_name = ?";

                String[] categorySelectionArgs = new String[] {
                        mCategory
                };

                Cursor categoryCursor = mDb.getReadableDatabase().query(
                        "category",
                        categoryProjection,
                        categoryProjectionSelection,
                        categorySelectionArgs,
                        null,
                        null,
                        null
                );

                // The category id is looked up by display name, and only the first matching row is
                // used. An unknown name makes getString throw and ends the save before any insert.
                categoryCursor.moveToFirst();
                idCategory = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                categoryCursor.close();


            } catch (Exception e){
                Toast.makeText(mContext, R.string.toast_save_failed, Toast
                        .LENGTH_SHORT).show();
                e.printStackTrace();
                return null;
            }


            Log.d("AddActivity", "doInBackground cek isi idnya ada ngga "+idCategory);
            Log.d("AddActivity", "doInBackground cek isi user ada ngga "+username);
            Log.d("AddActivity", "doInBackground cek isinya Lokasi : "+mLocation);
            ContentValues activityValues = new ContentValues();

            activityValues.put("id_activity", mIdActivity);
            activityValues.put("id_category", idCategory);
            // id_paslon and id_paslon_act both take the same paslon argument.
            activityValues.put("id_paslon", mPaslon);
            activityValues.put("id_paslon_act", mPaslon);
            activityValues.put("parent_Category", mCategoryParent);
            activityValues.put("parent_Category_Id", mParentCategoryId);
            activityValues.put("nama_paslon", mNamaPaslon);
            activityValues.put("no_urut_paslon", mNoUrutPaslon);
            activityValues.put("foto_paslon", mFotoUrlPaslon);
            activityValues.put("actor", mActor);
            activityValues.put("caption_activity", mCaption);
            activityValues.put("description_activity", mDescription);
            activityValues.put("created_by_activity", username);
            // Stored in seconds since the epoch, not milliseconds.
            activityValues.put("created_time_activity", (System.currentTimeMillis() / 1000));
            activityValues.put("latitude_activity", mLatitude);
            activityValues.put("longitude_activity", mLongitude);
            activityValues.put("location_activity", mLocation);
            activityValues.put("total_view", "0");
            activityValues.put("total_vote", "0");
            activityValues.put("status_laporan", "");
            activityValues.put("creator_photo", "");
            activityValues.put("response_status", "");
            activityValues.put("response_by", "");
            activityValues.put("response_message", "");
            activityValues.put("response_pict", "");
            activityValues.put("total_comment", "");
            try{

                // Street name is the location text up to and including its first comma
                if(mLocation.length()>0 && mLocation!=null){
                    String loc = "";
                    int count = 0;
                    String del = ",";
                    // The first comma ends the street part, which keeps that comma. For "Main St,
                    // Springfield, West" loc becomes "Main St,". The substring is taken on the
                    // step after the comma, so with no comma, or a comma as the last character,
                    // loc stays "" and an empty street name is stored.
                    for(int z=0; z<mLocation.length(); z++){
                        if(count==1){
                            loc = mLocation.substring(0,z);
                            z=mLocation.length();
                        } else if(mLocation.charAt(z)==del.charAt(0)){
                            count++;
                        }
                    }
                    Log.d("AddActivity", "doInBackground cek isinya Lokasi : "+loc);
                    activityValues.put("loc_street_name", loc);}
            }catch (Exception e){}
            Log.d("AddActivity", "doInBackground cek isi kecamatan  "+kecamatan+", kelurahan : "+kelurahan+", firstname "+firstname);
            // Both tasks store the row as an unsent draft. Sending state is left to UploadService.
            activityValues.put("is_draft_activity", "1");
            activityValues.put("is_sent_activity", "0");
            activityValues.put("id_status_activity", mIdStatus);
            activityValues.put("district_name", kecamatan);
            activityValues.put("village_name", kelurahan);
            activityValues.put("creator_name", firstname);

            String[] actProjection = new String[] {
                    "id_activity"
            };

            String actProjectionSelection = "id_activity=?";
            // Specify arguments in placeholder order.
            String[] actSelectionArgs = new String[]{
                    mIdActivity
            };

            Cursor cursorAct = mDb.getReadableDatabase().query(
                    "activity",
                    actProjection,
                    actProjectionSelection,
                    actSelectionArgs,
                    null,
                    null,
                    null
            );
            Log.d("AddActivity","Cursor activity "+ mIdActivity + " = " + cursorAct.getCount());
            // id_activity is the key for a draft. A new id inserts a row, and an existing id
            // overwrites that row, so saving twice never creates a second activity row.
            if (cursorAct.getCount() == 0) {
                // Insert the new row, returning the primary key value of the new row
                mNewRowIdActivity = mDb.getWritableDatabase().insert(
                        "activity",
                        "null",
                        activityValues);
            } else {
                // Which row to update, based on the ID
                String selection = "id_activity = ?";

                mNewRowIdActivity = mDb.getWritableDatabase().update(
                        "activity",
                        activityValues,
                        selection,
                        new String[]{mIdActivity});

                /**delete all ex-photos to db*/
                String deleteSelection = "id_activity   = ?";

                // On the update path every photo row of this activity is removed first. The loop
                // below then re-inserts the current list, so photos taken out of the list do not
                // survive in the table.
                mDb.getWritableDatabase().delete("photos", deleteSelection, new String[]{mIdActivity});
            }

            cursorAct.close();

            // Only -1, the insert failure value, stops here. An update returns a count of 0 or
            // more, so it always passes this check.
            if (mNewRowIdActivity == -1) {
                Toast.makeText(mContext, R.string.toast_save_draft_failed, Toast
                        .LENGTH_SHORT).show();
                Log.e("AddActivity", "Failed to save draft activity " + mCaption);
                return null;
            }else{
                Log.d("AddActivity","Save activity "+mNewRowIdActivity);
                Cursor cursor = mDbhelperActivity.getIdTableActivity(mDb.getReadableDatabase(), mIdActivity);

                cursor.moveToFirst();
                // Replaces the insert or update result with the row's "_id" read back by
                // mIdActivity. On the update path that result is a count of changed rows, not a
                // row id, so this lookup is what makes the value sent to UploadService a table row
                // id on both paths.
                mNewRowIdActivity = Long.parseLong(cursor.getString(cursor.getColumnIndex("_id")));
                cursor.close();
            }

            ContentValues photoValues = new ContentValues();
            try {
                for (HashMap<String, String> data : mDataPhotos) {
                    photoValues.put("id_photo", data.get("id_photo"));
                    photoValues.put("id_activity", mIdActivity);

                    if (data.containsKey("caption_photo")) {
                        photoValues.put("caption_photo", data.get
                                ("caption_photo"));
                    }

                    if (data.containsKey("description_photo")) {
                        photoValues.put("description_photo", data.get
                                ("description_photo"));
                    }

                    photoValues.put("path_photo", data.get("path_photo"));

                    // Once any photo path is missing the flag stays true for the rest of the loop.
                    // A later file that exists cannot clear it.
                    if (mIsAnyBrokenFile == false) mIsAnyBrokenFile = isExist(data.get("path_photo")) ? false : true;

                    if (data.containsKey("date_taken")) {
                        photoValues.put("date_taken", data.get
                                ("date_taken"));
                    } else {
                        // With no "date_taken" the file's modification time is used, formatted by
                        // Date.toString. A missing file has lastModified 0, which yields the epoch
                        // date rather than an error.
                        File file = new File(data.get("path_photo"));
                        photoValues.put("date_taken", new Date(file
                                .lastModified()).toString());
                    }

                    photoValues.put("latitude_photo", mLatitude);
                    photoValues.put("longitude_photo", mLongitude);
                    photoValues.put("is_sent_photo", "0");
                    photoValues.put("type_media", data.get
                            ("TYPE"));


                    long newRowIdPhoto;
                    newRowIdPhoto = mDb.getWritableDatabase().insert(
                            "photos",
                            "caption_photo",
                            photoValues);

                    // A failed photo insert is only logged. The loop goes on with the remaining
                    // photos, and the activity row stays saved.
                    if (newRowIdPhoto == -1) {
                        Log.e("AddActivity", "Failed to save photo " + data.get("path_photo"));
                    } else{
                        Log.d("AddActivity","Save photo"+newRowIdPhoto);
                    }

                    // The same ContentValues is reused for each photo. Clearing it stops an
                    // optional key like caption_photo or description_photo from leaking into the
                    // next photo that lacks it.
                    photoValues.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            mProgressDialog.dismiss();
            Log.d("AddActivity", "Finish");
            // UploadService receives the string id, the "_id" table row id as a long, and the
            // "UPLOAD_MANUAL" source.
            Intent i = new Intent(mActivity.getApplicationContext(), UploadService.class);
            i.putExtra("idActivity", mIdActivity);
            i.putExtra(mContext.getString(R.string.extra_id_table_activity), mNewRowIdActivity);
            Log.d("UploadService","Intent from addActivity "+mNewRowIdActivity);
            i.putExtra(mContext.getString(R.string.extra_upload_from), "UPLOAD_MANUAL");
            // The upload only starts, and the screen only closes, when every photo file was found.
            // Otherwise the draft rows stay saved and the user stays on this screen with a toast.
            if (!mIsAnyBrokenFile) {
                mActivity.startService(i);
                mActivity.finish();
            } else {
                Toast.makeText(mContext.getApplicationContext(), R.string
                        .toast_make_sure_media_available, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public boolean isExist (String url) {
            File file = new File(url);
            Log.d("isExist", String.valueOf(file.exists()));
            return file.exists();
        }
    }



     /**
      * Static task that saves the activity and its photos as a draft only. It returns RESULT_OK to
      * the caller without starting an upload.
      */
     private static class SaveDraftActivityTask extends AsyncTask<Void, Void, Void> {

        private ArrayList<HashMap<String, String>> mDataPhotos;

        private Activity mActivity;
        private Context mContext;

        private String mIdActivity;
        private String mCategory;
        private String mParentCategory;
        private String mIdPaslonAct;
        private String mIdPaslon;
        private String mActors;
        private String mFotoPaslon;
        private String mNamaPaslon;
        private String mNoUrutPaslon;
        private String mCaption;
        private String mDescription;
        ProgressDialog mProgressDialog;
        private String mIdStatus;
        private String mLatitude;
        private String mLongitude;
        private String mLocation;
        private DatabaseHelper mDb;
        private ActivityContract mDbhelperActivity;
        private PhotoContract mDbhelperPhoto;
        private SessionContract mDbhelperSession;
        private CategoryContract mDbhelperCategory;
        private String mCategoryParentId;

        /**
         * Argument order is category, caption, paslon, description, which differs from
         * SaveDraftThenSendActivityTask's category, paslon, caption.
         */
        public SaveDraftActivityTask(Activity activity, Context context,
                                     String idActivity,
                                     String category, String caption,
                                     String paslon, String description,
                                     String latitude, String longitude, String location,
                                     String idStatus,
                                     ArrayList<HashMap<String, String>> dataPhotos,
                                     String namaPaslon, String noUrutPaslon,
                                     String fotoPaslon, String actors,
                                     String categoryParent, String categoryParentId) {
            this.mIdActivity = idActivity;
            this.mCategory = category;
            this.mParentCategory = categoryParent;
            this.mIdPaslon = paslon;
            this.mCaption = caption;
            this.mDescription = description;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.mLocation = location;
            this.mIdStatus = idStatus;

            mDataPhotos = dataPhotos;
            mDb = DatabaseHelper.getInstance(context, RegisterTable.getInstance().getContracts());
            mDbhelperActivity = new ActivityContract();
            mDbhelperPhoto = new PhotoContract();
            mDbhelperSession = new SessionContract();
            mDbhelperCategory = new CategoryContract();
            mContext = context;
            mActivity = activity;
            mIdPaslonAct = paslon;
            mActors = actors;
            mFotoPaslon = fotoPaslon;
            mNamaPaslon = namaPaslon;
            mNoUrutPaslon = noUrutPaslon;
            mCategoryParentId = categoryParentId;
            mProgressDialog = new ProgressDialog(mActivity);

        }

        @Override
        protected void onPreExecute() {
            // Show Progress Dialog
            super.onPreExecute();
            mProgressDialog.setMessage("Drafting...");
            // Not cancelable, so the draft write cannot be interrupted from the UI.
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {

            String username = "", firstname = "", kecamatan = "", kelurahan = "";

            String idCategory = "";
            try{


                String[] sessionProjection = new String[] {
                        "username",
                        "kecamatan",
                        "desa",
                        "firstname"
                };

                Cursor sessionCursor = mDb.getReadableDatabase().query(
                        "session",
                        sessionProjection,
                        null,
                        null,
                        null,
                        null,
                        "position DESC"
                );
                sessionCursor.moveToFirst();
                username = sessionCursor.getString(sessionCursor.getColumnIndex("username"));
                kecamatan = sessionCursor.getString(sessionCursor.getColumnIndex("kecamatan"));
                kelurahan = sessionCursor.getString(sessionCursor.getColumnIndex("desa"));
                firstname = sessionCursor.getString(sessionCursor.getColumnIndex("firstname"));
                System.out.println("USERNAME SAVE DRAFT + KECAMATAN "+username+" "+kecamatan+" FNAME "+firstname+" kelurahan "+kelurahan);
                sessionCursor.close();

                String[] categoryProjection = new String[] {
                        "category_id"
                };

                String categoryProjectionSelection = "category_name = ?";

                // Specify arguments in placeholder order.
                String[] categorySelectionArgs = new String[] {
                        mCategory
                };

                Cursor categoryCursor = mDb.getReadableDatabase().query(
                        "category",
                        categoryProjection,
                        categoryProjectionSelection,
                        categorySelectionArgs,
                        null,
                        null,
                        null
                );

                // Lookup by category name, first match only. No match throws and aborts the draft
                // through the catch above.
                categoryCursor.moveToFirst();
                idCategory = categoryCursor.getString(categoryCursor.getColumnIndex("category_id"));
                categoryCursor.close();


            } catch (Exception e){
                Toast.makeText(mContext, R.string.toast_save_failed, Toast
                        .LENGTH_SHORT).show();
                Log.e("AddActivity", e.getLocalizedMessage());
                Log.d("AddActivity", "doInBackground cek isinya gagal nyimpen ngga : "+e.getMessage());
                return null;
            }

            Log.d("AddActivity", "doInBackground cek isinya Lokasi : "+mLocation);

            ContentValues activityValues = new ContentValues();

            activityValues.put("id_activity", mIdActivity);
            activityValues.put("id_category", idCategory);
            activityValues.put("id_paslon", mIdPaslon);
            activityValues.put("parent_Category", mParentCategory);
            activityValues.put("parent_Category_Id", mCategoryParentId);
            activityValues.put("id_paslon_act", mIdPaslonAct);
            activityValues.put("nama_paslon", mNamaPaslon);
            activityValues.put("no_urut_paslon", mNoUrutPaslon);
            activityValues.put("foto_paslon", mFotoPaslon);
            activityValues.put("actor", mActors);
            activityValues.put("caption_activity", mCaption);
            activityValues.put("description_activity", mDescription);
            activityValues.put("created_by_activity", username);
            // Seconds since the epoch, as in the send task.
            activityValues.put("created_time_activity", (System.currentTimeMillis() / 1000));
            activityValues.put("latitude_activity", mLatitude);
            activityValues.put("longitude_activity", mLongitude);
            activityValues.put("location_activity", mLocation);
            activityValues.put("total_view", "0");
            activityValues.put("total_vote", "0");
            activityValues.put("status_laporan", "");
            try{
            // Street name is the location text up to and including its first comma
            if(mLocation.length()>0 && mLocation!=null){
                String loc = "";
                int count = 0;
                String del = ",";
                // Same rule as the send task. "Main St, Springfield" gives "Main St,", and text
                // with no comma, or with a comma only at the end, gives "".
                for(int z=0; z<mLocation.length(); z++){
                    if(count==1){
                        loc = mLocation.substring(0,z);
                        z=mLocation.length();
                    } else if(mLocation.charAt(z)==del.charAt(0)){
                        count++;
                    }
                }
                activityValues.put("loc_street_name", loc);
            }
            }catch (Exception e){
                activityValues.put("loc_street_name", "");
                Log.d("AddActivity", "doInBackground draft "+e.getMessage());
            }

            String[] actProjection = new String[] {
                    "id_activity"
            };

            String actProjectionSelection = "id_activity=?";
            // Specify arguments in placeholder order.
            String[] actSelectionArgs = new String[]{
                    mIdActivity
            };

            Log.d("AddActivity","doInBackground draft mIdActivity "+mIdActivity);
            Log.d("AddActivity","doInBackground draft projection "+actProjection.toString());
            Log.d("AddActivity","doInBackground draft selectionArgsActivity "+actSelectionArgs.toString());

            Cursor cursorAct = mDb.getReadableDatabase().query(
                    "activity",
                    actProjection,
                    actProjectionSelection,
                    actSelectionArgs,
                    null,
                    null,
                    null
            );

            long newRowIdActivity;

            activityValues.put("is_draft_activity", "1");
            activityValues.put("is_sent_activity", "0");
            activityValues.put("id_status_activity", mIdStatus);
            activityValues.put("district_name", kecamatan);
            activityValues.put("village_name", kelurahan);
            activityValues.put("creator_name", firstname);

            System.out.println("INSERT HARUSNYA SEKALI AJA");
            Log.d("AddActivity","Cursor activity "+ mIdActivity + " = " + cursorAct.getCount());
            // Same rule as the send task: insert for a new id_activity, update and photo replace
            // for an existing one.
            if (cursorAct.getCount() == 0) {
                // Insert the new row, returning the primary key value of the new row
                newRowIdActivity = mDb.getWritableDatabase().insert(
                        "activity",
                        "null",
                        activityValues);
            } else {
                // Which row to update, based on the ID
                String selection = "id_activity = ?";

                newRowIdActivity = mDb.getWritableDatabase().update(
                        "activity",
                        activityValues,
                        selection,
                        new String[]{mIdActivity});

                /**delete all ex-photos to db*/
                String deleteSelection = "id_activity   = ?";

                // Same replace-all rule for photos as the send task. The stored photo rows always
                // match mDataPhotos after a successful update.
                mDb.getWritableDatabase().delete("photos", deleteSelection, new String[]{mIdActivity});
            }

            cursorAct.close();

            // Only an insert failure (-1) stops the draft. An update count of any size continues
            // to the photo loop.
            if (newRowIdActivity == -1) {
                // Show error message: Failed when saving activity's info.
                Toast.makeText(mContext, R.string.toast_save_draft_failed, Toast
                        .LENGTH_SHORT).show();
                Log.e("AddActivity", "Failed to save draft activity " + mCaption);
                return null;
            }else{
                Log.d("AddActivity","Save activity "+newRowIdActivity);
            }

            ContentValues photoValues = new ContentValues();
            try {
                Iterator<HashMap<String, String>> iteratorPhoto = mDataPhotos.iterator();
                int photoCount = 0;
                while (iteratorPhoto.hasNext()) {
                    photoCount++;
                    HashMap<String, String> data = iteratorPhoto.next();

                    System.out.println("INSERT HARUSNYA SEKALI AJA PHOTO "+photoCount);

                    photoValues.put("id_photo", data.get("id_photo"));

                    photoValues.put("id_activity", mIdActivity);

                    if (data.containsKey("caption_photo")) {

                        photoValues.put("caption_photo", data.get
                                ("caption_photo"));
                    }

                    if (data.containsKey("description_photo")) {

                        photoValues.put("description_photo", data.get
                                ("description_photo"));
                    }

                    photoValues.put("path_photo", data.get("path_photo"));

                    if (data.containsKey("date_taken")) {

                        photoValues.put("date_taken", data.get
                                ("date_taken"));
                    } else {
                        // Same fallback as the send task: a missing file gives the epoch date from
                        // lastModified 0.
                        File file = new File(data.get("path_photo"));

                        photoValues.put("date_taken", new Date(file
                                .lastModified()).toString());
                    }

                    photoValues.put("latitude_photo", mLatitude);
                    photoValues.put("longitude_photo", mLongitude);
                    photoValues.put("is_sent_photo", "0");
                    photoValues.put("type_media", data.get
                            ("TYPE"));


                    long newRowIdPhoto = mDb.getWritableDatabase().insert(
                            "photos",
                            "caption_photo",
                            photoValues);

                    // A failed photo insert is only logged, and the remaining photos are still
                    // inserted.
                    if (newRowIdPhoto == -1) {
                        Log.e("AddActivity", "Failed to save photo " + data.get("path_photo"));
                    }else{
                        Log.d("AddActivity","Save photo"+newRowIdPhoto);
                    }

                    // Cleared for the same reason as the send task: the optional caption and
                    // description keys must not carry over to the next photo.
                    photoValues.clear();
                }
            } catch (Exception e) {
                Log.e("AddActivity", e.getLocalizedMessage());
                Log.d("AddActivity", "doInBackground cek isinya disini "+e.getMessage());
                return null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismiss Progress Dialog
            mProgressDialog.dismiss();
            Log.d("AddActivity", "Finish");
            Intent resultIntent = new Intent();
            // The caller is told the draft step finished through RESULT_OK with an empty intent.
            mActivity.setResult(Activity.RESULT_OK, resultIntent);
            mActivity.finish();
        }
    }
}
