package com.gallador.progresiopandeglang;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.gallador.api.volley.VolleyUtil;
import com.gallador.db.DatabaseHelper;
import com.gallador.db.contract.SessionContract;
import com.gallador.db.util.RegisterTable;
import com.gallador.progresiopandeglang.menulistactivity.AlbumsFragment;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

import standin.StandInServer;

/** The program started after log-in against the server stand-in: the main screen and its parts. */
public final class MainScreen {
    public StandInServer server;
    public MainActivity main;

    /**
     * Starts the stand-in and points the app's address settings at it (Harness). What outlives a
     * test's application in this process goes first: the one database and request queue, and the
     * report list's category filter.
     */
    public MainScreen() throws Exception {
        for (Object[] f : new Object[][]{{DatabaseHelper.class, "instance", null}, {VolleyUtil.class, "instance", null}, {AlbumsFragment.class, "categoryFilter", ""}}) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(null, f[2]);
        }
        server = Harness.start();
    }

    /** The session stored as log-in stores it; the program's start (Splash: master data) runs to the main screen. */
    public MainScreen logIn() throws Exception {
        new SessionContract().insert(db(), "warga", "warga123", "", "", "", "", "", "", "", "", "normal", "public");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // the host's screen for the permissions the main screen asks for, left unanswered (MapTest answers it)
        shadowOf(main).getNextStartedActivity();
        shadowOf(main).getNextStartedActivityForResult();
        return this;
    }

    /** Taps a drawer entry and returns the part it shows. */
    public Fragment open(int navId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(navId));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    /** A report with its photo, sent to the server as the add screen sends them. */
    public void report(String id, String caption, String createdTime, String category) throws Exception {
        report(id, caption, createdTime, category, "warga", "-6.3");
    }

    public void report(String id, String caption, String createdTime, String category, String user, String latitude) throws Exception {
        String data = "{\"id\":\"" + id + "\",\"caption\":\"" + caption + "\",\"desc\":\"d\",\"id_cat\":\"" + category
                + "\",\"latitude\":\"" + latitude + "\",\"longitude\":\"106.1\",\"created_by\":\"" + user + "\",\"created_time\":\"" + createdTime + "\"}";
        post("/activity/savedata", "data=" + URLEncoder.encode(data, "UTF-8"));
        post("/photo/savedata", "id_act=" + id + "&id=p" + id + "&path=upload/category/1.png");
    }

    public String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    public static SQLiteDatabase db() {
        return DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(), RegisterTable.getInstance().getContracts()).getWritableDatabase();
    }

    public void close() throws Exception {
        Harness.stop(server);
    }
}
