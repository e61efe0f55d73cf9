package com.gallador.api.retrofit.model.modelLogin.modelLogout;

import java.io.Serializable;

/**
 * Reply to logging out; no caller reads it.
 */
public class Logout implements Serializable {

    private final static long serialVersionUID = 1L;

}
