/*
 * Wraps the list found under the JSON key bidang. The only constructor takes that list, so Gson
 * builds instances without running it, and the field stays null when the key is absent.
 */
package com.gallador.api.retrofit.model.modelLogin.modelBidang;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListBidang implements Serializable {

    @SerializedName("bidang")
    @Expose
    private List<Bidang> bidang = null;

    public List<Bidang> getBidang() {
        return bidang;
    }

    public void setBidang(List<Bidang> bidang) {
        this.bidang = bidang;
    }

    public ListBidang(List<Bidang> bidang) {
        this.bidang = bidang;
    }

    /**
     * Returns the same list reference as getBidang.
     */
    public List<Bidang> getData() {
        return bidang;
    }


}
