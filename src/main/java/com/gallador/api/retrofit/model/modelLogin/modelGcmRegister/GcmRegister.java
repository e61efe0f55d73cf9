package com.gallador.api.retrofit.model.modelLogin.modelGcmRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to registering a push-message id, from both the JSON and the form-encoded call.
 */
public class GcmRegister implements Serializable {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    private final static long serialVersionUID = 1L;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

}
