package com.gallador.api.retrofit.model.modelLogin.modelShowInProgress;

import java.io.Serializable;

/**
 * A photo of the report itself in its detail; no caller reads it.
 */
public class Photo_ implements Serializable {

    private final static long serialVersionUID = 1L;

}
