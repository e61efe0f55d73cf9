package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import java.io.Serializable;

/**
 * The status of a listed report; the list reads the status id from idStatus instead.
 */
public class Status implements Serializable {

    private final static long serialVersionUID = 1L;

}
