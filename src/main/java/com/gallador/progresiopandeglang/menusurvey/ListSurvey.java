/*
 * Gson model for a response whose "data" field holds a list of DataSurvey objects.
 */
package com.gallador.progresiopandeglang.menusurvey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListSurvey {
    @SerializedName("data")
    @Expose
    private List<DataSurvey> data;

    public List<DataSurvey> getData() {
        return data;
    }
}
