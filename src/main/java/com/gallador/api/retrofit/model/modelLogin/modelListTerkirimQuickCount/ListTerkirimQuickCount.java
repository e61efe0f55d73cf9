package com.gallador.api.retrofit.model.modelLogin.modelListTerkirimQuickCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The vote counts a user has sent.
 */
public class ListTerkirimQuickCount implements Serializable {

    @SerializedName("result")
    @Expose
    private List<Result> result;
    private final static long serialVersionUID = 1L;

    public List<Result> getResult() {
        return result;
    }

}
