package com.gallador.api.retrofit.model.modelLogin.modelChangePassword;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a password change. hash is the new session secret on success.
 */
public class ChangePass implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("hash")
    @Expose
    private String hash;
    private final static long serialVersionUID = 1L;

    public Boolean getSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }

    public String getHash() {
        return hash;
    }

}
