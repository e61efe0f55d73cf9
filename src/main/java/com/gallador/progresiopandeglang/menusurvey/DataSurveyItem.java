package com.gallador.progresiopandeglang.menusurvey;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filled survey: a draft kept in survey_item (detail stored as JSON text by
 * SurveyDBConverter) or one the survey server lists. actor is the respondent's name.
 */
@Entity(tableName = "survey_item", indices = {@Index(value = {"id"}, unique = true)}, primaryKeys = "id")
public class DataSurveyItem {
    @Expose
    @SerializedName("id")
    @NonNull
    private String id;

    @Expose
    @SerializedName("actor")
    private String actor;

    @Expose
    @SerializedName("waktu")
    private String waktu;

    @Expose
    @SerializedName("detail")
    private List<Detail> detail = new ArrayList<>();

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getWaktu() {
        return waktu;
    }

    public void setWaktu(String waktu) {
        this.waktu = waktu;
    }

    public List<Detail> getDetail() {
        return detail;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    /**
     * One answer, keyed by the form element's parameter name and id. value is the answer's text,
     * a File for a photo, or what the server sends back for it.
     */
    public static class Detail {
        @Expose
        @SerializedName("parameter")
        private String parameter;

        @Expose
        @SerializedName("parameter_id")
        private String parameterId;

        @Expose
        @SerializedName("value")
        private Object value;

        public Detail(String parameter, String parameterId, Object value) {
            this.parameter = parameter;
            this.parameterId = parameterId;
            this.value = value;
        }

        public String getParameter() {
            return parameter;
        }

        public String getParameterId() {
            return parameterId;
        }

        public Object getValue() {
            return value;
        }
    }
}
