/*
 * Gson model of one verification state: an id, a display name and a colour string. It is listed
 * inside Verifikasi and is Serializable like that parent.
 */
package com.gallador.api.retrofit.model.modelLogin.modelVerifikasi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifiedStat implements Serializable {

    /**
     * Kept fixed so that Java serialization of instances stays compatible while the set of fields
     * is unchanged.
     */
    private static final long serialVersionUID = -3427034202713271880L;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("verified_name")
    private String verifiedName;
    @Expose
    @SerializedName("color")
    private String color;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVerifiedName() {
        return verifiedName;
    }

    public void setVerifiedName(String verifiedName) {
        this.verifiedName = verifiedName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

}
