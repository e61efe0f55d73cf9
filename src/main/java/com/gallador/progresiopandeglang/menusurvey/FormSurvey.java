/*
 * Gson model for the form-definition response; its "data" array becomes the input elements that
 * build the survey form.
 */
package com.gallador.progresiopandeglang.menusurvey;

import com.gallador.mobile.inputform.model.InputElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormSurvey {
    @Expose
    @SerializedName("data")
    private List<InputElement> data;

    public List<InputElement> getData() {
        return data;
    }
}
