/*
 * Maps one JSON object keyed username, adm_area_1 to adm_area_4, polling_station and
 * is_quick_count_sample onto fields through Gson. Each @SerializedName pins the JSON key, so a
 * Java field can be renamed without changing the wire format, and the plain getters and setters
 * pass values through without validation.
 */
package com.gallador.api.retrofit.model.modelLogin.modelMyTps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable
{

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("adm_area_1")
    @Expose
    private String admArea1;
    @SerializedName("adm_area_2")
    @Expose
    private String admArea2;
    @SerializedName("adm_area_3")
    @Expose
    private String admArea3;
    @SerializedName("adm_area_4")
    @Expose
    private String admArea4;
    @SerializedName("polling_station")
    @Expose
    private String pollingStation;
    /**
     * Boxed Integer, so it stays null when the key is missing or JSON null, and unboxing it to int
     * in that case throws NullPointerException; a non-numeric string in the JSON makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("is_quick_count_sample")
    @Expose
    private Integer isQuickCountSample;
    /**
     * Static, so Gson ignores it; Java serialization compares it on read, and changing it makes
     * earlier serialized copies fail with InvalidClassException.
     */
    private final static long serialVersionUID = 5660503597445486513L;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAdmArea1() {
        return admArea1;
    }

    public void setAdmArea1(String admArea1) {
        this.admArea1 = admArea1;
    }

    public String getAdmArea2() {
        return admArea2;
    }

    public void setAdmArea2(String admArea2) {
        this.admArea2 = admArea2;
    }

    public String getAdmArea3() {
        return admArea3;
    }

    public void setAdmArea3(String admArea3) {
        this.admArea3 = admArea3;
    }

    public String getAdmArea4() {
        return admArea4;
    }

    public void setAdmArea4(String admArea4) {
        this.admArea4 = admArea4;
    }

    public String getPollingStation() {
        return pollingStation;
    }

    public void setPollingStation(String pollingStation) {
        this.pollingStation = pollingStation;
    }

    public Integer getIsQuickCountSample() {
        return isQuickCountSample;
    }

    public void setIsQuickCountSample(Integer isQuickCountSample) {
        this.isQuickCountSample = isQuickCountSample;
    }

}
