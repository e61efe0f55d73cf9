package com.gallador.mobile.inputform.model;

/**
 * One row of a DANA (fund) input: a description and an amount. A new row has both null.
 */
public class DanaValue {
    private String deskripsi;
    private Long jumlah;

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public Long getJumlah() {
        return jumlah;
    }

    public void setJumlah(Long jumlah) {
        this.jumlah = jumlah;
    }
}
