package com.gallador.api.retrofit.model.modelLogin.modelKasus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The incident types a polling-station report can name.
 */
public class Kasus implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Result> result;
    private final static long serialVersionUID = 1L;

    public List<Result> getResult() {
        return result;
    }

}
