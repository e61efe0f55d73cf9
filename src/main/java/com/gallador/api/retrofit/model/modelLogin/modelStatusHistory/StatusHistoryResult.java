package com.gallador.api.retrofit.model.modelLogin.modelStatusHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The verification history of a report. Not Serializable, as its HistoryStatus rows are not.
 */
public class StatusHistoryResult {

    @SerializedName("data")
    @Expose
    private List<HistoryStatus> data;

    public List<HistoryStatus> getData() {
        return data;
    }

}
