/*
 * Serializable record of seventeen strings and one list of strings, exposed through getters and
 * setters. The one constructor fills every field except status. It keeps the passed-in list by
 * reference, so this object shares that list with whoever built it.
 */
package com.gallador.progresiopandeglang.menurealcount.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Terkirim implements Serializable {
    /**
     * Unlike the other strings it has no "" default, but the constructor always assigns it, so it
     * is null only when null is passed.
     */
    private String idTerkirim;
    /**
     * These "" defaults are overwritten by the constructor, which assigns every field except
     * status, so a null argument leaves null, not "".
     */
    private String kabKota= "";
    private String kecamatan= "";
    private String kelurahan= "";
    private String tps= "";
    private String suaraTidakSah= "";
    /**
     * The constructor and setter keep the caller's list itself, so later adds or removes on that
     * list show up here. It is null if null is passed. Its elements must be Serializable for the
     * whole object to serialize, and String is.
     */
    private ArrayList<String> listJmlSuara;
    private String kasus= "";
    private String kasusLain= "";
    /**
     * The only field the constructor leaves out, so it reads "" until setStatus is called.
     */
    private String status= "";
    private String createdTime= "";
    /**
     * Send flags kept as text; nothing here limits their values or ties the two flags together.
     */
    private String isSentHasilTps= "";
    private String isSentHasilTpsDraft= "";
    /**
     * Five separate color strings rather than a list, each with its own getter and setter.
     */
    private String colorAdm1= "";
    private String colorAdm2= "";
    private String colorAdm3= "";
    private String colorAdm4= "";
    private String colorAdm5= "";

    /**
     * Takes seventeen positional arguments, many of them adjacent Strings, so swapping two (for
     * example kasus and kasusLain) still compiles but stores the values in the wrong fields.
     * suaraTidakSah is the sixth argument even though it is assigned later; assignment order has
     * no effect.
     */
    public Terkirim(String idTerkirim, String kabKota, String kecamatan, String kelurahan, String tps, String suaraTidakSah, ArrayList<String> listJmlSuara, String kasus, String kasusLain, String createdTime, String isSentHasilTps, String isSentHasilTpsDraft, String colorAdm1, String colorAdm2, String colorAdm3, String colorAdm4, String colorAdm5) {
        this.idTerkirim = idTerkirim;
        this.kabKota = kabKota;
        this.kecamatan = kecamatan;
        this.kelurahan = kelurahan;
        this.tps = tps;
        this.listJmlSuara = listJmlSuara;
        this.kasus = kasus;
        this.kasusLain = kasusLain;
        this.createdTime = createdTime;
        this.isSentHasilTps = isSentHasilTps;
        this.isSentHasilTpsDraft = isSentHasilTpsDraft;
        this.suaraTidakSah = suaraTidakSah;
        this.colorAdm1 = colorAdm1;
        this.colorAdm2 = colorAdm2;
        this.colorAdm3 = colorAdm3;
        this.colorAdm4 = colorAdm4;
        this.colorAdm5 = colorAdm5;
    }

    public String getIdTerkirim() {
        return idTerkirim;
    }

    public void setIdTerkirim(String idTerkirim) {
        this.idTerkirim = idTerkirim;
    }

    public String getKabKota() {
        return kabKota;
    }

    public void setKabKota(String kabKota) {
        this.kabKota = kabKota;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public String getKelurahan() {
        return kelurahan;
    }

    public void setKelurahan(String kelurahan) {
        this.kelurahan = kelurahan;
    }

    public String getTps() {
        return tps;
    }

    public void setTps(String tps) {
        this.tps = tps;
    }

    public String getSuaraTidakSah() {
        return suaraTidakSah;
    }

    public void setSuaraTidakSah(String suaraTidakSah) {
        this.suaraTidakSah = suaraTidakSah;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this object's
     * data.
     */
    public ArrayList<String> getListJmlSuara() {
        return listJmlSuara;
    }

    public void setListJmlSuara(ArrayList<String> listJmlSuara) {
        this.listJmlSuara = listJmlSuara;
    }

    public String getKasus() {
        return kasus;
    }

    public void setKasus(String kasus) {
        this.kasus = kasus;
    }

    public String getKasusLain() {
        return kasusLain;
    }

    public void setKasusLain(String kasusLain) {
        this.kasusLain = kasusLain;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getIsSentHasilTps() {
        return isSentHasilTps;
    }

    public void setIsSentHasilTps(String isSentHasilTps) {
        this.isSentHasilTps = isSentHasilTps;
    }

    public String getIsSentHasilTpsDraft() {
        return isSentHasilTpsDraft;
    }

    public void setIsSentHasilTpsDraft(String isSentHasilTpsDraft) {
        this.isSentHasilTpsDraft = isSentHasilTpsDraft;
    }

    public String getColorAdm1() {
        return colorAdm1;
    }

    public void setColorAdm1(String colorAdm1) {
        this.colorAdm1 = colorAdm1;
    }

    public String getColorAdm2() {
        return colorAdm2;
    }

    public void setColorAdm2(String colorAdm2) {
        this.colorAdm2 = colorAdm2;
    }

    public String getColorAdm3() {
        return colorAdm3;
    }

    public void setColorAdm3(String colorAdm3) {
        this.colorAdm3 = colorAdm3;
    }

    public String getColorAdm4() {
        return colorAdm4;
    }

    public void setColorAdm4(String colorAdm4) {
        this.colorAdm4 = colorAdm4;
    }

    public String getColorAdm5() {
        return colorAdm5;
    }

    public void setColorAdm5(String colorAdm5) {
        this.colorAdm5 = colorAdm5;
    }
}
