package com.gallador.api.retrofit.model.modelLogin.modelPaslon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The candidate pairs; each Datum carries its type.
 */
public class Paslon implements Serializable {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    private final static long serialVersionUID = 1L;

    public List<Datum> getData() {
        return data;
    }

}
