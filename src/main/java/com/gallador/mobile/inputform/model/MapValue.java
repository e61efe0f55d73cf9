package com.gallador.mobile.inputform.model;

/**
 * The place of a MAPS input: its coordinates and address.
 */
public class MapValue {
    private double latitude;
    private double longitude;
    private String alamat;

    public MapValue(double latitude, double longitude, String alamat) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.alamat = alamat;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAlamat() {
        return alamat;
    }

    /** "lat,lng;address", the text that InputMapsViewModel reads back (as a saved survey keeps it). */
    @Override
    public String toString() {
        return latitude + "," + longitude + ";" + alamat;
    }
}
