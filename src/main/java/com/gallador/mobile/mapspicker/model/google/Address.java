package com.gallador.mobile.mapspicker.model.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One geocoding result. Serializable, since GetAddressResult writes its results into a Parcel.
 */
public class Address implements Serializable {

    @SerializedName("formatted_address")
    @Expose
    private String formattedAddress;

    public String getFormattedAddress() {
        return formattedAddress;
    }
}
