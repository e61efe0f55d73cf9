/*
 * Builds and posts Android notifications for two kinds of events: broadcast messages, counted as
 * unread messages for the logged-in user, and comments on an activity, opened via the
 * "com.gallador.DETAIL" action. sendNotification reads the session user from SQLite and picks a
 * branch from the type code, the activity id and the icon link. On Android O and later it
 * re-creates one shared channel and posts a channel-bound notification in each branch, while the
 * shared mBuilder field collects settings across steps for a final post used mainly on older
 * versions. getImage fetches the large icon synchronously through Volley and leaves the result in
 * the icon field. requestLocation only starts a one-shot location service.
 */
package com.gallador.progresiopandeglang.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginActivity;
import com.gallador.progresiopandeglang.MainActivity;
import com.gallador.progresiopandeglang.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One instance keeps context, mBuilder, mChannel and icon between calls, so a call can see the
 * icon or builder left by the previous call on the same instance.
 */
public class NotificationControl {
    private static final String TAG = "NotificationControl";
    private Context context;
    private NotificationManager mNotificationManager;
    /**
     * Equal to NOTIFICATION_ID (both 1), so a post under notifyID and a post under NOTIFICATION_ID
     * replace each other in the status bar.
     */
    int notifyID = 1;
    /**
     * Every branch creates a channel with this same id, so they all share one channel.
     */
    String CHANNEL_ID = "my_channel_01";
    CharSequence name = "my_name_channel";
    /**
     * importance and importanceLow both resolve to IMPORTANCE_HIGH, so every channel created here
     * asks for high importance.
     */
    int importance = NotificationManager.IMPORTANCE_HIGH;
    int importanceDefault = NotificationManager.IMPORTANCE_DEFAULT;
    int importanceLow = NotificationManager.IMPORTANCE_HIGH;
    NotificationChannel mChannel = null;
    /**
     * Shared builder. The first branch of sendNotification creates it, and later steps add the
     * icon, text and content intent before it is posted under NOTIFICATION_ID or
     * NOTIFICATION_COMMENT_ID.
     */
    NotificationCompat.Builder mBuilder;

    /**
     * Ids passed to notify and cancel: message summaries use 1 and comment summaries use 2, so
     * each kind keeps a single entry that later posts overwrite.
     */
    public static final int NOTIFICATION_ID = 1;
    public static final int NOTIFICATION_COMMENT_ID = 2;
    public static final int NOTIFICATION_REQUEST_LOCATION = 3;
    public static final int NOTIFICATION_RESPON_FROM_RESPONDER = 4;

    private boolean load = false;
    /**
     * Set by getImage, null after a failed fetch, and kept across calls on the same instance.
     */
    private Bitmap icon;

    public NotificationControl(Context context){
        Log.d("notif control", "Masuk Sini nggak?");
        this.context = context;
    }

    /**
     * Posts the notification for one incoming event. A typeNotif of NOTIFICATION_COMMENT_ID takes
     * the unread-message route, and any other code takes the comment route. An empty idActivity
     * together with an empty (or failed) linkIcon later selects the broadcast summary, and
     * otherwise the comment summary for idActivity. Blocks for up to 30 seconds while fetching an
     * icon. message, linkIcon and idActivity must be non-null, because toString and equals are
     * called on them.
     */
    public void sendNotification(String message, String linkIcon, String  idActivity, int typeNotif) {
        load = false;

        SessionContract sessionContract = new SessionContract();
        RegisterTable registerTable = RegisterTable.getInstance();
        // Uses the shared database helper for the registered contracts, and all unread counts
        // below are read from this one handle.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context, registerTable.getContracts());
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // An empty user name sends the method to the login path further down, which posts and
        // returns early.
        String user = sessionContract.getUserame(db);
        Log.d(TAG, user);

        Log.d("notif control", "send notif , dengan isi pesan : " + message);
        Log.d("notif control", "send notif , dengan isi pesan icon : " + linkIcon.toString());
        Log.d("notif control", "send notif , dengan isi pesan idActivity : " + idActivity.toString());
        Log.d("notif control", "send notif , dengan isi pesan code  : " + typeNotif);

        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Default notification sound, reused by every builder in this call.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Message route. The unread broadcast count decides the text, and tapping opens
        // MainActivity.
        if (typeNotif == NOTIFICATION_COMMENT_ID){
            Log.d("notif control", "Notif dari broadcast");

            // Clears the previous message summary so the new count takes its place instead of
            // stacking.
            mNotificationManager.cancel(NOTIFICATION_ID);
            BroadcastMessageContract broadcastMessageContract = new BroadcastMessageContract();
            int unreadMessages = broadcastMessageContract.countUnreadMessages(db, user);

            Intent intentNotification = new Intent(context, MainActivity.class);
            // Drawer item 4 is passed as an extra for MainActivity to read on launch.
            intentNotification.putExtra("com.gallador.progresiopangkalpinang.EXTRA_DRAWER_ITEM", 4);
            // Request code 0 with FLAG_CANCEL_CURRENT means a new PendingIntent for an equal
            // Intent (extras are ignored in that comparison) cancels the one held by an earlier
            // notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_CANCEL_CURRENT);
            String notifMessage = context.getString(R.string.notif_content_new_message) + message;

            // With 3 unread the text becomes "3" followed by the unread-message resource. With 0
            // or 1 unread it stays the new-message resource followed by message.
            if (unreadMessages > 1) {
                notifMessage = unreadMessages +
                        context.getString(R.string.notif_content_unread_message);
            }
            try {
                // On O and later the channel post always uses the count form, so 1 unread still
                // reads "1" plus the unread-message resource.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("notif control","Broadcast Oreo masuk sini ?");
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                    mNotificationManager.createNotificationChannel(mChannel);
                    Notification notification = createNotification(pendingIntent, unreadMessages +
                                                context.getString(R.string.notif_content_unread_message));
                    mNotificationManager.notify(notifyID, notification);
                } else {
                    // Older versions have no channels. Priority, vibration and sound are set on
                    // the notification itself. The second setLargeIcon call replaces the first, so
                    // the launcher bitmap is shown.
                    Notification notification = new Notification.Builder(context)
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setTicker(context.getString(R.string.app_name))
                            .setLargeIcon(icon)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setContentText(notifMessage)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri)
                            .build();
                    mNotificationManager.notify(notifyID, notification);
                }
                // Second copy without a content intent, posted under NOTIFICATION_ID. Because
                // notifyID is also 1, this replaces the post just made, on every version.
                mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentText(notifMessage)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setTicker(context.getString(R.string.app_name))
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri)
                            .setAutoCancel(true);

                mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            } catch (Exception e){
                Log.d("notif control", "Nggak Muncul kenapa ? " + e);
                e.printStackTrace();

            }
        } else {
            Log.d("notif control", "Notif dari Komen");
            Intent notificationIntent = null;
            PendingIntent intent = null;

            // Comment route. The implicit DETAIL action carries the activity id for the screen
            // that shows that activity.
            notificationIntent = new Intent("com.gallador.DETAIL");
            notificationIntent.putExtra("id_activity", idActivity);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            intent = pendingIntent;

            // Only O and later get an immediate channel post here, with the new-message prefix and
            // the content intent set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("notif control"," Komen Oreo masuk sini ?");
                mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                mNotificationManager.createNotificationChannel(mChannel);
                Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_no_image_sipokat)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setTicker(context.getString(R.string.app_name))
                        .setLargeIcon(icon)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setContentIntent(intent)
                        .setContentText(context.getString(R.string.notif_content_new_message) + message)
                        .setAutoCancel(true)
                        .setChannelId(CHANNEL_ID)
                        .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                        .setSound(uri)
                        .build();
                mNotificationManager.notify(notifyID, notification);
            }

            // Replaces mBuilder with a builder that has no text or content intent yet. The summary
            // steps below fill these in.
            mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getString(R.string.app_name))
                    .setTicker(context.getString(R.string.app_name))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                    .setSound(uri)
                    .setAutoCancel(true);
        }

        // Resolves the large icon for mBuilder: a downloaded bitmap when a link is given,
        // otherwise the launcher icon.
        if (!linkIcon.equals("")){
            // Spaces are stripped so a link such as "a b.png" is requested as "ab.png".
            linkIcon = linkIcon.replace(" ", "");
            // Synchronous: getImage returns only after success, failure or its 30-second timeout,
            // and reports through the icon field.
            getImage(linkIcon);
            if (icon != null) {
                mBuilder.setLargeIcon(icon);
            } else {
                icon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                mBuilder.setPriority(Notification.PRIORITY_HIGH)
                        .setLargeIcon(icon);
                // Clearing the link after a failed fetch lets the broadcast-summary check below
                // treat this call as having no icon.
                linkIcon = "";
            }
        } else {
            // This local shadows the field, so the icon field keeps whatever an earlier call left
            // in it.
            Bitmap icon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            mBuilder.setPriority(Notification.PRIORITY_HIGH).setLargeIcon(icon);
        }

        // No logged-in user: every notification from this point leads to LoginActivity, and the
        // method returns after posting.
        if (user.equals("")) {
            Intent intent = new Intent(context, LoginActivity.class);
            PendingIntent pendingIntentToLogin = PendingIntent.getActivity(context, 0, intent, 0);
            // On O and later a bare channel notification with only a small icon, sound and
            // vibration is posted first. The mBuilder post below replaces it, since both use id 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                mNotificationManager.createNotificationChannel(mChannel);
                Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_no_image_sipokat)
                        .setContentIntent(pendingIntentToLogin)
                        .setChannelId(CHANNEL_ID)
                        .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                        .setSound(uri)
                        .build();
                mNotificationManager.notify(notifyID, notification);
            }
            mBuilder.setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(pendingIntentToLogin);
            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
            return;
        }
        // Broadcast summary, chosen when there is no activity id and no usable icon. For example,
        // ("hi", "", "", 2) comes here, while a non-empty idActivity goes to the comment summary.
        if (idActivity.equals("") && linkIcon.equals("")) {
            // Removes the previous message summary before the recount decides what to show.
            mNotificationManager.cancel(NotificationControl.NOTIFICATION_ID);
            BroadcastMessageContract broadcastMessageContract = new BroadcastMessageContract();
            int unreadMessages = broadcastMessageContract.countUnreadMessages(db, user);

            // Exactly one unread message: the message text is shown. A content intent to the
            // message drawer is attached only for NOTIFICATION_COMMENT_ID.
            if (unreadMessages == 1) {
                PendingIntent pendingIntent = null;
                if (typeNotif == NOTIFICATION_COMMENT_ID) {
                    Intent intentNotification = new Intent(context, MainActivity.class);
                    intentNotification.putExtra("com.gallador.progresiopangkalpinang.EXTRA_DRAWER_ITEM", 4);
                    pendingIntent = PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_CANCEL_CURRENT);
                }
                Log.d("notif control","Notif 1 Masuk");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("notif control", "Oreo Baru ?");
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                    mNotificationManager.createNotificationChannel(mChannel);
                    // A local builder that shadows the mBuilder field inside this block only. It
                    // takes the content intent only when one was created.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setTicker(context.getString(R.string.app_name))
                            .setLargeIcon(icon)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setContentText(context.getString(R.string.notif_content_new_message) + message)
                            .setAutoCancel(true)
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri)
                            .setChannelId(CHANNEL_ID);
                    if (pendingIntent != null) {
                        mBuilder.setContentIntent(pendingIntent);
                    }
                    Notification notification = mBuilder.setSound(uri).build();
                    mNotificationManager.notify(notifyID, notification);
                } else {
                    // The older-version equivalent, also posted under notifyID. The null-guarded
                    // setContentIntent repeats the earlier call with the same value.
                    Notification.Builder mBuilder = new Notification.Builder(context)
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setTicker(context.getString(R.string.app_name))
                            .setLargeIcon(icon)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setContentText(context.getString(R.string.notif_content_new_message) + message)
                            .setContentIntent(pendingIntent)
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri)
                            .setAutoCancel(true);
                    if (pendingIntent != null) {
                        mBuilder.setContentIntent(pendingIntent);
                    }

                    Notification notification = mBuilder.build();
                    mNotificationManager.notify(notifyID, notification);
                }
                // Updates the shared mBuilder field, but this single-message branch posts nothing
                // further with it.
                mBuilder.setContentText(context.getString(R.string.notif_content_new_message) + message);
            } else {

                // Zero or several unread messages: the text shows the count and tapping opens the
                // message drawer (item 4).
                Intent intentNotification = new Intent(context, MainActivity.class);
                intentNotification.putExtra("com.gallador.progresiopangkalpinang.EXTRA_DRAWER_ITEM", 4);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_CANCEL_CURRENT);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("notif control", "Oreo Baru ?");
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                    mNotificationManager.createNotificationChannel(mChannel);
                    Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setTicker(context.getString(R.string.app_name))
                            .setLargeIcon(icon)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setContentText(unreadMessages + context.getString(R.string.notif_content_unread_message))
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri)
                            .setChannelId(CHANNEL_ID)
                            .build();
                    mNotificationManager.notify(notifyID, notification);
                }
                // mBuilder gets the count text and the drawer intent, e.g. 5 unread gives "5" plus
                // the unread-message resource.
                mBuilder.setSound(uri)
                        .setContentText(unreadMessages + context.getString(R.string.notif_content_unread_message));

                mBuilder.setContentIntent(pendingIntent);

                // With 0 unread nothing is posted here. On O and later the channel post above has
                // already gone out with a count of 0.
                if (unreadMessages > 0) {
                    mNotificationManager.notify(NotificationControl.NOTIFICATION_ID, mBuilder.build());
                }
            }
        } else {
            // Comment summary: removes the previous comment summary before recounting.
            mNotificationManager.cancel(NotificationControl.NOTIFICATION_COMMENT_ID);

            ActivityContract activityContract = new ActivityContract();
            CommentActivityContract commentActivityContract = new CommentActivityContract();

            // Unread comments across all of the user's active activities.
            int unreadComments = commentActivityContract.countUnreadComment(db, user,
                    activityContract.getActiveActivity(db, user));

            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(idActivity);
            // Unread comments for just this activity, counted with the same method through a
            // one-element list.
            int unreadCommentsActivity = commentActivityContract.countUnreadComment(db, user, arrayList);

            // All unread comments belong to this activity: open its detail directly
            if (unreadComments == unreadCommentsActivity) {
                // At most one unread comment on this activity: the raw message is shown. The
                // channel post here sets no content intent.
                if (unreadCommentsActivity < 2) {

                    Log.d("notif control","Notif 2 Masuk");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.d("notif control", "Oreo Baru ?");
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                        mChannel.enableVibration(true);
                        mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                        mNotificationManager.createNotificationChannel(mChannel);
                        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                                .setSmallIcon(R.drawable.ic_no_image_sipokat)
                                .setContentTitle(context.getString(R.string.app_name))
                                .setTicker(context.getString(R.string.app_name))
                                .setLargeIcon(icon)
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                                .setContentText(message)
                                .setAutoCancel(true)
                                .setChannelId(CHANNEL_ID)
                                .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                                .setSound(uri)
                                .build();
                        mNotificationManager.notify(notifyID, notification);
                    }
                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                            .setContentText(message);
                } else {
                    // Two or more unread comments, all on this activity: the text is prefixed with
                    // the count, e.g. 3 gives "3 " + message, and tapping opens this activity's
                    // detail.
                    Intent notificationIntent = new Intent("com.gallador.DETAIL");
                    notificationIntent.putExtra("id_activity", idActivity);
                    PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.d("notif control", "Oreo Baru ?");
                        mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                        mChannel.enableVibration(true);
                        mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                        mNotificationManager.createNotificationChannel(mChannel);
                        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                                .setSmallIcon(R.drawable.ic_no_image_sipokat)
                                .setContentTitle(context.getString(R.string.app_name))
                                .setTicker(context.getString(R.string.app_name))
                                .setLargeIcon(icon)
                                .setContentText(unreadCommentsActivity + " " + message)
                                .setContentIntent(pendingIntent1)
                                .setAutoCancel(true)
                                .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                                .setSound(uri)
                                .setChannelId(CHANNEL_ID).build();
                        mNotificationManager.notify(notifyID, notification);
                    }
                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                            .setContentText(unreadCommentsActivity + " " + message);
                }
                // Runs for both sub-branches. It rebuilds the detail intent, and on O and later it
                // posts again under id 1, replacing the post just made, with text chosen by the
                // same under-2 rule.
                Intent notificationIntent = new Intent("com.gallador.DETAIL");
                notificationIntent.putExtra("id_activity", idActivity);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("notif control", "Oreo Baru ?");
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                    mNotificationManager.createNotificationChannel(mChannel);
                    Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setTicker(context.getString(R.string.app_name))
                            .setLargeIcon(icon)
                            .setContentText(unreadCommentsActivity < 2 ? message : unreadCommentsActivity + " " + message)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setChannelId(CHANNEL_ID)
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri)
                            .build();
                    mNotificationManager.notify(notifyID, notification);
                }
                // mBuilder takes the detail intent, so the older-version post below opens this
                // activity.
                mBuilder.setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);
            } else {

                // Unread comments are spread over more than this activity, so tapping opens drawer
                // item 3 and the text gives the total count.
                Intent intent4 = new Intent(context, MainActivity.class);
                intent4.putExtra("com.gallador.progresiopangkalpinang.EXTRA_DRAWER_ITEM", 3);
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent4, PendingIntent.FLAG_CANCEL_CURRENT);
                // A local launcher bitmap, independent of the icon field, used as mBuilder's large
                // icon in this branch.
                Bitmap icon =  ((BitmapDrawable)context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
                Log.d("notif control","Notif 3 Masuk");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.d("notif control", "Oreo Baru ?");
                    mChannel = new NotificationChannel(CHANNEL_ID, name, importanceLow);
                    mChannel.enableVibration(true);
                    mChannel.setVibrationPattern(new long[]{ 1000, 1000, 1000, 1000, 1000 });
                    mNotificationManager.createNotificationChannel(mChannel);
                    Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                            .setSmallIcon(R.drawable.ic_no_image_sipokat)
                            .setContentTitle(context.getString(R.string.app_name))
                            .setTicker(context.getString(R.string.app_name))
                            .setLargeIcon(icon)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                            .setContentText(unreadComments + context.getString(R.string.notif_content_unread_comment))
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setChannelId(CHANNEL_ID)
                            .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                            .setSound(uri).build();
                    mNotificationManager.notify(notifyID, notification);
                }
                mBuilder.setLargeIcon(icon);
                mBuilder.setContentText(unreadComments + context.getString(R.string.notif_content_unread_comment));
                mBuilder.setSound(uri)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);
                // Returns without the older-version post when nothing is unread. On O and later
                // the channel post above has already been made.
                if (unreadComments <= 0) {
                    return;
                }
            }
            // Only versions before O post the comment summary under NOTIFICATION_COMMENT_ID. On O
            // and later the channel posts under id 1 are what the user sees.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mNotificationManager.notify(NotificationControl.NOTIFICATION_COMMENT_ID, mBuilder.build());
            }
            Log.d(TAG, "Notify");

        }
    }

    /**
     * Triggers a single location update through CurrentLocationService. The bundle is not read
     * here.
     */
    public void requestLocation(Bundle data) throws Exception {
        CurrentLocationService.startOnce(context);

        System.out.println("NOTIFICATION CONTROL PERNAH REQUEST QUrent");
    }

    /**
     * Builds a high-priority, auto-cancelling notification on CHANNEL_ID with the app name as
     * title, the given text and intent, the launcher icon as large icon, and the default sound.
     * The second setLargeIcon call replaces the first, so the icon field is not shown.
     */
    private Notification createNotification(PendingIntent pendingIntent, String message) {
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_no_image_sipokat)
                .setContentTitle(context.getString(R.string.app_name))
                .setTicker(context.getString(R.string.app_name))
                .setLargeIcon(icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setPriority(Notification.PRIORITY_HIGH)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setChannelId(CHANNEL_ID)
                .setVibrate(new long[]{ 1000, 1000, 1000, 1000, 1000 })
                .setSound(uri)
                .build();
    }

    /**
     * Downloads the image at linkIcon and stores it in the icon field, or null on any failure. The
     * calling thread blocks until the response arrives or the wait expires.
     */
    private void getImage(String linkIcon){
        // A new queue per call, stopped in finally, so no queue outlives the fetch.
        RequestQueue queue = Volley.newRequestQueue(context);
        RequestFuture<Bitmap> futureRequest = RequestFuture.newFuture();
        // The future serves as both success and error listener. The image is scaled to at most
        // 100x100 with FIT_XY and decoded as RGB_565.
        ImageRequest request = new ImageRequest(linkIcon,
                futureRequest,
                100,
                100,
                ImageView.ScaleType.FIT_XY,
                Bitmap.Config.RGB_565,
                futureRequest);
        queue.add(request);
        try {
            int waktuTungguRequest = 30;
            // Waits at most 30 seconds. A network or decode error arrives as ExecutionException.
            icon = futureRequest.get(waktuTungguRequest, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            icon = null;
        } catch (ExecutionException e) {
            e.printStackTrace();
            icon = null;
        } catch (TimeoutException e) {
            e.printStackTrace();
            icon = null;
        } finally {
            // Stops the queue even after a timeout, so a late response is not delivered.
            queue.stop();
        }
    }
}
