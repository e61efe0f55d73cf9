/*
 * Gson model wrapping the list of verification states found under the verified_stats key.
 */
package com.gallador.api.retrofit.model.modelLogin.modelVerifikasi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Verifikasi implements Serializable
{

    /**
     * Stays null, not an empty list, when the key is missing, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("verified_stats")
    private List<VerifiedStat> verifiedStats = null;
    private final static long serialVersionUID = 5061409841894580727L;

    public List<VerifiedStat> getVerifiedStats() {
        return verifiedStats;
    }

    public void setVerifiedStats(List<VerifiedStat> verifiedStats) {
        this.verifiedStats = verifiedStats;
    }

}
