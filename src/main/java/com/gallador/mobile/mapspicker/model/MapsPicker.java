/*
 * Shared constant keys for passing a picked map address, coordinates and radius settings between
 * components, plus an intent action string and a request code.
 */
package com.gallador.mobile.mapspicker.model;

public class MapsPicker {

    public static final String ADDRESS = "mapAddress";
    public static final String LATITUDE = "mapLatitude";
    public static final String LONGITUDE = "mapLongitude";
    public static final String RADIUS = "mapRadius";
    public static final String RADIUS_ENABLED = "mapRadiusEnabled";

    public static final String INTENT_ACTION = ".ACTION_MAPS_PICKER";
    public static final int REQUEST_CODE = 6968;
}
