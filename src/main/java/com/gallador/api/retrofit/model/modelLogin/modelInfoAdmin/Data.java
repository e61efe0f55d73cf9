package com.gallador.api.retrofit.model.modelLogin.modelInfoAdmin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Administrator e-mail and phone number.
 */
public class Data implements Serializable {

    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("telepon")
    @Expose
    private String telepon;
    private final static long serialVersionUID = 1L;

    public String getEmail() {
        return email;
    }

    public String getTelepon() {
        return telepon;
    }

}
