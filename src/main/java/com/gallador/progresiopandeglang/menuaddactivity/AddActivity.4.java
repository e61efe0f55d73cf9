package com.gallador.progresiopandeglang.menuaddactivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.gallador.api.retrofit.ApiUtils;
import com.gallador.api.retrofit.PilkadaJatimApi;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.CategoryContract;
import com.gallador.db.contract.PaslonContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.contract.StatusContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.dialog.ListLocationAdapter;
import com.gallador.login.dialog.PickDateDialog;
import com.gallador.progresiopandeglang.CustomArrayList;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.adapter.PictureListAdapter;
import com.gallador.progresiopandeglang.constant.Type;
import com.gallador.progresiopandeglang.dialog.CategoryDialog;
import com.gallador.progresiopandeglang.dialog.PickMediaDialog;
import com.gallador.progresiopandeglang.dialog.PickPaslonDialog;
import com.gallador.progresiopandeglang.dialog.PickSourceMediaDialog;
import com.gallador.progresiopandeglang.util.ImageCache;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.isas.module.getmedia.GetMediaActivity;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import org.json.JSONObject;

public class AddActivity extends AppCompatActivity implements
        GoogleApiClient.ConnectionCallbacks,
        ListLocationAdapter.AreaSelected,
        PickDateDialog.OnPickDateListener,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        DialogInterface.OnClickListener,
        PictureListAdapter.OnPictureSelectedListener,
        CustomArrayList.OnSizeChange,
        Response.ErrorListener,
        Response.Listener<JSONObject>,
        PickMediaDialog.OnPickListener,
        PickSourceMediaDialog.OnPickSourceListener,
        CategoryDialog.OnPickCategoryListener,
        PickPaslonDialog.OnPickPaslonListener,
        RadioGroup.OnCheckedChangeListener,
        AddActivityListener
{

    private DatabaseHelper mDb;
    ActivityContract helperActivity;
    StatusContract helperStatus;
    CategoryContract helperCategory;
    PaslonContract helperPaslon;
    PhotoContract helperPhotos;
    SharedPreferences sharedP;
    /**
     * These are static, so the capture target paths belong to the class rather than the instance
     * and outlive a recreated activity in the same process.
     */
    private static Uri sPathFromPhotoUri;
    private static Uri sPathFromVideoUri;
    SharedPreferences.Editor shareEdit;

    //Toolbar
    private Toolbar mToolBar;

    private static String sPathFromVideo;
    private static String sPathFromPhoto;
    public String sPathFromPhoto2;

    private RequestQueue mRequestQueue;

    private static int UPDATE_INTERVAL = 100;
    private static int FATEST_INTERVAL = 100;
    private static int DISPLACEMENT = 1;

    //Receiver
    private LocationUpdateReceive mLocationUpdateReceive;

    //Api
    private PilkadaJatimApi pilkadaJatimApi;

    private PickSourceMediaDialog pickSourceMediaDialog;
    Intent intent;

    public ArrayList<List<String>> twoDimPaslon;
    public ArrayList<List<String>> twoDimCategory;

    private RadioGroup rgAddActivity;
    Spinner spinnerMediaType;

    private TextView tvKecamatan;
    private TextView tvKeluraha;
    private TextView tvRt;

    private String districtID = "";
    private String villageID = "";
    private String rtID = "";

    public class LocationUpdateReceive extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            intent.getStringExtra("ProvService");
            // A reading of exactly 0,0 counts as "no fix yet". A fix is shown as soon as either
            // coordinate is non-zero.
            if(lat != 0 || lng != 0) {
                // Locale.US keeps the decimal separator a dot whatever the device locale is. Five
                // places means -6.3123456 shows as "-6.31235".
                DecimalFormat df = new DecimalFormat("#0.00000",
                        new DecimalFormatSymbols(Locale.US));

                textViewLocation.setText(df.format(lat) + ", " + df.format(lng));
                Log.d("cekkk", "isiLat " + lat + " longgg " + lng);

                getStreetName(lat, lng, "service");
            }
        }
    }

    private ImageFetcher mImageFetcher;
    private int mImageThumbSize;

    private String statusRes;

    //GoogleApiClient
    public double lat, lng;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    private SQLiteDatabase db;

    private String ins_bidang;
    private String ins_subbidang;

    private String judul_laporan;
    private String link;

    private String urlImage;

    public String ins_key = "";
    public String main_key = "";

    public String ins_kec = "";
    public String ins_kel = "";
    public String ins_rt = "";

    public void runLocationClient(){
        // First we need to check availability of play services
        if (checkPlayServices()) {

            // Building the GoogleApi client
            buildGoogleApiClient();

            createLocationRequest();
        }
    }

    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }


    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            // Play Services unavailability makes this return false either way. The error dialog,
            // using request code 1000, is only shown when the user can resolve the error.
            if (googleApiAvailability.isUserResolvableError(result)) {
                googleApiAvailability.getErrorDialog(this, result,
                        1000).show();
            }
            return false;
        }
        return true;
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // Updates are requested every 100 ms at high accuracy, and only after at least 1 metre of
        // movement.
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FATEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setSmallestDisplacement(DISPLACEMENT);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client stays null when Play Services are unavailable, and then no connection is
        // attempted.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Receiver
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter("com.gallador.progresio2.location.UPDATE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Location broadcasts are received only with this exact action and the default category,
        // so the sender must use the same action string.
        registerReceiver(mLocationUpdateReceive, filter);
    }

    private void unregisterReceiver() {
        unregisterReceiver(mLocationUpdateReceive);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both references come from the same DatabaseHelper instance.
        db = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        mDb = DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts());

        mRequestQueue = Volley.newRequestQueue(getApplicationContext());

        mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);

        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getApplicationContext(), "thumbs");
        cacheParams.setMemCacheSizePercent(0.25f);

        mImageFetcher = new ImageFetcher(getApplicationContext(), mImageThumbSize);
        mImageFetcher.setLoadingImage(R.drawable.ic_no_image_sipokat);
        mImageFetcher.addImageCache(getSupportFragmentManager(), cacheParams);

        // The theme must be set before setContentView so the layout inflates with it.
        setTheme(android.R.style.Theme_Holo_Light_NoActionBar);
        setContentView(R.layout.activity_add);

        pilkadaJatimApi = ApiUtils.getAPIService(this);

        tvKecamatan = (TextView) findViewById(R.id.tvKecamatan);
        tvKeluraha  = (TextView) findViewById(R.id.tvKelurahan);
        tvRt = (TextView) findViewById(R.id.tvRt);

        districtID = getIntent().getStringExtra("kecamatan");
        villageID = getIntent().getStringExtra("kelurahan");
        rtID = getIntent().getStringExtra("rt");

        tvKecamatan.setText(districtID);
        tvKeluraha.setText(villageID);
        tvRt.setText(rtID);

        judul_laporan = getIntent().getStringExtra("judul_laporan");
        ins_bidang    = getIntent().getStringExtra("bidang");

        statusRes     = getIntent().getStringExtra("statusRes");

        ins_subbidang = getIntent().getStringExtra("subbidang");
        link          = getIntent().getStringExtra("link");
        urlImage      = getIntent().getStringExtra("url_image");

        ins_key  = getIntent().getStringExtra("keyinstruksi");
        main_key = getIntent().getStringExtra("ins_key");

        ins_kec = getIntent().getStringExtra("ins_kec");
        ins_kel = getIntent().getStringExtra("ins_kel");
        ins_rt  = getIntent().getStringExtra("ins_rt");

        Log.d("AddActivity", "onCreate isinya euy judul " + judul_laporan);
        Log.d("AddActivity", "onCreate isinya dari Instruksi " + ins_bidang+ " dan "+ins_key+" dari main : "+main_key);

        sharedP = getSharedPreferences("Keypref", Context.MODE_PRIVATE);
        shareEdit = sharedP.edit();

        mToolBar = findViewById(R.id.mainToolbar);

        setSupportActionBar(mToolBar);

        // setSupportActionBar has just installed the toolbar, so an action bar exists for the up
        // button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /*
         * SQLite table helpers
         */
        helperCategory = new CategoryContract();
        helperActivity = new ActivityContract();
        helperPaslon   = new PaslonContract();
        helperPhotos   = new PhotoContract();
        helperStatus   = new StatusContract();

        if (savedInstanceState == null)
        {
            Log.d("AddActivity", "null bro");
            // A fresh screen allows up to 5 media items.
            mNewActMaps = new CustomArrayList(5, this);
        }
        else
        {
            Log.d("AddActivity", "nggak null bro");
            CustomArrayList temp = savedInstanceState.getParcelable("media");
            // After recreation, the saved limit is reused so that a video-mode limit of 1 survives
            // rotation, and the saved items are copied in.
            mNewActMaps = new CustomArrayList(temp.getLimitTotal(), this);
            for(HashMap<String, String> g : temp)
            {
                mNewActMaps.add(g);
            }
        }

        mLocationUpdateReceive = new LocationUpdateReceive();

        registerReceiver();

        initView();

        SharedPreferences preferences = getSharedPreferences("DEMO_TUTORIAL", Context.MODE_PRIVATE);

        // The tutorial runs while the "Add" flag is unset or true, so it appears on first use.
        if (preferences.getBoolean("Add", true)){
            initTutor();
        }

        intent = getIntent();

        // Coordinates are taken from the launching intent only when "prov" is "gps". Otherwise lat
        // and lng stay 0, and the street lookup below is skipped.
        if(intent.getStringExtra("prov") != null){
            if(intent.getStringExtra("prov").equals("gps")){
                lat = intent.getDoubleExtra("lat", 0.0);
                lng = intent.getDoubleExtra("lng", 0.0);
            }
        }

        if(lat != 0 || lng != 0){
            getStreetName(lat, lng, "from main ac");
        }

        // The location client is built after the intent coordinates are read, and onStart connects
        // it.
        runLocationClient();

        getCategory();
        getBidang();
    }

    /**
     * With disable true, the paslon dialog is built first, then the category dialog, then the
     * media dialog.
     */
    private void showDialogPickMedia(Boolean disable){
        if(disable) showPickCategory(disable);
        PickMediaDialog pickMediaDialog = new PickMediaDialog(this, this);
        pickMediaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showPickCategory(boolean disable){
        // Any previous radio selection is cleared before a category is picked again.
        rgAddActivity.clearCheck();

        if(disable) showPickPaslon(disable);

        CategoryDialog categoryDialog = new CategoryDialog(this, twoDimCategory, this);
        categoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showPickPaslon(boolean disable){
        PickPaslonDialog pickPaslonDialog = new PickPaslonDialog(this, twoDimPaslon, this);
        pickPaslonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void showDialog(View view){
        // The order here defines the choice index passed to choiceFile: 0 is gallery and 1 is
        // camera.
        String[] items = {getString(R.string.gallery), getString(R.string.camera)};
        if (view.getId() == R.id.ll_add_media_photo) {
            spinnerMediaType.setSelection(0);
            // Spinner position 0 means photo mode and allows 5 items. Position 1 means video mode
            // and allows 1. choiceFile branches on this position.
            mNewActMaps.setLimit(5);
        } else {
            spinnerMediaType.setSelection(1);
            mNewActMaps.setLimit(1);
        }

        pickSourceMediaDialog = new PickSourceMediaDialog(AddActivity.this, AddActivity.this);

        pickSourceMediaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        pickSourceMediaDialog.show();
    }

    private void galleryAddPic(String paths){

        Uri path = Uri.parse(paths);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File files = null;
        try {
            files = new File(path.getPath());
        } catch (Exception e) {
            Log.e("AddActivity", e.getLocalizedMessage());
        }

        mediaScanIntent.setData(path);
        sendBroadcast(mediaScanIntent);

        // The capture step creates the file up front, so a cancelled capture leaves an empty file.
        // Only a non-empty file is added; otherwise it is deleted.
        if(files.isFile() && files.exists() && files.length() > 0){
            Log.d("AddActivity", "DATA DAPET DARI CAMERA"+path);
            addPhotoToAdapter(path.getPath(), 0);
        }else{
            files.delete();
            Log.e("AddActivity", paths+" is not found picture "+path.getPath());
        }

    }

    private void galleryAddVid(Uri path)
    {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File files = null;
        try {
            files = new File(path.getPath());
        } catch (Exception e) {
            Log.e("AddActivity", e.getLocalizedMessage());
        }

        mediaScanIntent.setData(path);
        sendBroadcast(mediaScanIntent);

        // Same rule as for photos: a zero-length capture file is deleted instead of being added.
        if(files.isFile() && files.exists() && files.length() > 0){
            addPhotoToAdapter(path.getPath(), 0);
        }else{
            files.delete();
            Log.e("AddActivity", path+" is not found video "+path.getPath());
        }

    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture is attempted only when a camera app can handle the intent. Otherwise nothing
        // happens.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            try
            {
                file = createImageFile();
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            if (file != null) {
                // The photo fields are set and the video fields nulled before launching. Photo and
                // video capture both use request code 1, so these fields are what tell the two
                // results apart.
                sPathFromPhoto2 = null;
                // The authority must match a FileProvider declared for this app, otherwise
                // getUriForFile throws IllegalArgumentException.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddActivity.this, "com.gallador.proglubuklinggau.provider", file));
                Log.d("AddActivity", "Created GET CAMERA FOTO"+file.getAbsolutePath());
                sPathFromPhoto2 = file.getAbsolutePath();
                sPathFromPhoto = file.getAbsolutePath();
                sPathFromPhotoUri = Uri.parse( sPathFromPhoto );
                System.out.println("PATH GET PHOTO CAMERA sPathFromPhotoUri: "+sPathFromPhotoUri);
                System.out.println("PATH GET PHOTO CAMERA sPathFromPhoto2: "+sPathFromPhoto2);
                sPathFromVideo  = null;
                sPathFromVideoUri = null;
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    private void dispatchTakeVideoIntent() {
        Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        takeVideoIntent.putExtra("android.intent.extra.screenOrientation", 10);
        if (takeVideoIntent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            try {
                file = createVideoFile();
            } catch (IOException ex) {
                System.out.println("CANT MAKE VIDEO");
            }

            if (file != null) {
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(AddActivity.this, "com.gallador.proglubuklinggau.provider", file));
                // The camera app is asked to stop recording after 30 seconds.
                takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                Log.d("AddActivity", "Created URI"+file.getAbsolutePath());
                // This mirrors the photo branch: the video fields are set and the photo fields
                // nulled before the shared request code 1 is used.
                sPathFromVideo = file.getAbsolutePath();
                sPathFromVideoUri = Uri.parse( sPathFromVideo );
                sPathFromPhoto =  null;
                sPathFromPhotoUri = null;
                takeVideoIntent.putExtra("PATHNYA", file.getAbsolutePath());
                takeVideoIntent.putExtra("time", 30);
                startActivityForResult(takeVideoIntent, 1);
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File mediaStorageDir = new File(com.gallador.progresiopandeglang.ui.Image.DIR_CONTENT);

        File albumFile = new File(mediaStorageDir, imageFileName + ".jpg");

        try {
            // The directory must exist before createNewFile can create the file inside it.
            mediaStorageDir.mkdirs();
            albumFile.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return albumFile;
    }

    @SuppressLint("SimpleDateFormat")
    private static File createVideoFile() throws IOException {
        // Create a video file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String videoFileName = "MP4_" + timeStamp + "_";

        File mediaStorageDir = new File(com.gallador.progresiopandeglang.ui.Image.DIR_CONTENT);

        File albumFile = new File(mediaStorageDir, videoFileName + ".mp4");

        try {
            mediaStorageDir.mkdirs();
            albumFile.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return albumFile;
    }

    /**
     * choice 0 is the gallery and choice 1 is the camera. The active spinner position picks photo
     * or video handling.
     */
    private void choiceFile(int choice) {
        if (spinnerMediaType.getSelectedItemPosition()==0) {
            switch (choice) {
                case 0:
                    Intent intent = new Intent(this, AlbumSelectActivity.class);
                    //set limit on number of images that can be selected
                    intent.putExtra("limit", 5 - mNewActMaps.size());
                    startActivityForResult(intent, 2000);
                    break;
                case 1:
                    try{
                        Intent i = new Intent(getApplicationContext(), GetMediaActivity.class);
                        i.putExtra( "TYPE_CALL_MEDIA", 0 );
                        i.putExtra( "HIDE_GALLERY", true );
                        startActivityForResult(i, 6960);
                    }
                    catch(Exception e)
                    {}
                    break;
                default:
                    break;
            }
        } else if (spinnerMediaType.getSelectedItemPosition()==1) {
            switch (choice){
                case 0:
                    // The video gallery is launched only if some app can handle the pick intent.
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("video/*");
                    if(intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 0);
                    }
                    break;
                case 1:
                    Log.d( "AddActivity", "choiceFile pick camera test bos" );
                    try
                    {
                        dispatchTakeVideoIntent();
                    }
                    catch(Exception e)
                    {}
                default:
                    break;
            }
        }
    }

    /**
     * Returns the DATA column of the first row for a media URI, or null when the resolver returns
     * no cursor.
     */
    public String getPathVideo(Uri uri){
        String[] dataloc = { MediaStore.Video.Media.DATA };
        getContentResolver();
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, dataloc, null, null, null);

        if(cursor != null)
        {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        }
        else{
            return null;
        }
    }

    private CustomArrayList mNewActMaps;

    private void addPhotoToAdapter(Uri uri, int duration){
            HashMap<String, String> newActMap = new HashMap<>();
            String fileMime;
            Log.d("AddActivity", uri.toString());
            System.out.println("URINYA "+uri);
            String pathPhoto = "";
            if(uri.toString().contains("file://")) {
                pathPhoto = uri.toString().substring(7, uri.toString().length());
            } else {
                // Content URIs are resolved to a path only on KitKat and newer. Older versions get
                // an empty path.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    pathPhoto = getPath(getApplicationContext(), uri);
                } else {
                    pathPhoto = "";
                }
            }
            newActMap.put("path_photo",pathPhoto );
            newActMap.put("id_photo", UUID.randomUUID().toString());
            newActMap.put("IS_PICKED", "UNCLICKED");
            // duration is divided by 1000 before being added to the millisecond clock, so a
            // duration of 30000 adds 30.
            newActMap.put("date_taken",String.valueOf(System.currentTimeMillis()+(duration/1000)));
            String pathStatus = pathPhoto;
            fileMime = Type.getMimeType(pathStatus);
            Log.d("AddActivity", "Type: "+fileMime+" "+pathStatus);
            // The MIME type is first taken from the file extension. A null result falls through to
            // sniffing the file header.
            if(Type.getMimeType(pathStatus) != null)
            {
                if (Type.getMimeType(pathStatus).contains("image/")) {
                    newActMap.put("TYPE", "PHOTO");
                    mNewActMaps.add(newActMap);
                    loadPhoto();
                } else if(Type.getMimeType(pathStatus).contains("video/")){
                    newActMap.put("TYPE", "VIDEO");
                    mNewActMaps.add(newActMap);
                    loadPhoto();
                }
            }
            else
            {
                // No extension: let BitmapFactory sniff the mime type from the file header
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the header is decoded, so no pixel memory is allocated; only outMimeType is
                // needed.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(pathStatus, options);
                String fileTypeUnknown = options.outMimeType;

                Log.d("AddActivity", "Type Without extension: "+fileTypeUnknown);
                // A file the decoder cannot read leaves outMimeType null. The resulting
                // NullPointerException is caught here, so the file is skipped. Header sniffing can
                // only recognise images, so an extensionless video is never added.
                try{
                    if(fileTypeUnknown.contains("image/")){
                        newActMap.put("TYPE", "PHOTO");
                        mNewActMaps.add(newActMap);
                        loadPhoto();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
    }


}
