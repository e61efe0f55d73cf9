package com.gallador.progresiopandeglang.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.gallador.api.volley.SaveLocationRequest;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.LocationRecorderContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Records the user's location events as JSON reports in LocationRecorderContract and sends every
 * stored report to the server with SaveLocationRequest, deleting each one the server took.
 * SplashActivity starts it with a STATUS (LOGIN); CurrentLocationService and
 * ReportPeriodicIntentService hand it fixes through sLastLocation and the ActionRecordStatus
 * broadcasts (REPORT_PERIODIC carries its report as JSON_REPORT_STATUS).
 */
public class LocationRecorderService extends Service implements Response.ErrorListener {

    private static final String TAG = "LocationRecorderService";
    private static final long TWO_MINUTES = 2 * 60 * 1000;

    /** The best fix known, shared with the location services. */
    public static Location sLastLocation;
    /** Interval of the periodic location updates, ms. */
    public static long sDuration = 15 * 60 * 1000;

    /** Names of this service's intent extras. */
    public enum ActionRecordExtra {
        STATUS, FLAG, JSON_REPORT_STATUS;
        public final String NAME = "com.gallador.progresiopandeglang.EXTRA_RECORD_" + name();
    }

    /** What a report records: its broadcast ACTION, the FLAG it carries, its STATUS in the report. */
    public enum ActionRecordStatus {
        LOGIN, REQUEST_LOCATION, REPORT_PERIODIC;
        public final String ACTION = "com.gallador.progresiopandeglang.ACTION_RECORD_" + name();
        public final int FLAG = ordinal();
        public final String STATUS = name().toLowerCase(Locale.US);
    }

    private final LocationRecorderContract mContract = new LocationRecorderContract();
    /** Ids of the stored reports sent and not yet answered. */
    private final Set<String> mSending = new HashSet<>();
    private RequestQueue mRequestQueue;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int flag = intent.getIntExtra(ActionRecordExtra.FLAG.NAME, ActionRecordStatus.REQUEST_LOCATION.FLAG);
            String json = intent.getStringExtra(ActionRecordExtra.JSON_REPORT_STATUS.NAME);
            record(json != null && !json.isEmpty() ? json : report(ActionRecordStatus.values()[flag]));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mRequestQueue = Volley.newRequestQueue(this);
        IntentFilter filter = new IntentFilter(ActionRecordStatus.REQUEST_LOCATION.ACTION);
        filter.addAction(ActionRecordStatus.REPORT_PERIODIC.ACTION);
        registerReceiver(mReceiver, filter);
        // Periodic reports: GPS fixes every sDuration while the recorder runs.
        startService(new Intent(this, ReportPeriodicIntentService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String status = intent == null ? null : intent.getStringExtra(ActionRecordExtra.STATUS.NAME);
        for (ActionRecordStatus s : ActionRecordStatus.values()) {
            if (s.STATUS.equals(status)) {
                record(report(s));
                return START_STICKY;
            }
        }
        sendReports();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);
        mRequestQueue.cancelAll(SaveLocationRequest.TAG);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private SQLiteDatabase database() {
        return DatabaseHelper.getInstance(getApplicationContext(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
    }

    private String report(ActionRecordStatus status) {
        return checkRecordSizeSession(this)
                ? createJsonReport(sLastLocation, status, getRecordUsername(this), this)
                : createJsonReport(sLastLocation, status, this);
    }

    /** Stores the report, then sends what is stored. */
    private void record(String json) {
        mContract.insertJson(database(), json);
        sendReports();
    }

    /** Sends each stored report while connected, once until it is answered; the server's answer deletes it. */
    private void sendReports() {
        if (!isConnected(this)) {
            return;
        }
        Cursor cursor = mContract.getData(database());
        try {
            while (cursor.moveToNext()) {
                final String reportId = cursor.getString(1);
                if (!mSending.add(reportId)) {
                    continue;
                }
                Response.Listener<JSONObject> sent = new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        mContract.delete(database(), reportId);
                        mSending.remove(reportId);
                    }
                };
                Response.ErrorListener failed = new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mSending.remove(reportId);
                        LocationRecorderService.this.onErrorResponse(error);
                    }
                };
                mRequestQueue.add(SaveLocationRequest.instances(this, sent, failed, null, cursor.getString(2)));
            }
        } catch (JSONException e) {
            Log.e(TAG, "sendReports", e);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w(TAG, "save location: " + error);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether a user is logged in (a session row is stored). */
    public static boolean checkRecordSizeSession(Context context) {
        SQLiteDatabase db = DatabaseHelper.getInstance(context.getApplicationContext(), RegisterTable.getInstance().getContracts()).getReadableDatabase();
        Cursor cursor = db.query(SessionContract.Session.TABLE_NAME, new String[]{SessionContract.Session.COLUMN_NAME_USERNAME},
                null, null, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }

    public static String getRecordUsername(Context context) {
        return new SessionContract().getUserame(DatabaseHelper.getInstance(context.getApplicationContext(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase());
    }

    public static String createJsonReport(Location location, ActionRecordStatus status, Context context) {
        return createJsonReport(location, status, null, context);
    }

    /** The report of one event: status, time, device, the user (when known) and the fix (when any). */
    public static String createJsonReport(Location location, ActionRecordStatus status, String username, Context context) {
        JSONObject report = new JSONObject();
        try {
            report.put("status", status.STATUS);
            report.put("tracking_time", Long.toString(System.currentTimeMillis() / 1000));
            report.put("device", getDeviceName());
            report.put("username", username);
            if (location != null) {
                report.put("latitude", Double.toString(location.getLatitude()));
                report.put("longitude", Double.toString(location.getLongitude()));
                report.put("accuracy", Float.toString(location.getAccuracy()));
                report.put("location_provider", location.getProvider());
                report.put("location_time", Long.toString(location.getTime() / 1000));
            }
        } catch (JSONException e) {
            Log.e(TAG, "createJsonReport", e);
        }
        return report.toString();
    }

    /** Whether a new fix is better than the current best: newer by far, or more accurate. */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }
        long timeDelta = location.getTime() - currentBestLocation.getTime();
        if (timeDelta > TWO_MINUTES) {
            return true;
        } else if (timeDelta < -TWO_MINUTES) {
            return false;
        }
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean sameProvider = location.getProvider() == null
                ? currentBestLocation.getProvider() == null : location.getProvider().equals(currentBestLocation.getProvider());
        return accuracyDelta < 0
                || (timeDelta > 0 && accuracyDelta <= 0)
                || (timeDelta > 0 && accuracyDelta <= 200 && sameProvider);
    }

    public static String getDeviceName() {
        String model = Build.MODEL;
        return model.startsWith(Build.MANUFACTURER) ? model : Build.MANUFACTURER + " " + model;
    }
}
