/*
 * Mutable record of six strings, all set by its one constructor and read or replaced through
 * getters and setters; ListenerTps.onDeleteTps takes an instance of it.
 */
package com.gallador.progresiopandeglang.menurealcount.model;

public class PilihTps {
    /**
     * No field has a default value, so any constructor argument passed as null stays null.
     */
    private String idTps;
    private String kotaKab;
    private String kecamatan;
    private String kelurahan;
    private String tps;
    /**
     * A flag kept as text, not a boolean; nothing here checks which values it may hold.
     */
    private String isQuickCount;

    /**
     * isQuickCount is the last argument although it is assigned first; assignment order has no
     * effect, but callers must pass all six in declared order.
     */
    public PilihTps(String idTps, String kotaKab, String kecamatan, String kelurahan, String tps, String isQuickCount) {
        this.isQuickCount = isQuickCount;
        this.idTps = idTps;
        this.kotaKab = kotaKab;
        this.kecamatan = kecamatan;
        this.kelurahan = kelurahan;
        this.tps = tps;
    }

    public String getIdTps() {
        return idTps;
    }

    public void setIdTps(String idTps) {
        this.idTps = idTps;
    }

    public String getKotaKab() {
        return kotaKab;
    }

    public void setKotaKab(String kotaKab) {
        this.kotaKab = kotaKab;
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

    public String getIsQuickCount() {
        return isQuickCount;
    }

    public void setIsQuickCount(String isQuickCount) {
        this.isQuickCount = isQuickCount;
    }
}
