/*
 * Holds the feedback object nested inside a ListLaporan entry, decoded by Gson. Only last_report
 * and claim have fixed types; the other fields are untyped Objects whose runtime class depends on
 * the JSON received.
 */
package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Feedback implements Serializable
{

    @SerializedName("last_report")
    @Expose
    private Integer lastReport;
    /**
     * Untyped: Gson stores a JSON string as a String, a number as a Double (3 becomes 3.0), a
     * nested object as a map, and JSON null as null. Check with instanceof before casting.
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
