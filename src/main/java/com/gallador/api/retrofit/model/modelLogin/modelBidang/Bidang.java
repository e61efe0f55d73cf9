package com.gallador.api.retrofit.model.modelLogin.modelBidang;

import java.io.Serializable;

/**
 * One field (top-level category) of the bidang list; no caller reads it.
 */
public class Bidang implements Serializable {

    private final static long serialVersionUID = 1L;

}
