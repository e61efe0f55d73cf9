/*
 * Serializable record of five strings, built in one of two shapes: a name with a count value, or
 * an id, name, number and image URL.
 */
package com.gallador.progresiopandeglang.menurealcount.model;

import java.io.Serializable;

public class PaslonReal implements Serializable {
    /**
     * Every field starts as an empty string, so any field a constructor skips reads as "" rather
     * than null.
     */
    private String id = "";
    private String nama = "";
    private String noUrut = "";
    private String urlImagePaslon = "";
    /**
     * The count is kept as text, so code that sums it must parse it first, and the "" default will
     * not parse as a number.
     */
    private String jumlahSuara = "";

    /**
     * id, noUrut and urlImagePaslon keep their "" defaults here.
     */
    public PaslonReal(String nama, String jumlahSuara) {
        this.nama = nama;
        this.jumlahSuara = jumlahSuara;
    }

    /**
     * jumlahSuara keeps its "" default here until setJumlahSuara is called.
     */
    public PaslonReal(String id, String nama, String noUrut, String urlImagePaslon) {
        this.id = id;
        this.nama = nama;
        this.noUrut = noUrut;
        this.urlImagePaslon = urlImagePaslon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNoUrut() {
        return noUrut;
    }

    public void setNoUrut(String noUrut) {
        this.noUrut = noUrut;
    }

    public String getUrlImagePaslon() {
        return urlImagePaslon;
    }

    public void setUrlImagePaslon(String urlImagePaslon) {
        this.urlImagePaslon = urlImagePaslon;
    }

    public String getJumlahSuara() {
        return jumlahSuara;
    }

    public void setJumlahSuara(String jumlahSuara) {
        this.jumlahSuara = jumlahSuara;
    }
}
