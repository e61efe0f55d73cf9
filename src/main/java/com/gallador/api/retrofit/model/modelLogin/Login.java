/*
 * Holds one decoded login response. Gson fills each field from the JSON key named in its
 * @SerializedName, and each getter or setter only returns or replaces that field. No field is
 * checked or derived from another, so any of them can be null when its key is missing or null in
 * the JSON. Implementing Serializable lets Java serialization write out a whole instance, and that
 * also writes the UserAdmArea and the phone list it references.
 */
package com.gallador.api.retrofit.model.modelLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.gallador.api.retrofit.model.modelLogin.modelListLaporan.UserAdmArea;

import java.io.Serializable;
import java.util.List;

public class Login implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("hash")
    @Expose
    private String hash;
    /**
     * Kept as Integer rather than int, so a missing or null is_activate stays null instead of
     * becoming 0. A JSON string that is not a whole number makes Gson throw JsonSyntaxException.
     */
    @SerializedName("is_activate")
    @Expose
    private Integer isActivate;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("struktur_tniad")
    @Expose
    private Integer strukturTniad;
    @SerializedName("can_delete_log")
    @Expose
    private Integer canDeleteLog;
    /**
     * Declared as List<Object>, so Gson builds each element from its JSON type: a string stays a
     * String, a number becomes a Double (5 reads as 5.0), and a nested object becomes a map. The
     * explicit null stays in place when the key is absent.
     */
    @SerializedName("mobile_phone")
    @Expose
    private List<Object> mobilePhone = null;
    @SerializedName("user_mode")
    @Expose
    private String userMode;
    /**
     * Boolean fields like this one are null when the key is missing, so unboxing one in an if test
     * throws NullPointerException. Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("user_mode_status")
    @Expose
    private Boolean userModeStatus;
    @SerializedName("hirarki_name")
    @Expose
    private String hirarkiName;
    @SerializedName("user_adm_area")
    @Expose
    private UserAdmArea userAdmArea;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("can_report")
    @Expose
    private Boolean canReport;
    @SerializedName("can_view")
    @Expose
    private Boolean canView;
    @SerializedName("cannot_report_reason")
    @Expose
    private String cannotReportReason;

    /**
     * Must stay unchanged so that instances already written by Java serialization can be read
     * back. A different value makes reading them throw InvalidClassException.
     */
    private final static long serialVersionUID = -88544675495306160L;


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public Integer getIsActivate() {
        return isActivate;
    }

    public void setIsActivate(Integer isActivate) {
        this.isActivate = isActivate;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Integer getStrukturTniad() {
        return strukturTniad;
    }

    public void setStrukturTniad(Integer strukturTniad) {
        this.strukturTniad = strukturTniad;
    }

    public Integer getCanDeleteLog() {
        return canDeleteLog;
    }

    public void setCanDeleteLog(Integer canDeleteLog) {
        this.canDeleteLog = canDeleteLog;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Object> getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(List<Object> mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getUserMode() {
        return userMode;
    }

    public void setUserMode(String userMode) {
        this.userMode = userMode;
    }

    public Boolean getUserModeStatus() {
        return userModeStatus;
    }

    public void setUserModeStatus(Boolean userModeStatus) {
        this.userModeStatus = userModeStatus;
    }

    public String getHirarkiName() {
        return hirarkiName;
    }

    public void setHirarkiName(String hirarkiName) {
        this.hirarkiName = hirarkiName;
    }

    public UserAdmArea getUserAdmArea() {
        return userAdmArea;
    }

    public void setUserAdmArea(UserAdmArea userAdmArea) {
        this.userAdmArea = userAdmArea;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Boolean getCanReport() {
        return canReport;
    }

    public void setCanReport(Boolean canReport) {
        this.canReport = canReport;
    }

    public Boolean getCanView() {
        return canView;
    }

    public void setCanView(Boolean canView) {
        this.canView = canView;
    }

    public String getCannotReportReason() {
        return cannotReportReason;
    }

    public void setCannotReportReason(String cannotReportReason) {
        this.cannotReportReason = cannotReportReason;
    }


}
