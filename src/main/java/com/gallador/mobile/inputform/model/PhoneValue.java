/*
 * Carries one phone number and a flag and serializes them as a one-element JSON array holding an
 * object with keys "telp" and "wa". The constructor turns a null number into an empty string, so
 * "telp" is always a string in the output.
 */
package com.gallador.mobile.inputform.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneValue {
    @Expose
    @SerializedName("telp")
    private String phone = "";

    @Expose
    @SerializedName("wa")
    private boolean isWhatsapp;

    public PhoneValue(String phone, boolean isWhatsapp) {
        this.phone = phone == null ? "" : phone;
        this.isWhatsapp = isWhatsapp;
    }

    public String getPhone() {
        return phone;
    }

    public boolean getIsWhatsapp() {
        return  isWhatsapp;
    }

    public String toJson() {
        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.serializeNulls().create();
        return "[" + gson.toJson(this) + "]";
    }
}
