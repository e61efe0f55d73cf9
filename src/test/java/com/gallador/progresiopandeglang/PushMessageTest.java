package com.gallador.progresiopandeglang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.gallador.db.DatabaseHelper;
import com.gallador.db.util.RegisterTable;
import com.gallador.login.LoginActivity;
import com.gallador.progresiopandeglang.menudetail.DetailActivity;
import com.gallador.progresiopandeglang.services.MyFirebaseMessagingService;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private MainActivity main;
    private SQLiteDatabase db;

    @Before
    public void logIn() throws Exception {
        server = Harness.start();
        main = ProfileTest.logInFromStart();
        db = DatabaseHelper.getInstance(app, RegisterTable.getInstance().getContracts()).getReadableDatabase();
    }

    @After
    public void stop() throws Exception {
        Harness.stop(server);
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Hands the message to the service on a worker thread, as the push host does; the intent the notification opens. */
    private Intent push(String... data) throws Exception {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Thread host = new Thread(() -> service.onMessageReceived(message.build()));
        host.start();
        Harness.await(() -> !host.isAlive());
        List<Notification> shown = shown();
        return shown.isEmpty() ? null : shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntent();
    }

    private String opens(Intent intent) {
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    private long rows(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @Test
    public void notificationIsStoredShownAndOpensTheReport() throws Exception {
        Intent open = push("code", "4", "id_activity", "7", "sender", "Admin", "content", "Laporan diperbarui",
                "timestamp", "2024-01-01 10:00:00", "subject", "Laporan 7", "icon", "/upload/category/1.png");
        assertEquals("Laporan diperbarui", DatabaseUtils.stringForQuery(db, "select notif_content from notiffication_table where notif_id_activity = ?", new String[]{"7"}));
        assertEquals(DetailActivity.class.getName(), opens(open));
        assertEquals("7", open.getStringExtra("id_activity"));
    }

    @Test
    public void messagesGoToTheInboxSilentOnesAndBadOnesAsTheCodeSays() throws Exception {
        Intent open = push("code", "2", "id", "m1", "sender", "Admin", "content", "Rapat besok", "timestamp", "1700000000", "subject", "Rapat");
        assertEquals("Pesan baru: Rapat", shown().get(shown().size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, rows("broadcast_message"));
        assertEquals(MainActivity.class.getName(), opens(open));
        assertEquals(4, open.getIntExtra(MainActivity.EXTRA_DRAWER_ITEM, 0));
        List<Notification> before = shown();
        push("code", "3", "id", "m2", "sender", "Admin", "content", "Lokasi", "timestamp", "1700000001", "subject", "Lokasi");
        push("id", "m3", "content", "tanpa kode");
        assertEquals(2, rows("broadcast_message"));
        assertEquals(before, shown());
        assertEquals(0, rows("notiffication_table"));

        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_logout));
        assertEquals(LoginActivity.class.getName(), opens(push("code", "4", "id_activity", "8", "content", "x", "subject", "Laporan 8")));
    }
}
