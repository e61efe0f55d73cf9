/*
 * Maps one JSON object keyed id, no_urut, nama_paslon, foto_paslon and type through Gson, and
 * offers both setters and chainable with* methods that write the same fields.
 */
package com.gallador.api.retrofit.model.modelLogin.modelPaslon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("no_urut")
    @Expose
    private Integer noUrut;
    @SerializedName("nama_paslon")
    @Expose
    private String namaPaslon;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string stays String,
     * a number becomes Double, an object a map and an array a list; callers must check the type
     * before casting.
     */
    @SerializedName("foto_paslon")
    @Expose
    private Object fotoPaslon;
    @SerializedName("type")
    @Expose
    private Integer type;
    private final static long serialVersionUID = 1669033388966943966L;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Sets the field on this same instance and returns it so calls chain, e.g. new
     * Datum().withId(3).withNoUrut(1); no copy is made.
     */
    public Datum withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getNoUrut() {
        return noUrut;
    }

    public void setNoUrut(Integer noUrut) {
        this.noUrut = noUrut;
    }

    public Datum withNoUrut(Integer noUrut) {
        this.noUrut = noUrut;
        return this;
    }

    public String getNamaPaslon() {
        return namaPaslon;
    }

    public void setNamaPaslon(String namaPaslon) {
        this.namaPaslon = namaPaslon;
    }

    public Datum withNamaPaslon(String namaPaslon) {
        this.namaPaslon = namaPaslon;
        return this;
    }

    public Object getFotoPaslon() {
        return fotoPaslon;
    }

    public void setFotoPaslon(Object fotoPaslon) {
        this.fotoPaslon = fotoPaslon;
    }

    public Datum withFotoPaslon(Object fotoPaslon) {
        this.fotoPaslon = fotoPaslon;
        return this;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Datum withType(Integer type) {
        this.type = type;
        return this;
    }

}
