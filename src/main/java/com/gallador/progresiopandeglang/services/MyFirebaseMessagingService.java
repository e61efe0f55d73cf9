package com.gallador.progresiopandeglang.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.DisplayMetrics;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;
import com.gallador.api.volley.ResponseListener;
import com.gallador.api.volley.host.CommentsRequest;
import com.gallador.api.volley.host.model.Comment;
import com.gallador.api.volley.host.model.Comments;
import com.gallador.api.volley.host.model.Evidence;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.ActivityContract;
import com.gallador.db.contract.BroadcastMessageContract;
import com.gallador.db.contract.CommentActivityContract;
import com.gallador.db.contract.EvidenceContract;
import com.gallador.db.contract.NotificationContract;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.constant.CommentActivityKey;
import com.gallador.progresiopandeglang.util.SaveOneActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Shared with mCommentListener, which reads code, mIconUrl, mActId and gcmMessage when the
     * comment response arrives. All four must be set for the current message before
     * getNewNotification runs.
     */
    int code;
    private String mIconUrl;
    private String mActId;
    private String gcmMessage;
    private RequestQueue mRequestQueue;
    private CommentsRequest mCommentRequest;

    /**
     * Called when message is received.
     *
     * @param message remote message from google fcm
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        Log.d("FCM", "FCM cek Isi " + message.getData().toString());
        Log.d(TAG, "pesann message: " + message.getFrom());

        Log.d(TAG, "From: " + message.getFrom());
        String messageId, sender, timestamp, content;
        String id_bidang = "", id_sub_bidang;
        String link;
        String path;
        // Keys missing from the payload come back as null from the data map.
        messageId = message.getData().get("id");
        mActId = message.getData().get("id_activity");
        sender = message.getData().get("sender");
        content = message.getData().get("content");
        timestamp = message.getData().get("timestamp");
        try {
            id_bidang = message.getData().get("id_bidang");
            id_sub_bidang = message.getData().get("id_sub_bidang");
        } catch (Exception e) {
            id_sub_bidang = "";
        }
        try {
            link = message.getData().get("link");
        } catch (Exception e) {
            link = "";
        }
        try {
            path = message.getData().get("path");
        } catch (Exception e) {
            path = "";
        }
        gcmMessage = message.getData().get("subject");
        Log.d("FCM", "isi pesan Bidang : "+id_bidang);
        Log.d("FCM", "isi pesan Sub Bidang : "+id_sub_bidang);

        // A new Volley queue is built for every incoming message. getNewNotification depends on it
        // being set here.
        mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        String codeString;
        try {
            // A payload without "code" becomes -1, which the default branch rejects. A non-numeric
            // code throws in parseInt. Either way the exception is caught below and nothing is
            // stored or shown.
            codeString = message.getData().get("code");
            if (null == codeString) {
                codeString = "-1";
            }
            code = Integer.parseInt(codeString);

            Log.d("MyFirebaseMSG : ", "onHandleIntent:code=" + code);
            // Code 4 records a notification, code 1 syncs comments, and any other code is stored
            // as a broadcast message.
            switch (code) {
                case 4:
                    // Store the notification locally and fetch the activity if it is missing
                    String icon = message.getData().get("icon");
                    {
                        SharedPreferences sharedPreferences = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE",
                                Context.MODE_PRIVATE);
                        String ipAddress = sharedPreferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY",
                                getResources().getString(R.string
                                        .ip_address_default));
                        mIconUrl = "http://" + ipAddress + icon + "/" + getScreenDensity();
                        Log.d(TAG, mIconUrl);
                    }

                    mActId = message.getData().get("id_activity");
                    String senderComment = message.getData().get("sender");
                    String timeComment = message.getData().get("timestamp");
                    String contentComment = message.getData().get("content");

                    ActivityContract contractComment = new ActivityContract();
                    SessionContract sessionComment = new SessionContract();
                    NotificationContract notificationCon = new NotificationContract();

                    // A fresh UUID per message, so a repeated delivery adds another notification
                    // row.
                    String notificationId = UUID.randomUUID().toString();

                    SQLiteDatabase dbComment = DatabaseHelper.getInstance(getApplicationContext(),
                            RegisterTable.getInstance().getContracts()).getReadableDatabase();
                    String usernameComment = sessionComment.getUserame(dbComment);
                    // The notification is stored before the activity check, so it is recorded
                    // whether or not the activity exists locally.
                    notificationCon.insert(dbComment, notificationId, mActId, contentComment,
                            senderComment, timeComment, "0");
                    Log.d(TAG, "mActId=" + mActId + " username=" + usernameComment);
                    if (contractComment.isActive(dbComment, mActId, usernameComment)) {
                        Log.d(TAG, "ada di database");
                    } else {
                        Log.d(TAG, "ga ada di database");
                        new SaveOneActivity(getApplicationContext(), mActId);
                    }
                    Log.d("Cek gcm", "isi notif 3 masuk notif control " + gcmMessage);
                    new NotificationControl(getApplicationContext())
                            .sendNotification(gcmMessage, mIconUrl, mActId, code);
                    break;
                case 1:
                    // Fetch the activity if it is missing, then sync its new comments
                    String iconUpdate = message.getData().get("icon");
                    {
                        SharedPreferences sharedPreferences = getSharedPreferences("com.gallador.mdx.PREFERENCE_CONFIG_FILE",
                                Context.MODE_PRIVATE);
                        String ipAddress = sharedPreferences.getString("com.gallador.mdx.PREFERENCE_TARGET_KEY",
                                getResources().getString(R.string
                                        .ip_address_default));
                        mIconUrl = "http://" + ipAddress + iconUpdate + "/" + getScreenDensity();
                        Log.d(TAG, mIconUrl);
                    }
                    // Update payloads carry the activity id under "activityId". This replaces the
                    // "id_activity" value read above.
                    mActId = message.getData().get("activityId");
                    ActivityContract contract = new ActivityContract();
                    SessionContract sessionUpdate = new SessionContract();

                    SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                            RegisterTable.getInstance().getContracts()).getReadableDatabase();
                    String usernameUpdate = sessionUpdate.getUserame(db);
                    Log.d(TAG, "mActId=" + mActId + " username=" + usernameUpdate);
                    if (contract.isActive(db, mActId, usernameUpdate)) {
                        Log.d(TAG, "ada di database");
                        getNewNotification(mActId);
                    } else {
                        Log.d(TAG, "ga ada di database");
                        new SaveOneActivity(getApplicationContext(), mActId);
                        getNewNotification(mActId);
                    }
                    new NotificationControl(getApplicationContext())
                            .sendNotification(gcmMessage, mIconUrl, mActId, code);
                    break;
                default:
                    if (code == -1) {
                        throw new Exception("Code tidak tersedia");
                    } else {
                        // A non-empty id_bidang selects the variant that also stores bidang,
                        // sub-bidang, link and path.
                        if (id_bidang != null && !id_bidang.equals("")) {
                            getMessageLubukLinggau(messageId, sender, content, timestamp, code, id_bidang, id_sub_bidang, link, path);
                        } else {
                            getMessage(messageId, sender, content, timestamp, code);
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("FCM", "From: " + message.getFrom());
        if (notification != null) {
            Log.d(TAG, "Message Notification Body: " + notification.getBody());
        }
    }

    private String getScreenDensity() {
        String density;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // density * 160 equals the screen dpi. For example, density 2.0 gives 320, which maps to
        // "xhdpi". Only these six exact buckets match. Any other dpi, such as 420, gives "" and
        // the icon URL then ends in "/".
        if (metrics.density * 160 == 240) {
            density = "hdpi";
        } else if (metrics.density * 160 == 320) {
            density = "xhdpi";
        } else if (metrics.density * 160 == 480) {
            density = "xxhdpi";
        } else if (metrics.density * 160 == 640) {
            density = "xxxhdpi";
        } else if (metrics.density * 160 == 160) {
            density = "mdpi";
        } else if (metrics.density * 160 == 120) {
            density = "ldpi";
        } else {
            density = "";
        }
        return density;
    }

    private void getMessage(String idMessage, String sender, String content, String time, Integer code) {
        try {

            Log.d("Cek fcm", "isi notif 4 get message " + sender);
            Log.d("Cek fcm", "isi notif 4 get codee " + code);
            SessionContract session = new SessionContract();
            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getWritableDatabase();
            String user = session.getUserame(db);
            BroadcastMessageContract messageCon = new BroadcastMessageContract();
            // Upsert by message id: a repeated delivery overwrites the stored message instead of
            // adding a row.
            if (messageCon.checkMessageExistences(db, idMessage) == 0) {
                messageCon.insert(db, idMessage, sender, user, gcmMessage, content, time);
            } else {
                messageCon.updateMessage(db, idMessage, sender, user, gcmMessage, content, time);
            }


            try {
                this.code = code;
                Log.e("FCM receiver","get message "+this.code);
                // Code 3 is stored but never raises a visible notification.
                if (this.code != 3) {
                    Log.e("FCM receiver","Masuk Notif dengan kode : "+code);
                    new NotificationControl(this).sendNotification(gcmMessage, "", "",this.code);
                } else {
                    Log.e("FCM receiver","Nggak request Lokasi Notif dengan kode : "+code);
                }
            } catch (NumberFormatException ex) {
                Log.e("MyFirebaseMsgService", "Error here", ex);
            }

        } catch (Exception e) {
            // Any failure while storing is only printed. The message is then neither saved nor
            // notified.
            System.err.println("message received while offline");
        }
    }

    private void getMessageLubukLinggau(String idMessage, String sender, String content, String time, Integer code, String id_bidang, String id_sub_bidang, String link, String path) {
        try {

            Log.d("Cek fcm", "isi notif 4 get message " + sender);
            Log.d("Cek fcm", "isi notif 4 get codee " + code);
            SessionContract session = new SessionContract();
            SQLiteDatabase db = DatabaseHelper.getInstance(getApplicationContext(),
                    RegisterTable.getInstance().getContracts()).getWritableDatabase();
            String user = session.getUserame(db);
            BroadcastMessageContract messageCon = new BroadcastMessageContract();
            if (messageCon.checkMessageExistences(db, idMessage) == 0) {
                messageCon.insert(db, idMessage, sender, user, gcmMessage, content, time, id_bidang, id_sub_bidang, link, path);
            } else {
                messageCon.updateMessage(db, idMessage, sender, user, gcmMessage, content, time, id_bidang, id_sub_bidang, link, path);
            }


            try {
                Integer codeLocatio = code;
                Log.e("FCM receiver","get message "+codeLocatio);
                // Same rule as getMessage: code 3 is stored silently.
                if (codeLocatio != 3) {
                    Log.e("FCM receiver","Masuk Notif dengan kode : "+codeLocatio);
                    new NotificationControl(this).sendNotification(gcmMessage, "", "",codeLocatio);
                } else {
                    Log.e("FCM receiver","Nggak request Lokasi Notif dengan kode : "+codeLocatio);
                }
            } catch (NumberFormatException ex) {
                Log.e("MyFirebaseMsgService", "Error here", ex);
            }

        } catch (Exception e) {
            System.err.println("message received while offline");
        }
    }

    /**
     * Stores only comments whose id is not yet in the table and whose banned flag is "0". Evidence
     * rows are written only for those newly stored comments. It then notifies and broadcasts
     * RECEIVER_COMMENT_UPDATE with the message, icon URL and activity id.
     */
    private ResponseListener<Comments, VolleyError> mCommentListener =
            new ResponseListener<Comments, VolleyError>() {
                @Override
                public void processResponse(Comments response) {
                    storeComments(DatabaseHelper.getInstance(getApplicationContext(),
                            RegisterTable.getInstance().getContracts()).getWritableDatabase(), response);
                    new NotificationControl(getApplicationContext())
                            .sendNotification(gcmMessage, mIconUrl, mActId, code);
                    Intent intent = new Intent();
                    intent.putExtra("message", gcmMessage);
                    intent.putExtra("url", mIconUrl);
                    intent.putExtra("idAct", mActId);
                    intent.setAction(CommentActivityKey.RECEIVER_COMMENT_UPDATE);
                    sendBroadcast(intent);
                    Log.d("Cek fcm", "isi notif " + gcmMessage);
                    Log.d("Cek dcm", "isi notif " + mIconUrl);
                }

                // Errors are dropped: nothing is stored, no notification is shown and no broadcast
                // is sent.
                @Override
                public void processErrorResponse(VolleyError error) {
                }
            };

    /**
     * Stores the comments not stored yet and not banned, each with its evidence marker and its
     * evidence rows (the push listener above and the report detail's fetch).
     */
    public static void storeComments(SQLiteDatabase queaCommet, Comments response) {
        CommentActivityContract commentCon = new CommentActivityContract();
        EvidenceContract evidenceCon = new EvidenceContract();
        for (Comment comment : response) {
            // getEvidences() and getBanned() are dereferenced without checks, so each
            // comment in the response must carry both.
            int countEvidence = comment.getEvidences().size();
            if (commentCon.checkCommentExistences(queaCommet, comment.getId()) == 0) {
                if (comment.getBanned().equals("0")) {
                    commentCon.insert(queaCommet,
                            comment.getId(),
                            comment.getActivityId(),
                            comment.getComment(),
                            comment.getCommentPicture(),
                            comment.getCommenter(),
                            comment.getTimestamp(),
                            comment.getStatus(),
                            comment.getReadState(),
                            countEvidence > 0 ? "1" : "0",
                            comment.getStatusCommentEvidence(),
                            comment.getFullName());
                    if (countEvidence > 0) {
                        for (Evidence evidence :
                                comment.getEvidences()) {
                            evidenceCon.insert(queaCommet,
                                    evidence.getId(),
                                    evidence.getCommentId(),
                                    evidence.getMediaPath(),
                                    evidence.getMediaThumb(),
                                    evidence.getType());
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches comments of one activity newer than the user's lastSync. The result is passed to
     * mCommentListener, and the sync time is then saved.
     */
    private void getNewNotification(String act_id) {
        // The start time is taken before the request is sent. Saving it as lastSync means comments
        // posted while the request is in flight are fetched again on the next sync, not skipped.
        long start = System.currentTimeMillis();
        SessionContract sessionContract = new SessionContract();
        SQLiteDatabase dbCon = DatabaseHelper.getInstance(getApplicationContext(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase();
        String username = sessionContract.getUserame(dbCon);
        String lastSync = sessionContract.getLastSync(dbCon, username);
        Log.d("Cek fcm","isi notif 5 komen "+mCommentListener.toString());
        RequestFuture<JSONObject> request = RequestFuture.newFuture();
        mCommentRequest = CommentsRequest.instances(getApplicationContext(), request, request, mCommentListener, act_id, lastSync);
        mRequestQueue.add(mCommentRequest);
        try {
            // Wait synchronously for the comments, then record the sync time
            mCommentRequest.onResponse(request.get(30L, TimeUnit.SECONDS));
            SessionContract session = new SessionContract();
            // Saved as "yyyy-MM-dd%20HH:mm:ss" from getDate, for the same user read from the
            // session.
            session.saveLastSync(dbCon, session.getUserame(dbCon), getDate(start));
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
        }
    }

    // Date and time joined by a URL-encoded space
    private String getDate(long millis) {
        // Formatting uses the device's default locale and time zone. "-" is returned if formatting
        // throws.
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            Date date = new Date(millis);
            return dateFormat.format(date) + "%20" + timeFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

}
