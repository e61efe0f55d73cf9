/*
 * Turns a map of request values into a query string for the real-count endpoints that ApiRequest
 * builds. Each method starts an empty Uri.Builder and appends only the keys it knows whose values
 * are non-null. With no scheme, host or path, the built text is just the query part, such as
 * "?uname=a&p1=3", or an empty string when nothing matched. Keys come out in the fixed order of
 * the checks, not the map's order, and the builder percent-encodes both keys and values.
 */
package com.gallador.api;

import android.net.Uri;

import java.util.HashMap;

public class ApiParameter {
    /**
     * Each key is looked up in the caller's map and written to the query under the same name.
     */
    public static final String UNNAME = "uname";
    public static final String ADMAREA1 = "admarea1";
    public static final String ADMAREA2 = "admarea2";
    public static final String ADMAREA3 = "admarea3";
    public static final String ADMAREA4 = "admarea4";
    public static final String POLLSTATION = "pollstation";

    public static final String P1 = "p1";
    public static final String P2 = "p2";
    public static final String P3 = "p3";
    public static final String P4 = "p4";

    public ApiParameter() {

    }


    /**
     * The map must not be null, because map.get is called on it directly; unknown keys and null
     * values are skipped. A map holding uname="ab c" and pollstation="7" yields
     * "?uname=ab%20c&pollstation=7".
     */
    public String parsePosTps(HashMap<String, String> map) {
        Uri.Builder builder = new Uri.Builder();
        if (map.get(UNNAME) != null)
            builder.appendQueryParameter(UNNAME, map.get(UNNAME));
        if (map.get(ADMAREA1) != null)
            builder.appendQueryParameter(ADMAREA1, map.get(ADMAREA1));
        if (map.get(ADMAREA2) != null)
            builder.appendQueryParameter(ADMAREA2, map.get(ADMAREA2));
        if (map.get(ADMAREA3) != null)
            builder.appendQueryParameter(ADMAREA3, map.get(ADMAREA3));
        if (map.get(ADMAREA4) != null)
            builder.appendQueryParameter(ADMAREA4, map.get(ADMAREA4));
        if (map.get(POLLSTATION) != null)
            builder.appendQueryParameter(POLLSTATION, map.get(POLLSTATION));
        return builder.build().toString();
    }


    /**
     * Only uname is read, so every other entry in the map is ignored; getListTerkirim builds
     * identical output.
     */
    public String getDataTps(HashMap<String, String> map) {
        Uri.Builder builder = new Uri.Builder();
        if (map.get(UNNAME) != null)
            builder.appendQueryParameter(UNNAME, map.get(UNNAME));
        return builder.build().toString();
    }

    public String getListTerkirim(HashMap<String, String> map) {
        Uri.Builder builder = new Uri.Builder();
        if (map.get(UNNAME) != null)
            builder.appendQueryParameter(UNNAME, map.get(UNNAME));
        return builder.build().toString();
    }

    /**
     * Reads the p1 to p4 keys instead of the area keys; a map holding only p2="5" yields "?p2=5".
     */
    public String getParamListDaerahTps(HashMap<String, String> map) {
        Uri.Builder builder = new Uri.Builder();
        if (map.get(P1) != null)
            builder.appendQueryParameter(P1, map.get(P1));
        if (map.get(P2) != null)
            builder.appendQueryParameter(P2, map.get(P2));
        if (map.get(P3) != null)
            builder.appendQueryParameter(P3, map.get(P3));
        if (map.get(P4) != null)
            builder.appendQueryParameter(P4, map.get(P4));

        return builder.build().toString();
    }

    /**
     * Uses the same keys in the same order as parsePosTps, so both build the same query for the
     * same map.
     */
    public String postDeleteTps(HashMap<String, String> map) {
        Uri.Builder builder = new Uri.Builder();
        if (map.get(UNNAME) != null)
            builder.appendQueryParameter(UNNAME, map.get(UNNAME));
        if (map.get(ADMAREA1) != null)
            builder.appendQueryParameter(ADMAREA1, map.get(ADMAREA1));
        if (map.get(ADMAREA2) != null)
            builder.appendQueryParameter(ADMAREA2, map.get(ADMAREA2));
        if (map.get(ADMAREA3) != null)
            builder.appendQueryParameter(ADMAREA3, map.get(ADMAREA3));
        if (map.get(ADMAREA4) != null)
            builder.appendQueryParameter(ADMAREA4, map.get(ADMAREA4));
        if (map.get(POLLSTATION) != null)
            builder.appendQueryParameter(POLLSTATION, map.get(POLLSTATION));

        return builder.build().toString();
    }


}
