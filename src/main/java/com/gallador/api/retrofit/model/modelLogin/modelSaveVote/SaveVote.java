/*
 * Carries a vote response that Gson fills from the JSON keys success and vote; each field stays
 * null when its key is absent.
 */
package com.gallador.api.retrofit.model.modelLogin.modelSaveVote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveVote implements Serializable
{

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("vote")
    @Expose
    private String vote;

    /**
     * This is a boxed Boolean, so using it directly in a condition throws NullPointerException if
     * success was absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    private final static long serialVersionUID = 4875330107379649213L;

}
