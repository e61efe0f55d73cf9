package com.gallador.api.retrofit.model.modelLogin.modelKasus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One incident type; code is what a vote count stores in its case field.
 */
public class Result implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("ordering")
    @Expose
    private Integer ordering;
    private final static long serialVersionUID = 1L;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Integer getOrdering() {
        return ordering;
    }

}
