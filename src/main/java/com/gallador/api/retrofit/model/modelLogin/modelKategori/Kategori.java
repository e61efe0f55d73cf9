package com.gallador.api.retrofit.model.modelLogin.modelKategori;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Report categories with the report and comment statuses, fetched together.
 */
public class Kategori implements Serializable {

    @SerializedName("category")
    @Expose
    private List<Category> category;
    @SerializedName("activity_status")
    @Expose
    private List<ActivityStatus> activityStatus;
    private final static long serialVersionUID = 1L;

    public List<Category> getCategory() {
        return category;
    }

    public List<ActivityStatus> getActivityStatus() {
        return activityStatus;
    }

}
