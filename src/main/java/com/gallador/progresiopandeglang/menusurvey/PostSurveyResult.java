/*
 * Gson model of a post response: a "success" flag and an "error" message, read-only once
 * deserialized.
 */
package com.gallador.progresiopandeglang.menusurvey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostSurveyResult {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("error")
    @Expose
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public String getError() {
        return error;
    }
}
