/*
 * Gson-mapped holder for a result's location, filled from the JSON "location" field.
 */
package com.gallador.mobile.mapspicker.model.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }
}
