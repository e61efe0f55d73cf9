/*
 * Holds one option read from JSON by Gson, made of an id, text, an image and an essay flag, plus
 * an essay string that callers can fill in later through setEssay.
 */
package com.gallador.mobile.inputform.model;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  DataPaslon {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("text")
    private String nama;
    @Expose
    @SerializedName("gambar")
    private String gambar;
    @Expose
    @SerializedName("isEssay")
    private boolean isEssay;
    @Expose
    @SerializedName("essay")
    private String essay;

    public int getId() { return  id; }

    public String getText() { return  nama; }

    public String getImage() { return  gambar; }

    public boolean isEssay() { return  isEssay; }

    public void setEssay(String essay) {
        this.essay = essay;
    }

    public String getEssay() {
        return essay;
    }

    @Override
    public String toString() {
        // A plain Gson ignores @Expose, so every field is written under its serialized key, nama
        // as text.
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality rests only on id; any other type falls back to identity.
        if (obj instanceof DataPaslon)
            return ((DataPaslon) obj).id == id;
        return super.equals(obj);
    }
}
