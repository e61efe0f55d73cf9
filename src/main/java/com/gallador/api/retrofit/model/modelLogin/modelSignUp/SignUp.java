package com.gallador.api.retrofit.model.modelLogin.modelSignUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a sign-up; message explains a refusal.
 */
public class SignUp implements Serializable {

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
