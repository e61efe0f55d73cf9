package com.gallador.api.retrofit.model.modelLogin.modelInfoAdmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Contact of the administrator who activates new accounts.
 */
public class InfoAdmin implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;
    private final static long serialVersionUID = 1L;

    public Data getData() {
        return data;
    }

}
