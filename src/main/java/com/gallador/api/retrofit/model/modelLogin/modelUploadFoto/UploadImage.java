package com.gallador.api.retrofit.model.modelLogin.modelUploadFoto;

import java.io.Serializable;

/**
 * Reply to a photo upload; callers only check the HTTP status.
 */
public class UploadImage implements Serializable {

    private final static long serialVersionUID = 1L;

}
