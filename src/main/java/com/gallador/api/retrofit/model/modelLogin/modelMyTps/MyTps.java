package com.gallador.api.retrofit.model.modelLogin.modelMyTps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The polling stations a user has registered.
 */
public class MyTps implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Result> result;
    private final static long serialVersionUID = 1L;

    public List<Result> getResult() {
        return result;
    }

}
