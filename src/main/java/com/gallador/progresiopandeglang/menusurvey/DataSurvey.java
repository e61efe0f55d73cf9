/*
 * Gson model holding a total_record count and a data list of DataSurveyItem; it has no setters, so
 * Gson fills the fields by reflection.
 */
package com.gallador.progresiopandeglang.menusurvey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataSurvey {
    @Expose
    @SerializedName("total_record")
    private int totalData;

    @Expose
    @SerializedName("data")
    private List<DataSurveyItem> data;

    public int getTotalData() {
        return totalData;
    }

    public List<DataSurveyItem> getData() {
        return data;
    }
}
