package com.gallador.api.retrofit.model.modelLogin.modelHasSeen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's vote on the report, null when not voted.
 */
public class Data implements Serializable {

    @SerializedName("vote")
    @Expose
    private String vote;
    private final static long serialVersionUID = 1L;

    public String getVote() {
        return vote;
    }

}
