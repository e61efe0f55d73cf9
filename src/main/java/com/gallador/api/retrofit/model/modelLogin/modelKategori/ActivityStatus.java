package com.gallador.api.retrofit.model.modelLogin.modelKategori;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A report status with its display colour.
 */
public class ActivityStatus implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    @SerializedName("color")
    @Expose
    private String color;
    private final static long serialVersionUID = 1L;

    public Integer getId() {
        return id;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getColor() {
        return color;
    }

}
