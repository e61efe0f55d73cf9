/*
 * Reports the device's location by broadcast while a started service is running. Each start
 * command reads connectivity through LocationRecorderService.isConnected. When connected, it
 * registers the service for GPS updates. When offline with GPS disabled, it broadcasts the
 * REPORT_PERIODIC action carrying only the flag extra. When offline with GPS enabled, it does
 * nothing. Each delivered fix may replace the shared static LocationRecorderService.sLastLocation,
 * is turned into a JSON report, and is broadcast with the flag and the JSON extra. onDestroy
 * unregisters the listener.
 */
package com.gallador.progresiopandeglang.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class ReportPeriodicIntentService extends Service implements LocationListener
{
    /**
     * Logs under the same tag text as LocationRecorderService, so both appear together in logcat.
     */
    private static final String TAG = "LocationRecorderService";

    /**
     * Assigned in onStartCommand and null before that, which is why onDestroy checks it.
     */
    private LocationManager mLocationManager;

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onHandleIntent");
        mLocationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        if( ! LocationRecorderService.isConnected(getApplicationContext()) )
        {
            if( ! mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) )
            {
                // This broadcast has no JSON extra, so receivers get the report action without a
                // location payload.
                Intent actionIntent = new Intent(LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC.ACTION);
                actionIntent.putExtra(LocationRecorderService.ActionRecordExtra.FLAG.NAME,
                        LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC.FLAG);

                sendBroadcast(actionIntent);
            }
        }
        else
        {
            setRequestLocation();
        }

        // Keeps the base Service restart behaviour instead of choosing one here.
        return super.onStartCommand(intent, flags, startId);
    }

    public void setRequestLocation()
    {
        // Requesting updates without either location permission would throw a SecurityException,
        // so the method returns silently and no updates arrive.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // A minimum distance of 0 means updates are limited only by the sDuration time interval,
        // in milliseconds.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, LocationRecorderService.sDuration, 0, this);
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // If the new fix is not better than the stored one, the older location is kept, so the
        // report may describe an earlier fix than the one just delivered.
        LocationRecorderService.sLastLocation =
                (LocationRecorderService.isBetterLocation(location, LocationRecorderService.sLastLocation))? location : LocationRecorderService.sLastLocation;

        Log.d(TAG, location.getProvider() );

        String jsonStatus = "";
        // Network fixes are dropped while GPS is enabled, so in that case no report is built or
        // broadcast.
        if( location.getProvider().equals("network") )
        {
            if ( mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) )
                return;
            else
            {
                // With a session available, the report also carries the stored username; otherwise
                // the overload without a username is used.
                if( LocationRecorderService.checkRecordSizeSession(getApplicationContext()) )
                {
                    String username = LocationRecorderService.getRecordUsername(getApplicationContext());
                    jsonStatus = LocationRecorderService.createJsonReport(LocationRecorderService.sLastLocation, LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC, username, getApplicationContext());
                }
                else
                {
                    jsonStatus = LocationRecorderService.createJsonReport(LocationRecorderService.sLastLocation, LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC, getApplicationContext());
                }

                Log.d(TAG, jsonStatus);
            }
        }
        else
        {
            // GPS and any non-network provider take the same username-or-not choice as the network
            // path.
            if( LocationRecorderService.checkRecordSizeSession(getApplicationContext()) )
            {
                String username = LocationRecorderService.getRecordUsername(getApplicationContext());
                jsonStatus = LocationRecorderService.createJsonReport(LocationRecorderService.sLastLocation, LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC, username, getApplicationContext());
            }
            else
            {
                jsonStatus = LocationRecorderService.createJsonReport(LocationRecorderService.sLastLocation, LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC, getApplicationContext());
            }

            Log.d(TAG, jsonStatus);
        }

        // Every path that reaches here has set jsonStatus, because the only early exit is the
        // network-with-GPS-enabled return.
        Intent actionIntent = new Intent(LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC.ACTION);
        actionIntent.putExtra(LocationRecorderService.ActionRecordExtra.FLAG.NAME,
                LocationRecorderService.ActionRecordStatus.REPORT_PERIODIC.FLAG);
        actionIntent.putExtra(LocationRecorderService.ActionRecordExtra.JSON_REPORT_STATUS.NAME,
                jsonStatus);

        sendBroadcast(actionIntent);
    }

    @Override
    public void onDestroy()
    {
        // onDestroy can run without onStartCommand having set the manager, hence the null check.
        if( mLocationManager != null )
            mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * Provider status callbacks are required by the LocationListener interface but need no
     * handling here.
     */
    public void onStatusChanged(String provider, int status, Bundle extras){

    }
    public void onProviderEnabled(String provider){

    }
    public void onProviderDisabled(String provider){

    }
}
