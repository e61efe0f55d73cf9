package com.gallador.progresiopandeglang.util;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.data.geojson.GeoJsonPolygon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeoJsonUtil {
    private static final String TAG = "GeoJsonUtil";

    /**
     * Parse polygons from geojson
     *
     * @param context Context
     * @param resource resource of geojson file (res.raw)
     * @return List of polygons
     * @throws IOException IOException
     * @throws JSONException JSONException
     */
    public static List<GeoJsonPolygon> parseGeoJson(Context context, int resource) throws IOException, JSONException {

        // The file must be one object whose geometry coordinates hold polygons in MultiPolygon
        // nesting. Each entry becomes one GeoJsonPolygon, and properties or the geometry type are
        // not read.
        List<GeoJsonPolygon> polygonList = new ArrayList<>();
        JSONObject json = createJsonFileObject(context.getResources().openRawResource(resource));

        for (int index = 0; index < json.getJSONObject("geometry").getJSONArray("coordinates").length(); index++) {
            JSONArray coordinatesArray = json.getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(index);
            polygonList.add(new GeoJsonPolygon(parseCoordinatesArrays(coordinatesArray)));
        }

        return polygonList;
    }

    public static GeoJsonPolygon parseGeoJson(Context context, String geoJsonString) throws IOException, JSONException {

        JSONObject json = new JSONObject(geoJsonString);
        // Only the first polygon of the coordinates array is used, and later ones are dropped.
        JSONArray coordinatesArray = json.getJSONObject("geometry").getJSONArray("coordinates").getJSONArray(0);

        return new GeoJsonPolygon(parseCoordinatesArrays(coordinatesArray));
    }

    /**
     * Convert a json file contained in an InputStream to a JSONObject
     *
     * @param stream The InputStream
     * @return The JSONObject
     * @throws IOException   If there was an error reading the inputStream send into the function
     * @throws JSONException If there was an error converting the inputStream into a JSONObject
     */
    private static JSONObject createJsonFileObject(InputStream stream) throws IOException, JSONException {
        StringBuilder stringBuilder = new StringBuilder();

        String line;

        BufferedReader in = new BufferedReader(new InputStreamReader(stream));
        // readLine drops line breaks. JSON needs none between tokens and allows none inside
        // strings, so the joined text parses the same.
        while ((line = in.readLine()) != null) {
            stringBuilder.append(line);
        }
        // Closing the reader also closes the raw resource stream.
        in.close();

        return new JSONObject(stringBuilder.toString());
    }

    /**
     * Convert a JSONArray of JSONArray of JSONArrays that are GeoJSON coordinates to an ArrayList of ArrayLists of LatLngs
     *
     * @param coordinates The JSONArray of JSONArray of JSONArrays of GeoJSON coordinates
     * @return An ArrayList of ArrayLists of LatLngs
     * @throws JSONException If the inputStream is not formatted properly
     */
    private static ArrayList<ArrayList<LatLng>> parseCoordinatesArrays(JSONArray coordinates) throws JSONException {
        // Each inner array is a ring. The first is the outer boundary and any others are holes, as
        // GeoJSON defines.
        ArrayList<ArrayList<LatLng>> length = new ArrayList<ArrayList<LatLng>>();

        for (int index = 0; index < coordinates.length(); index++) {
            length.add(parseCoordinatesArray(coordinates.getJSONArray(index)));
        }

        return length;
    }

    /**
     * Convert a JSONArray of JSONArrays that are GeoJSON coordinates to a ArrayList of LatLngs
     *
     * @param coordinates The JSONArray of JSONArrays of GeoJSON coordinates
     * @return An ArrayList of LatLngs
     * @throws JSONException If the inputStream is not formatted properly
     */
    private static ArrayList<LatLng> parseCoordinatesArray(JSONArray coordinates) throws JSONException {
        ArrayList<LatLng> length = new ArrayList<LatLng>();

        for (int index = 0; index < coordinates.length(); index++) {
            length.add(parseCoordinate(coordinates.getJSONArray(index)));
        }

        return length;
    }

    /**
     * Convert a JSONArray of a GeoJSON coordinate to a LatLng
     *
     * @param coordinate The JSONArray of the GeoJSON coordinate
     * @return A LatLng
     * @throws JSONException If the inputStream is not formatted properly
     */
    private static LatLng parseCoordinate(JSONArray coordinate) throws JSONException {
        // GeoJSON lists longitude before latitude, so the order is swapped: [110.5, -7.2] becomes
        // LatLng(-7.2, 110.5). Any altitude value is ignored.
        return new LatLng(coordinate.getDouble(1), coordinate.getDouble(0));
    }
}
