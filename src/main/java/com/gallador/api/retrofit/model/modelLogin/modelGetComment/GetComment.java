package com.gallador.api.retrofit.model.modelLogin.modelGetComment;

import java.io.Serializable;

/**
 * Reply to the comment list call; no caller reads its content.
 */
public class GetComment implements Serializable {

    private final static long serialVersionUID = 1L;

}
