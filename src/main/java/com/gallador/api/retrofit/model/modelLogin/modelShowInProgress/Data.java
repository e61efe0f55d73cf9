/*
 * Models one in-progress item returned by the API as Gson maps it: each private field is bound
 * through @SerializedName to one JSON key, keys with no matching field are ignored, and absent
 * keys leave the field null. Two nested lists hang off it: photos of Photo_ and feedback of
 * Feedback. Their getters hand back the stored list itself, so edits made through them change this
 * object. Several fields are typed Object and must be type-checked before use, and no accessor
 * validates or converts anything.
 */
package com.gallador.api.retrofit.model.modelLogin.modelShowInProgress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the photos and feedback lists, and it fails at run
 * time with NotSerializableException if a list element's class does not implement Serializable.
 */
public class Data implements Serializable
{

    /**
     * Kept as String: a JSON number such as 17 is read by Gson as the text "17", so compare ids
     * with equals, not ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Boxed Integer: it is null when id_cat is absent, and unboxing it then throws
     * NullPointerException. A JSON value like 2.5 makes Gson throw JsonSyntaxException rather than
     * truncate, while a quoted "3" is accepted as 3.
     */
    @SerializedName("id_cat")
    @Expose
    private Integer idCat;
    @SerializedName("id_status")
    @Expose
    private Integer idStatus;
    @SerializedName("caption")
    @Expose
    private String caption;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * Object-typed, so Gson picks the runtime type from the JSON: a String for text, a Double for
     * any number, a Boolean, a Map for an object, a List for an array, or null. The same holds for
     * every Object field below.
     */
    @SerializedName("location_desc")
    @Expose
    private Object locationDesc;
    @SerializedName("location_country")
    @Expose
    private Object locationCountry;
    @SerializedName("location_adm_area_1")
    @Expose
    private Object locationAdmArea1;
    @SerializedName("location_adm_area_2")
    @Expose
    private Object locationAdmArea2;
    @SerializedName("location_adm_area_3")
    @Expose
    private Object locationAdmArea3;
    @SerializedName("location_political_misc")
    @Expose
    private Object locationPoliticalMisc;
    /**
     * Because it is Object, a JSON number such as 40115 arrives as Double 40115.0, and toString
     * yields "40115.0", not "40115".
     */
    @SerializedName("location_postal_code")
    @Expose
    private Object locationPostalCode;
    @SerializedName("response")
    @Expose
    private Integer response;
    @SerializedName("nomor_laporan")
    @Expose
    private String nomorLaporan;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * Time values are kept as raw text and nothing here parses them, so any ordering or formatting
     * is up to callers.
     */
    @SerializedName("created_time")
    @Expose
    private String createdTime;
    @SerializedName("struktur_tniad_id")
    @Expose
    private Integer strukturTniadId;
    @SerializedName("struktur_hirarki_id")
    @Expose
    private Integer strukturHirarkiId;
    @SerializedName("banned")
    @Expose
    private String banned;
    @SerializedName("id_parent")
    @Expose
    private Object idParent;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("cat_active")
    @Expose
    private Integer catActive;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null, not empty, when the photos key is missing or is JSON null, because Gson assigns
     * only keys present in the input; iterate it only after a null check.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo_> photos = null;
    @SerializedName("type_photo")
    @Expose
    private String typePhoto;
    /**
     * Typed String here while thumb_path below is Object, so the two photo paths need different
     * handling by callers.
     */
    @SerializedName("path_photo")
    @Expose
    private String pathPhoto;
    @SerializedName("file_name_photo")
    @Expose
    private String fileNamePhoto;
    @SerializedName("thumb_path")
    @Expose
    private Object thumbPath;
    @SerializedName("status_feedback")
    @Expose
    private Integer statusFeedback;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("claim")
    @Expose
    private String claim;
    /**
     * Unlike the String time fields around it, report_time is Object, so a numeric JSON value here
     * becomes a Double.
     */
    @SerializedName("report_time")
    @Expose
    private Object reportTime;
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    @SerializedName("feed_update_time")
    @Expose
    private String feedUpdateTime;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Integer here, while usr_kecamatan further down is a String; Gson parses the two keys
     * independently.
     */
    @SerializedName("kecamatan")
    @Expose
    private Integer kecamatan;
    @SerializedName("desa")
    @Expose
    private Integer desa;
    @SerializedName("rt")
    @Expose
    private String rt;
    @SerializedName("rw")
    @Expose
    private String rw;
    @SerializedName("kota")
    @Expose
    private String kota;
    @SerializedName("usr_kecamatan")
    @Expose
    private String usrKecamatan;
    @SerializedName("usr_desa")
    @Expose
    private String usrDesa;
    @SerializedName("usr_provinsi")
    @Expose
    private Object usrProvinsi;
    @SerializedName("volume")
    @Expose
    private Integer volume;
    @SerializedName("id_satuan")
    @Expose
    private Integer idSatuan;
    @SerializedName("satuan")
    @Expose
    private String satuan;
    /**
     * Held as String: Gson writes a JSON number such as 1500000 into it as the text "1500000". Any
     * arithmetic needs the caller to parse it, and parsing fails on empty or non-numeric text;
     * nilai_swadaya and nilai_serapan behave the same way.
     */
    @SerializedName("nilai_anggaran")
    @Expose
    private String nilaiAnggaran;
    @SerializedName("nilai_swadaya")
    @Expose
    private String nilaiSwadaya;
    @SerializedName("nilai_serapan")
    @Expose
    private String nilaiSerapan;
    /**
     * String here, but Object in Feedback, so the same claim_by key deserializes differently in
     * the two classes.
     */
    @SerializedName("claim_by")
    @Expose
    private String claimBy;
    /**
     * Each element is one Feedback. The field is null when the key is absent, and an empty JSON
     * array gives an empty list.
     */
    @SerializedName("feedback")
    @Expose
    private List<Feedback> feedback = null;
    /**
     * Fixes the stream version for Java serialization; changing it makes previously serialized
     * Data instances fail to load with InvalidClassException.
     */
    private final static long serialVersionUID = 3348123051611979428L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns null rather than 0 when id_cat was missing from the JSON.
     */
    public Integer getIdCat() {
        return idCat;
    }

    public void setIdCat(Integer idCat) {
        this.idCat = idCat;
    }

    public Integer getIdStatus() {
        return idStatus;
    }

    public void setIdStatus(Integer idStatus) {
        this.idStatus = idStatus;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the object exactly as Gson built it; cast only after an instanceof check, since the
     * JSON could supply text, a number or a structure.
     */
    public Object getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(Object locationDesc) {
        this.locationDesc = locationDesc;
    }

    public Object getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(Object locationCountry) {
        this.locationCountry = locationCountry;
    }

    public Object getLocationAdmArea1() {
        return locationAdmArea1;
    }

    public void setLocationAdmArea1(Object locationAdmArea1) {
        this.locationAdmArea1 = locationAdmArea1;
    }

    public Object getLocationAdmArea2() {
        return locationAdmArea2;
    }

    public void setLocationAdmArea2(Object locationAdmArea2) {
        this.locationAdmArea2 = locationAdmArea2;
    }

    public Object getLocationAdmArea3() {
        return locationAdmArea3;
    }

    public void setLocationAdmArea3(Object locationAdmArea3) {
        this.locationAdmArea3 = locationAdmArea3;
    }

    public Object getLocationPoliticalMisc() {
        return locationPoliticalMisc;
    }

    public void setLocationPoliticalMisc(Object locationPoliticalMisc) {
        this.locationPoliticalMisc = locationPoliticalMisc;
    }

    public Object getLocationPostalCode() {
        return locationPostalCode;
    }

    public void setLocationPostalCode(Object locationPostalCode) {
        this.locationPostalCode = locationPostalCode;
    }

    /**
     * Returns a boxed Integer; compare it with equals, since == on Integer objects is reliable
     * only within the cached range -128 to 127.
     */
    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }

    public String getNomorLaporan() {
        return nomorLaporan;
    }

    public void setNomorLaporan(String nomorLaporan) {
        this.nomorLaporan = nomorLaporan;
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

    public Integer getStrukturTniadId() {
        return strukturTniadId;
    }

    public void setStrukturTniadId(Integer strukturTniadId) {
        this.strukturTniadId = strukturTniadId;
    }

    public Integer getStrukturHirarkiId() {
        return strukturHirarkiId;
    }

    public void setStrukturHirarkiId(Integer strukturHirarkiId) {
        this.strukturHirarkiId = strukturHirarkiId;
    }

    public String getBanned() {
        return banned;
    }

    public void setBanned(String banned) {
        this.banned = banned;
    }

    public Object getIdParent() {
        return idParent;
    }

    public void setIdParent(Object idParent) {
        this.idParent = idParent;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getCatActive() {
        return catActive;
    }

    public void setCatActive(Integer catActive) {
        this.catActive = catActive;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this Data.
     */
    public List<Photo_> getPhotos() {
        return photos;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getPhotos.
     */
    public void setPhotos(List<Photo_> photos) {
        this.photos = photos;
    }



    public String getTypePhoto() {
        return typePhoto;
    }

    public void setTypePhoto(String typePhoto) {
        this.typePhoto = typePhoto;
    }

    public String getPathPhoto() {
        return pathPhoto;
    }

    public void setPathPhoto(String pathPhoto) {
        this.pathPhoto = pathPhoto;
    }

    public String getFileNamePhoto() {
        return fileNamePhoto;
    }

    public void setFileNamePhoto(String fileNamePhoto) {
        this.fileNamePhoto = fileNamePhoto;
    }

    public Object getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(Object thumbPath) {
        this.thumbPath = thumbPath;
    }

    public Integer getStatusFeedback() {
        return statusFeedback;
    }

    public void setStatusFeedback(Integer statusFeedback) {
        this.statusFeedback = statusFeedback;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public Object getReportTime() {
        return reportTime;
    }

    public void setReportTime(Object reportTime) {
        this.reportTime = reportTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getFeedUpdateTime() {
        return feedUpdateTime;
    }

    public void setFeedUpdateTime(String feedUpdateTime) {
        this.feedUpdateTime = feedUpdateTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(Integer kecamatan) {
        this.kecamatan = kecamatan;
    }

    public Integer getDesa() {
        return desa;
    }

    public void setDesa(Integer desa) {
        this.desa = desa;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getRw() {
        return rw;
    }

    public void setRw(String rw) {
        this.rw = rw;
    }

    public String getKota() {
        return kota;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public String getUsrKecamatan() {
        return usrKecamatan;
    }

    public void setUsrKecamatan(String usrKecamatan) {
        this.usrKecamatan = usrKecamatan;
    }

    public String getUsrDesa() {
        return usrDesa;
    }

    public void setUsrDesa(String usrDesa) {
        this.usrDesa = usrDesa;
    }

    /**
     * Object like the location fields; null when usr_provinsi is absent or JSON null.
     */
    public Object getUsrProvinsi() {
        return usrProvinsi;
    }

    public void setUsrProvinsi(Object usrProvinsi) {
        this.usrProvinsi = usrProvinsi;
    }

    /**
     * Assigning this to an int throws NullPointerException if volume was absent from the JSON.
     */
    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public Integer getIdSatuan() {
        return idSatuan;
    }

    public void setIdSatuan(Integer idSatuan) {
        this.idSatuan = idSatuan;
    }

    public String getSatuan() {
        return satuan;
    }

    public void setSatuan(String satuan) {
        this.satuan = satuan;
    }

    public String getNilaiAnggaran() {
        return nilaiAnggaran;
    }

    public void setNilaiAnggaran(String nilaiAnggaran) {
        this.nilaiAnggaran = nilaiAnggaran;
    }

    public String getNilaiSwadaya() {
        return nilaiSwadaya;
    }

    public void setNilaiSwadaya(String nilaiSwadaya) {
        this.nilaiSwadaya = nilaiSwadaya;
    }

    public String getNilaiSerapan() {
        return nilaiSerapan;
    }

    public void setNilaiSerapan(String nilaiSerapan) {
        this.nilaiSerapan = nilaiSerapan;
    }

    /**
     * Returns String, whereas Feedback.getClaimBy returns Object for the same key.
     */
    public String getClaimBy() {
        return claimBy;
    }

    public void setClaimBy(String claimBy) {
        this.claimBy = claimBy;
    }

    /**
     * Returns the live list, so callers that modify it alter this Data's feedback entries.
     */
    public List<Feedback> getFeedback() {
        return feedback;
    }

    /**
     * Keeps the given reference as is; passing null makes getFeedback return null.
     */
    public void setFeedback(List<Feedback> feedback) {
        this.feedback = feedback;
    }


}
