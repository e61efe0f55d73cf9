package com.gallador.api.retrofit.model.modelLogin.modelOrgan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One administrative area; level runs from province (1) down to RT (5).
 */
public class Piiorgan implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("nama_organ")
    @Expose
    private String namaOrgan;
    @SerializedName("id_parent")
    @Expose
    private Integer idParent;
    @SerializedName("level")
    @Expose
    private Integer level;
    private final static long serialVersionUID = 1L;

    public Integer getId() {
        return id;
    }

    public String getNamaOrgan() {
        return namaOrgan;
    }

    public Integer getIdParent() {
        return idParent;
    }

    public Integer getLevel() {
        return level;
    }

}
