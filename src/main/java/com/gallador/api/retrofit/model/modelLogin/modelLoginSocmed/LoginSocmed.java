/*
 * Gson reads one JSON object into this object. It holds status and hash strings, an is_activate
 * number, a role of undeclared type, user_mode and user_mode_status, an Integer strukturTniad,
 * real_username and hirarki_name, and can_report, can_view and cannot_report_reason. Every field
 * is a boxed or reference type, so any key the JSON omits comes back as null, and the setters
 * store values without checks.
 */
package com.gallador.api.retrofit.model.modelLogin.modelLoginSocmed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginSocmed  implements Serializable
{

@SerializedName("status")
@Expose
private String status;
@SerializedName("hash")
@Expose
private String hash;
/**
 * This is an Integer, not a Boolean, taking the number in is_activate, and a missing key gives
 * null, which throws NullPointerException if unboxed to int.
 */
@SerializedName("is_activate")
@Expose
private Integer isActivate;
/**
 * This is declared Object, so Gson stores whatever the JSON holds, whether a String, a Double, a
 * map, a list or null, and the type must be checked before casting.
 */
@SerializedName("role")
@Expose
private Object role;
@SerializedName("user_mode")
@Expose
private String userMode;
@SerializedName("user_mode_status")
@Expose
private Boolean userModeStatus;
@SerializedName("struktur_tniad")
@Expose
private Integer strukturTniad;
@SerializedName("real_username")
@Expose
private String realUsername;
@SerializedName("hirarki_name")
@Expose
private String hirarkiName;
/**
 * These are boxed Booleans, so a missing can_report or can_view reads as null, and testing it
 * directly in an if statement unboxes it and throws NullPointerException.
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
private final static long serialVersionUID = 2124515871327512488L;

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

public Object getRole() {
return role;
}

public void setRole(Object role) {
this.role = role;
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

public Integer getStrukturTniad() {
return strukturTniad;
}

public void setStrukturTniad(Integer strukturTniad) {
this.strukturTniad = strukturTniad;
}

public String getRealUsername() {
return realUsername;
}

public void setRealUsername(String realUsername) {
this.realUsername = realUsername;
}

public String getHirarkiName() {
return hirarkiName;
}

public void setHirarkiName(String hirarkiName) {
this.hirarkiName = hirarkiName;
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
