/*
 * Shows a simulated download as an ongoing progress notification and reports its progress through
 * broadcasts. In onCreate, each service instance takes a notification id from shared preferences
 * and stores the next one, so separate instances post separate notifications. For each intent,
 * onHandleIntent builds a greeting from the idActivity extra. showNotif then runs twenty-one
 * one-second steps, broadcasting ACTION_MyUpdate with the percentage and updating the
 * notification. Finally it marks the notification complete and broadcasts ACTION_MyIntentService
 * with the greeting.
 */
package com.gallador.progresiopandeglang.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.gallador.progresiopandeglang.R;

public class DownloadService extends IntentService {

    String msgFromActivity,extraOut;
    public static final String EXTRA_KEY_OUT = "EXTRA_OUT";
    public static final String EXTRA_KEY_IN  = "EXTRA_IN";
    public static final String EXTRA_KEY_UPDATE  = "EXTRA_UPDATE";
    public static final String ACTION_MyIntentService  = "com.example.androidintentservice.RESPONSE";
    public static final String ACTION_MyUpdate  = "com.example.androidintentservice.UPDATE";

    public static final String TAG = "DownloadService";

    /**
     * Static and reassigned in every onCreate, so it holds the id read by the most recently
     * created instance.
     */
    public static int ID_NOTIFIKASI = 0;
    public static final int DEFAULT_ID_NOTIFIKASI = 0;

    NotificationManager notificationManager;
    Notification myNotification;
    SharedPreferences sharedPref;
    String sharedPrefNameNotifikasi = "com.gallador.progresiopangkalpinang.UploadService.PREFERENCE_NOTIFIKASI";
    String sharedPrefKeyNotifikasiId = "pref_id_notifikasi";

    public DownloadService() {
        super("Download Service");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sharedPref = getApplicationContext().getSharedPreferences(sharedPrefNameNotifikasi, Context.MODE_PRIVATE);
        // Example: a stored 4 makes this instance notify with id 4 and writes 5 for the next
        // instance, while every intent handled by this same instance reuses 4.
        ID_NOTIFIKASI = sharedPref.getInt(sharedPrefKeyNotifikasiId, DEFAULT_ID_NOTIFIKASI);

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        //Increase ID_NOTIFIKASI by one for a new notification after create DownloadService
        SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
        sharedPrefEditor.putInt(sharedPrefKeyNotifikasiId, ID_NOTIFIKASI + 1);
        // commit writes synchronously, so the incremented id is stored before any intent is
        // handled.
        sharedPrefEditor.commit();

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // extraOut stays a field until showNotif sends it in its last broadcast, which happens
        // before showNotif returns.
        msgFromActivity = intent.getStringExtra("idActivity");
        extraOut = "Hello: "+msgFromActivity;
        Log.d(TAG,"idActivity: "+msgFromActivity);

        // onHandleIntent returns once the progress has finished. It runs on the service's worker
        // thread.
        showNotif(ID_NOTIFIKASI);

    }

    /**
     * Blocks the caller for about 21 seconds, because the Runnable below is invoked through run()
     * rather than start() and so executes on the current thread without creating a second one.
     */
    private void showNotif(final int idNotif) {
        final NotificationManager mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(getString(R.string.notification_title_download_picture))
                .setContentText(getString(R.string.notification_content_download_in_progress))
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher);

        // Run the lengthy operation on the service's worker thread
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        int incr;
                        // Advance the progress in steps of 5 up to 100
                        for (incr = 0; incr <= 100; incr+=5) {

                            // Values 0, 5, …, 100 give 21 broadcasts, each carrying the percentage
                            // in EXTRA_KEY_UPDATE and followed by a notification update and a
                            // one-second pause.
                            Intent broadcastIntent = new Intent();
                            broadcastIntent.setAction(ACTION_MyUpdate);
                            broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
                            broadcastIntent.putExtra(EXTRA_KEY_UPDATE, incr);
                            sendBroadcast(broadcastIntent);


                            mBuilder.setProgress(100, incr, false);
                            // Updates the progress bar
                            mNotifyManager.notify(idNotif, mBuilder.build());
                            try {
                                // Sleep for 1 second
                                Thread.sleep(1*1000);
                            } catch (InterruptedException e) {

                                // An interrupted sleep only cuts that pause short; the loop keeps
                                // going to 100.
                                Log.d("SERVICE","sleep failure");

                            }
                        }
                        // Reusing the same builder keeps the title and icon. Dropping ongoing and
                        // enabling auto-cancel lets the user dismiss the finished notification by
                        // tapping it.
                        mBuilder.setContentText(getString(R.string.notification_content_download_complete))
                                // Removes the progress bar
                                .setProgress(0, 0, false)
                                .setOngoing(false)
                                .setAutoCancel(true);
                        mNotifyManager.notify(idNotif, mBuilder.build());
                        // The completion broadcast is sent only after the final notification, so
                        // receivers of ACTION_MyIntentService see the download already marked
                        // complete.
                        Intent broadcastIntent = new Intent();
                        broadcastIntent.setAction(ACTION_MyIntentService);
                        broadcastIntent.addCategory(Intent.CATEGORY_DEFAULT);
                        broadcastIntent.putExtra(EXTRA_KEY_OUT, extraOut);
                        sendBroadcast(broadcastIntent);

                    }
                }
        ).run();

    }

}
