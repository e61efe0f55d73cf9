package com.gallador.api.retrofit.model.modelLogin.modelDataListTps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One level of the polling-station area lists: cities, districts, villages or stations.
 */
public class DataListTps implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Result> result;
    private final static long serialVersionUID = 1L;

    public List<Result> getResult() {
        return result;
    }

}
