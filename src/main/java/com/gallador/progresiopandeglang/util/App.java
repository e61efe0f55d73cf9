package com.gallador.progresiopandeglang.util;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for code that has none at hand (the map's cluster icons).
 */
public class App extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
