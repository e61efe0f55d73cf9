package com.gallador.api.retrofit.model.modelLogin.modelAddTps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to adding a polling station; only info is read, and the exact text tells a repeat registration apart.
 */
public class AddTps implements Serializable {

    @SerializedName("info")
    @Expose
    private String info;
    private final static long serialVersionUID = 1L;

    public String getInfo() {
        return info;
    }

}
