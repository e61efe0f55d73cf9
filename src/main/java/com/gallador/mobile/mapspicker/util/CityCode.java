/*
 * Stores the current city's name, code, bounds and boundary polygon, each in its own private
 * SharedPreferences file. Bounds and polygon are kept as Gson JSON strings. Each getter throws
 * NullPointerException until its matching setter has stored a value, so setup must run before any
 * read. isInPolygon tests a point against the stored polygon with PolyUtil, and a private
 * ray-casting test works on a raw vertex list.
 */
package com.gallador.mobile.mapspicker.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;

import java.util.List;

public final class CityCode {

    private static final String KEY_CITY_NAME = "city_name";
    private static final String KEY_CITY_CODE = "city_code";
    private static final String KEY_CITY_BOUND = "city_bound";
    private static final String KEY_CITY_POLYGON = "city_polygon";


    /**
     * Returns the stored name, or throws NullPointerException if no non-null name has been stored
     * in this preferences file.
     */
    public static String getName(Context context) throws NullPointerException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_NAME_KEY",Context.MODE_PRIVATE);
        String cityName =sharedPreferences.getString(KEY_CITY_NAME,null);
        if (cityName!=null)
        {
            return cityName;
        }
        throw new NullPointerException("Must init city code via CityCode.setName() ");
    }

    public static LatLngBounds getBound(Context context) throws NullPointerException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_BOUND_KEY",Context.MODE_PRIVATE);
        String latLngBounds = sharedPreferences.getString(KEY_CITY_BOUND,null);
        // Gson.fromJson returns null for a null string, which is how a bound that was never set
        // reaches the throw below.
        LatLngBounds bounds = new Gson().fromJson(latLngBounds,LatLngBounds.class);
        if (bounds!=null)
        {
            return bounds;
        }
        throw new NullPointerException("Must init city code via CityCode.setBound() ");
    }

    public static String getCode(Context context) throws NullPointerException {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_CODE_KEY",Context.MODE_PRIVATE);
        String cityCode = sharedPreferences.getString(KEY_CITY_CODE,null);
        if (cityCode!=null)
        {
            return cityCode;
        }
        throw new NullPointerException("Must init city code via CityCode.setCode() ");
    }

    public static void setName(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_NAME_KEY",Context.MODE_PRIVATE);
        // apply writes to disk asynchronously but updates the in-memory map at once, so an
        // immediate getName sees the new value. Passing a null name removes the key, and getName
        // then throws again.
        sharedPreferences.edit().putString(KEY_CITY_NAME,name).apply();
    }

    public static void setBound(Context context, LatLngBounds bounds) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_BOUND_KEY",Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_CITY_BOUND,new Gson().toJson(bounds)).apply();
    }

    public static void setCode(Context context, String code) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_CODE_KEY",Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(KEY_CITY_CODE,code).apply();
    }

    public static void setPolygonOptions(Context context, PolygonOptions polygonOptions)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_POLYGON_KEY",Context.MODE_PRIVATE);
        // Gson serializes PolygonOptions by its fields, so getPolygonOptions later returns a new
        // object rebuilt from this JSON, not the instance passed here.
        sharedPreferences.edit().putString(KEY_CITY_POLYGON,new Gson().toJson(polygonOptions)).apply();
    }
    public static PolygonOptions getPolygonOptions(Context context) throws NullPointerException{
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.gallador.progresiopandeglang.PREFERENCE_CITY_POLYGON_KEY",Context.MODE_PRIVATE);
        String polygon = sharedPreferences.getString(KEY_CITY_POLYGON,null);
        PolygonOptions polygonOptions = new Gson().fromJson(polygon,PolygonOptions.class);
        if (polygonOptions!=null)
        {
            return polygonOptions;
        }
        throw new NullPointerException("Must init city code via CityCode.setPolygonOptions() ");
    }

    public static boolean isInPolygon(Context context,LatLng latLng)
    {
        // Throws if no polygon is stored. With geodesic set to false, PolyUtil treats edges as
        // rhumb lines rather than great-circle arcs.
        return PolyUtil.containsLocation(latLng,getPolygonOptions(context).getPoints(),false);
    }



    /**
     * Casts a ray eastward from the point and counts how many edges it crosses, checking each edge
     * from vertex j to j+1; an odd count means inside. Only consecutive pairs are tested, so the
     * closing edge exists only if the last vertex repeats the first. For example, a square listed
     * as five points with the first one repeated gives four edges, and a point inside it crosses
     * exactly one of them.
     */
    private static boolean isPointInPolygon(LatLng tap, List<LatLng> vertices) {
        int intersectCount = 0;
        for(int j=0; j<vertices.size()-1; j++) {
            if( rayCastIntersect(tap, vertices.get(j), vertices.get(j+1)) ) {
                intersectCount++;
            }
        }

        return ((intersectCount % 2) == 1); // odd = inside, even = outside;
    }

    /**
     * Decides whether an eastward horizontal ray from tap crosses segment A-B. It solves the
     * edge's line equation for x at tap's latitude and reports a crossing when that x lies east of
     * tap.
     */
    private static  boolean rayCastIntersect(LatLng tap, LatLng vertA, LatLng vertB) {

        double aY = vertA.latitude;
        double bY = vertB.latitude;
        double aX = vertA.longitude;
        double bX = vertB.longitude;
        double pY = tap.latitude;
        double pX = tap.longitude;

        if ( (aY>pY && bY>pY) || (aY<pY && bY<pY)
                || (aX<pX && bX<pX) ) {
            return false; // a and b can't both be above or below pt.y, and a or b must be east of pt.x
        }

        // Example: A=(lat 0, lng 0), B=(lat 2, lng 2), tap=(lat 1, lng 0) gives m=1 and bee=0, so
        // x=1, which is greater than 0 and counts as a crossing.
        double m = (aY-bY) / (aX-bX);               // Rise over run
        double bee = (-aX) * m + aY;                // y = mx + b
        double x = (pY - bee) / m;                  // algebra is neat!

        return x > pX;
    }



}
