package com.gallador.api.retrofit.model.modelLogin.modelDeleteAvatar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to removing the profile picture.
 */
public class DeleteAvatar implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("error")
    @Expose
    private String error;
    private final static long serialVersionUID = 1L;

    public Boolean getSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getError() {
        return error;
    }

}
