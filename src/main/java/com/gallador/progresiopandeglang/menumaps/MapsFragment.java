/*
 * Shows locally stored activities as clustered photo markers on a map and keeps them in step with
 * the server timeline and with finished uploads. The map arrives asynchronously. onMapReady wires
 * a ClusterManager with a custom renderer and two info-window adapters, then addMarkerTask reads
 * activity rows from the local SQLite database on a background thread and adds one cluster item
 * per distinct activity. Server timeline arrays reach mActivityListener, which starts one
 * SaveActivity per activity to store it with its photos and to write the newest and oldest
 * creation times to shared preferences. The task for the last array element then reloads the
 * markers, as does the broadcast receiver that lives from onCreate to onDestroy.
 */
package com.gallador.progresiopandeglang.menumaps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.ActivityRequest;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityMarkerContract;
import com.gallador.db.contract.PhotoContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.menudetail.DetailActivity;
import com.gallador.progresiopandeglang.model.MarkerItem;
import com.gallador.progresiopandeglang.ui.MultiDrawable;
import com.gallador.progresiopandeglang.util.App;
import com.gallador.progresiopandeglang.util.ImageCache;
import com.gallador.progresiopandeglang.util.ImageFetcher;
import com.gallador.progresiopandeglang.util.SessionUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.loopj.android.http.AsyncHttpClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for the map, the cluster manager and Volley, so the same
 * instance is handed to the map, the ClusterManager and each ActivityRequest. setupMapView routes
 * the map's marker and info-window clicks to the ClusterManager, which then calls the cluster
 * listener methods of this class.
 */
public class MapsFragment extends Fragment implements LocationListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, ClusterManager.OnClusterClickListener<MarkerItem>, ClusterManager.OnClusterInfoWindowClickListener<MarkerItem>, ClusterManager.OnClusterItemClickListener<MarkerItem>, ClusterManager.OnClusterItemInfoWindowClickListener<MarkerItem>, Response.ErrorListener, Response.Listener<JSONArray> {

    public static final String TAG = "MapsFragment";
    public static final String TAG_FLOW = TAG + "Flow";
    /**
     * Subdirectory name given to ImageCache.ImageCacheParams for the thumbnail cache that backs
     * mImageFetcher.
     */
    private static final String IMAGE_CACHE_DIR = "thumbs";

    /**
     * Values for currentRequestStatus, recording which timeline direction the latest request asked
     * for.
     */
    private static final int REQUEST_STATUS_GET_NEWER_TIMELINE = 1;
    private static final int REQUEST_STATUS_GET_OLDER_TIMELINE = 2;

    GoogleMap mMap;
    MapView mMapView;
    private LocationManager locationManager;
    private String locProvider;
    View rootView;
    boolean loadMarker = true;
    /**
     * Timeline cursors held as strings of Unix seconds: since_id mirrors the newest and max_id the
     * oldest created_time_activity, both read back from spTimeline after SaveActivity has written
     * them.
     */
    String since_id = "";
    String max_id = "";
    /**
     * Private preferences file holding the two timeline cursor keys; SaveActivity writes them, and
     * the request methods and addMarkerTask read them.
     */
    SharedPreferences spTimeline;
    /**
     * Both limits are passed to requestLocationUpdates in setupMapView: updates come at most every
     * MIN_TIME milliseconds and only after MIN_DISTANCE meters of movement.
     */
    private static final long MIN_TIME = 2000; // 2 seconds
    private static final float MIN_DISTANCE = 1; // 1 meter
    /**
     * Volley queue created once in onCreate; both timeline request methods add their
     * ActivityRequest to it.
     */
    private RequestQueue mRequestQueue;
    /**
     * Holds the latest timeline request; onResponse and onErrorResponse forward to whichever
     * request was created last.
     */
    private ActivityRequest mActivityRequest;
    /**
     * Created only in doRequestTimelineOlder; onPause cancels its requests and swallows the
     * NullPointerException raised when it was never created.
     */
    private AsyncHttpClient client;
    /**
     * Sent as the page size string with each timeline request, for example "5".
     */
    private static final int PAGE_SIZE = 5;
    private static final int GET_TIMELINE_NEWER = 1;
    private static final int GET_TIMELINE_OLDER = 2;
    /**
     * Fragment-level dialog created in onCreate; it is dismissed when a response array is empty
     * and again at the end of every SaveActivity.onPostExecute.
     */
    private ProgressDialog progressDialog;
    private String ip;
    /**
     * Query helper through which addMarkerTask reads the marker rows.
     */
    PhotoContract mHelperPhotos;
    private String username;
    /**
     * Null until onMapReady passes its location permission check and calls setupMapView; the
     * try/catch NullPointerException blocks around its use cover calls made before then.
     */
    private ClusterManager<MarkerItem> mClusterManager;
    private MyBroadcastReceiver myBroadcastReceiver;
    private ImageFetcher mImageFetcher;
    /**
     * Pixel size from R.dimen.image_thumbnail_marker, handed to the ImageFetcher constructor.
     */
    private int mImageThumbSize;

    /**
     * Fallback camera center, shown at zoom 5 when no last known location exists.
     */
    private static final double LATITUDE_INDONESIA = 0.351192;
    private static final double LONGITUDE_INDONESIA = 116.339751;

    /**
     * Set by the two timeline request methods to the matching REQUEST_STATUS value.
     */
    private int currentRequestStatus = REQUEST_STATUS_GET_NEWER_TIMELINE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMarker = true;

        // The request queue, the maps initialiser and the session lookup all use the application
        // context rather than the activity.
        mRequestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        MapsInitializer.initialize(getActivity().getApplicationContext());
        // The logged-in username filters the marker query in addMarkerTask and is sent with each
        // timeline request.
        username = SessionUtil.getUserLoggedIn(getActivity().getApplicationContext());
        Log.d(MapsFragment.TAG, "username: " + username);
        mHelperPhotos = new PhotoContract();

        //register reciever to update marker after upload
        myBroadcastReceiver = new MyBroadcastReceiver();
        // The receiver is registered here and unregistered in onDestroy, so it stays active while
        // the fragment is paused; each broadcast clears the map and reloads the markers.
        IntentFilter filter = new IntentFilter("com.gallador.progresio2.UploadService.RESPONSE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        getActivity().registerReceiver(myBroadcastReceiver, filter);

        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity()
                .getApplicationContext(), IMAGE_CACHE_DIR);
        cacheParams.setMemCacheSizePercent(0.25f); // Set memory cache to 25% of app memory

        mImageThumbSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_marker);
        // The fetcher decodes marker thumbnails; its cache is attached through the activity's
        // fragment manager, onPause flushes it and onDestroy closes it.
        mImageFetcher = new ImageFetcher(getActivity().getApplicationContext(), mImageThumbSize);
        mImageFetcher.setLoadingImage(R.drawable.ic_no_image_marker);
        mImageFetcher.addImageCache(getActivity()
                .getSupportFragmentManager(), cacheParams);

        // Same preferences file and keys that SaveActivity writes through the spTimeline reference
        // passed to it.
        spTimeline = getActivity().getSharedPreferences("pref_name_timeline_map", Context.MODE_PRIVATE);
        ip = new IpGenerator(getActivity()).getIp();

        progressDialog = new ProgressDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_maps, container, false);
        mMapView = (MapView) rootView.findViewById(R.id.maps);
        // MapView needs its lifecycle forwarded by hand: onCreate here, then onResume, onPause,
        // onDestroy and onLowMemory in the matching callbacks below.
        mMapView.onCreate(savedInstanceState);
        // getMapAsync later calls onMapReady, which is where the markers are first loaded.
        mMapView.getMapAsync(this);
        return rootView;
    }

    /**
     * Map marker and info-window events go to the ClusterManager, which passes them on to this
     * fragment's cluster listeners and to two adapters, one for single items and one for cluster
     * markers. Without location permission the method stops after this wiring and the camera keeps
     * its default. With permission it starts network location updates and centers on the last
     * known fix at zoom 15, or on the fallback point at zoom 5 after checking the location
     * services.
     */
    private void setupMapView(GoogleMap map) {
        if (map != null) {
            mClusterManager = new ClusterManager<MarkerItem>(getActivity().getApplicationContext(), map);
            mClusterManager.setRenderer(new PersonRenderer());
            mClusterManager.setOnClusterClickListener(this);
            mClusterManager.setOnClusterInfoWindowClickListener(this);
            mClusterManager.setOnClusterItemClickListener(this);
            mClusterManager.setOnClusterItemInfoWindowClickListener(this);
            mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(
                    new CustomInfoWindowAdapter());
            mClusterManager.getClusterMarkerCollection().setOnInfoWindowAdapter(new CustomInfoWindowClusterAdapter());
            map.setOnMarkerClickListener(mClusterManager);
            map.setOnInfoWindowClickListener(mClusterManager);
            map.setInfoWindowAdapter(mClusterManager.getMarkerManager());

            // The method continues if either the fine or the coarse permission is granted, and
            // returns only when both are denied.
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // location permission not granted
                return;
            }
            map.setMyLocationEnabled(true);
            locProvider = LocationManager.NETWORK_PROVIDER;
            // Get a reference to the LocationManager object.
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

            // Get Current Location and update its location
            locationManager.requestLocationUpdates(locProvider, MIN_TIME, MIN_DISTANCE, this);
            // getLastKnownLocation returns null when the provider has no cached fix, which selects
            // the fallback branch and the location service check.
            Location myLocation = locationManager.getLastKnownLocation(locProvider);

            if (myLocation != null) {
                LatLng me = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(me, 15));
            } else {
                checkLocationService();
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(LATITUDE_INDONESIA, LONGITUDE_INDONESIA), 5));
            }

            // Updates were already requested from the network provider above; this only reassigns
            // locProvider to the best fine-accuracy provider, and passing false lets a disabled
            // provider be chosen.
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            locProvider = locationManager.getBestProvider(criteria, false);
        }
    }

    /**
     * Offers the system location settings in a dialog when neither the GPS nor the network
     * provider is enabled. Each isProviderEnabled call is guarded on its own, so an exception from
     * one leaves that flag false without skipping the other check.
     */
    private void checkLocationService() {
        // Looked up here when no manager has been obtained yet.
        if (locationManager == null) {
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        }
        // getting GPS status
        boolean isGPSEnabled = false;
        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.e(TAG, "Exception:", ex);
        }

        // getting network status
        boolean isNetworkEnabled = false;
        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            Log.e(TAG, "Exception:", ex);
        }

        if (isGPSEnabled || isNetworkEnabled) {
            Log.d(TAG, "Connection is established");
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());

            // Setting Dialog Message
            alertDialog.setMessage("Location Service is not enabled");

            // On pressing Settings button
            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });

            // on pressing cancel button
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Showing Alert Message
            alertDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        if (mMap != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // location permission not granted
                return;
            }
            // locationManager is set in setupMapView, which only runs after onMapReady's
            // permission check, so it is non-null whenever mMap is set and a location permission
            // is held.
            locationManager.removeUpdates(this);
        }

        // Tells the fetcher to end its tasks early and writes its cache out while the fragment is
        // paused; onResume clears the early-exit flag again.
        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(true);
        mImageFetcher.flushCache();


        // cancelRequests with true also interrupts requests that are already running for this
        // activity context.
        try {
            client.cancelRequests(getActivity(), true);
        } catch (NullPointerException n) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();

        // Resuming drops every marker and cluster item. Once the map is ready, addMarkerTask
        // fills them in again from the local database.
        if (mMap != null) {
            mMap.clear();
        }

        // Re-enables the fetcher that onPause told to exit early, before the reload below needs
        // it.
        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(false);

        // Clearing the items before the new task adds them keeps the reload from doubling every
        // marker; a manager that is still null before onMapReady is ignored.
        try {
            this.mClusterManager.clearItems();
        } catch (NullPointerException n) {
        }
        // On the first resume mMap is still null, so the first load is left to onMapReady; later
        // resumes reload here with isFirstTime false.
        if (mMap != null) {
            new addMarkerTask(false).execute();
        }

        this.loadMarker = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        getActivity().unregisterReceiver(myBroadcastReceiver);
        mImageFetcher.closeCache();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * All four LocationListener callbacks are empty, so after setupMapView the camera does not
     * follow later location fixes.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Adds one plain, non-clustered marker at the given point, with a fixed title and snippet and
     * an icon drawn by createBitmapMarker with type 1, an empty photo path and media type photo.
     */
    private void addDummyMarker(double mLatitude, double mLongitude) {

        //set marker color
        String colorString = "#FF0000";
        int colorInt = Color.parseColor(colorString);
        float markerColor[] = new float[3];
        Color.colorToHSV(colorInt, markerColor);

        Bitmap b = null;
        b = createBitmapMarker(colorInt, 1, "", "photo");
        mMap.addMarker(new MarkerOptions()
                .position(new LatLng(mLatitude, mLongitude))
                .title("This is Title")
                .snippet("This is Snipper")
                .icon(BitmapDescriptorFactory.fromBitmap(b))
                .draggable(false)
        );
    }

    /**
     * Draws a 50x50 dp pin icon: a gray-bordered white box from 5 to 45 dp across and 0 to 40 dp
     * down, a pointer below it, the media picture inside the box and an optional status badge at
     * the top right. PHOTO loads a thumbnail and applies its EXIF rotation, VIDEO draws a fetched
     * or generated video thumbnail with a play icon, and any other type draws no_image. The media
     * type comparisons ignore case, so "photo" matches PHOTO.
     */
    private Bitmap createBitmapMarker(int colorInt, int typeMarker, String pathPhoto, String mediaType) {
        Bitmap bitmap = Bitmap.createBitmap(getDpi(50), getDpi(50), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.GRAY);
        canvas.drawRect(getDpi(5), 0, getDpi(45), getDpi(40), paint);

        paint.setColor(Color.WHITE);
        // The white box, drawn 1 dp inside the gray one, leaves a 1 dp gray border.
        canvas.drawRect(getDpi(6), getDpi(1), getDpi(44), getDpi(39), paint);


        //draw triangle down
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        Path y = new Path();
        y.moveTo(getDpi(15), getDpi(40));
        y.lineTo(getDpi(25), getDpi(50));
        y.lineTo(getDpi(35), getDpi(40));
        y.lineTo(getDpi(15), getDpi(40));
        y.close();
        canvas.drawPath(y, paint);

        // The white triangle sits 2 dp above the gray one and leaves a gray edge along both
        // slanted sides; its top at 38 dp covers the box's bottom border between 15 and 35 dp, so
        // box and pointer merge.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);
        Path y1 = new Path();
        y1.moveTo(getDpi(15), getDpi(38));
        y1.lineTo(getDpi(25), getDpi(48));
        y1.lineTo(getDpi(35), getDpi(38));
        y1.lineTo(getDpi(15), getDpi(38));
        y1.close();
        canvas.drawPath(y1, paint);

        Paint p = new Paint();
        Bitmap Bimage;
        if (mediaType.equalsIgnoreCase("PHOTO")) {
            File storageDir = Environment.getExternalStorageDirectory();
            String targetPath = storageDir.getPath();

            Bitmap r;

            // A null result selects the no_image fallback in the else branch below.
            r = mImageFetcher.loadImageToMarker(pathPhoto);

            if (r != null) {

                // Only the 90, 180 and 270 degree EXIF orientations rotate the picture; any other
                // value, flips included, leaves the matrix as identity.
                int orientation = 1;
                Matrix matrix = new Matrix();
                // Any exception while reading EXIF or rotating is logged and leaves r as it was,
                // unrotated.
                try {
                    ExifInterface ei = new ExifInterface(pathPhoto);
                    orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    Log.d("Image", "Rotating Exif: " + orientation);
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                        matrix.postRotate(90);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                        matrix.postRotate(180);
                    } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                        matrix.postRotate(270);
                    }

                    Log.d("Image", "Beforee create bitmap");
                    r = Bitmap.createBitmap(r, 0, 0, r.getWidth(), r.getHeight(),
                            matrix, true);
                    Log.d("Image", "After create bitmap");
                } catch (Exception e) {
                    Log.d("Image", "ExifException");
                }

                // Re-encodes the picture as JPEG at quality 50 and decodes it again; the
                // dimensions stay the same and only the compression changes.
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                r.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                byte[] bitmapdata = bos.toByteArray();
                ByteArrayInputStream bs = new ByteArrayInputStream(bitmapdata);
                Bimage = BitmapFactory.decodeStream(bs);

                // The picture is scaled to fill the 34x34 dp area from 8 to 42 dp across and 3 to
                // 37 dp down, without keeping its aspect ratio.
                Rect rectSource = new Rect(getDpi(8), getDpi(3), getDpi(42), getDpi(37));
                canvas.drawBitmap(Bimage, null, rectSource, p);
            } else {
                Bimage = BitmapFactory.decodeResource(getResources(), R.drawable.no_image);
                Rect rectSource = new Rect(getDpi(8), getDpi(3), getDpi(42), getDpi(37));
                canvas.drawBitmap(Bimage, null, rectSource, p);
            }

        } else if (mediaType.equalsIgnoreCase("VIDEO")) {
            Bitmap mBitmap;
            // Paths containing upload/activity_video go through the fetcher; any other path is
            // passed to ThumbnailUtils as a local video file.
            if (pathPhoto.contains("upload/activity_video")) {
                mBitmap = mImageFetcher.loadImageToMarker(pathPhoto);
            } else {
                mBitmap = ThumbnailUtils.createVideoThumbnail(pathPhoto, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
            }

            // A missing thumbnail falls back to no_image so drawBitmap always receives a bitmap.
            mBitmap = mBitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.no_image) : mBitmap;
            Rect rectTemp = new Rect(getDpi(8), getDpi(3), getDpi(42), getDpi(37));
            canvas.drawBitmap(mBitmap, null, rectTemp, p);

            Paint u = new Paint();
            Bitmap o = BitmapFactory.decodeResource(getResources(), R.drawable.ic_play);
            // The play icon fills the 20 dp square from 15 to 35 dp across and 10 to 30 dp down,
            // on top of the thumbnail.
            Rect rectsr1 = new Rect(getDpi(15), getDpi(10), getDpi(35), getDpi(30));
            canvas.drawBitmap(o, null, rectsr1, u);
        } else {
            Bimage = BitmapFactory.decodeResource(getResources(), R.drawable.no_image);
            Rect rectSource = new Rect(getDpi(8), getDpi(3), getDpi(42), getDpi(37));
            canvas.drawBitmap(Bimage, null, rectSource, p);
        }

        // typeMarker 1 draws the checked badge and 2 the uploading badge, in the area from 25 to
        // 42 dp across and 3 to 18 dp down; any other value draws no badge.
        if (typeMarker == 1) {
            Paint q = new Paint();
            Bitmap z = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_cheked);
            Rect rectsr1 = new Rect(getDpi(25), getDpi(3), getDpi(42), getDpi(18));
            canvas.drawBitmap(z, null, rectsr1, q);

        } else if (typeMarker == 2) {
            Paint q = new Paint();
            Bitmap z = BitmapFactory.decodeResource(getResources(), R.drawable.ic_action_uploading);
            Rect rectsr1 = new Rect(getDpi(25), getDpi(3), getDpi(42), getDpi(18));
            canvas.drawBitmap(z, null, rectsr1, q);
        }

        return bitmap;
    }

    /**
     * a method to convert a number of dp to pixel
     *
     * @return pixel equivalent to @param dp
     */
    public int getDpi(int number) {
        // The cast truncates rather than rounds: at density 1.5, 45 dp gives 67.5 and returns 67.
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, number, metrics);
        return (int) result;
    }

    /**
     * The Volley error is handed to the current ActivityRequest first; any exception from that
     * hand-off is dropped before the stack trace is printed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            mActivityRequest.onErrorResponse(error);
        } catch (Exception e) {
        }

        error.printStackTrace();
    }

    /**
     * Forwards the array to the most recent ActivityRequest; any exception raised there is
     * swallowed.
     */
    @Override
    public void onResponse(JSONArray response) {
        try {
            mActivityRequest.onResponse(response);
        } catch (Exception e) {
        }
    }

    /**
     * Listener given to each ActivityRequest. processResponse turns every activity object of the
     * array into strings plus a list of photo maps and starts one SaveActivity per activity,
     * passing its index and the array length so that only the task for the last element reloads
     * the markers. An empty array only dismisses progressDialog.
     */
    private ResponseListener<JSONArray, VolleyError> mActivityListener = new ResponseListener<JSONArray,VolleyError>() {
        @Override
        public void processResponse(JSONArray response) {
            Log.d(TAG, "size: " + response.length() + "| response: " + response.toString());

            if (response.length() == 0) {
                progressDialog.dismiss();
            } else {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject act = response.getJSONObject(i);
                        String caption = act.getString("caption");
                        String activityId = act.getString("id");
                        String category = act.getString("id_cat");
                        String description = act.getString("desc");
                        String latitude = act.getString("latitude");
                        String longitude = act.getString("longitude");
                        String idStatus = act.getString("id_status");
                        String createdBy = act.getString("created_by");
                        String updateTime = act.getString("update_time");

                        // update_time is parsed in the device's default time zone and divided down
                        // to Unix seconds; on a parse error the timestamp stays 0 and the photos'
                        // date_taken values count down from 0.
                        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long timestamp = 0;
                        try {
                            Date mDate = dt.parse(updateTime);
                            timestamp = mDate.getTime() / 1000;
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }

                        // STRUKTUR PHOTO PER ACTIVITY
                        ArrayList<HashMap<String, String>> photos = new ArrayList<HashMap<String, String>>();
                        JSONArray actPhoto = act.getJSONArray("photos");
                        for (int j = 0; j < actPhoto.length(); j++) {
                            JSONObject obj = actPhoto.getJSONObject(j);
                            String mIdPhoto = obj.getString("id");
                            String mPath = obj.getString("path");
                            String mCaption = obj.getString("caption");
                            String mDescription = obj.getString("desc");
                            String mType = obj.getString("type");
                            String mThumbPath = obj.getString("thumb_path");

                            HashMap<String, String> hmPhotos = new HashMap<String, String>();
                            hmPhotos.put("id_photo", mIdPhoto);
                            // Photo type 1 keeps the full path and type 2 the thumbnail path, and
                            // below they become PHOTO and VIDEO; any other type stores an empty
                            // path and an empty TYPE.
                            if (mType.equals("1")) {
                                hmPhotos.put("path_photo", mPath);
                            } else if (mType.equals("2")) {
                                hmPhotos.put("path_photo", mThumbPath);
                            } else {
                                hmPhotos.put("path_photo", "");
                            }
                            hmPhotos.put("caption_photo", mCaption);
                            hmPhotos.put("description_photo", mDescription);
                            // date_taken is the activity timestamp minus the photo's index, so
                            // photos of one activity get distinct descending times: with timestamp
                            // 1000, photos 0, 1 and 2 get 1000, 999 and 998.
                            hmPhotos.put("date_taken", String.valueOf(timestamp - j));
                            String typemedia = "";
                            if (mType.equals("1")) {
                                typemedia = "PHOTO";
                            } else if (mType.equals("2")) {
                                typemedia = "VIDEO";
                            }
                            hmPhotos.put("TYPE", typemedia);
                            photos.add(hmPhotos);
                        }

                        // getActivity() returns null once the fragment is detached; the resulting
                        // NullPointerException skips saving this activity.
                        try {
                            //saving to database
                            new SaveActivity(i, response.length(), getActivity(), getActivity().getApplicationContext(), createdBy, timestamp, activityId, category, caption, description, latitude, longitude, idStatus, photos, spTimeline).execute();
                        } catch (NullPointerException e) {
                        }

                    } catch (JSONException e) {
                        // A missing key or bad value aborts only the current activity, shows the
                        // message as a toast and lets the loop go on with the next index.
                        e.printStackTrace();
                        Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (NullPointerException e) {
                    }
                }
            }
            Log.d("AlbumFragment", response.toString());
        }

        @Override
        public void processErrorResponse(VolleyError volleyError) {
            Log.e(TAG, "processErrorResponse: ", volleyError);
        }
    };

    /**
     * Stores the map, and when a location permission is held wires the cluster manager and camera,
     * clears the map and starts the first marker load with isFirstTime true. When both permissions
     * are denied it returns right after storing the map, so no cluster manager is created and no
     * markers are loaded.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // location permission not granted
            return;
        }
        // setMyLocationEnabled requires one of the location permissions, which the check above
        // guarantees.
        mMap.setMyLocationEnabled(true);
        setupMapView(mMap);

        if (mMap != null) {
            mMap.clear();
        }

        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(false);

        try {
            this.mClusterManager.clearItems();
        } catch (NullPointerException n) {
        }
        new addMarkerTask(true).execute();
    }

    /**
     * Reload entry point for the broadcast receiver and the last SaveActivity: clears the cluster
     * items, then refills them from the database in the background. AsyncTask.execute has to be
     * called on the main thread, which both callers satisfy.
     */
    public void addMarkerMethod(boolean isFirstTime) {
        try {
            this.mClusterManager.clearItems();
        } catch (NullPointerException n) {
        }
        new addMarkerTask(isFirstTime).execute();
    }

    /**
     * add marker to map
     */
    public class addMarkerTask extends AsyncTask<Void, Void, List<MarkerOptions>> {
        List<MarkerOptions> twoDimMarkerOptions = new ArrayList<MarkerOptions>();
        MarkerOptions mo;
        IconGenerator mClusterIconGenerator = new IconGenerator(getActivity().getApplicationContext());
        ImageView mClusterImageView;

        boolean mIsFirstTimeAddMarker;

        public addMarkerTask(boolean isFirstTimeAddMarker) {
            mIsFirstTimeAddMarker = isFirstTimeAddMarker;
        }

        @Override
        protected List<MarkerOptions> doInBackground(Void... params) {
            // Reads through the shared DatabaseHelper instance, the same one SaveActivity writes
            // through.
            SQLiteDatabase db = DatabaseHelper.getInstance(getContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();

            // Rows that repeat an activity id and caption are collapsed by the duplicate list
            // below, which keeps the first such row's photo and position.
            Cursor cursor = mHelperPhotos.getLoadMarker(db, "", null, "", username);
            try {
                Log.d(TAG, "cursor count: " + cursor.getCount());
                List<String> duplicate = new ArrayList<String>();
                cursor.moveToFirst();

                // The do-while reads the current row before advancing, so this count check is what
                // keeps an empty cursor from being read.
                if (cursor.getCount() > 0) {

                    do {

                        int activity_caption = cursor.getColumnIndex("caption_activity");
                        int activity_description = cursor.getColumnIndex("description_activity");
                        int activity_latitude = cursor.getColumnIndex("latitude_activity");
                        int activity_longitude = cursor.getColumnIndex("longitude_activity");
                        int photo_path = cursor.getColumnIndex("path_photo");
                        int activity_is_sent = cursor.getColumnIndex("is_sent_activity");
                        int column_type_media = cursor.getColumnIndex("type_media");
                        int is_draft_activity = cursor.getColumnIndex("is_draft_activity");
                        int column_color = cursor.getColumnIndex("status_color");

                        // The activity id is read by position from column 1 rather than by name
                        // like the other columns, so it depends on the column order of the query.
                        String activity_id = cursor.getString(1);
                        String type_media = cursor.getString(column_type_media);

                        String mActivityCaption = cursor.getString(activity_caption);
                        String mActivityDescription = cursor.getString(activity_description);
                        String mActivityLatitude = cursor.getString(activity_latitude);
                        String mActivityLongitude = cursor.getString(activity_longitude);
                        String pathPhoto = cursor.getString(photo_path);
                        String isSent = cursor.getString(activity_is_sent);
                        String statusDraft = cursor.getString(is_draft_activity);
                        String statusColor = cursor.getString(column_color);

                        // Coordinates are stored as text; a value that is not a number throws
                        // NumberFormatException, which the outer catch turns into ending the whole
                        // load with the items added so far.
                        double mLatitude = Double.parseDouble(mActivityLatitude);
                        double mLongitude = Double.parseDouble(mActivityLongitude);

                        //set marker color
                        String colorString = "#636363"; //gray
                        int colorInt = Color.parseColor(colorString);
                        float markerColor[] = new float[3];
                        Color.colorToHSV(colorInt, markerColor);

                        if (isSent.equalsIgnoreCase("1")) {
                            if (statusDraft.equalsIgnoreCase("1")) {
                            }
                        }

                        // The title joins id and caption with @@@, and the info-window code splits
                        // on it: id 42 with caption Road gives 42@@@Road, shown as Road and
                        // opening activity 42.
                        String judulMarker = activity_id + "@@@" + mActivityCaption;
                        String ketMarker = mLatitude + " , " + mLongitude;

                        //check duplicate

                        if (!duplicate.contains(judulMarker)) {
                            // Duplicates are matched on the whole title, so the same id with a
                            // different caption still yields two items.
                            duplicate.add(judulMarker);

                            try {
                                // addItem runs on the background thread, and the items appear only
                                // when onPostExecute calls cluster() on the main thread; every
                                // item gets the no_image drawable id and the gray color, which the
                                // renderer paints as its status strip.
                                mClusterManager.addItem(new MarkerItem(activity_id, new LatLng(mLatitude, mLongitude), judulMarker, mActivityDescription, R.drawable.no_image, pathPhoto, colorInt));
                                Log.d("Branch MapsFragment", "Cek Data Maps : ");
                            } catch (NullPointerException n) {
                                Log.w(TAG, "doInBackground: " + n.getMessage());
                            }

                            twoDimMarkerOptions.add(mo);
                        }// END CEK DUPLICATE ID

                        Log.d("Branch MapsFragment", "Cek Data Maps judul : " + judulMarker.toString());
                        Log.d("Branch MapsFragment", "Cek Data Maps  kordinat : " + ketMarker.toString());

                    } while (cursor.moveToNext());


                }

                cursor.close();
            } catch (Exception e) {
                Log.d("MapsFragment", "Exception addMarker Task: ");
                e.printStackTrace();
            }
            return twoDimMarkerOptions;
        }

        @Override
        protected void onPostExecute(List<MarkerOptions> result) {
            super.onPostExecute(result);
            try {
                // cluster() makes the renderer redraw the items added in doInBackground; it is
                // skipped when no cluster manager exists.
                mClusterManager.cluster();
            } catch (NullPointerException n) {
            }

            // Reloads the cursors from preferences so they match what the last SaveActivity
            // stored.
            max_id = spTimeline.getString("pref_key_timeline_max_id_map", "");
            since_id = spTimeline.getString("pref_key_timeline_since_id_map", "");

        }
    }

    /**
     * Queues a timeline request bounded by max_id, with since_id fixed to "0". With no stored
     * max_id it sends the current Unix time in seconds instead.
     */
    @SuppressLint("SimpleDateFormat")
    private void doRequestTimelineOlder() {
        currentRequestStatus = REQUEST_STATUS_GET_OLDER_TIMELINE;
        client = new AsyncHttpClient();

        final String final_page_size = String.valueOf(PAGE_SIZE);
        final String final_screen_density = getScreenDensity();
        max_id = spTimeline.getString("pref_key_timeline_max_id_map", "");

        String currentTimestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String requestMaxId = max_id.equals("") ? currentTimestamp : max_id;
        try {
            mActivityRequest = ActivityRequest.instances(getActivity().getApplicationContext(), this, this, mActivityListener, username, final_page_size, final_screen_density, "0", requestMaxId);
            mRequestQueue.add(mActivityRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void doRequestTimelineNewer() {
        // Queues a timeline request with the stored since_id and max_id fixed to "0"; an empty
        // stored since_id is sent as it is, and a JSONException ends the method without a request.
        currentRequestStatus = REQUEST_STATUS_GET_NEWER_TIMELINE;

        final String final_page_size = String.valueOf(PAGE_SIZE);
        final String final_screen_density = getScreenDensity();

        this.since_id = spTimeline.getString("pref_key_timeline_since_id_map", "");

        try {
            mActivityRequest = ActivityRequest.instances(getActivity().getApplicationContext(), this, this, mActivityListener, username, final_page_size, final_screen_density, since_id, "0");
            mRequestQueue.add(mActivityRequest);
        } catch (JSONException e) {
        }
    }

    /**
     * Maps the display density to a bucket name by exact match of density times 160 against the
     * standard dpi constants: density 1.5 gives 240, which equals DENSITY_HIGH, so the result is
     * hdpi. A density that matches no bucket, such as 2.625 (420 dpi), returns an empty string.
     */
    private String getScreenDensity() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        System.out.println("density :" + dm.density * 160 + " hdpi :" + DisplayMetrics.DENSITY_HIGH);
        String status = "";
        if (dm.density * 160 == DisplayMetrics.DENSITY_LOW)
            status = "ldpi";
        else if (dm.density * 160 == DisplayMetrics.DENSITY_MEDIUM)
            status = "mdpi";
        else if (dm.density * 160 == DisplayMetrics.DENSITY_HIGH)
            status = "hdpi";
        else if (dm.density * 160 == DisplayMetrics.DENSITY_XHIGH)
            status = "xhdpi";
        else if (dm.density * 160 == DisplayMetrics.DENSITY_XXHIGH)
            status = "xxhdpi";
        else if (dm.density * 160 == DisplayMetrics.DENSITY_XXXHIGH)
            status = "xxxhdpi";

        return status;
    }


    /**
     * Shows the info window and returns true to consume the click, so the map does not also run
     * its default camera move.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The activity id is the text before @@@ in the title; a title without the separator makes
        // indexOf return -1 and substring throw.
        String idActivity = marker.getTitle();
        idActivity = idActivity.substring(0, idActivity.indexOf("@@@"));
        Intent gotoDetail = new Intent(getActivity().getApplicationContext(), DetailActivity.class);
        gotoDetail.putExtra("id_activity", idActivity);
        startActivity(gotoDetail);
    }

    /**
     * Picks the BitmapFactory sampling factor from the bounds already read into options. For a
     * 4000x3000 image with 400x300 requested, the halves are 2000x1500 and the loop doubles 1, 2,
     * 4, 8 while 2000/s > 400 and 1500/s > 300, stopping at 8 because 2000/8 = 250; the image then
     * decodes at 500x375. An image already within the requested size returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Largest power of two that keeps both halved sides above the requested size
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Two-pass decode: the first pass with inJustDecodeBounds only fills outWidth and outHeight
     * without allocating pixels, and the second decodes with the computed inSampleSize.
     */
    @Deprecated
    public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }


    @Deprecated
    private class TaskLoadImageToMarker extends AsyncTask<String, Void, Bitmap> {

        ImageView imageView;

        public TaskLoadImageToMarker(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            if (args[0].equals("1")) {
                URL url = null;
                try {
                    url = new URL("http://" + args[2] + "/" + args[1]);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();

                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            imageView.setImageBitmap(result);
        }

    }

    /**
     * Info-window content for single items; one inflated view is reused and refilled for every
     * marker. getInfoWindow returns null so the map keeps its default frame and asks
     * getInfoContents for the inside.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
        private final View mContents;

        CustomInfoWindowAdapter() {
            mContents = getActivity().getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        }

        @Override
        public View getInfoContents(Marker marker) {
            render(marker, mContents);
            return mContents;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        private void render(Marker marker, View view) {
            String title = marker.getTitle();
            TextView titleUi = ((TextView) view.findViewById(R.id.title));
            if (title != null) {
                // Shows only the caption after @@@, so 42@@@Road reads Road. Without the separator
                // indexOf gives -1 and the start of 2 just drops the first two characters.
                titleUi.setText(title.substring(title.indexOf("@@@") + 3, title.length()));
            } else {
                titleUi.setText("");
            }

            String snippet = marker.getSnippet();
            TextView snippetUi = ((TextView) view.findViewById(R.id.snippet1));
            if (snippet != null) {
                // Snippets longer than 75 characters are cut to 75 plus " ...", so at most 79
                // characters of a snippet appear.
                if (snippet.length() > 75) {
                    snippetUi.setText(snippet.substring(0, 75) + " ...");
                } else {
                    snippetUi.setText(snippet);
                }
            } else {
                snippetUi.setText("");
            }
        }
    }

    /**
     * Info-window content for cluster markers. The title PersonRenderer sets, such as "7 items",
     * and the snippet are shown unchanged.
     */
    class CustomInfoWindowClusterAdapter implements GoogleMap.InfoWindowAdapter {

        private final View mContents;

        CustomInfoWindowClusterAdapter() {
            mContents = getActivity().getLayoutInflater().inflate(R.layout.custom_info_contents, null);
        }

        @Override
        public View getInfoContents(Marker marker) {
            render(marker, mContents);
            return mContents;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        private void render(Marker marker, View view) {
            String title = marker.getTitle();
            ((TextView) view.findViewById(R.id.title)).setText(title);
            String date = marker.getSnippet();
            ((TextView) view.findViewById(R.id.snippet1)).setText(date);
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Returning false lets the ClusterManager and map apply their default click handling for the
     * item.
     */
    @Override
    public boolean onClusterItemClick(MarkerItem markerItem) {
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(MarkerItem markerItem) {
        // Same id extraction as onInfoWindowClick, and DetailActivity also receives isFromMarker
        // set to true.
        String idActivity = markerItem.getTitle();
        idActivity = idActivity.substring(0, idActivity.indexOf("@@@"));
        Intent gotoDetail = new Intent(getActivity().getApplicationContext(), DetailActivity.class);
        gotoDetail.putExtra("id_activity", idActivity);
        gotoDetail.putExtra("isFromMarker", true);
        startActivity(gotoDetail);
    }

    /**
     * Pans to the clicked cluster and opens a chooser of every activity in it. While building the
     * lists, each item's position, formatted to at most four decimals, is compared with the
     * previous item's.
     */
    @Override
    public void onClusterInfoWindowClick(Cluster<MarkerItem> markerItemCluster) {

        ArrayList<MarkerItem> listMarker = (ArrayList<MarkerItem>) markerItemCluster.getItems();
        List<String> more = new ArrayList<String>();
        ArrayList<HashMap<String, String>> arrayListActivity = new ArrayList<HashMap<String, String>>();
        List<CharSequence> coolItems = new ArrayList<CharSequence>();
        String lastLocation = "";
        //cek duplicate lokasi
        for (int i = 0; i < listMarker.size(); i++) {
            LatLng latlng = listMarker.get(i).getPosition();
            double latitude = latlng.latitude;
            double longitude = latlng.longitude;
            // "#.####" rounds to four decimals and drops trailing zeros, so -6.123456 becomes
            // -6.1235 and 2.5000 becomes 2.5.
            DecimalFormat df = new DecimalFormat("#.####");

            String location = df.format(latitude) + "," + df.format(longitude);
            if (i > 0) {
                if (lastLocation.equals(location)) {
                    more.add("true");
                } else {
                    more.add("false");
                }
            }
            HashMap<String, String> hmActivity = new HashMap<String, String>();
            hmActivity.put("idAct", listMarker.get(i).getIdActivity());
            hmActivity.put("title", listMarker.get(i).getTitle());
            arrayListActivity.add(hmActivity);
            String temp = listMarker.get(i).getTitle();
            // The chooser lists captions only, taken after @@@, in the same order as
            // arrayListActivity, so a clicked position maps to the right activity id.
            coolItems.add(temp.substring(temp.indexOf("@@@") + 3, temp.length()));
            lastLocation = location;
        }
        // semua kordinat sama
        if (!more.contains("false")) {

            // In either branch the camera pans to the cluster center over 300 ms before the
            // chooser opens.
            mMap.animateCamera(CameraUpdateFactory.newLatLng(markerItemCluster.getPosition()), 300, null);
            createDialogActivityChooser(coolItems.toArray(new CharSequence[coolItems.size()]), arrayListActivity);

        } else {

            mMap.animateCamera(CameraUpdateFactory.newLatLng(markerItemCluster.getPosition()), 300, null);
            createDialogActivityChooser(coolItems.toArray(new CharSequence[coolItems.size()]), arrayListActivity);
        }

    }

    /**
     * Zooms to fit every item of a cluster when the items are spread out and the camera is below
     * zoom 15, returning true to consume the click. Otherwise it returns false and the default
     * handling shows the cluster's info window, whose click opens the chooser.
     */
    @Override
    public boolean onClusterClick(Cluster<MarkerItem> markerItemCluster) {
        ArrayList<MarkerItem> listMarker = (ArrayList<MarkerItem>) markerItemCluster.getItems();
        // Two positions count as the same place when both coordinate differences lie within
        // ±0.0001 degrees, or when a difference formats as "0".
        Double threshold = 0.0001;
        Double thresh1v = -0.0001;
        // default jadikan posisi marker menjadi center, untuk menentukan zoom level yang akan digunakan agar marker muncul secara terpisah
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        boolean more = false;

        String lastLocation = "";
        //cek duplicate lokasi
        for (int i = 0; i < listMarker.size(); i++) {
            LatLng latlng = listMarker.get(i).getPosition();
            double latitude = latlng.latitude;
            double longitude = latlng.longitude;
            // Locale.US forces a dot separator so the formatted values parse back with
            // Double.parseDouble below.
            DecimalFormat df = new DecimalFormat("#.####", new DecimalFormatSymbols(Locale.US));

            String location = df.format(latitude) + "," + df.format(longitude);

            // Every item is added to the bounds, so the fit below covers the whole cluster.
            b.include(latlng);

            if (i > 0) {

                // Splits the previous and current "lat,lng" strings back into doubles, which are
                // the coordinates rounded to four decimals.
                String laststr = lastLocation.substring(0, lastLocation.indexOf(","));
                double lastlat = Double.parseDouble(laststr);
                laststr = lastLocation.substring(lastLocation.indexOf(",") + 1, lastLocation.length());
                double lastlng = Double.parseDouble(laststr);

                String currentstr = location.substring(0, location.indexOf(","));
                double currentlat = Double.parseDouble(currentstr);
                currentstr = location.substring(location.indexOf(",") + 1, location.length());
                double currentlng = Double.parseDouble(currentstr);
                // proses selisih kordinat

                double latdiff = lastlng - currentlng;
                // Despite the names, latdiff holds the longitude difference and lngdiff the
                // latitude difference; result1 tests latitude and result2 longitude.
                double lngdiff = lastlat - currentlat;

                DecimalFormat df2 = new DecimalFormat("###.####");
                boolean result1 = false, result2 = false;
                // df2 uses the default locale; a difference of 0.00004 formats as "0" and so
                // passes the check even without the range test.
                String latDiff = df2.format(lngdiff);
                String lngDiff = df2.format(latdiff);
                if ((lngdiff <= threshold && lngdiff >= thresh1v)
                        || (latDiff.equals("0"))) {
                    result1 = true;
                } else {
                    result1 = false;
                }

                if ((latdiff <= threshold && latdiff >= thresh1v)
                        || (lngDiff.equals("0"))) {
                    result2 = true;
                } else {
                    result2 = false;
                }

                // more reflects only the last pair compared: for items A, B and C where A and B
                // coincide but C lies far away, more ends false and the camera fits all three.
                if (lastLocation.equals(location) || (result1 == true && result2 == true)) {
                    more = true;
                } else {
                    more = false;
                }
            }

            lastLocation = location;

        }// for lokasi same
        // jika kordinat tidak sama dan zoom < 15 maka zoom ke seluruh marker
        float level = mMap.getCameraPosition().zoom;
        // At zoom 12 with spread items the camera animates to their bounds with 50 px padding over
        // 500 ms; at zoom 15 or above, or when the last pair coincides, the method returns false
        // instead.
        if (!more && !(level >= 15)) {

            LatLngBounds latlngBounds = b.build();
            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 50), 500, null);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Shows a cancelable list of captions; the clicked position indexes arrayListActivity to find
     * the activity id for DetailActivity, so both arrays must be in the same order and of the same
     * length.
     */
    public void createDialogActivityChooser(CharSequence[] coolItems, final ArrayList<HashMap<String, String>> arrayListActivity) {
        AlertDialog.Builder ab = new AlertDialog.Builder(getActivity());
        ab.setCancelable(true);

        ab.setItems(coolItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String idActivity = arrayListActivity.get(which).get("idAct");
                Intent gotoDetail = new Intent(getActivity().getApplicationContext(), DetailActivity.class);
                gotoDetail.putExtra("id_activity", idActivity);
                gotoDetail.putExtra("isFromMarker", true);
                startActivity(gotoDetail);
            }
        });
        ab.create().show();
    }

    /**
     * Stores one server activity and its photos in the local database on a background thread, then
     * updates the timeline cursors and, for the last element of a response, reloads the markers.
     * An activity with an existing id is replaced, but a photo is inserted only when its id is not
     * stored yet, so existing photo rows keep their old values.
     */
    class SaveActivity extends AsyncTask<Void, Void, Void> {

        private String mIdActivity;
        private String mCategory;
        private String mCaption;
        private String mDescription;
        private String mLatitude;
        private String mLongitude;
        private String mIdStatus;
        private String mUsername;
        private long mTimestamp;
        private int mIndexData;
        /**
         * The element's position and the response length; onPostExecute compares them to pick the
         * single task that reloads the markers.
         */
        private int mSizeData;
        private ArrayList<HashMap<String, String>> mDataPhotos;
        private Context mContext;
        private Activity mActivity;
        private ActivityMarkerContract mDbhelperActivity;
        private PhotoContract mDbhelperPhoto;
        /**
         * Set on the background thread when the activity insert fails, and read in onPostExecute
         * on the main thread to show the toast.
         */
        private boolean mSaveFailed;
        ProgressDialog mProgressDialog;

        SharedPreferences mSpTimeline;

        public SaveActivity(int index, int size, Activity activity, Context context, String username, long timestamp, String idActivity, String category, String caption, String description, String latitude, String longitude, String idStatus, ArrayList<HashMap<String, String>> dataPhotos, SharedPreferences spTimeline) {
            this.mIdActivity = idActivity;
            this.mCategory = category;
            this.mCaption = caption;
            this.mDescription = description;
            this.mLatitude = latitude;
            this.mLongitude = longitude;
            this.mIdStatus = idStatus;
            this.mDataPhotos = dataPhotos;
            this.mDbhelperActivity = new ActivityMarkerContract();
            this.mDbhelperPhoto = new PhotoContract();
            this.mContext = context;
            this.mActivity = activity;
            this.mUsername = username;
            this.mTimestamp = timestamp;
            this.mIndexData = index;
            this.mSizeData = size;


            this.mProgressDialog = new ProgressDialog(mActivity);
            this.mSpTimeline = spTimeline;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            mProgressDialog.setMessage(mContext.getString(R.string.dialog_progress_loading));
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                SQLiteDatabase db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts()).getWritableDatabase();

                ContentValues valuesActivity = new ContentValues();
                valuesActivity.put("id_activity", mIdActivity);
                valuesActivity.put("id_category", mCategory);
                valuesActivity.put("caption_activity", mCaption);
                valuesActivity.put("description_activity", mDescription);
                valuesActivity.put("created_by_activity", mUsername);
                valuesActivity.put("created_time_activity", mTimestamp);
                valuesActivity.put("latitude_activity", mLatitude);
                valuesActivity.put("longitude_activity", mLongitude);
                // Activities saved from the server get is_draft_activity "0" and is_sent_activity
                // "1", while their photos below get is_sent_photo "0".
                valuesActivity.put("is_draft_activity", "0");
                valuesActivity.put("is_sent_activity", "1");
                valuesActivity.put("id_status_activity", mIdStatus);

                //check activity size
                Integer activitySize = checkActivitySize(mIdActivity, db);

                // When the count is above 0, the stored activity with this id is deleted through
                // mDbhelperActivity before the fresh row is inserted.
                if (activitySize != 0) {
                    mDbhelperActivity.delete(db, mIdActivity);
                }

                // db.insert returns -1 on failure; the task then skips every photo and
                // onPostExecute shows the failure toast.
                long save = db.insert("activity_marker", "null", valuesActivity);
                if (save == -1) {
                    mSaveFailed = true;
                    Log.e(TAG, "Failed to save draft activity " + mCaption);
                    return null;
                } else {
                    Log.d(TAG, "Save activity " + save);
                }

                // One ContentValues object is reused for every photo and cleared at the end of
                // each pass, so no key from one photo carries into the next.
                ContentValues values = new ContentValues();

                try {

                    for (HashMap<String, String> data : mDataPhotos) {

                        values.put("id_photo", data.get("id_photo"));
                        values.put("id_activity", mIdActivity);
                        // Caption and description are written only when present. When date_taken
                        // is missing, the file's last-modified time is stored as Date.toString()
                        // text instead of seconds.
                        if (data.containsKey("caption_photo")) {
                            values.put("caption_photo", data.get("caption_photo"));
                        }
                        if (data.containsKey("description_photo")) {
                            values.put("description_photo", data.get("description_photo"));
                        }
                        values.put("path_photo", data.get("path_photo"));
                        if (data.containsKey("date_taken")) {
                            values.put("date_taken", data.get("date_taken"));
                        } else {
                            File filePath = new File(data.get("path_photo"));
                            values.put("date_taken", new Date(filePath.lastModified()).toString());
                        }
                        values.put("latitude_photo", mLatitude);
                        values.put("longitude_photo", mLongitude);
                        values.put("is_sent_photo", "0");
                        // TYPE is PHOTO, VIDEO or an empty string, as set in processResponse.
                        values.put("type_media",data.get("TYPE"));

                        // check photo if exist
                        Integer photoSize = checkPhotoSize(data.get("id_photo"), db);

                        if (photoSize == 0) {
                            long saveP;
                            saveP = db.insert("photos", "caption_photo", values);
                            if (saveP == -1) {
                                Log.e(TAG, "Failed to save photo " + data.get("path_photo"));
                            } else {
                                Log.d(TAG, "Save photo" + saveP);
                            }
                        }
                        values.clear();

                    }
                } catch (Exception e) {
                    // An exception from one photo ends the photo loop; the activity row already
                    // inserted stays saved.
                    Log.e(TAG, e.getLocalizedMessage());
                }

            } catch (Throwable e) {
                throw e;
            }


            return null;
        }

        /**
         * Runs on the main thread after every task and recomputes both cursors from the whole
         * activity_marker table: with created times 100, 250 and 180, since_id becomes "250" and
         * max_id "100".
         */
        protected void onPostExecute(Void result) {

            mProgressDialog.dismiss();
            // A failed insert is told here, on the main thread.
            if (mSaveFailed) {
                Toast.makeText(mContext, R.string.toast_save_draft_failed, Toast.LENGTH_SHORT).show();
            }

            // These two aggregate queries run on the main thread, after the background insert has
            // finished.
            SQLiteDatabase db = DatabaseHelper.getInstance(mContext, RegisterTable.getInstance().getContracts()).getReadableDatabase();
            String maxDateActivity = getMaxDateActivity(db);
            SharedPreferences.Editor mEditor = mSpTimeline.edit();
            mEditor.putString("pref_key_timeline_since_id_map", maxDateActivity);

            String minDateActivity = getMinDateActivity(db);
            mEditor.putString("pref_key_timeline_max_id_map", minDateActivity);
            // commit writes the preferences file synchronously before the marker reload below
            // starts.
            mEditor.commit();

            Log.d(TAG, "Finish: since_id: " + maxDateActivity + " | max_id: " + minDateActivity);

            // Only the task for the last response element redraws the markers. This avoids running
            // one marker reload per saved activity, and none once the fragment has left its activity.
            if (mIndexData == mSizeData - 1 && getActivity() != null) {
                addMarkerMethod(false);
            }
            // The fragment's shared dialog is dismissed after every task, not only the last.
            progressDialog.dismiss();
        }

        /**
         * Counts rows with this id through a bound parameter; if the query fails the count stays
         * "0", so the caller treats the activity as new.
         */
        private Integer checkActivitySize(String idActivity, SQLiteDatabase db) {
            String selectQuery = "select count(*) from activity_marker WHERE id_activity = ?";
            String size = "0";
            try {
                Cursor cursor = db.rawQuery(selectQuery, new String[]{idActivity});

                if (cursor.moveToFirst()) {
                    do {
                        size = cursor.getString(0);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "size activity: " + size);
            return Integer.parseInt(size);
        }

        /**
         * Same pattern for photos: a failed query reports 0, so the photo is inserted.
         */
        private Integer checkPhotoSize(String idPhoto, SQLiteDatabase db) {
            String selectQuery = "select count(*) from photos WHERE id_photo = ?";
            String size = "0";
            try {
                Cursor cursor = db.rawQuery(selectQuery, new String[]{idPhoto});

                if (cursor.moveToFirst()) {
                    do {
                        size = cursor.getString(0);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "size photo: " + size);
            return Integer.parseInt(size);
        }

        /**
         * Returns max(created_time_activity) as text. On an empty table SQL max yields NULL,
         * getString gives null, and storing null through putString removes the key, so later reads
         * fall back to "".
         */
        private String getMaxDateActivity(SQLiteDatabase db) {
            String maxDateActivity = "";
            String selectQuery = "select max(created_time_activity) from activity_marker";


            try {
                Cursor cursor = db.rawQuery(selectQuery, null);

                if (cursor.moveToFirst()) {
                    do {
                        maxDateActivity = cursor.getString(0);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "max_date activity: " + maxDateActivity);
            return maxDateActivity;
        }

        /**
         * Mirror of getMaxDateActivity using min; its result becomes max_id, the oldest stored
         * creation time.
         */
        private String getMinDateActivity(SQLiteDatabase db) {
            String minDateActivity = "";
            String selectQuery = "select min(created_time_activity) from activity_marker";


            try {
                Cursor cursor = db.rawQuery(selectQuery, null);

                if (cursor.moveToFirst()) {
                    do {
                        minDateActivity = cursor.getString(0);
                    } while (cursor.moveToNext());
                }

                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d(TAG, "min_date activity: " + minDateActivity);
            return minDateActivity;
        }
    }

    /**
     * Draws single items as a photo tile with a status-color strip, and clusters as a collage of
     * up to four photos with the item count and the most common item color. Each IconGenerator
     * owns one inflated layout that is reused for every icon, so makeIcon must turn the current
     * view state into a bitmap before the shared views change for the next marker.
     */
    private class PersonRenderer extends DefaultClusterRenderer<MarkerItem> {

        private final IconGenerator mIconGenerator = new IconGenerator(getActivity().getApplicationContext());
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getActivity().getApplicationContext());
        private final ImageView mImageView;
        private final ImageView mClusterImageView;
        /**
         * Pixel size of each collage photo, from R.dimen.custom_profile_image.
         */
        private final int mDimension = (int) getResources().getDimension(R.dimen.custom_profile_image);
        private final View viewColorCluster;
        private final View viewColorItem;
        SharedPreferences spIp;
        String ipAddressDefault;
        String ipAddress;

        public PersonRenderer() {
            // Built inside setupMapView after mMap is set and right after mClusterManager is
            // assigned, so both references passed here are non-null.
            super(getActivity().getApplicationContext(), mMap, mClusterManager);

            View multiProfile = getActivity().getLayoutInflater().inflate(R.layout.multi_profile, null);
            mClusterIconGenerator.setContentView(multiProfile);
            mClusterImageView = (ImageView) multiProfile.findViewById(R.id.image);
            viewColorCluster = multiProfile.findViewById(R.id.view_color_status_marker);
            View profile = getActivity().getLayoutInflater().inflate(R.layout.single_profile, null);
            mIconGenerator.setContentView(profile);
            mImageView = (ImageView) profile.findViewById(R.id.image);
            viewColorItem = profile.findViewById(R.id.view_color_status_marker);
            spIp = getActivity().getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE", Context.MODE_PRIVATE);
            ipAddressDefault = getActivity().getResources().getString(R.string.ip_address_default);
            ipAddress = spIp.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY", ipAddressDefault);
        }

        @Override
        protected void onBeforeClusterItemRendered(final MarkerItem markerItem, MarkerOptions markerOptions) {

            // makeIcon below captures whatever mImageView holds at that moment, so the icon shows
            // what loadImageClusterItem has put into the view by then.
            mImageFetcher.loadImageClusterItem(markerItem.pathPhoto, mImageView);

            markerItem.setImageView(mImageView);
            viewColorItem.setBackgroundColor(markerItem.colorInt);
            Bitmap icon = mIconGenerator.makeIcon();
            // The title carries the id@@@caption string that the info-window adapter and the click
            // handlers split.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon)).title(markerItem.title).snippet(markerItem.snippet);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<MarkerItem> cluster, MarkerOptions markerOptions) {
            // Draw up to four item photos and tint the cluster with the most frequent status color.
            List<Drawable> profilePhotos = new ArrayList<Drawable>(Math.min(4, cluster.getSize()));
            int width = mDimension;
            int height = mDimension;


            List<Integer> listColor = new ArrayList<Integer>();
            List<Integer> listOccurrences = new ArrayList<Integer>();

            for (MarkerItem p : cluster.getItems()) {
                // Draw 4 at most.
                if (profilePhotos.size() == 4) break;

                if (mImageFetcher != null) {
                    // When the fetcher gives no drawable, the item's profilePhoto resource is
                    // used; each drawable is sized to an mDimension square for MultiDrawable.
                    Drawable drawable = mImageFetcher.loadImageToMarkerDrawable(p.pathPhoto, mClusterImageView);
                    if (drawable == null) {
                        System.out.println("APA SIH ISINYA " + p.profilePhoto);
                        drawable = App.getContext().getResources().getDrawable(p.profilePhoto);
                    }
                    drawable.setBounds(0, 0, width, height);
                    profilePhotos.add(drawable);
                }
            }


            // Colors are gathered from every item in the cluster, not only the four that are
            // drawn.
            for (MarkerItem p : cluster.getItems()) {
                listColor.add(p.colorInt);
            }

            for (int i = 0; i < listColor.size(); i++) {
                // listOccurrences at i is the number of items sharing the i-th item's color, which
                // takes quadratic time in the cluster size.
                listOccurrences.add(Collections.frequency(listColor,listColor.get(i)));
            }

            // Ties go to the last index with the highest count: colors red, blue, red, blue all
            // count 2, so the last blue is picked.
            int max = Collections.max(listOccurrences);
            int indexMax = 0;
            for (int i = 0; i < listOccurrences.size(); i++) {
                if (listOccurrences.get(i) == max) {
                    indexMax = i;
                }
            }

            Integer dominantColor = listColor.get(indexMax);
            viewColorCluster.setBackgroundColor(dominantColor);


            MultiDrawable multiDrawable = new MultiDrawable(profilePhotos);
            multiDrawable.setBounds(0, 0, width, height);

            mClusterImageView.setImageDrawable(multiDrawable);
            // The count text, such as "7", goes into the icon, while the title "7 items" is what
            // the cluster info window shows.
            Bitmap icon = mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
            markerOptions.title(cluster.getSize() + " items");
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Render as a cluster only when it holds more than one item.
            return cluster.getSize() > 1;
        }
    }

    /**
     * Receives the upload-response broadcast registered in onCreate. It clears the map, removing
     * markers added to it directly as well, and addMarkerMethod then rebuilds the cluster items
     * from the database.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mMap != null) {
                mMap.clear();
            }
            // onReceive runs on the main thread, which the AsyncTask.execute call inside
            // addMarkerMethod requires.
            addMarkerMethod(false);
        }
    }
}
