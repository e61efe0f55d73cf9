/*
 * Mutable record of four strings that are all set together in the constructor and then read or
 * replaced through getters and setters.
 */
package com.gallador.progresiopandeglang.menurealcount.model;

public class Kasus {
    private String idKasus;
    private String namekasus;
    private String code;
    /**
     * Held as text, so comparing two values with String.compareTo goes character by character:
     * "10" comes before "9".
     */
    private String ordering;

    public Kasus(String idKasus, String namekasus, String code, String ordering) {
        this.idKasus = idKasus;
        this.namekasus = namekasus;
        this.code = code;
        this.ordering = ordering;
    }

    public String getIdKasus() {
        return idKasus;
    }

    public void setIdKasus(String idKasus) {
        this.idKasus = idKasus;
    }

    public String getNamekasus() {
        return namekasus;
    }

    public void setNamekasus(String namekasus) {
        this.namekasus = namekasus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }
}
