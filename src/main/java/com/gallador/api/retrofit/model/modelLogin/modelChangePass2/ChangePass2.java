package com.gallador.api.retrofit.model.modelLogin.modelChangePass2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a password-reset request.
 */
public class ChangePass2 implements Serializable {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    private final static long serialVersionUID = 1L;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

}
