package com.gallador.api.retrofit.model.modelLogin.modelShowInProgress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A photo of a progress update; path is relative to the server address.
 */
public class Photo implements Serializable {

    @SerializedName("path")
    @Expose
    private String path;
    private final static long serialVersionUID = 1L;

    public String getPath() {
        return path;
    }

}
