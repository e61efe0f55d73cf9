/*
 * Stores an id, a name and a raw child list, set only through the constructor.
 */
package com.gallador.mobile.inputform.model;

import java.util.List;

public class Dummy {
    private int id;
    private String nama;
    private List child;

    public Dummy(int id, String nama, List child) {
        this.id = id;
        this.nama = nama;
        this.child = child;
    }
}
