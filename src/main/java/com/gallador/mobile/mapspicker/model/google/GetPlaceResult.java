/*
 * Holds a place search response. Gson fills results or candidates from the matching JSON arrays,
 * and whichever array the response lacks stays null.
 */
package com.gallador.mobile.mapspicker.model.google;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPlaceResult {
    @SerializedName("results")
    @Expose
    private List<Place> results = null;

    @SerializedName("candidates")
    @Expose
    private List<Place> candidates = null;

    public List<Place> getCandidates() {
        return candidates;
    }

    public List<Place> getResults() {
        return results;
    }
}
