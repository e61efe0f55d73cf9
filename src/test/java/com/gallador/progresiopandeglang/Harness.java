package com.gallador.progresiopandeglang;

import com.gallador.StandIn;
import com.gallador.db.DatabaseHelper;
import com.gallador.api.volley.VolleyUtil;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import standin.StandInServer;

/** What the device gives the app at its start, and the server stand-in it is pointed at. */
public final class Harness {
    private Harness() {
    }

    static {
        // The host is Android: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Runs Firebase's init provider (as the device does), starts the stand-in and points the app at it. */
    public static StandInServer start() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.gallador.progresiopandeglang.firebaseinitprovider");
        return StandIn.start(RuntimeEnvironment.getApplication());
    }

    public static void await(Callable<Boolean> condition) throws Exception {
        StandIn.await(condition);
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
