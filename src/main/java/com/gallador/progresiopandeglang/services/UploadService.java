/*
 * Uploads one locally stored activity and its photos and videos to a server from a background
 * service, reporting progress through notifications, database flags and broadcasts. onHandleIntent
 * starts TaskExecuteDummy, which reads the activity row and then its media rows, uploads each
 * media file in turn, posts the activity JSON, and finally posts per-media info carrying the path
 * and file name the server returned. Each step moves to the next only when it succeeds (a
 * Duplicate error also counts) and no cancel is set. A failure posts a notification: tapping it
 * broadcasts a retry naming the failed step, and dismissing it broadcasts a cancel.
 */
package com.gallador.progresiopandeglang.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.gallador.api.Api;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.api.retrofit.model.modelLogin.modelUploadFoto.UploadImage;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.DeleteMediaRequest;
import com.gallador.api.volley.host.SaveActivityRequest;
import com.gallador.api.volley.host.UploadMediaInfoRequest;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.interfaceprogressio.OnGetBitmap;
import com.gallador.progresiopandeglang.util.MultipartUtility;
import com.gallador.progresiopandeglang.util.SessionUtil;
import com.gallador.progresiopandeglang.util.videoconverter.VideoResolutionChanger;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IntentService that handles each start intent on its worker thread. It is also the OnGetBitmap
 * handed to the task, so compressBitmap below is what uploadFile calls to shrink each photo before
 * sending it.
 */
public class UploadService extends IntentService implements OnGetBitmap {

    public static final String TAG = "UploadService";
    public static final String EXTRA_KEY_IN = "EXTRA_IN";
    public static final String EXTRA_KEY_OUT = "EXTRA_OUT";
    public static final String EXTRA_KEY_UPDATE = "EXTRA_UPDATE";
    /**
     * Broadcast actions sent by the task. ACTION_MyIntentService goes out with EXTRA_KEY_OUT each
     * time a media upload starts and once more when everything is accepted. ACTION_UPDATE_ICON
     * carries the extra_upload_state boolean: true when the task starts, and false on completion,
     * on a failure notice or when a retry begins.
     */
    public static final String ACTION_MyIntentService = "com.gallador.progresio2.UploadService.RESPONSE";
    public static final String ACTION_MyUpdate = "com.gallador.progresio2.UploadService.UPDATE";
    public static final String ACTION_LOCATION_UPDATE = "com.gallador.progresio2.location.UPDATE";
    public static final String ACTION_UPDATE_ICON = "com.gallador.progresio2.UploadService.UPDATE_ICON";
    public static final int DEFAULT_ID_NOTIFIKASI = 0;
    /**
     * Writes the activity's sending, draft and sent flags in the local database. The task sets
     * sending at start and before each media file, draft on failure or confirmed cancel, and sent
     * only on full completion.
     */
    private ActivityContract helperActivity;
    PhotoContract helperPhotos;
    public static final String EXTRA_RETRY_OR_CANCEL = "extra_retry_or_cancel";
    public static final String EXTRA_VALUE_RETRY = "extra_retry_sending";
    public static final String EXTRA_VALUE_CANCEL = "extra_cancel_sending";
    // Request queue
    private RequestQueue mRequestQueue;

    // Methods
    public static final String METHOD_UPLOAD_ACTIVITY_INFO = "uploadActivityInfo";
    /**
     * Step names put in the retry intent's method extra. UploadFailedReceiver compares against
     * them to pick the step to rerun, so a name the receiver does not match, such as
     * getRecordActivity or METHOD_UPLOAD_HASIL_TPS, leaves a retry with nothing to rerun.
     */
    public static final String METHOD_GET_STREET_NAME = "getStreetName";
    public static final String METHOD_UPLOAD_HASIL_TPS = "uploadHasilTps";
    public static final String METHOD_UPLOAD_PHOTOS = "uploadPhotos";
    public static final String METHOD_UPLOAD_PHOTOS_INFO = "uploadPhotosInfo";
    // Keys - Activity
    public static final String KEY_ID_ACTIVITY = "id";
    /**
     * JSON keys of the activity payload. getRecordActivity fills mActivityHashMap under these
     * keys, getRecordPhotos copies each one into mJsonObjectActivity, and uploadActivityInfo sends
     * that object.
     */
    public static final String KEY_ID_CATEGORY = "id_cat";
    public static final String KEY_ID_PASLON = "id_paslon";
    public static final String KEY_NAMA_CALON = "nama_calon";
    public static final String KEY_ID_PARTAI = "id_partai";
    public static final String KEY_JENIS_PEMILIHAN = "jenis_pemilihan";
    public static final String KEY_ACTOR = "actor";

    public static final String KEY_CAPTION_ACTIVITY = "caption";
    public static final String KEY_DESC_ACTIVITY = "desc";
    public static final String KEY_NUM_PHOTO = "num_photo";


    public static final String KEY_STRUKTUR_TNIAD_ID = "struktur_tniad_id";


    public static final String KEY_ID_STATUS = "id_status";

    /**
     * The location fields start as empty strings in getRecordActivity; only the geocode parsing in
     * getStreetName fills them with real values.
     */
    public static final String KEY_LAT_ACTIVITY = "latitude";
    public static final String KEY_LONG_ACTIVITY = "longitude";
    public static final String KEY_LOCDESC_ACTIVITY = "location_desc";
    public static final String KEY_COUNTRY_ACTIVITY = "location_country";
    public static final String KEY_ADMAREA1_ACTIVITY = "location_adm_area_1";
    public static final String KEY_ADMAREA2_ACTIVITY = "location_adm_area_2";
    public static final String KEY_ADMAREA3_ACTIVITY = "location_adm_area_3";
    public static final String KEY_POLITICALMISC_ACTIVITY = "location_political_misc";
    public static final String KEY_POSTALCODE_ACTIVITY = "location_postal_code";
    public static final String KEY_CREATEDBY_ACTIVITY = "created_by";
    public static final String KEY_CREATEDTIME_ACTIVITY = "created_time";

    public static final String KEY_UPDATEBY_ACTIVITY = "update_by";
    public static final String KEY_UPDATETIME_ACTIVITY = "update_time";
    /**
     * Static flag that other classes can read. It is set true when an intent is handled and set
     * false only when uploadPhotosInfo sees every media info accepted, so the failure and cancel
     * paths leave it true.
     */
    public static boolean sIsRun;

    private String sExtraOut;

    private long totalSize;

    // Communication receivers
    public String ACTION_RETRY = "com.gallador.progresio2.UploadService.RETRY";
    /**
     * Base action names. onHandleIntent appends "_" and idNotif to each, so every upload registers
     * its receivers and pending intents on actions of its own, e.g. ...RETRY_42 for table id 42.
     * Because these are instance fields, a second intent handled by the same service instance
     * appends to the already suffixed value.
     */
    public String ACTION_CANCEL = "com.gallador.progresio2.UploadService.CANCEL";
    public String ACTION_RESET = "com.gallador.progresio2.UploadService.RESET";
    /**
     * Preference file holding the IS_SENDING flag. It is set true when a task is constructed and
     * set false in onPostExecute and in cancelTask.
     */
    String sharedPrefNameNotifikasi = "com.gallador.progresiopangkalpinang.UploadService.NOTIFIKASI";
    SharedPreferences preferencesUpload;

    /**
     * Retrofit service from ApiUtils, used only by postUploadPhoto; the main chain uploads through
     * MultipartUtility and the Volley queue instead.
     */
    private PilkadaJatimApi pilkadaJatimApi;

    /**
     * The name passed to the superclass only labels the IntentService worker thread.
     */
    public UploadService() {
        super("Upload Service");
    }

    SharedPreferences sharedPref;
    String msgFromActivity;
    String idActivity;

    /**
     * Coordinates parsed from the activity row in getRecordActivity. They are kept on the service
     * so that a retry of the street-name step can call getStreetName with them again.
     */
    public double lat;
    public double lng;

    /**
     * Two notifications are kept. On Android O and later a channel-bound copy is posted under this
     * fixed id 1, while the NotificationCompat builder posts under idNotif. When idNotif is also 1
     * the two share an id, and each post replaces the other.
     */
    int notifyID = 1;

    /**
     * Every step re-creates this one channel. Once the channel exists the platform does not raise
     * its importance, so the low importance set in onPreExecute stays in force even for later
     * posts that pass the default or high value.
     */
    String CHANNEL_ID = "my_channel_01";
    CharSequence name = "my_name_channel";

    int importance = NotificationManager.IMPORTANCE_HIGH;
    int importanceDefault = NotificationManager.IMPORTANCE_DEFAULT;
    int importanceLow = NotificationManager.IMPORTANCE_LOW;


    /**
     * Notification id and PendingIntent request code for this upload, taken from the
     * extra_id_table_activity long extra cast to int. It also suffixes the retry, cancel and reset
     * actions.
     */
    public	int	idNotif;

    Notification	myNotification;

    NotificationManager	notifyManager;
    NotificationChannel mChannel	= null;
    NotificationCompat.Builder builder;
    NotificationManager	notificationManager;

    /**
     * Built once per service instance and shared by every intent: the Retrofit service, the Volley
     * queue used by cancelTask, uploadActivityInfo and uploadPhotosInfo, and the database contract
     * helpers.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        pilkadaJatimApi = ApiUtils.getAPIService(this);
        mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        notificationManager =	(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        preferencesUpload = getSharedPreferences(sharedPrefNameNotifikasi,MODE_PRIVATE);
        helperActivity = new ActivityContract();
        helperPhotos = new PhotoContract();
    }

    /**
     * Decodes the image at filePath downsampled toward targetWidth x targetHeight and rotates the
     * pixels upright according to the EXIF orientation. Orientation 6 turns 90 degrees, 3 turns
     * 180 and 8 turns 270; any other value, or EXIF that cannot be read, leaves the matrix as
     * identity.
     */
    public	static	Bitmap	resizeBitMapImage1(String  filePath, int	 targetWidth, int	 targetHeight) {
        Matrix matrix = new Matrix();

        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            Log.d("EXIF",	"Exif: "	+ orientation);
            if (orientation == 6) {
                matrix.postRotate(90);
            }
            else if (orientation == 3) {
                matrix.postRotate(180);
            }
            else if (orientation == 8) {
                matrix.postRotate(270);
            }
        }
        catch (Exception	e) {
            Log.d(" Branch upload servis",	"Kenapa ? : : "	+ e);
        }


        Bitmap bitmap = null;
        try {
            BitmapFactory.Options	options	=	new BitmapFactory.Options();
            options.inJustDecodeBounds =	true;
            BitmapFactory.decodeFile(filePath,	options);

            double	startScale =	0;

            // Picks the axis whose size differs more from its target. For a 4000x3000 photo with
            // target 800x600, |3000-600| = 2400 is less than |4000-800| = 3200, so the width ratio
            // is used.
            Boolean scaleByHeight =	Math.abs(options.outHeight	-	targetHeight) >=
                    Math.abs(options.outWidth	-	targetWidth);
            // The sample size is the largest power of two not above the integer ratio. In the
            // example, 4000/800 = 5, log2 5 is about 2.32, which floors to 2, giving 4 and a
            // 1000x750 decode. An image smaller than its target gives ratio 0, and pow then yields
            // 0. A sample size of 0, like the 0 left when this area test fails, is treated by
            // BitmapFactory as 1, so no downsampling happens.
            if (options.outHeight	* options.outWidth	* 2 >=	1638) {
                startScale	=  (int) Math.pow(2.0,	Math.floor(Math.log(scaleByHeight	?
                        options.outHeight	/	targetHeight
                        : options.outWidth	/	targetWidth)	/ Math.log(2.0)));
            }
            // Decode the image file, doubling the sample size on failure
            options.inJustDecodeBounds	=	false;
            options.inTempStorage =	new	byte[128];
            boolean outOfMemoryError = true;
            // Decoding repeats, doubling the sample size after each Exception, until one attempt
            // completes. decodeFile returning null for an unreadable file still counts as
            // completed.
            while	(outOfMemoryError)	{
                try {
                    options.inSampleSize	=	(int)startScale;
                    bitmap	=	BitmapFactory.decodeFile(filePath,	options);
                    outOfMemoryError =	false;
                }
                catch (Exception	e) {
                    outOfMemoryError =	true;
                    startScale	*= 2;
                }
            }
        }
        catch (Exception	e) {
        }

        // The rotation is applied while copying the decoded pixels. A null bitmap from a failed
        // decode makes createBitmap throw; compressBitmap catches only IOException, so that
        // failure reaches uploadFile's catch and counts as a failed upload attempt.
        Bitmap recreateImage =	Bitmap.createBitmap(bitmap, 0,	0,	bitmap.getWidth(),
                bitmap.getHeight(), matrix, false);

        return	recreateImage;
    }

    /**
     * Writes a JPEG copy of the photo at pathFile into the cache directory under fileName,
     * downsampled toward 800x600 and turned upright, then copies selected EXIF tags from the
     * source. Because the copy is named after the source file, two sources with the same name
     * share one cache file; uploadFile deletes it after a successful upload.
     */
    @Override
    public	File	compressBitmap(String	pathFile, String	fileName) {
        File	newFile	=	new	File(getApplicationContext().getCacheDir(),	fileName);
        try	{
            newFile.createNewFile();

            Bitmap	bitmap	=	resizeBitMapImage1(pathFile,	800,	600);

            ByteArrayOutputStream	bos	=	new	ByteArrayOutputStream();
            // Quality 90 of 100. The whole JPEG is held in memory before it is written to the
            // file.
            bitmap.compress(Bitmap.CompressFormat.JPEG,	90,	bos);
            byte[]	bitmapData	=	bos.toByteArray();

            //write	the	bytes	in	file
            FileOutputStream fos;
            fos	=	new	FileOutputStream(newFile	);

            fos.write(bitmapData);
            bos.flush();
            bos.close();
            fos.flush();
            fos.close();

            // Re-encoding the Bitmap carries no metadata over, so each tag below is copied only
            // when the source has it. saveAttributes at the end writes the collected tags into
            // newFile.
            ExifInterface	exifSource	=	new	ExifInterface(pathFile);
            ExifInterface	exifDest	=	new	ExifInterface(newFile.getAbsolutePath());
            if (Build.VERSION.SDK_INT	>=	Build.VERSION_CODES.HONEYCOMB)	{
                if	(exifSource.getAttribute(ExifInterface.TAG_F_NUMBER)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_F_NUMBER,
                            exifSource.getAttribute(ExifInterface.TAG_F_NUMBER));
                }
                if	(exifSource.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_EXPOSURE_TIME,
                            exifSource.getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
                }
                if	(exifSource.getAttribute(ExifInterface.TAG_ISO)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS,
                            exifSource.getAttribute(ExifInterface.TAG_ISO_SPEED_RATINGS));
                }
            }
            if (Build.VERSION.SDK_INT	>=	Build.VERSION_CODES.GINGERBREAD)	{
                if	(exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_GPS_ALTITUDE,
                            exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE));
                }
                if	(exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF,
                            exifSource.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF));
                }
            }
            if (Build.VERSION.SDK_INT	>=	Build.VERSION_CODES.FROYO)	{
                if	(exifSource.getAttribute(ExifInterface.TAG_FOCAL_LENGTH)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_FOCAL_LENGTH,
                            exifSource.getAttribute(ExifInterface.TAG_FOCAL_LENGTH));
                }
                if	(exifSource.getAttribute(ExifInterface.TAG_GPS_DATESTAMP)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_GPS_DATESTAMP,
                            exifSource.getAttribute(ExifInterface.TAG_GPS_DATESTAMP));
                }
                if	(exifSource.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD,
                            exifSource.getAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD));
                }
                if	(exifSource.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP)	!=	null)	{
                    exifDest.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP,
                            exifSource.getAttribute(ExifInterface.TAG_GPS_TIMESTAMP)	+	"");
                }
            }
            if (exifSource.getAttribute(ExifInterface.TAG_DATETIME)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_DATETIME,
                        exifSource.getAttribute(ExifInterface.TAG_DATETIME));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_FLASH)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_FLASH,
                        exifSource.getAttribute(ExifInterface.TAG_FLASH));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                        exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,
                        exifSource.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                        exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,
                        exifSource.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_MAKE)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_MAKE,
                        exifSource.getAttribute(ExifInterface.TAG_MAKE));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_MODEL)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_MODEL,
                        exifSource.getAttribute(ExifInterface.TAG_MODEL));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_ORIENTATION)	!=	null)	{
                // resizeBitMapImage1 has already turned the pixels of orientations 3, 6 and 8 upright.
                exifDest.setAttribute(ExifInterface.TAG_ORIENTATION,
                        exifSource.getAttribute(ExifInterface.TAG_ORIENTATION).matches("[368]")
                                ? String.valueOf(ExifInterface.ORIENTATION_NORMAL) : exifSource.getAttribute(ExifInterface.TAG_ORIENTATION));
            }
            if (exifSource.getAttribute(ExifInterface.TAG_WHITE_BALANCE)	!=	null)	{
                exifDest.setAttribute(ExifInterface.TAG_WHITE_BALANCE,
                        exifSource.getAttribute(ExifInterface.TAG_WHITE_BALANCE));
            }

            // If this or any earlier step throws IOException, the error is only printed and
            // newFile is still returned, possibly empty or without tags.
            exifDest.saveAttributes();

        }	catch (IOException	e)	{
            e.printStackTrace();
        }
        return	newFile;
    }


    /**
     * Runs on the IntentService worker thread for each start intent. It derives the per-upload id
     * and action names, then hands the activity id and the logged-in struktur id to a new
     * TaskExecuteDummy and returns; the upload itself proceeds inside that task.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        sIsRun = true;
        String idAct = intent.getStringExtra("idActivity") ;
        String strukturId = SessionUtil.getStrukturIdLoggedIn(getApplicationContext());
        // A missing extra gives 0, so idNotif becomes 0 and the actions end in _0.
        long idTableActivity	= intent.getLongExtra(getString(R.string.extra_id_table_activity), 0L);

        sExtraOut = "Hello: "+msgFromActivity;
        idActivity = msgFromActivity;

        // The cast keeps only the low 32 bits, so a table id above Integer.MAX_VALUE wraps; for
        // example 4294967297 becomes 1.
        idNotif = (int)idTableActivity;
        ACTION_RETRY = ACTION_RETRY+"_"+String.valueOf(idNotif);
        ACTION_CANCEL = ACTION_CANCEL+"_"+String.valueOf(idNotif);
        ACTION_RESET = ACTION_RESET+"_"+String.valueOf(idNotif);

        // Replacing null with an empty string keeps struktur_tniad_id in the activity JSON,
        // because putting null into a JSONObject removes the key.
        if (strukturId	== null){
            strukturId = "";
        }

        Log.d(TAG,"id struktur tni ad:"+strukturId);

        // The constructor registers the receivers before execute. execute invokes onPreExecute
        // synchronously on this worker thread, then runs doInBackground on the AsyncTask executor;
        // onHandleIntent returns without waiting for it.
        TaskExecuteDummy taskExecuteDummy = new TaskExecuteDummy(this, getApplicationContext());
        taskExecuteDummy.execute(idAct, strukturId);
    }

    /**
     * Holds all per-upload state and runs the chain getRecordActivity, getRecordPhotos, uploadFile
     * once per media item, uploadActivityInfo, then uploadPhotosInfo once per item. As an inner
     * class it reads and writes the service's builder, idNotif, action names and coordinates.
     * getStreetName is reached only from a retry and ends by calling getRecordPhotos.
     */
    public class TaskExecuteDummy extends AsyncTask<String, Void, Void> implements Serializable{

        private static final long	serialVersionUID	= 3797193842836247202L;

        public static final String TAG = "TaskExecuteDummy";

        static final String UTF_8 = "UTF-8";
        private OnGetBitmap mOnGetBitmap;
        private Context mContext;

        private String mIdActivity;
        private String mIdStrukturTniAd;

        // Json Variable
        private JSONObject mJsonObjectActivity;

        /**
         * Activity fields keyed by the KEY_ constants. The map is filled in getRecordActivity and
         * getStreetName, then copied once into mJsonObjectActivity in getRecordPhotos, so map
         * changes made afterwards do not reach the JSON.
         */
        private HashMap<String, String> mActivityHashMap = new HashMap<>();

        /**
         * One map per media row holding id, id_act, caption, desc, path, file_name, media_type
         * and, for videos, orientation. uploadFile replaces path and file_name with the server's
         * values after each upload, and uploadPhotosInfo sends the maps as they stand then. Rows
         * are appended and the list is never cleared.
         */
        private ArrayList<HashMap<String, String>> mPhotoHashMap = new ArrayList<>();

        // count uploaded photos
        private int mCounter, mCounterSuccess;
        /**
         * mCounter and mCounterPhotoInfo index the item currently being sent; the Success counters
         * count the items accepted. Because they are fields, they survive a failure, so a retry
         * resumes at the failed index and completion is still detected when the success count
         * reaches the list size.
         */
        private int mCounterPhotoInfo, mCounterPhotoInfoSuccess;

        // photo size
        private int mPhotosSize;

        // Attempt Upload trial
        private int attemptGetStreetName = 0,
                maxAttemptGetStreetName = 1,
                attemptUploadPhoto = 0,
                maxAttemptUploadPhoto = 1,
                attemptUploadActivityInfo = 0,
                maxAttemptUploadActivityInfo = 1,
                attemptUploadPhotosInfo = 0,
                maxAttemptUploadPhotosInfo = 1;
        /**
         * Set only by cancelTask after the server confirms the deletion, and cleared by a retry.
         * uploadFile, getRecordActivity, getRecordPhotos and uploadActivityInfo check it before
         * moving on, so a cancel stops the chain at the next step boundary.
         */
        private boolean canceled = false;
        /**
         * Three receivers of the same class, told apart only by the action in the filter each is
         * registered with: retry, cancel and reset.
         */
        private UploadFailedReceiver uploadFailedReceiver, cancelReceiver, resetReceiver;
        /**
         * Server host read in the constructor from the target preference, falling back to the
         * ip_address_default resource. uploadPhotosInfo builds its photo or video savedata URL
         * from it.
         */
        String ipAddress;
        private NotificationManager mNotifyManager;
        /**
         * Media kind of the last file uploadFile started: "1" for a photo and "2" for anything
         * else. cancelTask passes it to DeleteMediaRequest.
         */
        private String mediaType = "1";

        String crlf = "\r\n";
        String twoHypens = "--";
        String boundary = "*****";

        /**
         * Runs in onHandleIntent before execute. It marks IS_SENDING, reads the server host, and
         * registers the three receivers on the application context as not exported, so only this
         * app's broadcasts reach them. They are unregistered only on full completion or on the
         * cancel action.
         */
        public TaskExecuteDummy(OnGetBitmap onGetBitmap, Context context){
            SharedPreferences.Editor editor = getSharedPreferences(sharedPrefNameNotifikasi, MODE_PRIVATE).edit();
            editor.putBoolean("IS_SENDING", true);
            editor.commit();

            mOnGetBitmap = onGetBitmap;
            mContext = context;

            SharedPreferences prefs = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", MODE_PRIVATE);
            ipAddress = prefs.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", getResources().getString(R.string.ip_address_default));

            uploadFailedReceiver = new UploadFailedReceiver();
            IntentFilter retryFilter = new IntentFilter(ACTION_RETRY);
            ContextCompat.registerReceiver(getApplicationContext(), uploadFailedReceiver, retryFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);

            cancelReceiver = new UploadFailedReceiver();
            IntentFilter cancelFilter = new IntentFilter(ACTION_CANCEL);
            ContextCompat.registerReceiver(getApplicationContext(), cancelReceiver, cancelFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);

            resetReceiver = new UploadFailedReceiver();
            IntentFilter resetFilter = new IntentFilter(ACTION_RESET);
            ContextCompat.registerReceiver(getApplicationContext(), resetReceiver, resetFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        /**
         * Handles the reset action on its own thread, since it blocks up to 30 seconds on the
         * Volley future. It asks the server to delete the activity's media. Only an info of
         * exactly "Cancel Photo Success" cancels the queued requests, sets canceled, posts a
         * canceled notification and returns the activity to draft. Any other info shows a toast,
         * and a timeout or parse error is only printed, leaving the upload running.
         */
        public void cancelTask(){
            SharedPreferences.Editor editor = getSharedPreferences(sharedPrefNameNotifikasi, MODE_PRIVATE).edit();
            editor.putBoolean("IS_SENDING", false);
            editor.commit();

            Log.d(TAG, "Canceling Activity Data data upload: "+mIdActivity);
            RequestFuture<String> future = RequestFuture.newFuture();
            DeleteMediaRequest request = DeleteMediaRequest.instance(getApplicationContext(), mIdActivity, mediaType, future, future);
            mRequestQueue.add(request);
            try {
                String response = future.get(30, TimeUnit.SECONDS);
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.getString("info");

                if(status.equals("Cancel Photo Success")){
                    Log.d(TAG, "Cancel upload success");
                    // Volley cancels only requests still queued or in flight under these tags. A
                    // media upload in uploadFile goes through MultipartUtility rather than this
                    // queue, so it is not stopped here; it is halted by the canceled check
                    // afterwards.
                    mRequestQueue.cancelAll("com.gallador.api.TAG_SAVE_ACTIVITY_REQUEST");
                    mRequestQueue.cancelAll("com.gallador.api.TAG_UPLOAD_REQUEST");
                    canceled = true;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceDefault	);
                        mNotifyManager.createNotificationChannel(mChannel);

                        Notification notification	=	new	Notification.Builder(UploadService.this)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                    R.mipmap.ic_launcher))
                                .setContentText(getString(R.string.notif_upload_canceled))
                                .setOngoing(false)
                                .setProgress(0,  0,	false)
                                .setChannelId(CHANNEL_ID)
                                .build();
                        mNotifyManager.notify(notifyID, notification);
                    }

                    builder = new NotificationCompat.Builder(UploadService.this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentText(getString(R.string.notif_upload_canceled))
                            .setOngoing(false)
                            .setProgress(0,  0,	false);

                    mNotifyManager.notify(idNotif, builder.build());

                    // rubah status activity nya
                    SQLiteDatabase db	=	DatabaseHelper.getInstance(getApplicationContext(),
                            RegisterTable.getInstance().getContracts()).getWritableDatabase();
                    helperActivity.updateIsDraft(db, mIdActivity);
                } else {
                    Log.d(TAG, "Cancel upload failed " + status);
                    // A Toast needs a thread with a looper, and cancelTask runs on a plain thread,
                    // so the toast is posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "Cannot stop upload please try again.", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reverse-geocodes the coordinates with an async HTTP GET to the geocode JSON endpoint on
         * the configured host, asking for language id. Its callbacks fill the location fields of
         * mActivityHashMap and then call getRecordPhotos, which builds the activity JSON from the
         * map. Geocoded values therefore reach the server only because they are stored before that
         * call.
         */
        private void getStreetName(final double latitude, final double longitude) {
            AsyncHttpClient client = new AsyncHttpClient();
            String url = IpGenerator.getApiAddress(mContext, R.string.preference_google_key, R.string.google_api_default) + "/maps/api/geocode/json?latlng=" + latitude + "," + longitude + "&sensor=true&language=id";

            client.get(url, null, new JsonHttpResponseHandler(){
                @Override
                public void onStart() {
                    Log.d(TAG, "getStreetName() onStart: " + latitude + " | " + longitude);

                    if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceDefault);
                        mNotifyManager.createNotificationChannel(mChannel);

                        Notification	notification	=	new	Notification.Builder(UploadService.this)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                    R.mipmap.ic_launcher))
                                .setContentText(getString(R.string.notif_content_getting_location))
                                .setChannelId(CHANNEL_ID)
                                .build();
                        mNotifyManager.notify(notifyID,	notification);
                    }

                    builder.setContentText(getString(R.string.notif_content_getting_location));
                    mNotifyManager.notify(idNotif, builder.build());
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d(TAG, "getStreetName() onFailure");

                    // maxAttemptGetStreetName is 1, so the first failure raises the count to 1;
                    // since 1 < 1 is false, the failure notification is posted without a resend. A
                    // larger maximum would resend with the same coordinates.
                    attemptGetStreetName++;

                    if (attemptGetStreetName < maxAttemptGetStreetName) {
                        Log.d(TAG, "Resending getStreetName - attemptGetStreetName: " + attemptGetStreetName);

                        getStreetName(latitude, longitude);
                    } else {
                        Log.d(TAG, "max resending getStreetName trial reached : " + attemptGetStreetName);

                        setUploadFailedNotification(responseString, METHOD_GET_STREET_NAME);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    Log.d(TAG, "getStreetName() onSuccess");

                    try {
                        JSONArray resultsArray = response.getJSONArray("results");

                        // An empty results array is treated as an error. getString throws
                        // JSONException when error_message is absent; the catch below only prints
                        // it, which ends the chain there.
                        if (resultsArray.length() == 0) {
                            String errorMessage = response.getString("error_message");

                            if (errorMessage != null) {
                                attemptGetStreetName++;

                                if (attemptGetStreetName < maxAttemptGetStreetName) {
                                    Log.d(TAG, "Resending getStreetName - attemptGetStreetName: " + attemptGetStreetName);

                                    getStreetName(latitude, longitude);
                                } else {
                                    Log.d(TAG, "max resending getStreetName trial reached : " + attemptGetStreetName);

                                    getRecordPhotos();
                                }
                            }
                        } else {
                            // Each result is classified by searching its types array as text.
                            // Because of the else-if order, a result tagged route or
                            // street_address supplies only the formatted address, and a later
                            // result of the same kind overwrites an earlier one. For the other
                            // kinds, the first address component's long_name is taken.
                            for (int i = 0; i < resultsArray.length(); i++) {

                                JSONObject object = resultsArray.getJSONObject(i);
                                JSONArray addressTypes = object.getJSONArray("types");

                                if (addressTypes.toString().contains("\"route\"") ||
                                        addressTypes.toString().contains("\"street_address\"")) {
                                    String formattedAddress = object.getString("formatted_address");
                                    mActivityHashMap.put(KEY_LOCDESC_ACTIVITY, formattedAddress);

                                } else if (addressTypes.toString().contains("\"postal_code\"")) {
                                    JSONArray jsonArray = object.getJSONArray("address_components");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String postalCode = jsonObject.getString("long_name");
                                    mActivityHashMap.put(KEY_POSTALCODE_ACTIVITY, postalCode);

                                } else if (addressTypes.toString().contains("\"administrative_area_level_3\"")) {
                                    JSONArray jsonArray = object.getJSONArray("address_components");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String areaLevel3 = jsonObject.getString("long_name");
                                    mActivityHashMap.put(KEY_ADMAREA3_ACTIVITY, areaLevel3);

                                } else if (addressTypes.toString().contains("\"administrative_area_level_2\"")) {
                                    JSONArray jsonArray = object.getJSONArray("address_components");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String areaLevel2 = jsonObject.getString("long_name");
                                    mActivityHashMap.put(KEY_ADMAREA2_ACTIVITY, areaLevel2);

                                } else if (addressTypes.toString().contains("\"administrative_area_level_1\"")) {
                                    JSONArray jsonArray = object.getJSONArray("address_components");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String areaLevel1 = jsonObject.getString("long_name");
                                    mActivityHashMap.put(KEY_ADMAREA1_ACTIVITY, areaLevel1);

                                } else if (addressTypes.toString().contains("\"country\"")) {
                                    JSONArray jsonArray = object.getJSONArray("address_components");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String country = jsonObject.getString("long_name");
                                    mActivityHashMap.put(KEY_COUNTRY_ACTIVITY, country);

                                } else if (addressTypes.length() == 1 && addressTypes.toString().contains("\"political\"")) {
                                    JSONArray jsonArray = object.getJSONArray("address_components");
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    String political = jsonObject.getString("long_name");
                                    mActivityHashMap.put(KEY_POLITICALMISC_ACTIVITY, political);
                                }
                            }
                        }

                        getRecordPhotos();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Runs before doInBackground, on the thread that called execute. It creates the
         * notification manager and the shared builder that every later step updates, so
         * getRecordActivity depends on it having run. On O and later the channel is first created
         * here with low importance, and an ongoing upload notification is posted under notifyID.
         */
        @Override
        protected void onPreExecute() {
            mNotifyManager =	(NotificationManager) getSystemService	(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                mNotifyManager.createNotificationChannel(mChannel);

                Notification notification	=	new	Notification.Builder(UploadService.this)
                        .setContentTitle(getString(R.string.notif_title_uploading_to)	+	mContext.getString(R.string.app_name))
                        .setOngoing(true)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(
                                BitmapFactory.decodeResource(
                                        mContext.getResources(),
                                        R.mipmap.ic_launcher))
                        .setColor(UploadService.this.getColor(R.color.white))
                        .setChannelId(CHANNEL_ID)
                        .build();

                mNotifyManager.notify(notifyID,	notification);
            }

            builder = new NotificationCompat.Builder(UploadService.this);
            builder.setContentTitle(getString(R.string.notif_title_uploading_to)	+	mContext.getString(R.string.app_name))
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher);
        }

        /**
         * params[0] is the activity id and params[1] the struktur id; both must be present or the
         * array index throws. It flags the activity as sending, broadcasts upload state true, then
         * runs the whole chain from getRecordActivity on this thread.
         */
        @Override
        protected Void doInBackground(String... params) {
            Log.d(TAG, params[0]);

            mIdActivity = params[0];
            mIdStrukturTniAd = params[1];

            SQLiteDatabase db	=	DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getWritableDatabase();
            helperActivity.updateIsSending(db, mIdActivity);

            Log.d(TAG, "Upload foto start");
            Intent intents = new Intent();
            intents.setAction(ACTION_UPDATE_ICON);
            intents.putExtra(getString(R.string.extra_upload_state), true);
            sendBroadcast(intents);

            // get record data activity
            getRecordActivity(mIdActivity, mIdStrukturTniAd);

            return null;
        }

        /**
         * Runs after doInBackground returns, that is, once the chain started there has ended in
         * success, failure or a stop. A retry launched from the notification runs on its own
         * thread and never comes back through here.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            SharedPreferences.Editor editor = getSharedPreferences(sharedPrefNameNotifikasi, MODE_PRIVATE).edit();
            editor.putBoolean("IS_SENDING", false);
            editor.commit();
        }

        /**
         * Single-file upload through the Retrofit service. The part's media type is the content
         * resolver's type for uri, and the call is enqueued asynchronously. Its callbacks only
         * log, so this path neither counts successes nor advances the chain.
         */
        private void postUploadPhoto(Uri uri, File fullPathFile, String idActivity){
            RequestBody requestFile = RequestBody.create(MediaType.parse(getContentResolver().getType(uri)), fullPathFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("photo", fullPathFile.getName(), requestFile);
            RequestBody description = RequestBody.create(MultipartBody.FORM, "hello, this is description speaking");
            pilkadaJatimApi.postUploadImage(RequestBody.create(MultipartBody.FORM, idActivity), description, body).enqueue(new Callback<UploadImage>() {
                @Override
                public void onResponse(Call<UploadImage> call, Response<UploadImage> response) {
                    Log.d(TAG, "onResponse uploadImage " + response.message());
                    if (response.isSuccessful()) {
                        Log.d(TAG, "onResponse foto berhasil dikirim  ");
                    } else {
                        Log.d(TAG, "onResponse foto gagal dikirim  ");
                    }
                }

                @Override
                public void onFailure(Call<UploadImage> call, Throwable t) {
                    Log.d(TAG, "onFailure upload image " + t.getMessage());
                    t.printStackTrace();
                }
            });

        }

        /**
         * Uploads mPhotoHashMap[mCounter] as a multipart POST and, on success, recurses for the
         * next item, so items go one after another and each adds a stack frame. Any media_type
         * other than PHOTO (compared ignoring case) takes the video branch. The return after each
         * recursive call means only the call for the last item, or for a failing one, reaches the
         * final check that starts uploadActivityInfo.
         */
        private void uploadFile() {
            if (!canceled) {
                // mCounter must be a valid index; getRecordPhotos calls this only after at least
                // one row has been read.
                String mediaUri = mPhotoHashMap.get(mCounter).get("path");
                String mediaTypeNya = mPhotoHashMap.get(mCounter).get("media_type");

                try {
                    String requestURL = "";
                    File file = null;
                    MultipartUtility multipartUtility = null;
                    if(mediaTypeNya.equalsIgnoreCase("PHOTO")){

                        System.out.println("MEDIA TYPE PHOTOO " + mediaUri + " ID ACT " + mIdActivity);

                        requestURL = new IpGenerator(getApplicationContext()).getIp() + Api.instances(getApplicationContext()).getUploadPhoto();
                        multipartUtility = new MultipartUtility(requestURL, UTF_8);
                        multipartUtility.addFormField("id_act", mIdActivity);

                        File fullPathFile = new File(mediaUri);

                        // mOnGetBitmap is the service itself, so this writes a reduced JPEG to the
                        // cache directory under the original name, and the form sends that copy
                        // rather than the original file.
                        file = mOnGetBitmap.compressBitmap(mediaUri, fullPathFile.getName());
                        multipartUtility.addFilePart("photo", file);

                        mediaType = "1";

                        if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                            mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                            mNotifyManager.createNotificationChannel(mChannel);

                            Notification	notification	=	new	Notification.Builder(UploadService.this)
                                    .setContentText(getString(R.string.notif_content_uploading_photo)	+ (mCounter + 1) +	getString(R.string.notif_content_of)	+	mPhotosSize)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                        R.mipmap.ic_launcher))
                                    .setChannelId(CHANNEL_ID)
                                    .build();
                            mNotifyManager.notify(notifyID,	notification);
                        }

                        builder.setContentText(getString(R.string.notif_content_uploading_photo)	+ (mCounter + 1) +	getString(R.string.notif_content_of)	+	mPhotosSize);

                    } else {

                        requestURL = new IpGenerator(getApplicationContext()).getIp() + Api.instances(getApplicationContext()).getUploadVideo();

                        Log.d(TAG, "URLbossss  " + requestURL + " MEDIA TYPE VIDEO " + mediaUri + " ID ACT " + mIdActivity);

                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(mediaUri);
                        String rotasinya = "";
                        if (Build.VERSION.SDK_INT	>=	Build.VERSION_CODES.JELLY_BEAN_MR1)
                            rotasinya = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

                        File sizevideo = new File(mediaUri);
                        System.out.println("Size video first" + sizevideo.length() + " rotation "+ rotasinya);
                        File newCompressSizevideo = null;
                        // If VideoResolutionChanger throws anything, including an Error,
                        // newCompressSizevideo stays null and the original file is sent instead.
                        try {
                            String urified = new VideoResolutionChanger().changeResolution(sizevideo);
                            ExifInterface exif = new ExifInterface (mediaUri);
                            String exifs = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
                            System.out.println("APA SIH ISI EXIF " + exifs);
                            newCompressSizevideo = new File(urified);
                            System.out.println("Size video after compress"+newCompressSizevideo.length());

                        } catch (Throwable ex) {
                            System.out.println("CANNOT COMPRESS");
                            ex.printStackTrace();
                        }

                        multipartUtility = new MultipartUtility(requestURL, UTF_8);
                        multipartUtility.addFormField("id_act", mIdActivity);
                        // The form always sends land. The per-video orientation worked out in
                        // getRecordPhotos is stored in the item's map, which uploadPhotosInfo
                        // passes to its own request.
                        multipartUtility.addFormField("orientation", "land");

                        mediaType = "2";

                        if (newCompressSizevideo != null) multipartUtility.addFilePart("video", newCompressSizevideo);
                        else multipartUtility.addFilePart("video", sizevideo);

                        if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                            mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                            mNotifyManager.createNotificationChannel(mChannel);

                            Notification	notification	=	new	Notification.Builder(UploadService.this)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                        R.mipmap.ic_launcher))
                                    .setContentText(getString(R.string.notif_content_uploading_video)	+ (mCounter + 1) +	getString(R.string.notif_content_of)	+	mPhotosSize)
                                    .setChannelId(CHANNEL_ID)
                                    .build();
                            mNotifyManager.notify(notifyID,	notification);
                        }

                        builder.setContentText(getString(R.string.notif_content_uploading_video)	+ (mCounter + 1) +	getString(R.string.notif_content_of)	+	mPhotosSize);

                    }

                    Log.d(TAG, "Uploading Photo onStart(): " + mCounter);

                    if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                        mNotifyManager.createNotificationChannel(mChannel);

                        Notification	notification	=	new	Notification.Builder(UploadService.this)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                    R.mipmap.ic_launcher))
                                .setProgress(mPhotosSize, mCounter + 1, false)
                                .setChannelId(CHANNEL_ID)
                                .build();
                        mNotifyManager.notify(notifyID,	notification);
                    }

                    // The progress bar counts items started, not bytes; for the second of five
                    // items it shows 2 of 5.
                    builder.setProgress(mPhotosSize, mCounter + 1, false);
                    mNotifyManager.notify(idNotif,	builder.build());

                    SQLiteDatabase db	=	DatabaseHelper.getInstance(getApplicationContext(),
                            RegisterTable.getInstance().getContracts()).getWritableDatabase();
                    // Sending is flagged again for each item, which also restores that state after
                    // a failure has set the activity back to draft and a retry resumes here.
                    helperActivity.updateIsSending(db, mIdActivity);

                    Intent intents = new Intent();
                    intents.setAction(ACTION_MyIntentService);
                    intents.addCategory(Intent.CATEGORY_DEFAULT);
                    intents.putExtra(EXTRA_KEY_OUT, sExtraOut);
                    sendBroadcast(intents);

                    System.out.println("ISI MULTIPART "+ multipartUtility);
                    // The lines returned by finish() are joined without separators and parsed as
                    // one JSON object.
                    List<String> response = multipartUtility.finish();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String line : response) {
                        stringBuilder.append(line);
                    }

                    try {
                        String hasil = stringBuilder.toString();

                        Log.d(TAG, "uploadFile: "+hasil);

                        JSONObject jsonObject = new JSONObject(hasil);
                        String status = jsonObject.getString("success");
                        Log.d(TAG, "status: "+status);
                        // success is compared as text, so both a JSON true and the string "true"
                        // pass. getString throws when the key is missing, which sends control to
                        // the JSONException branch.
                        if(status.equalsIgnoreCase("true")){
                            Log.d(TAG, "status is true");
                            String outpath = jsonObject.getString("path");
                            String outfileName = jsonObject.getString("file_name");

                            // Only the photo branch made a temporary copy, so only that copy is
                            // deleted.
                            if(mediaTypeNya.equalsIgnoreCase("PHOTO")){
                                if(file != null)file.delete();
                            }

                            // The server's path and file_name overwrite the local values in the
                            // item's map; uploadPhotosInfo later sends these values.
                            mPhotoHashMap.get(mCounter).put("path", outpath);
                            mPhotoHashMap.get(mCounter).put("file_name", outfileName);

                            mCounterSuccess++;
                            // With five items, mCounter runs from 0 to 4. The call for index 4
                            // skips this block and falls through to the final check.
                            if (mCounter < mPhotosSize - 1) {
                                mCounter++;
                                uploadFile();
                                return;
                            }
                        } else {
                            Log.d(TAG, "status is false");


                            Log.d(TAG, "Uploading Photo onNotSuccess: " + mCounter);

                            // attemptUploadPhoto is shared by all items and reset only by a retry.
                            // With the maximum at 1, the first rejection makes it 1; since 1 < 1
                            // is false, the failure notification is posted with the server's info
                            // text and no automatic resend happens.
                            attemptUploadPhoto++;
                            if (attemptUploadPhoto < maxAttemptUploadPhoto) {
                                Log.d(TAG, "Resending uploadPhotos - attemptUploadPhoto: " + attemptUploadPhoto);

                                uploadFile();
                                return;
                            } else {
                                Log.d(TAG, "max resending trial reached : " + attemptUploadPhoto);

                                setUploadFailedNotification(jsonObject.getString("info"), METHOD_UPLOAD_PHOTOS);
                            }
                        }

                    } catch (JSONException je) {
                        Log.d(TAG, "Cek error balikan" + je.getMessage());
                        je.printStackTrace();

                        // An unparsable response also counts as an attempt. If some items were
                        // already accepted, the notification reports a partial result, otherwise a
                        // plain failure. Either way the chain stops here, because the success
                        // count is now short of the list size.
                        attemptUploadPhoto++;
                        if (attemptUploadPhoto >= maxAttemptUploadPhoto){
                            if (mCounterSuccess > 0)
                                setUploadFailedUploadSomeImageNotification("Laporan berhasil, tetapi tidak seluruh file terkirim", METHOD_UPLOAD_PHOTOS);
                            else
                                setUploadFailedNotification("gagal upload file", METHOD_UPLOAD_PHOTOS);
                        }

                    }

                } catch (Exception e) {
                    Log.e(TAG, "uploadFile: ", e);
                    attemptUploadPhoto++;
                    // An exception while building or sending the request, including a failed photo
                    // compress, counts an attempt the same way and picks between the partial and
                    // the plain failure notice by whether any item was accepted.
                    if(attemptUploadPhoto == maxAttemptUploadPhoto){
                        if (mCounterSuccess > 0)
                            setUploadFailedUploadSomeImageNotification("Laporan berhasil, tetapi tidak seluruh file terkirim", METHOD_UPLOAD_PHOTOS);
                        else
                            setUploadFailedNotification("gagal upload file", METHOD_UPLOAD_PHOTOS);
                    }
                }

                // uploadActivityInfo starts only when every item was accepted and no cancel has
                // happened. A retry that later finishes the remaining items reaches this check
                // from the retry thread.
                if (mCounterSuccess == mPhotosSize && !canceled) {
                    uploadActivityInfo();
                }
            }
        }

        /**
         * Loads the activity row by id, copies its columns into mActivityHashMap with fixed or
         * empty values for the rest, and parses the coordinates into the service's lat and lng.
         * Any exception is reported as a failure named getRecordActivity. Examples are no matching
         * row (moveToFirst returns false and getString then throws), a null parent category, or
         * non-numeric coordinates.
         */
        private void getRecordActivity(String id, String strkturId) {
            String selectActivity = "select * from activity where id_activity = ?";
            try {
                SQLiteDatabase db	=	DatabaseHelper.getInstance(	getApplicationContext(),
                        RegisterTable.getInstance().getContracts()).getReadableDatabase();
                Cursor cursor =	db.rawQuery(selectActivity, new String[]{id});
                cursor.moveToFirst();
                Log.d(TAG, "getRecordActivity()");

                // builder must already exist here, which onPreExecute ensures.
                builder.setContentText(getString(R.string.notif_content_getting_activity_data));
                mNotifyManager.notify(idNotif, builder.build());

                int captionActivityIndex = cursor.getColumnIndex("caption_activity");
                int descActivityIndex = cursor.getColumnIndex("description_activity");
                int categoryActivityIndex = cursor.getColumnIndex("id_category");
                int createdByActivityIndex = cursor.getColumnIndex("created_by_activity");
                int createdTimeActivityIndex = cursor.getColumnIndex("created_time_activity");
                int latActivityIndex = cursor.getColumnIndex("latitude_activity");
                int lngActivityIndex = cursor.getColumnIndex("longitude_activity");
                int idStatusActivityIndex = cursor.getColumnIndex("id_status_activity");
                int idPaslonIndex = cursor.getColumnIndex("id_paslon");
                int actor = cursor.getColumnIndex("actor");
                int parentCategoryId = cursor.getColumnIndex("parent_Category_Id");

                String captionActivity = cursor.getString(captionActivityIndex);
                String descActivity = cursor.getString(descActivityIndex);
                String categoryActivity = cursor.getString(categoryActivityIndex);
                String parentCategory = cursor.getString(parentCategoryId);
                String nempoId = cursor.getString(idPaslonIndex);
                String createdByActivity = cursor.getString(createdByActivityIndex);
                String createdTimeActivity = cursor.getString(createdTimeActivityIndex);
                String latActivity = cursor.getString(latActivityIndex);
                String longActivity = cursor.getString(lngActivityIndex);
                String actorId = cursor.getString(actor);
                String idStatusActivity = cursor.getString(idStatusActivityIndex);
                cursor.close();

                Log.d("cekkk", "nempoID" + nempoId);
                mActivityHashMap.put(KEY_ID_ACTIVITY, id);
                Log.d("cekkk", "idparent " + parentCategory+" id_kategori"+categoryActivity);
                // A row with a parent category sends the parent's id as id_cat, and an empty
                // parent sends the row's own category. A null parent makes equals throw, which
                // fails the whole upload through the catch.
                if (parentCategory.equals("")) mActivityHashMap.put(KEY_ID_CATEGORY, categoryActivity);
                else mActivityHashMap.put(KEY_ID_CATEGORY, parentCategory);
                // jenis_pemilihan is always "1", and id_partai, nama_calon and the update fields
                // are always empty. num_photo is filled in after the media rows are counted.
                mActivityHashMap.put(KEY_JENIS_PEMILIHAN, "1");
                mActivityHashMap.put(KEY_ID_PARTAI, "");
                mActivityHashMap.put(KEY_NAMA_CALON, "");
                mActivityHashMap.put(KEY_ID_PASLON, nempoId);
                mActivityHashMap.put(KEY_ACTOR, actorId);
                mActivityHashMap.put(KEY_CAPTION_ACTIVITY, captionActivity);
                mActivityHashMap.put(KEY_DESC_ACTIVITY, descActivity);
                mActivityHashMap.put(KEY_NUM_PHOTO, "");
                mActivityHashMap.put(KEY_LAT_ACTIVITY, latActivity);
                mActivityHashMap.put(KEY_LONG_ACTIVITY, longActivity);
                mActivityHashMap.put(KEY_LOCDESC_ACTIVITY, "");
                mActivityHashMap.put(KEY_COUNTRY_ACTIVITY, "");
                mActivityHashMap.put(KEY_ADMAREA1_ACTIVITY, "");
                mActivityHashMap.put(KEY_ADMAREA2_ACTIVITY, "");
                mActivityHashMap.put(KEY_ADMAREA3_ACTIVITY, "");
                mActivityHashMap.put(KEY_POLITICALMISC_ACTIVITY, "");
                mActivityHashMap.put(KEY_POSTALCODE_ACTIVITY, "");
                mActivityHashMap.put(KEY_CREATEDBY_ACTIVITY, createdByActivity);
                mActivityHashMap.put(KEY_CREATEDTIME_ACTIVITY, createdTimeActivity);
                mActivityHashMap.put(KEY_UPDATEBY_ACTIVITY, "");
                mActivityHashMap.put(KEY_UPDATETIME_ACTIVITY, "");
                mActivityHashMap.put(KEY_ID_STATUS, idStatusActivity);
                mActivityHashMap.put(KEY_STRUKTUR_TNIAD_ID, strkturId);

                // parseDouble rejects null or non-numeric text with an exception, which fails the
                // upload through the catch below.
                lat = Double.parseDouble(latActivity);
                lng = Double.parseDouble(longActivity);



                if(!canceled){
                    // get record photo and start upload
                    getRecordPhotos();
                }

            } catch (Exception e) {
                e.printStackTrace();
                setUploadFailedNotification("gagal upload", "getRecordActivity");
            }
        }

        /**
         * Reads every media row of mIdActivity into mPhotoHashMap, stores the count, builds
         * mJsonObjectActivity from mActivityHashMap, resets the upload counters and starts
         * uploadFile at index 0. With no rows, getString on the empty cursor throws and the catch
         * only prints it, so nothing is uploaded and no failure notification appears.
         */
        private void getRecordPhotos() {
            String selectPhotos = "select * from photos where id_activity = ?";
            try {
                SQLiteDatabase	db	=	DatabaseHelper.getInstance(getApplicationContext(),
                        RegisterTable.getInstance().getContracts()).getReadableDatabase();
                Cursor	cursor	=	db.rawQuery(selectPhotos, new String[]{mIdActivity});
                cursor.moveToFirst();

                // record all activity photos
                Log.d(TAG, "Getting Photos Data");

                builder.setContentText(getString(R.string.notif_content_getting_media_data));
                builder.setOngoing(true);
                mNotifyManager.notify(idNotif, builder.build());

                do {
                    int idPhotoIndex = cursor.getColumnIndex("id_photo");
                    int idActIndex = cursor.getColumnIndex("id_activity");
                    int captionPhotoIndex = cursor.getColumnIndex("caption_photo");
                    int descPhotoIndex = cursor.getColumnIndex("description_photo");
                    int pathPhotoIndex = cursor.getColumnIndex("path_photo");
                    int type_mediaIndex = cursor.getColumnIndex("type_media");

                    String photoId = cursor.getString(idPhotoIndex);
                    String idAct = cursor.getString(idActIndex);
                    String photoCaption = cursor.getString(captionPhotoIndex);
                    String photoDesc = cursor.getString(descPhotoIndex);
                    String photoPath = cursor.getString(pathPhotoIndex);
                    String media_type = cursor.getString(type_mediaIndex);

                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("id", photoId);
                    hashMap.put("id_act", idAct);
                    // A null caption or description is stored as an empty string, so both keys are
                    // always present in the item's map.
                    hashMap.put("caption", photoCaption == null ? "" : photoCaption);
                    hashMap.put("desc", photoDesc == null ? "" : photoDesc);
                    hashMap.put("path", photoPath);

                    System.out.println(" MEDIA TYPE NYA "+media_type + " PATH "+ photoPath);

                    // Only the exact text VIDEO gets an orientation entry here. uploadFile's PHOTO
                    // test ignores case, so any other non-PHOTO value is still uploaded as a video
                    // but without orientation.
                    if(media_type.equals("VIDEO")){
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(photoPath);
                        String rotasinya = "";
                        // Orientation is derived only up to KitKat: rotation 90 maps to port, 180
                        // to land180, 270 to port270, and anything else to land. Below
                        // JELLY_BEAN_MR1 the rotation cannot be read, stays empty and gives land;
                        // above KitKat every video is land.
                        if(Build.VERSION.SDK_INT	<=	Build.VERSION_CODES.KITKAT) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                                rotasinya = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

                            hashMap.put("orientation", "land");

                            if (rotasinya.equals("90")) {
                                System.out.println("MASUK ORIENTATION PORT");
                                hashMap.put("orientation", "port");
                            } else if (rotasinya.equals("180")) {
                                System.out.println("MASUK ORIENTATION LAND180");
                                hashMap.put("orientation", "land180");
                            } else if (rotasinya.equals("270")) {
                                System.out.println("MASUK ORIENTATION PORT270");
                                hashMap.put("orientation", "port270");
                            } else {
                                System.out.println("MASUK ORIENTATION LAND");
                                hashMap.put("orientation", "land");
                            }
                        } else {
                            System.out.println("MASUK ORIENTATION LOLIPOP");
                            hashMap.put("orientation", "land");
                        }
                    }


                    hashMap.put("file_name", "");
                    hashMap.put("media_type", media_type);
                    mPhotoHashMap.add(hashMap);
                } while (cursor.moveToNext());
                cursor.close();

                // num_photo counts all media rows, photos and videos alike.
                mPhotosSize = mPhotoHashMap.size();
                Log.d(TAG, "mPhotosSize: "+mPhotosSize);

                mActivityHashMap.put(KEY_NUM_PHOTO, String.valueOf(mPhotosSize));

                // The JSON is a snapshot of the map at this point. Android's JSONObject.put
                // removes a key whose value is null, so a null column such as id_paslon is left
                // out rather than sent as null.
                mJsonObjectActivity = new JSONObject();
                mJsonObjectActivity.put(KEY_ID_ACTIVITY, mActivityHashMap.get(KEY_ID_ACTIVITY));
                mJsonObjectActivity.put(KEY_ID_CATEGORY, mActivityHashMap.get(KEY_ID_CATEGORY));
                mJsonObjectActivity.put(KEY_CAPTION_ACTIVITY, mActivityHashMap.get(KEY_CAPTION_ACTIVITY));
                mJsonObjectActivity.put(KEY_DESC_ACTIVITY, mActivityHashMap.get(KEY_DESC_ACTIVITY));
                mJsonObjectActivity.put(KEY_NUM_PHOTO, mActivityHashMap.get(KEY_NUM_PHOTO));
                mJsonObjectActivity.put(KEY_LAT_ACTIVITY, mActivityHashMap.get(KEY_LAT_ACTIVITY));
                mJsonObjectActivity.put(KEY_LONG_ACTIVITY, mActivityHashMap.get(KEY_LONG_ACTIVITY));
                mJsonObjectActivity.put(KEY_LOCDESC_ACTIVITY, mActivityHashMap.get(KEY_LOCDESC_ACTIVITY));
                mJsonObjectActivity.put(KEY_COUNTRY_ACTIVITY, mActivityHashMap.get(KEY_COUNTRY_ACTIVITY));
                mJsonObjectActivity.put(KEY_ADMAREA1_ACTIVITY, mActivityHashMap.get(KEY_ADMAREA1_ACTIVITY));
                mJsonObjectActivity.put(KEY_ADMAREA2_ACTIVITY, mActivityHashMap.get(KEY_ADMAREA2_ACTIVITY));
                mJsonObjectActivity.put(KEY_ADMAREA3_ACTIVITY, mActivityHashMap.get(KEY_ADMAREA3_ACTIVITY));
                mJsonObjectActivity.put(KEY_POLITICALMISC_ACTIVITY, mActivityHashMap.get(KEY_POLITICALMISC_ACTIVITY));
                mJsonObjectActivity.put(KEY_POSTALCODE_ACTIVITY, mActivityHashMap.get(KEY_POSTALCODE_ACTIVITY));
                mJsonObjectActivity.put(KEY_CREATEDBY_ACTIVITY, mActivityHashMap.get(KEY_CREATEDBY_ACTIVITY));
                mJsonObjectActivity.put(KEY_CREATEDTIME_ACTIVITY, mActivityHashMap.get(KEY_CREATEDTIME_ACTIVITY));
                mJsonObjectActivity.put(KEY_UPDATEBY_ACTIVITY, mActivityHashMap.get(KEY_UPDATEBY_ACTIVITY));
                mJsonObjectActivity.put(KEY_UPDATETIME_ACTIVITY, mActivityHashMap.get(KEY_UPDATETIME_ACTIVITY));
                mJsonObjectActivity.put(KEY_ID_STATUS, mActivityHashMap.get(KEY_ID_STATUS));
                mJsonObjectActivity.put(KEY_STRUKTUR_TNIAD_ID, mActivityHashMap.get(KEY_STRUKTUR_TNIAD_ID));
                mJsonObjectActivity.put(KEY_ID_PASLON, mActivityHashMap.get(KEY_ID_PASLON));
                mJsonObjectActivity.put(KEY_ACTOR, mActivityHashMap.get(KEY_ACTOR));
                mJsonObjectActivity.put(KEY_JENIS_PEMILIHAN, mActivityHashMap.get(KEY_JENIS_PEMILIHAN));
                mJsonObjectActivity.put(KEY_ID_PARTAI, mActivityHashMap.get(KEY_ID_PARTAI));
                mJsonObjectActivity.put(KEY_NAMA_CALON, mActivityHashMap.get(KEY_NAMA_CALON));

                Log.d("ceeekk", "hasmappp " + mActivityHashMap.get(KEY_ID_ACTIVITY));

                // Both counters restart at 0, so uploadFile begins with the first item.
                mCounter    = 0;
                mCounterSuccess = 0;
                if(!canceled){
                    uploadFile();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Posts the activity JSON, with the device name added, through a Volley
         * SaveActivityRequest and waits up to 30 seconds on the future. Volley delivers results on
         * the main thread while get blocks, so this must run off the main thread; its callers here
         * run in doInBackground or on the retry thread. A true success, or a false success whose
         * error contains Duplicate, moves on to uploadPhotosInfo.
         */
        private void uploadActivityInfo() {
            RequestParams requestParams = new RequestParams();
            Log.d("cekkk", "manadataasssss " + LocationRecorderService.getDeviceName().toString());
            try {
                // mJsonObjectActivity is reused, so a retry writes device again over the same key.
                mJsonObjectActivity.put("device", LocationRecorderService.getDeviceName());
            } catch (JSONException e) {
                Log.d("cekkk", "yanglainnn " + e.getMessage().toString());
                e.printStackTrace();
            }

            Log.d("cekkk", "isiiiiidataaa " + mJsonObjectActivity.toString());
            requestParams.put("data", mJsonObjectActivity.toString());

            RequestFuture<JSONObject> future = RequestFuture.newFuture();
            try {
                SaveActivityRequest saveActivityRequest = SaveActivityRequest.instances	(getApplicationContext(),
                        future, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: ", error);
                    }
                }, new	ResponseListener<JSONObject,	VolleyError>() {
                    @Override
                    public void processResponse(JSONObject response)	{
                        Log.d(TAG, "processResponse: "+response);
                    }
                    @Override
                    public void processErrorResponse(VolleyError error)	{
                        Log.e(TAG, "processErrorResponse: ", error);

                    }
                }, mJsonObjectActivity.toString());



                Log.d(TAG, "Uploading Activity Data onStart()");

                if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                    mNotifyManager.createNotificationChannel(mChannel);

                    Notification	notification	=	new	Notification.Builder(UploadService.this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(
                                BitmapFactory.decodeResource(
                                    mContext.getResources(),
                                    R.mipmap.ic_launcher))
                            .setContentText(getString(R.string.notif_title_uploading_activity))
                            .setChannelId(CHANNEL_ID)
                            .build();
                    mNotifyManager.notify(notifyID,	notification);
                }

                builder.setContentText(getString(R.string.notif_title_uploading_activity));
                mNotifyManager.notify(idNotif, builder.build());

                mRequestQueue.add(saveActivityRequest);
                // A timeout, an interruption or a request error surfaces here as an exception and
                // goes to the outer catch.
                JSONObject response = future.get(30, TimeUnit.SECONDS);

                Log.d(TAG, "Uploading Activity Data onSuccess() " + response.toString());
                try {
                    String status = response.getString("success");
                    // success must be exactly "true" here, while "false" is matched ignoring case.
                    // Any other value ends the method with no next step and no failure notice.
                    if(status.equals("true")){

                        if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                            mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                            mNotifyManager.createNotificationChannel(mChannel);

                            Notification	notification	=	new	Notification.Builder(UploadService.this)
                                    .setSmallIcon(R.mipmap.ic_launcher)
                                    .setLargeIcon(
                                        BitmapFactory.decodeResource(
                                            mContext.getResources(),
                                            R.mipmap.ic_launcher)
                                    )
                                    .setContentText("upload aktifitas berhasil")
                                    .setChannelId(CHANNEL_ID)
                                    .build();
                            mNotifyManager.notify(notifyID,	notification);
                        }

                        builder.setContentText("upload aktifitas berhasil");
                        Log.d(TAG, "Uploading Activity Data onSuccess(): " + status);

                        // The per-item info counters restart at 0 only on a plain success. On the
                        // Duplicate branch they keep their current values, which are 0 on a first
                        // pass because int fields start at 0.
                        mCounterPhotoInfo = 0;
                        mCounterPhotoInfoSuccess = 0;
                        if(!canceled){
                            uploadPhotosInfo();
                        }

                    } else if (status.equalsIgnoreCase("false"))
                    {
                        String error = response.getString("error");
                        // getString throws when error is absent, which lands in the JSONException
                        // catch and fails the step. An error containing Duplicate is treated like
                        // success, and the chain continues.
                        if(error != null && error.contains("Duplicate")){
                            // continue to uploadPhotosInfo
                            if(!canceled){
                                uploadPhotosInfo();
                            }
                        } else {
                            Log.d(TAG, "Uploading Activity Data notSuccess(): " + status);

                            attemptUploadActivityInfo++;
                            // With the maximum at 1, the first failure goes straight to the else
                            // branch: the progress notification is removed and the failure
                            // notification carries the server's error text.
                            if (attemptUploadActivityInfo < maxAttemptUploadActivityInfo) {
                               builder.setContentText("upload aktifitas gagal, sedang coba mengirim ulang");

                                Log.d(TAG, "Resending uploadActivityInfo - attemptUploadActivityInfo: " + attemptUploadActivityInfo);

                                uploadActivityInfo();
                            } else {

                                builder.setContentText("upload aktifitas gagal");

                                Log.d(TAG, "max resending uploadActivityInfo trial reached ver1: " + attemptUploadActivityInfo);

                                mNotifyManager.cancel(idNotif);
                                Log.d(TAG, "CANCEL NOTIF ");
                                setUploadFailedNotification(error, METHOD_UPLOAD_ACTIVITY_INFO);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    builder.setContentText("upload aktifitas gagal");

                    Log.d(TAG, "max resending uploadActivityInfo trial reached ver1: " + attemptUploadActivityInfo);

                    mNotifyManager.cancel(idNotif);
                    Log.d(TAG, "CANCEL NOTIF ");
                    setUploadFailedNotification("gagal upload", METHOD_UPLOAD_ACTIVITY_INFO);
                }
            } catch (Exception e) {
                Log.d(TAG, "Uploading Activity Data onFailure()");
                e.printStackTrace();

                // The same limit applies to transport failures: a count of 1 is not below 1, so
                // the step fails without resending.
                attemptUploadActivityInfo++;

                if (attemptUploadActivityInfo < maxAttemptUploadActivityInfo) {
                    Log.d(TAG, "Resending uploadActivityInfo - attemptUploadActivityInfo: " + attemptUploadActivityInfo);

                    uploadActivityInfo();
                } else {
                    Log.d(TAG, "max resending uploadActivityInfo trial reached ver2 : " + attemptUploadActivityInfo);

                    mNotifyManager.cancel(idNotif);
                    Log.d(TAG, "CANCEL NOTIF ver2");
                    setUploadFailedNotification("gagal upload", METHOD_UPLOAD_ACTIVITY_INFO);
                }
            }

        }

        /**
         * Sends the info map of mPhotoHashMap[mCounterPhotoInfo] through UploadMediaInfoRequest,
         * with true for a photo and false for a video, waits up to 30 seconds, then recurses to
         * the next item on success. As in uploadFile, the early returns leave the final block to
         * the last item's call or a failing call. There, a full success count marks the activity
         * sent, clears sIsRun, unregisters the receivers and posts the completion notification.
         */
        private void uploadPhotosInfo() {
            Log.d(TAG, "UploadPhotosInfo init");
            Log.d(TAG, "UploadPhotosInfo id: "+mPhotoHashMap.size() + " "+mCounterPhotoInfo);
            Log.d(TAG, "UploadPhotosInfo id: "
                    +mPhotoHashMap.get(mCounterPhotoInfo).get("id")+" "
                    +mPhotoHashMap.get(mCounterPhotoInfo).get("id_act")+" "
                    +mPhotoHashMap.get(mCounterPhotoInfo).get("caption")
            );

            // As in uploadFile, anything but PHOTO (ignoring case) is handled as a video.
            String typeMedia = mPhotoHashMap.get(mCounterPhotoInfo).get("media_type");
            String targetUrl = "";
            String statusTye = "";
            boolean statuses = true;
            if(typeMedia.equalsIgnoreCase("PHOTO")){
                targetUrl = "http://"+ipAddress+"/photo/savedata";
                statusTye = "Photo";
                statuses = true;
            } else {
                targetUrl = "http://"+ipAddress+"/video/savedata";
                statusTye = "Video";
                statuses = false;
            }

            RequestFuture<String> future = RequestFuture.newFuture();
            Log.d(TAG, "cek isi upload bos " + String.valueOf(mPhotoHashMap.get(mCounterPhotoInfo)) );

            UploadMediaInfoRequest uploadMediaInfoRequest = UploadMediaInfoRequest.instances(getApplicationContext(),
                    statuses, mPhotoHashMap.get(mCounterPhotoInfo), future, future);
            mRequestQueue.add(uploadMediaInfoRequest);

            Log.d(TAG, "UploadPhotosInfo onStart()");

            if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                mNotifyManager.createNotificationChannel(mChannel);

                Notification	notification	=	new	Notification.Builder(UploadService.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                mContext.getResources(),
                                R.mipmap.ic_launcher))
                        .setContentText(getString(R.string.notif_content_uploading)+statusTye+getString(R.string.notif_content_info) + (mCounterPhotoInfo + 1) + getString(R.string.notif_content_of) + mPhotoHashMap.size())
                        .setChannelId(CHANNEL_ID)
                        .build();
                mNotifyManager.notify(notifyID,	notification);
            }

            builder.setContentText(getString(R.string.notif_content_uploading)+statusTye+getString(R.string.notif_content_info) + (mCounterPhotoInfo + 1) + getString(R.string.notif_content_of) + mPhotoHashMap.size());
            mNotifyManager.notify(idNotif,	builder.build());
            try {
                String response = future.get(30, TimeUnit.SECONDS);
                JSONObject jsonObject = new JSONObject(response);

                Log.d(TAG, "UploadPhotosInfo onSuccess()");
                Log.d(TAG, "UploadPhotosInfo responsnya : "+response);

                try {
                    String statusUpload = jsonObject.getString("success");

                    if (statusUpload.equals("true")){
                        mCounterPhotoInfoSuccess++;

                        // Items advance only after acceptance. With three items, the calls for
                        // indices 0 and 1 recurse and return, and index 2 falls through to the
                        // final check.
                        if (mCounterPhotoInfo < mPhotoHashMap.size() - 1) {
                            mCounterPhotoInfo++;
                            uploadPhotosInfo();
                            return;
                        }
                    } else if(statusUpload.equals("false")){
                        String error = jsonObject.getString("error");
                        if(error != null && error.contains("Duplicate")){
                            // A Duplicate error counts as accepted, so the item is not resent and
                            // still adds to the success count.
                            mCounterPhotoInfoSuccess++;
                            if (mCounterPhotoInfo < mPhotoHashMap.size() - 1) {
                                mCounterPhotoInfo++;
                                uploadPhotosInfo();
                                return;
                            }
                        } else {
                            attemptUploadPhotosInfo++;

                            if (attemptUploadPhotosInfo < maxAttemptUploadPhotosInfo) {
                                Log.d(TAG, "Resending uploadPhotosInfo - attemptUploadPhotosInfo: " + attemptUploadPhotosInfo);

                                uploadPhotosInfo();
                                return;
                            } else {
                                Log.d(TAG, "max resending uploadPhotosInfo trial reached : " + attemptUploadPhotosInfo);

                                setUploadFailedNotification(error, METHOD_UPLOAD_PHOTOS_INFO);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "max resending uploadPhotosInfo trial reached : " + attemptUploadPhotosInfo);
                    // This catch does not count an attempt. A missing success or error key on a
                    // first pass (counter 0, maximum 1) therefore posts no failure notification,
                    // and the method falls to the final block with a short success count.
                    if(attemptUploadPhotosInfo == maxAttemptUploadPhotosInfo){
                        if (mCounterPhotoInfoSuccess > 0)
                            setUploadFailedUploadSomeImageNotification("Laporan berhasil, tetapi tidak seluruh file terkirim", METHOD_UPLOAD_PHOTOS_INFO);
                        else
                            setUploadFailedNotification("gagal upload", METHOD_UPLOAD_PHOTOS_INFO);
                    }
                    Log.d(TAG, "uploadPhotosInfo gagal upload kirim " + e.getMessage());
                }
            } catch (Exception e) {
                Log.d(TAG, "UploadPhotosInfo gagal " + e.getMessage());
                e.printStackTrace();

                // A timeout or request error counts an attempt. At the limit, a partial-result
                // notice is posted if earlier items were accepted, otherwise a plain failure.
                attemptUploadPhotosInfo++;

                if (attemptUploadPhotosInfo < maxAttemptUploadPhotosInfo) {
                    Log.d(TAG, "Resending uploadPhotosInfo - attemptUploadPhotosInfo: " + attemptUploadPhotosInfo);

                    uploadPhotosInfo();
                    return;
                } else {
                    Log.d(TAG, "max resending uploadPhotosInfo trial reached : " + attemptUploadPhotosInfo);

                    if (mCounterPhotoInfoSuccess > 0)
                        setUploadFailedUploadSomeImageNotification("Laporan berhasil, tetapi tidak seluruh file terkirim", METHOD_UPLOAD_PHOTOS_INFO);
                    else
                        setUploadFailedNotification("gagal upload", METHOD_UPLOAD_PHOTOS_INFO);
                }
            }

            Log.d(TAG, "UploadPhotosInfo onFinish()");

            // Only acceptance of every item completes the upload. The ACTION_MyIntentService
            // broadcast and the ACTION_UPDATE_ICON false broadcast tell the rest of the app it has
            // finished.
            if (mCounterPhotoInfoSuccess == mPhotoHashMap.size()) {

                Intent intents = new Intent();
                intents.setAction(ACTION_MyIntentService);
                intents.addCategory(Intent.CATEGORY_DEFAULT);
                intents.putExtra(EXTRA_KEY_OUT, sExtraOut);
                sendBroadcast(intents);

                if (Build.VERSION.SDK_INT >=    Build.VERSION_CODES.O)  {
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mNotifyManager.createNotificationChannel(mChannel);

                    Notification    notification    =   new Notification.Builder(UploadService.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                            R.mipmap.ic_launcher))
                        .setColor(UploadService.this.getColor(R.color.white))
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(getString(R.string.notif_title_upload_complete))
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setProgress(0,  0, false)
                        .setChannelId(CHANNEL_ID)
                        .build();
                    mNotifyManager.notify(notifyID, notification);
                }

                builder = new NotificationCompat.Builder(UploadService.this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.notif_title_upload_complete))
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setProgress(0, 0, false);

                mNotifyManager.notify(idNotif, builder.build());

                SQLiteDatabase	db	=	DatabaseHelper.getInstance(getApplicationContext(),
                        RegisterTable.getInstance().getContracts()).getWritableDatabase();
                // The sent flag is stored as "1"; this is the only place where the activity is
                // marked sent.
                helperActivity.updateIsSent(db, mIdActivity, "1");

                sIsRun = false;
                // The receivers are released here and on the cancel action. The completion
                // notification carries no retry or cancel intents, so none of them is needed after
                // this.
                getApplicationContext().unregisterReceiver(uploadFailedReceiver);
                getApplicationContext().unregisterReceiver(cancelReceiver);
                getApplicationContext().unregisterReceiver(resetReceiver);

                Log.e(TAG, "Upload beres onPostExecute -1");
                Intent intent = new Intent();
                intent.putExtra(getString(R.string.extra_upload_state), false);
                intent.setAction(ACTION_UPDATE_ICON);
                sendBroadcast(intent);

            } else {
                Log.d(TAG, "uploadPhotosInfo masuk sini " + mCounterPhotoInfoSuccess);
                // On a partial stop only the builder's text changes; the builder is not posted
                // again here, so the idNotif notification keeps what the failure path posted.
                if (mCounterPhotoInfoSuccess > 0){
                    if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                        mNotifyManager.createNotificationChannel(mChannel);

                        Notification	notification	=	new	Notification.Builder(UploadService.this)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                    R.mipmap.ic_launcher))
                                .setContentText(mCounterPhotoInfoSuccess + " foto yg berhasi diunggah")
                                .setChannelId(CHANNEL_ID)
                                .build();
                        mNotifyManager.notify(notifyID,	notification);
                    }

                    builder.setContentText(mCounterPhotoInfoSuccess + " foto yg berhasi diunggah");
                }
            }
        }

        /**
         * Shows a failure notification whose tap broadcasts ACTION_RETRY with the failed step's
         * name and whose dismissal broadcasts ACTION_CANCEL, then broadcasts upload state false
         * and sets the activity back to draft. Both pending intents use idNotif as the request
         * code; their actions differ, so neither replaces the other. FLAG_ONE_SHOT lets each one
         * fire only once.
         */
        private void setUploadFailedNotification(String info, String methodName){
            Intent intent = new Intent();
            intent.setAction(ACTION_RETRY);
            intent.putExtra("method", methodName);
            PendingIntent pendingIntentRetry = PendingIntent.getBroadcast(getApplicationContext(), idNotif, intent, PendingIntent.FLAG_ONE_SHOT);

            Intent intentCancel = new Intent();
            intentCancel.setAction(ACTION_CANCEL);
            PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(getApplicationContext(), idNotif, intentCancel, PendingIntent.FLAG_ONE_SHOT);


            if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                mNotifyManager.createNotificationChannel(mChannel);

                Notification	notification	=	new	Notification.Builder(UploadService.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                mContext.getResources(),
                                R.mipmap.ic_launcher
                            )
                        )
                        .setContentTitle(getString(R.string.notif_title_upload_failed))
                        .setContentText(info)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setContentIntent(pendingIntentRetry)
                        .setDeleteIntent(pendingIntentCancel)
                        .setChannelId(CHANNEL_ID)
                        .build();
                mNotifyManager.notify(notifyID,	notification);
            }

            // setAutoCancel removes the notification when it is tapped, so a tap sends only the
            // retry; swiping it away sends the cancel instead.
            builder = new	NotificationCompat.Builder(UploadService.this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(getString(R.string.notif_title_upload_failed))
                            .setContentText(info)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setContentIntent(pendingIntentRetry)
                            .setDeleteIntent(pendingIntentCancel)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(info));

            mNotifyManager.notify(idNotif,	builder.build());

            Intent intentState = new Intent();
            intentState.putExtra(getString(R.string.extra_upload_state), false);
            intentState.setAction(ACTION_UPDATE_ICON);
            sendBroadcast(intentState);

            SQLiteDatabase db	=	DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getWritableDatabase();
            // Draft lets the activity be sent again later. A retry of the media step sets it back
            // to sending when uploadFile runs.
            helperActivity.updateIsDraft(db, mIdActivity);
        }


        /**
         * Works like setUploadFailedNotification but is titled as complete, for the case where
         * some files were accepted before the failure. The retry and cancel intents still let the
         * user resend the rest.
         */
        private void setUploadFailedUploadSomeImageNotification(String info, String methodName){

            Intent intent = new Intent();
            intent.setAction(ACTION_RETRY);
            intent.putExtra("method", methodName);
            PendingIntent pendingIntentRetry = PendingIntent.getBroadcast(getApplicationContext(), idNotif, intent, PendingIntent.FLAG_ONE_SHOT);

            Intent intentCancel = new Intent();
            intentCancel.setAction(ACTION_CANCEL);
            PendingIntent pendingIntentCancel = PendingIntent.getBroadcast(getApplicationContext(), idNotif, intentCancel, PendingIntent.FLAG_ONE_SHOT);


            if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                mNotifyManager.createNotificationChannel(mChannel);

                Notification	notification	=	new	Notification.Builder(UploadService.this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setLargeIcon(
                            BitmapFactory.decodeResource(
                                mContext.getResources(),
                                R.mipmap.ic_launcher)
                        )
                        .setContentTitle(getString(R.string.notif_title_upload_complete))
                        .setContentText(info)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setContentIntent(pendingIntentRetry)
                        .setDeleteIntent(pendingIntentCancel)
                        .setChannelId(CHANNEL_ID)
                        .build();
                mNotifyManager.notify(notifyID,	notification);
            }

            builder = new	NotificationCompat.Builder(UploadService.this)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(getString(R.string.notif_title_upload_complete))
                            .setContentText(info)
                            .setAutoCancel(true)
                            .setOngoing(false)
                            .setContentIntent(pendingIntentRetry)
                            .setDeleteIntent(pendingIntentCancel)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(info));

            mNotifyManager.notify(idNotif,	builder.build());

            Intent intentState = new Intent();
            intentState.putExtra(getString(R.string.extra_upload_state), false);
            intentState.setAction(ACTION_UPDATE_ICON);
            sendBroadcast(intentState);

            SQLiteDatabase db	=	DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getWritableDatabase();
            helperActivity.updateIsDraft(db, mIdActivity);
        }

        /**
         * One class serves all three registered actions and dispatches on the received action:
         * retry, cancel, or anything else, which can only be the reset action because these three
         * are the only ones registered.
         */
        public class	UploadFailedReceiver	extends BroadcastReceiver {


            @Override
            public void onReceive(Context context,	Intent intent)	{
                String action	=	intent.getAction();

                String methodName = intent.getStringExtra("method");

                if (ACTION_RETRY.equals(action))	{


                    // Clearing canceled lets a retry proceed even after a confirmed cancel.
                    canceled = false;


                    Intent intents = new Intent();
                    intents.putExtra(getString(R.string.extra_upload_state), false);
                    intents.setAction(ACTION_UPDATE_ICON);
                    sendBroadcast(intents);

                    if (Build.VERSION.SDK_INT >=	Build.VERSION_CODES.O)	{
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                        mNotifyManager.createNotificationChannel(mChannel);

                        Notification	notification	=	new	Notification.Builder(UploadService.this)
                                .setContentTitle(getString(R.string.notif_title_uploading_activity))
                                .setOngoing(true)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setLargeIcon(
                                    BitmapFactory.decodeResource(
                                        mContext.getResources(),
                                        R.mipmap.ic_launcher))
                                .setChannelId(CHANNEL_ID)
                                .build();
                        mNotifyManager.notify(notifyID,	notification);
                    }

                    // The shared builder is replaced, so later steps update this fresh in-progress
                    // notification instead of the failure one.
                    builder = new NotificationCompat.Builder(UploadService.this);
                    builder.setContentTitle(getString(R.string.notif_title_uploading_activity))
                            .setOngoing(true)
                            .setSmallIcon(R.mipmap.ic_launcher);

                    // Notifications on these old versions needed a content intent.
                    if (Build.VERSION.SDK_INT	<=	Build.VERSION_CODES.GINGERBREAD_MR1)	{
                        PendingIntent contentIntent	=	PendingIntent.getActivity(UploadService.this,	0,	null,	0);
                        builder.setContentIntent(contentIntent);
                    }
                    mNotifyManager.notify(idNotif,	builder.build());

                    // set default trial
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // onReceive runs on the main thread and the steps block on network
                            // futures, so they run on a new thread. Each branch resets its attempt
                            // counter and resumes its step from the current index. The retry
                            // intent always carries method, set by the failure notification; a
                            // name that matches no branch, such as getRecordActivity, does
                            // nothing.
                            if(methodName.equals(METHOD_UPLOAD_PHOTOS)){
                                attemptUploadPhoto = 0;

                                uploadFile();

                            }
                            else if(methodName.equals(METHOD_GET_STREET_NAME)) {
                                attemptGetStreetName = 0;

                                getStreetName(lat, lng);

                            }  else if(methodName.equals(METHOD_UPLOAD_PHOTOS_INFO))  {
                                attemptUploadPhotosInfo = 0;

                                uploadPhotosInfo();

                            } else if( methodName.equals(METHOD_UPLOAD_ACTIVITY_INFO)) {
                                attemptUploadActivityInfo = 0;

                                uploadActivityInfo();
                            }
                        }
                    }).start();

                } else if(ACTION_CANCEL.equals(action)){
                    // The cancel action, sent when the failure notification is dismissed, only
                    // removes the notification and unregisters the receivers. The activity stays
                    // in draft and nothing is sent to the server.
                    mNotifyManager.cancel(idNotif);
                    getApplicationContext().unregisterReceiver(uploadFailedReceiver);
                    getApplicationContext().unregisterReceiver(cancelReceiver);
                    getApplicationContext().unregisterReceiver(resetReceiver);
                } else {
                    // The reset action runs cancelTask on its own thread, because cancelTask waits
                    // on a network future.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            cancelTask();
                        }
                    }).start();
                }

            }
        }
    }
}
