/*
 * Holds the decoded result of a login check. Gson fills it from the JSON keys named in each
 * @SerializedName, and it is read or replaced only through plain getters and setters. Many keys
 * match those of Login, but some types differ: can_delete_log is a String here and an Integer
 * there, and hirarki_name is an untyped Object here. Values therefore cannot be copied between the
 * two classes without conversion. Nothing is validated, and any field can be null.
 */
package com.gallador.api.retrofit.model.modelLogin.modelCheckLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckLogin implements Serializable
{

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("is_activate")
    @Expose
    private Integer isActivate;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("user_mode")
    @Expose
    private String userMode;
    @SerializedName("struktur_tniad")
    @Expose
    private Integer strukturTniad;
    /**
     * Read by Gson's String adapter, which also accepts a bare JSON number or boolean and keeps
     * its text, so 1 arrives as "1".
     */
    @SerializedName("can_delete_log")
    @Expose
    private String canDeleteLog;
    /**
     * Untyped, so Gson fills it with a String, Double, Boolean, map or list, or with null, to
     * match the JSON value. Check the runtime type before casting.
     */
    @SerializedName("hirarki_name")
    @Expose
    private Object hirarkiName;
    /**
     * An Integer, so a JSON number with a fraction, or one larger than Integer.MAX_VALUE, makes
     * Gson throw JsonSyntaxException instead of truncating it.
     */
    @SerializedName("time_record")
    @Expose
    private Integer timeRecord;
    @SerializedName("user_mode_status")
    @Expose
    private Boolean userModeStatus;
    /**
     * canReport and canView are nullable Booleans. Test them with Boolean.TRUE.equals to avoid a
     * NullPointerException when a key is missing.
     */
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
     * Changing this value makes CheckLogin instances serialized earlier unreadable, with
     * InvalidClassException.
     */
    private final static long serialVersionUID = -115517418004747155L;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getUserMode() {
        return userMode;
    }

    public void setUserMode(String userMode) {
        this.userMode = userMode;
    }

    public Integer getStrukturTniad() {
        return strukturTniad;
    }

    public void setStrukturTniad(Integer strukturTniad) {
        this.strukturTniad = strukturTniad;
    }

    public String getCanDeleteLog() {
        return canDeleteLog;
    }

    public void setCanDeleteLog(String canDeleteLog) {
        this.canDeleteLog = canDeleteLog;
    }

    public Object getHirarkiName() {
        return hirarkiName;
    }

    public void setHirarkiName(Object hirarkiName) {
        this.hirarkiName = hirarkiName;
    }

    public Integer getTimeRecord() {
        return timeRecord;
    }

    public void setTimeRecord(Integer timeRecord) {
        this.timeRecord = timeRecord;
    }

    public Boolean getUserModeStatus() {
        return userModeStatus;
    }

    public void setUserModeStatus(Boolean userModeStatus) {
        this.userModeStatus = userModeStatus;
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
