package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import java.io.Serializable;

/**
 * The party of a report's candidate pair; no caller reads it.
 */
public class Partai implements Serializable {

    private final static long serialVersionUID = 1L;

}
