package com.gallador;

import android.content.Context;
import android.content.SharedPreferences;

import com.gallador.api.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import standin.StandInServer;

/** Starts the server stand-in on a free loopback port and points the app's address settings at it. */
public final class StandIn {

    private StandIn() {
    }

    static {
        // The host is Android: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    public static StandInServer start(Context context) throws Exception {
        StandInServer server = StandInServer.start(0);
        String host = "127.0.0.1:" + server.port();
        SharedPreferences.Editor settings = context.getSharedPreferences(context.getString(R.string.preference_config_file), Context.MODE_PRIVATE).edit();
        settings.putString(context.getString(R.string.preference_target_key), host);
        settings.putString(context.getString(R.string.preference_google_key), "http://" + host);
        settings.putString(context.getString(R.string.preference_real_count_key), "http://" + host + "/");
        settings.putString(context.getString(R.string.preference_survey_key), "http://" + host + "/survey/");
        settings.commit();
        return server;
    }

    /** Runs the main looper until the condition holds (answers from background threads arrive there). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
