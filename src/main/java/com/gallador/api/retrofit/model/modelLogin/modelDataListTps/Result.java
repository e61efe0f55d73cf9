/*
 * Maps one entry with a name, a string id and the integer is_quick_count_sample, filled by Gson
 * and accessed only through plain getters and setters.
 */
package com.gallador.api.retrofit.model.modelLogin.modelDataListTps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

    private final static long serialVersionUID = 6035290421928811648L;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * An Integer, so a missing key leaves null rather than 0. Compare with equals, not ==, because
     * boxed values outside -128 to 127 can be separate objects.
     */
    @SerializedName("is_quick_count_sample")
    @Expose
    private Integer isQuickCountSample;
    @SerializedName("id")
    @Expose
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsQuickCountSample() {
        return isQuickCountSample;
    }

    public void setIsQuickCountSample(Integer isQuickCountSample) {
        this.isQuickCountSample = isQuickCountSample;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
