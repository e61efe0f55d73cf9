/*
 * Gets one device location from the fused location provider of Google Play services, hands it to
 * LocationRecorderService, and then stops itself. Callers use start or startOnce, which differ
 * only in the intent action. onCreate builds the Volley queue, the API client and the location
 * request. onStartCommand connects the client, and onConnected either publishes the cached last
 * location at once or registers for updates. A fix from onLocationChanged is published the same
 * way: it goes into the static LocationRecorderService.sLastLocation, a REQUEST_LOCATION broadcast
 * follows, and the service stops, after which onDestroy removes updates and disconnects.
 */
package com.gallador.progresiopandeglang.services;

import android.Manifest.permission;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.SaveLocationRequest;
import com.gallador.login.util.Session;
import com.gallador.progresiopandeglang.util.Connection;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the Play services and the platform LocationListener; one onLocationChanged
 * satisfies both because they share the signature, while the status and provider callbacks come
 * only from the platform interface.
 */
public class CurrentLocationService extends Service implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        android.location.LocationListener,
        Response.Listener<JSONObject>,
        Response.ErrorListener {

    private static final String TAG = CurrentLocationService.class.getSimpleName();

    /**
     * Suffixes appended to the package name to form intent actions; checks compare mAction against
     * getPackageName() plus the suffix, so sender and receiver must resolve the same package name.
     */
    private static final String ACTION_REQUEST_ONCE = ".REQUEST_ONCE";
    private static final String ACTION_REQUEST = ".REQUEST";

    private String mProvider;
    private LocationRequest mLocationRequest;

    /**
     * Static, so the latest fix can still be read from other classes after the service stops;
     * onConnected and onLocationChanged both overwrite it.
     */
    public static Location mLastLocation;
    public Location mCurrentLocation;

    /**
     * Set once updates have been requested; onStartCommand reads it so that repeated starts on a
     * connected client do not register the listener again.
     */
    private boolean mRequestingLocationUpdates;
    private GoogleApiClient mGoogleApiClient;

    private String mAction;

    private SaveLocationRequest mSaveLocationRequest;
    private RequestQueue mRequestQueue;

    public CurrentLocationService() {
    }

    /**
     * Starts the service with the one-shot action, which selects balanced-power priority in
     * createLocationRequest and a stop after a save reply.
     */
    public static void startOnce(Context context) {
        Intent intent = new Intent(context, CurrentLocationService.class);
        intent.setAction(context.getPackageName() + ACTION_REQUEST_ONCE);
        context.startService(intent);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CurrentLocationService.class);
        intent.setAction(context.getPackageName() + ACTION_REQUEST);
        context.startService(intent);
    }

    /**
     * stopService ends the service whichever start method was used; the service also calls this on
     * itself once a location has been published.
     */
    public static void stop(Context context) {

        context.stopService(new Intent(context, CurrentLocationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The queue, client and request built here are read later by onStartCommand, onConnected
        // and onDestroy, so they must exist before any start command arrives.
        mRequestQueue = Volley.newRequestQueue(this);
        System.out.println("LOCATION UPDATE SERVICE JALAN3");
        buildLocationManager();
        buildGoogleApiClient();
        createLocationRequest();


    }

    private synchronized void buildLocationManager() {

    }


    /**
     * Builds a GoogleApiClient. Uses the {@code #addApi} method to request the
     * LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent arrives when the system restarts this sticky service; in that case the
        // previous action is kept.
        if (intent != null) {
            mAction = intent.getAction();
        }


        // The client only connects when the network check passes. connect() returns before the
        // connection completes, so on a first start isConnected() below is still false and updates
        // are requested from onConnected instead.
        if (Connection.isConnected(getApplicationContext())) {
            mGoogleApiClient.connect();
        }

        if (!mGoogleApiClient.isConnected() || mRequestingLocationUpdates) {
            return START_STICKY;
        }

        // Reached only on a later start whose client is already connected but has not yet
        // requested updates.
        startLocationUpdates();
        mRequestingLocationUpdates = true;

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mRequestQueue != null) {
            // Only queued requests carrying this exact tag are cancelled. Untagged requests are not
            // cancelled, but the queue's dispatchers are stopped.
            mRequestQueue.cancelAll("com.gallador.api.TAG_SAVE_LOCATION_REQUEST");
            mRequestQueue.stop();
        }

        // Removing updates is only attempted on a connected client. The client is always
        // disconnected, including one that is still connecting.
        if (mGoogleApiClient.isConnected()) {
            stopLocationUpdates();
        }
        mGoogleApiClient.disconnect();

    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    protected void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // 900000 ms makes both the normal and the fastest interval 15 minutes.
        mLocationRequest.setInterval(900000L);
        mLocationRequest.setFastestInterval(900000L);

        // Priority changes only when mAction already holds the one-shot action at the moment this
        // runs; otherwise the request keeps its default priority.
        if (mAction != null && mAction.equals(getPackageName() + ACTION_REQUEST_ONCE)) {
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Without either fine or coarse location permission this returns quietly: nothing is
        // published, no updates are requested, and the service keeps running.
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {

            System.out.println("CURRENT LOCATION SERVICE CONNECT GOOGLE FOR GET LATITUDE");

            Date date = new Date(mLastLocation.getTime());

            Log.d(TAG, "Lat:" + mLastLocation.getLatitude()
                    + " Lng:" + mLastLocation.getLongitude()
                    + " provider:" + mLastLocation.getProvider()
                    + " " + date.toString());

            // The broadcast carries only the REQUEST_LOCATION flag extra, so the location itself
            // travels through this static field.
            LocationRecorderService.sLastLocation = mLastLocation;
            Intent intent = new Intent(LocationRecorderService.ActionRecordStatus.REQUEST_LOCATION.ACTION);
            intent.putExtra(LocationRecorderService.ActionRecordExtra.FLAG.NAME, LocationRecorderService.ActionRecordStatus.REQUEST_LOCATION.FLAG);
            sendBroadcast(intent);

            // The stop is requested as soon as a cached fix exists, but the update check below
            // still runs during this call.
            stop(getApplicationContext());
        }

        // Updates are (re)registered here when there is no cached fix, or if onStartCommand
        // already requested them on an earlier connected start.
        if (mLastLocation == null || mRequestingLocationUpdates) {
            startLocationUpdates();
            mRequestingLocationUpdates = true;
        }
    }

    protected void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Registers this service as the Play services listener, so fixes arrive in
        // onLocationChanged at the interval set in createLocationRequest.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each delivered fix is published and followed by a stop request, so normally only the
        // first update is handled; the instance field and the static field both keep the value.
        mCurrentLocation = location;
        mLastLocation = location;

        if (mCurrentLocation != null) {
            try {
                Date date = new Date(mCurrentLocation.getTime());

                Log.d(TAG, "Lat:" + mCurrentLocation.getLatitude()
                        + " Lng:" + mCurrentLocation.getLongitude()
                        + " provider:" + mCurrentLocation.getProvider()
                        + " " + date.toString());

                LocationRecorderService.sLastLocation = mCurrentLocation;
                Intent intent = new Intent(LocationRecorderService.ActionRecordStatus.REQUEST_LOCATION.ACTION);
                intent.putExtra(LocationRecorderService.ActionRecordExtra.FLAG.NAME, LocationRecorderService.ActionRecordStatus.REQUEST_LOCATION.FLAG);
                sendBroadcast(intent);

                stop(getApplicationContext());

            } catch (NullPointerException e) {
                Log.e(TAG, "NullPointerException", e);
            }
        }
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        // Records and logs the reported provider name.
        this.mProvider = s;
        Log.d(TAG, "onStatusChanged " + s);
    }

    @Override
    public void onProviderEnabled(String s) {
        this.mProvider = s;
        Log.d(TAG, "onStatusChanged " + s);
    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    protected void stopLocationUpdates() {
        // Needs a connected client, which is why onDestroy checks isConnected() before calling
        // this.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
    }

    @Deprecated
    private class UpdateLocationTask extends AsyncTask<Void, Void, Void> {

        private final Location mLocation;

        UpdateLocationTask(Location location) {
            this.mLocation = location;
        }

        @Override
        protected Void doInBackground(Void... params) {
            updateLocation(new Date(), mLocation);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // After the background save, the service stops only for the one-shot action.
            if (mAction != null && mAction.equals(getApplicationContext().getPackageName() + ACTION_REQUEST_ONCE)) {
                stop(getApplicationContext());
            }
        }
    }

    /**
     * The session copy is written before the request is built, so a JSONException while building
     * leaves the session updated but nothing queued. The service passes itself as the Volley
     * listener and error listener, and hands over mSaveLocationListener as well.
     */
    private void updateLocation(Date time, Location location) {

        Session.setCurrentLocation(getApplicationContext(), location, time);
        try {

            mSaveLocationRequest = SaveLocationRequest.instances(
                    this,
                    this,
                    this,
                    mSaveLocationListener,
                    Session.getUserId(getApplicationContext()),
                    location,
                    time);

            mRequestQueue.add(mSaveLocationRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the service after either outcome of a save, but only for the one-shot action; a service
     * started through start keeps running.
     */
    private ResponseListener<JSONObject, VolleyError> mSaveLocationListener = new ResponseListener<JSONObject, VolleyError>() {
        @Override
        public void processResponse(JSONObject response) {
            Log.d(TAG, response.toString());
            if (mAction != null && mAction.equals(getApplicationContext().getPackageName() + ACTION_REQUEST_ONCE)) {
                stop(getApplicationContext());
            }
        }

        @Override
        public void processErrorResponse(VolleyError error) {
            if (mAction != null && mAction.equals(getApplicationContext().getPackageName() + ACTION_REQUEST_ONCE)) {
                stop(getApplicationContext());
            }
        }
    };

    /**
     * Forwards the error to the current save request. Any exception thrown while forwarding,
     * including when no request has been built, is dropped after the error's stack trace is
     * printed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        try {
            mSaveLocationRequest.onErrorResponse(error);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // When no save request has been built, the response is ignored.
        if (mSaveLocationRequest != null) {
            mSaveLocationRequest.onResponse(response);
        }
    }
}
