package com.gallador.api.retrofit.model.modelLogin.modelVoteCount;

import java.io.Serializable;

/**
 * Reply to sending a vote count; no caller reads it.
 */
public class VoteCount implements Serializable {

    private final static long serialVersionUID = 1L;

}
