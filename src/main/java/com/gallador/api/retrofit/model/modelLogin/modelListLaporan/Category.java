package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The category of a listed report.
 */
public class Category implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    private final static long serialVersionUID = 1L;

    public String getName() {
        return name;
    }

}
