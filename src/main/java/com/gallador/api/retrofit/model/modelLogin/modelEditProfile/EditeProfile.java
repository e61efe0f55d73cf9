package com.gallador.api.retrofit.model.modelLogin.modelEditProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a profile edit.
 */
public class EditeProfile implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("info")
    @Expose
    private String info;
    private final static long serialVersionUID = 1L;

    public Boolean getSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

}
