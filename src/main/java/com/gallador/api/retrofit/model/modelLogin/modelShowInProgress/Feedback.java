package com.gallador.api.retrofit.model.modelLogin.modelShowInProgress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One progress update of a report; claim "1" means the status name applies.
 */
public class Feedback implements Serializable {

    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("claim")
    @Expose
    private String claim;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    @SerializedName("photo")
    @Expose
    private List<Photo> photo;
    private final static long serialVersionUID = 1L;

    public String getComment() {
        return comment;
    }

    public String getClaim() {
        return claim;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public List<Photo> getPhoto() {
        return photo;
    }

}
