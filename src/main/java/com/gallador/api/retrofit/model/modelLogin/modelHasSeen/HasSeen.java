package com.gallador.api.retrofit.model.modelLogin.modelHasSeen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to marking a report as seen; data carries the user's own vote.
 */
public class HasSeen implements Serializable {

    @SerializedName("data")
    @Expose
    private Data data;
    private final static long serialVersionUID = 1L;

    public Data getData() {
        return data;
    }

}
