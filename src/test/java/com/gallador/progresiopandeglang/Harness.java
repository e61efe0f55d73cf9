package com.gallador.progresiopandeglang;

import android.database.DatabaseUtils;

import com.gallador.StandIn;
import com.gallador.db.DatabaseHelper;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.db.util.RegisterTable;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** What the device gives the app at its start, and the server stand-in it is pointed at. */
public final class Harness {
    private Harness() {
    }

    /** Runs Firebase's init provider (as the device does), starts the stand-in and points the app at it. */
    public static StandInServer start() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.gallador.progresiopandeglang.firebaseinitprovider");
        return StandIn.start(RuntimeEnvironment.getApplication());
    }

    /** Points the app's server address setting at host:port. */
    public static void point(String address) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences(c.getString(R.string.preference_config_file), android.content.Context.MODE_PRIVATE).edit()
                .putString(c.getString(R.string.preference_target_key), address)
                .putString(c.getString(R.string.preference_real_count_key), "http://" + address + "/").commit();
    }

    /** Points the app's server address setting at a server that answers every call with HTTP 500. */
    public static void pointAtAFailingServer() throws Exception {
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] page = "Internal Server Error".getBytes();
            exchange.sendResponseHeaders(500, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        failing.start();
        point("127.0.0.1:" + failing.getAddress().getPort());
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        StandIn.await(condition);
    }

    public static long rows(String table) {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication(),
                RegisterTable.getInstance().getContracts()).getReadableDatabase(), table);
    }

    /** Stops the stand-in and drops the app's one database and request queue, which would outlive this test's application. */
    public static void stop(StandInServer server) throws Exception {
        server.stop();
        for (Class<?> c : new Class<?>[]{DatabaseHelper.class, VolleyUtil.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
