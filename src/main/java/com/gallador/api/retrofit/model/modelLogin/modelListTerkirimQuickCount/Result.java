/*
 * Gson turns one JSON object into this record. It holds four adm_area strings, a polling_station
 * string, an invalid_vote count, vote counts and colours for up to five candidates, case and
 * status codes, timestamps kept as raw strings, and a Photo list. Each field takes the key named
 * in its @SerializedName and stays null when that key is absent or null, since no field has a
 * primitive type. The setters store values as given, with no range or consistency checks. A whole
 * record, with its photos, goes through Java serialization only if Photo is Serializable too.
 */
package com.gallador.api.retrofit.model.modelLogin.modelListTerkirimQuickCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Result  implements Serializable
{

@SerializedName("id")
@Expose
private String id;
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
 * The vote counts are boxed Integers, so a missing count reads as null, and unboxing it into an
 * int, for example in a sum, throws NullPointerException rather than giving 0.
 */
@SerializedName("invalid_vote")
@Expose
private Integer invalidVote;
@SerializedName("candidate_1_vote")
@Expose
private Integer candidate1Vote;
@SerializedName("candidate_2_vote")
@Expose
private Integer candidate2Vote;
@SerializedName("candidate_3_vote")
@Expose
private Integer candidate3Vote;
/**
 * Candidate slots 4 and 5 are read the same way as 1 to 3, and a JSON object that carries only
 * three candidates leaves these null.
 */
@SerializedName("candidate_4_vote")
@Expose
private Integer candidate4Vote;
@SerializedName("candidate_5_vote")
@Expose
private Integer candidate5Vote;
@SerializedName("case")
@Expose
private Integer _case;
@SerializedName("case_other")
@Expose
private String caseOther;
@SerializedName("case_status")
@Expose
private Integer caseStatus;
@SerializedName("status")
@Expose
private Integer status;
@SerializedName("resolve_status")
@Expose
private Integer resolveStatus;
@SerializedName("created_by")
@Expose
private String createdBy;
/**
 * The times stay the raw JSON strings with no parsing, so any format or time zone handling falls
 * to callers.
 */
@SerializedName("created_time")
@Expose
private String createdTime;
@SerializedName("update_time")
@Expose
private String updateTime;
@SerializedName("upload_time")
@Expose
private String uploadTime;
/**
 * This starts as null rather than an empty list, and Gson leaves it null when photos is absent, so
 * iterate only after a null check, while a JSON [] yields an empty list.
 */
@SerializedName("photos")
@Expose
private List<Photo> photos = null;
@SerializedName("candidate_1_color")
@Expose
private String candidate1Color;
@SerializedName("candidate_2_color")
@Expose
private String candidate2Color;
@SerializedName("candidate_3_color")
@Expose
private String candidate3Color;
/**
 * Colours 4 and 5 are typed Object while 1 to 3 are String, so Gson may store a String, a number,
 * a map, a list or null here, and readers must check the type before use.
 */
@SerializedName("candidate_4_color")
@Expose
private Object candidate4Color;
@SerializedName("candidate_5_color")
@Expose
private Object candidate5Color;
/**
 * This fixes the Java serialization stream identity, so changing it makes instances written
 * earlier unreadable, while adding fields with it unchanged keeps them readable.
 */
private final static long serialVersionUID = -5454464676156522720L;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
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

public Integer getInvalidVote() {
return invalidVote;
}

public void setInvalidVote(Integer invalidVote) {
this.invalidVote = invalidVote;
}

public Integer getCandidate1Vote() {
return candidate1Vote;
}

public void setCandidate1Vote(Integer candidate1Vote) {
this.candidate1Vote = candidate1Vote;
}

public Integer getCandidate2Vote() {
return candidate2Vote;
}

public void setCandidate2Vote(Integer candidate2Vote) {
this.candidate2Vote = candidate2Vote;
}

public Integer getCandidate3Vote() {
return candidate3Vote;
}

public void setCandidate3Vote(Integer candidate3Vote) {
this.candidate3Vote = candidate3Vote;
}

public Integer getCandidate4Vote() {
return candidate4Vote;
}

public void setCandidate4Vote(Integer candidate4Vote) {
this.candidate4Vote = candidate4Vote;
}

public Integer getCandidate5Vote() {
return candidate5Vote;
}

public void setCandidate5Vote(Integer candidate5Vote) {
this.candidate5Vote = candidate5Vote;
}

public Integer getCase() {
return _case;
}

public void setCase(Integer _case) {
this._case = _case;
}

public String getCaseOther() {
return caseOther;
}

public void setCaseOther(String caseOther) {
this.caseOther = caseOther;
}

public Integer getCaseStatus() {
return caseStatus;
}

public void setCaseStatus(Integer caseStatus) {
this.caseStatus = caseStatus;
}

public Integer getStatus() {
return status;
}

public void setStatus(Integer status) {
this.status = status;
}

public Integer getResolveStatus() {
return resolveStatus;
}

public void setResolveStatus(Integer resolveStatus) {
this.resolveStatus = resolveStatus;
}

public String getCreatedBy() {
return createdBy;
}

public void setCreatedBy(String createdBy) {
this.createdBy = createdBy;
}

public String getCreatedTime() {
return createdTime;
}

public void setCreatedTime(String createdTime) {
this.createdTime = createdTime;
}

public String getUpdateTime() {
return updateTime;
}

public void setUpdateTime(String updateTime) {
this.updateTime = updateTime;
}

public String getUploadTime() {
return uploadTime;
}

public void setUploadTime(String uploadTime) {
this.uploadTime = uploadTime;
}

/**
 * This returns the stored list itself, so changes made through it alter this record.
 */
public List<Photo> getPhotos() {
return photos;
}

public void setPhotos(List<Photo> photos) {
this.photos = photos;
}

public String getCandidate1Color() {
return candidate1Color;
}

public void setCandidate1Color(String candidate1Color) {
this.candidate1Color = candidate1Color;
}

public String getCandidate2Color() {
return candidate2Color;
}

public void setCandidate2Color(String candidate2Color) {
this.candidate2Color = candidate2Color;
}

public String getCandidate3Color() {
return candidate3Color;
}

public void setCandidate3Color(String candidate3Color) {
this.candidate3Color = candidate3Color;
}

public Object getCandidate4Color() {
return candidate4Color;
}

public void setCandidate4Color(Object candidate4Color) {
this.candidate4Color = candidate4Color;
}

public Object getCandidate5Color() {
return candidate5Color;
}

public void setCandidate5Color(Object candidate5Color) {
this.candidate5Color = candidate5Color;
}

}
