/*
 * Maps a JSON reply holding a status string and a piiorgan array through Gson, each array element
 * becoming a Piiorgan.
 */
package com.gallador.api.retrofit.model.modelLogin.modelOrgan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Organ implements Serializable
{

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("piiorgan")
    @Expose
    private List<Piiorgan> piiorgan = null;
    private final static long serialVersionUID = -4927666752532110528L;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the held list itself, not a copy, so a caller's changes show up in this object; it
     * is null when the key was absent.
     */
    public List<Piiorgan> getPiiorgan() {
        return piiorgan;
    }

    public void setPiiorgan(List<Piiorgan> piiorgan) {
        this.piiorgan = piiorgan;
    }

}
