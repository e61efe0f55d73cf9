/*
 * Represents one entry of a list response, decoded by Gson from the JSON keys named in each
 * @SerializedName. Nested objects are mapped into Feedback, Photo, ParentCategory, Category,
 * UserAdmArea, Status and Paslon. Every method is a getter or setter that returns or replaces a
 * field as it is, so nothing here validates, converts or derives a value. Related values such as
 * num_photo and the photos list arrive separately and are never reconciled. Java serialization of
 * an instance also writes each nested object it references, so those classes must be Serializable.
 */
package com.gallador.api.retrofit.model.modelLogin.modelListLaporan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ListLaporan implements Serializable
{

    /**
     * id is a String while id_cat and id_status are Integers. Gson's String adapter still accepts
     * a numeric JSON id and keeps its text, so 42 becomes "42".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("nomor_laporan")
    @Expose
    private String nomorLaporan;
    /**
     * Integer identifiers stay null when their key is missing, and unboxing one into an int, for
     * example in a switch, throws NullPointerException.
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
     * Taken from the JSON as it is and not derived from photos, so it can differ from
     * photos.size(), and it is null when absent.
     */
    @SerializedName("num_photo")
    @Expose
    private Integer numPhoto;
    /**
     * Coordinates are kept as text. Double.parseDouble throws NumberFormatException on malformed
     * text and NullPointerException when the key was missing, so guard against both before
     * converting.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("location_desc")
    @Expose
    private String locationDesc;
    @SerializedName("location_country")
    @Expose
    private String locationCountry;
    /**
     * The numbered location_adm_area text fields are separate from the map_adm_area_N_id fields
     * further down, and nothing here links a name to its id.
     */
    @SerializedName("location_adm_area_1")
    @Expose
    private String locationAdmArea1;
    @SerializedName("location_adm_area_2")
    @Expose
    private String locationAdmArea2;
    @SerializedName("location_adm_area_3")
    @Expose
    private String locationAdmArea3;
    @SerializedName("location_political_misc")
    @Expose
    private String locationPoliticalMisc;
    @SerializedName("location_postal_code")
    @Expose
    private String locationPostalCode;
    /**
     * id_rt and name_rt arrive as separate fields, and nothing here checks that they agree.
     */
    @SerializedName("id_rt")
    @Expose
    private Integer idRt;
    @SerializedName("name_rt")
    @Expose
    private String nameRt;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    /**
     * Times are plain strings with no parsing or format applied here, so any date handling must
     * parse them itself.
     */
    @SerializedName("created_time")
    @Expose
    private String createdTime;
    @SerializedName("update_by")
    @Expose
    private String updateBy;
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    /**
     * The first two map_adm_area ids are untyped Objects while the next two are Integers. A JSON 7
     * therefore becomes Double 7.0 here but Integer 7 in mapAdmArea3Id, and casting this one to
     * Integer throws ClassCastException.
     */
    @SerializedName("map_adm_area_1_id")
    @Expose
    private Object mapAdmArea1Id;
    @SerializedName("map_adm_area_2_id")
    @Expose
    private Object mapAdmArea2Id;
    @SerializedName("map_adm_area_3_id")
    @Expose
    private Integer mapAdmArea3Id;
    @SerializedName("map_adm_area_4_id")
    @Expose
    private Integer mapAdmArea4Id;
    /**
     * Untyped like the ids above, so check with instanceof before casting.
     */
    @SerializedName("struktur_hirarki_id")
    @Expose
    private Object strukturHirarkiId;
    @SerializedName("struktur_tniad_id")
    @Expose
    private Integer strukturTniadId;
    /**
     * A numeric flag. A fractional JSON number such as 1.5 makes Gson throw JsonSyntaxException
     * rather than round it.
     */
    @SerializedName("is_process")
    @Expose
    private Integer isProcess;
    @SerializedName("device")
    @Expose
    private String device;
    /**
     * Read as a String, unlike the Integer flags around it. Gson's String adapter turns a JSON
     * true into "true" and a number into its text.
     */
    @SerializedName("banned")
    @Expose
    private String banned;
    @SerializedName("response")
    @Expose
    private Integer response;
    /**
     * id_paslon, actor, id_partai and id_calon are untyped, so each can hold a String, Double,
     * Boolean, map, list or null, depending on the payload.
     */
    @SerializedName("id_paslon")
    @Expose
    private Object idPaslon;
    @SerializedName("actor")
    @Expose
    private Object actor;
    @SerializedName("id_partai")
    @Expose
    private Object idPartai;
    @SerializedName("jenis_pemilihan")
    @Expose
    private Integer jenisPemilihan;
    @SerializedName("id_calon")
    @Expose
    private Object idCalon;
    /**
     * id_verified is numeric while status_verifikasi and verifikasi_color below are text, and
     * nothing here keeps them consistent with one another.
     */
    @SerializedName("id_verified")
    @Expose
    private Integer idVerified;
    @SerializedName("creator_name")
    @Expose
    private String creatorName;
    /**
     * Totals are Integers taken straight from the JSON. Nothing here increments them, so they
     * change only through the setters or a fresh decode.
     */
    @SerializedName("total_comment")
    @Expose
    private Integer totalComment;
    @SerializedName("total_vote")
    @Expose
    private Integer totalVote;
    /**
     * A nested object decoded into Feedback. It is null when the key is missing or JSON null, so
     * check it before calling its getters.
     */
    @SerializedName("feedback")
    @Expose
    private Feedback feedback;
    @SerializedName("total_view")
    @Expose
    private Integer totalView;
    /**
     * Stored as text exactly as received, with no path or URL handling applied here.
     */
    @SerializedName("creator_photo")
    @Expose
    private String creatorPhoto;
    /**
     * Gson builds an ArrayList of Photo from a JSON array. The explicit null stays when the key is
     * absent, so null-check before iterating.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = null;
    /**
     * parent_category, category, user_adm_area, status and paslon each decode into their own
     * class, and like feedback each one is null when its key is missing.
     */
    @SerializedName("parent_category")
    @Expose
    private ParentCategory parentCategory;
    @SerializedName("status_verifikasi")
    @Expose
    private String statusVerifikasi;
    @SerializedName("verifikasi_color")
    @Expose
    private String verifikasiColor;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("user_adm_area")
    @Expose
    private UserAdmArea userAdmArea;
    /**
     * This status is a Status object, unlike the String status in Login and CheckLogin.
     */
    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("paslon")
    @Expose
    private Paslon paslon;
    @SerializedName("alasan")
    @Expose
    private String alasan;
    /**
     * The JSON key is the camel-case totalRecord, unlike the snake-case keys above. Gson matches
     * names exactly, so a payload sending total_record would leave this null.
     */
    @SerializedName("totalRecord")
    @Expose
    private Integer totalRecord;
    /**
     * Must stay unchanged so that ListLaporan instances already written by Java serialization can
     * be read back. Otherwise reading them throws InvalidClassException.
     */
    private final static long serialVersionUID = 266847558793436639L;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNomorLaporan() {
        return nomorLaporan;
    }

    public void setNomorLaporan(String nomorLaporan) {
        this.nomorLaporan = nomorLaporan;
    }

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

    public Integer getNumPhoto() {
        return numPhoto;
    }

    public void setNumPhoto(Integer numPhoto) {
        this.numPhoto = numPhoto;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public void setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
    }

    public String getLocationCountry() {
        return locationCountry;
    }

    public void setLocationCountry(String locationCountry) {
        this.locationCountry = locationCountry;
    }

    public String getLocationAdmArea1() {
        return locationAdmArea1;
    }

    public void setLocationAdmArea1(String locationAdmArea1) {
        this.locationAdmArea1 = locationAdmArea1;
    }

    public String getLocationAdmArea2() {
        return locationAdmArea2;
    }

    public void setLocationAdmArea2(String locationAdmArea2) {
        this.locationAdmArea2 = locationAdmArea2;
    }

    public String getLocationAdmArea3() {
        return locationAdmArea3;
    }

    public void setLocationAdmArea3(String locationAdmArea3) {
        this.locationAdmArea3 = locationAdmArea3;
    }

    public String getLocationPoliticalMisc() {
        return locationPoliticalMisc;
    }

    public void setLocationPoliticalMisc(String locationPoliticalMisc) {
        this.locationPoliticalMisc = locationPoliticalMisc;
    }

    public String getLocationPostalCode() {
        return locationPostalCode;
    }

    public void setLocationPostalCode(String locationPostalCode) {
        this.locationPostalCode = locationPostalCode;
    }

    public Integer getIdRt() {
        return idRt;
    }

    public void setIdRt(Integer idRt) {
        this.idRt = idRt;
    }

    public String getNameRt() {
        return nameRt;
    }

    public void setNameRt(String nameRt) {
        this.nameRt = nameRt;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getMapAdmArea1Id() {
        return mapAdmArea1Id;
    }

    public void setMapAdmArea1Id(Object mapAdmArea1Id) {
        this.mapAdmArea1Id = mapAdmArea1Id;
    }

    public Object getMapAdmArea2Id() {
        return mapAdmArea2Id;
    }

    public void setMapAdmArea2Id(Object mapAdmArea2Id) {
        this.mapAdmArea2Id = mapAdmArea2Id;
    }

    public Integer getMapAdmArea3Id() {
        return mapAdmArea3Id;
    }

    public void setMapAdmArea3Id(Integer mapAdmArea3Id) {
        this.mapAdmArea3Id = mapAdmArea3Id;
    }

    public Integer getMapAdmArea4Id() {
        return mapAdmArea4Id;
    }

    public void setMapAdmArea4Id(Integer mapAdmArea4Id) {
        this.mapAdmArea4Id = mapAdmArea4Id;
    }

    public Object getStrukturHirarkiId() {
        return strukturHirarkiId;
    }

    public void setStrukturHirarkiId(Object strukturHirarkiId) {
        this.strukturHirarkiId = strukturHirarkiId;
    }

    public Integer getStrukturTniadId() {
        return strukturTniadId;
    }

    public void setStrukturTniadId(Integer strukturTniadId) {
        this.strukturTniadId = strukturTniadId;
    }

    public Integer getIsProcess() {
        return isProcess;
    }

    public void setIsProcess(Integer isProcess) {
        this.isProcess = isProcess;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getBanned() {
        return banned;
    }

    public void setBanned(String banned) {
        this.banned = banned;
    }

    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }

    public Object getIdPaslon() {
        return idPaslon;
    }

    public void setIdPaslon(Object idPaslon) {
        this.idPaslon = idPaslon;
    }

    public Object getActor() {
        return actor;
    }

    public void setActor(Object actor) {
        this.actor = actor;
    }

    public Object getIdPartai() {
        return idPartai;
    }

    public void setIdPartai(Object idPartai) {
        this.idPartai = idPartai;
    }

    public Integer getJenisPemilihan() {
        return jenisPemilihan;
    }

    public void setJenisPemilihan(Integer jenisPemilihan) {
        this.jenisPemilihan = jenisPemilihan;
    }

    public Object getIdCalon() {
        return idCalon;
    }

    public void setIdCalon(Object idCalon) {
        this.idCalon = idCalon;
    }

    public Integer getIdVerified() {
        return idVerified;
    }

    public void setIdVerified(Integer idVerified) {
        this.idVerified = idVerified;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public Integer getTotalComment() {
        return totalComment;
    }

    public void setTotalComment(Integer totalComment) {
        this.totalComment = totalComment;
    }

    public Integer getTotalVote() {
        return totalVote;
    }

    public void setTotalVote(Integer totalVote) {
        this.totalVote = totalVote;
    }

    /**
     * Returns the nested Feedback itself, so setter calls on it change this entry's data.
     */
    public Feedback getFeedback() {
        return feedback;
    }

    public void setFeedback(Feedback feedback) {
        this.feedback = feedback;
    }

    public Integer getTotalView() {
        return totalView;
    }

    public void setTotalView(Integer totalView) {
        this.totalView = totalView;
    }

    public String getCreatorPhoto() {
        return creatorPhoto;
    }

    public void setCreatorPhoto(String creatorPhoto) {
        this.creatorPhoto = creatorPhoto;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * entry.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public ParentCategory getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(ParentCategory parentCategory) {
        this.parentCategory = parentCategory;
    }

    public String getStatusVerifikasi() {
        return statusVerifikasi;
    }

    public void setStatusVerifikasi(String statusVerifikasi) {
        this.statusVerifikasi = statusVerifikasi;
    }

    public String getVerifikasiColor() {
        return verifikasiColor;
    }

    public void setVerifikasiColor(String verifikasiColor) {
        this.verifikasiColor = verifikasiColor;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public UserAdmArea getUserAdmArea() {
        return userAdmArea;
    }

    public void setUserAdmArea(UserAdmArea userAdmArea) {
        this.userAdmArea = userAdmArea;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public Paslon getPaslon() {
        return paslon;
    }

    public void setPaslon(Paslon paslon) {
        this.paslon = paslon;
    }

    public String getAlasan() {
        return alasan;
    }

    public void setAlasan(String alasan) {
        this.alasan = alasan;
    }

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

}
