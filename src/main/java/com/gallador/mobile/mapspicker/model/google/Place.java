package com.gallador.mobile.mapspicker.model.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place-search result: where it is and its address.
 */
public class Place {

    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;

    public Geometry getGeometry() {
        return geometry;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
