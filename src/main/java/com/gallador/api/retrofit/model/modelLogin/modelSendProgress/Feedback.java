/*
 * Holds one feedback entry from a JSON response, each field bound by @SerializedName to its
 * snake_case key. Data keeps a list of these under its feedback key, so a serialized Data can
 * carry them because this class is Serializable.
 */
package com.gallador.api.retrofit.model.modelLogin.modelSendProgress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feedback implements Serializable
{

    @SerializedName("last_report")
    @Expose
    private Integer lastReport;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a String, a Double for numbers, a
     * map, a list, or null. The same applies to comment and claimBy, so check the type before
     * casting.
     */
    @SerializedName("path_photo")
    @Expose
    private Object pathPhoto;
    @SerializedName("comment")
    @Expose
    private Object comment;
    @SerializedName("claim")
    @Expose
    private String claim;
    @SerializedName("claim_by")
    @Expose
    private Object claimBy;
    private final static long serialVersionUID = -2141874489551472878L;

    public Integer getLastReport() {
        return lastReport;
    }

    public void setLastReport(Integer lastReport) {
        this.lastReport = lastReport;
    }

    public Object getPathPhoto() {
        return pathPhoto;
    }

    public void setPathPhoto(Object pathPhoto) {
        this.pathPhoto = pathPhoto;
    }

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public Object getClaimBy() {
        return claimBy;
    }

    public void setClaimBy(Object claimBy) {
        this.claimBy = claimBy;
    }

}
