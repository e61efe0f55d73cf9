package com.gallador.api.retrofit.model.modelLogin.modelShowInProgress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A report's detail with its progress history.
 */
public class ShowLIstProgress implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;
    private final static long serialVersionUID = 1L;

    public Data getData() {
        return data;
    }

}
