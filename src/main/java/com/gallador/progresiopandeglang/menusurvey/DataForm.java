/*
 * Room entity mapped to table survey_form, whose fields are also Gson-serialized; each row pairs a
 * string key with a list of InputElement.
 */
package com.gallador.progresiopandeglang.menusurvey;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Index;

import com.gallador.mobile.inputform.model.InputElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * id is the primary key and also has a unique index, so inserting a second row with the same id
 * conflicts.
 */
@Entity(tableName = "survey_form", indices = {@Index(value = {"id"}, unique = true)}, primaryKeys = "id")
public class DataForm {
    // @NonNull is needed because Room rejects nullable primary keys.
    @Expose
    @SerializedName("id")
    @NonNull
    private String id;

    // @Expose only matters when Gson is built to skip unexposed fields.
    @Expose
    @SerializedName("data")
    private List<InputElement> data;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public List<InputElement> getData() {
        return data;
    }

    public void setData(List<InputElement> data) {
        this.data = data;
    }
}
