/*
 * Plain holder of two name strings plus an optional third string, with getters and setters and no
 * other logic.
 */
package com.gallador.progresiopandeglang.menurealcount.model;

public class DummyKecKel {
    private String nameKabKota;
    private String nameKeclKel;
    /**
     * Held as a String, not a boolean, and left null when the two-argument constructor is used.
     */
    private String isQuickCountSample;

    /**
     * Leaves isQuickCountSample null, so callers reading it must handle null.
     */
    public DummyKecKel(String nameKabKota, String nameKeclKel) {
        this.nameKabKota = nameKabKota;
        this.nameKeclKel = nameKeclKel;
    }

    public DummyKecKel(String nameKabKota, String nameKeclKel, String isQuickCountSample) {
        this.nameKabKota = nameKabKota;
        this.nameKeclKel = nameKeclKel;
        this.isQuickCountSample = isQuickCountSample;
    }

    public String getNameKabKota() {
        return nameKabKota;
    }

    public void setNameKabKota(String nameKabKota) {
        this.nameKabKota = nameKabKota;
    }

    public String getNameKeclKel() {
        return nameKeclKel;
    }

    public void setNameKeclKel(String nameKeclKel) {
        this.nameKeclKel = nameKeclKel;
    }

    public String getIsQuickCountSample() {
        return isQuickCountSample;
    }

    public void setIsQuickCountSample(String isQuickCountSample) {
        this.isQuickCountSample = isQuickCountSample;
    }
}
