/*
 * Holds one status-history entry as both a Gson model and a Room entity in the history_status
 * table, keyed by id. Each field uses the same snake_case key for its JSON property and its
 * column. Gson and Room fill and read the fields through the plain getters and setters.
 */
package com.gallador.api.retrofit.model.modelLogin.modelStatusHistory;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * DB_Impl spells out this table layout in its create statement and its validation map. Adding,
 * renaming or retyping a field means changing both there too, or the check on open will no longer
 * match.
 */
@Entity(tableName = "history_status", primaryKeys = "id")
public class HistoryStatus {


    @SerializedName("id_act")
    @ColumnInfo(name = "id_act")
    private String idAct;

    @SerializedName("create_time")
    @ColumnInfo(name = "create_time")
    private String createTime;

    @SerializedName("status_name")
    @ColumnInfo(name = "status_name")
    private String statusName;

    @SerializedName("description")
    @ColumnInfo(name = "description")
    private String description;

    @SerializedName("verifier_name")
    @ColumnInfo(name = "verifier_name")
    private String verifierName;

    /**
     * This is the primary key column. As a primitive int it reads 0 when the JSON omits it, and
     * the column is declared NOT NULL.
     */
    @SerializedName("id")
    @ColumnInfo(name = "id")
    private int id;

    @SerializedName("created_by")
    @ColumnInfo(name = "created_by")
    private String createdBy;

    /**
     * Also a primitive int, so it is NOT NULL in the table and 0 when absent from the JSON. The
     * String fields, by contrast, stay null when their key is missing.
     */
    @SerializedName("id_verified")
    @ColumnInfo(name = "id_verified")
    private int idVerified;

    public void setIdAct(String idAct){
        this.idAct = idAct;
    }

    public String getIdAct(){
        return idAct;
    }

    public void setCreateTime(String createTime){
        this.createTime = createTime;
    }

    public String getCreateTime(){
        return createTime;
    }

    public void setStatusName(String statusName){
        this.statusName = statusName;
    }

    public String getStatusName(){
        return statusName;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setVerifierName(String verifierName){
        this.verifierName = verifierName;
    }

    public String getVerifierName(){
        return verifierName;
    }

    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setCreatedBy(String createdBy){
        this.createdBy = createdBy;
    }

    public String getCreatedBy(){
        return createdBy;
    }

    public void setIdVerified(int idVerified){
        this.idVerified = idVerified;
    }

    public int getIdVerified(){
        return idVerified;
    }



}
