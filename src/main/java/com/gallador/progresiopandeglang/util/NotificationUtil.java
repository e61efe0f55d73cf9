/*
 * Builds a notification that opens an optional PendingIntent when tapped and dismisses itself,
 * choosing the builder by API level. From Android O (API 26) on, it uses the AndroidX compat
 * builder bound to a channel id; below that, it uses the platform builder with high priority and
 * no channel. Both builder methods are public, so callers can take a builder and adjust it before
 * building.
 */
package com.gallador.progresiopandeglang.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class NotificationUtil {

    public static Notification createNotification(Context context, PendingIntent pendingIntent, String callback,
                                                  String title, String body, String ticker, int resId, Bitmap bmp) {

        Notification notification;

        // Notification channels exist only from API 26, so callback matters only on this branch;
        // the older branch ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = createBuilderCompat(context, pendingIntent, callback, title, body, ticker, resId, bmp);
            notification = builder.build();
        } else {
            Notification.Builder builder = createBuilder(context, pendingIntent, title, body, ticker, resId, bmp);
            notification = builder.build();
        }

        return notification;
    }

    public static NotificationCompat.Builder createBuilderCompat(Context context, PendingIntent pendingIntent, String callback,
                                                                 String title, String body, String ticker, int resId, Bitmap bmp) {


        NotificationCompat.Builder builder = null;


        // callback is the notification channel id, passed both to the constructor and to
        // setChannelId. On API 26 and up, a channel with that id must already be registered for
        // the notification to be shown.
        builder = new NotificationCompat.Builder(context, callback)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(body)
                .setSmallIcon(resId)
                .setLargeIcon(bmp)
                .setAutoCancel(true)
                .setChannelId(callback);

        // A null intent leaves the notification with no tap action.
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }


        return builder;


    }

    public static Notification.Builder createBuilder(Context context, PendingIntent pendingIntent,
                                                      String title, String body, String ticker, int resId, Bitmap bmp) {


        Notification.Builder builder = null;


        // This path has no channel, so priority is set here; on O and later, the channel's
        // importance takes its place.
        builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setTicker(ticker)
                .setContentText(body)
                .setSmallIcon(resId)
                .setPriority(Notification.PRIORITY_HIGH)
                .setLargeIcon(bmp)
                .setAutoCancel(true);

        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }


        return builder;


    }
}
