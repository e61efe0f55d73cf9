package com.gallador.progresiopandeglang.util;

import android.app.Application;
import android.content.Context;

import com.gallador.mobile.mapspicker.util.CityCode;
import com.gallador.progresiopandeglang.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.List;

/**
 * The application: keeps its context for code that has none at hand (the map's cluster icons), and
 * sets the app's area (its name, bounds and outline) that surveys and picked places are checked against.
 */
public class App extends Application {

    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        try {
            List<LatLng> outline = GeoJsonUtil.parseGeoJson(this, R.raw.city_area).get(0).getOuterBoundaryCoordinates();
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (LatLng point : outline) {
                bounds.include(point);
            }
            CityCode.setName(this, getString(R.string.city_name));
            CityCode.setBound(this, bounds.build());
            CityCode.setPolygonOptions(this, new PolygonOptions().addAll(outline));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
