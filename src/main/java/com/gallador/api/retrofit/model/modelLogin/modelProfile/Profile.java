/*
 * Maps one JSON user object onto fields through Gson, keeping each value in the type its
 * declaration gives: String, boxed Integer, List, or bare Object where the JSON shape is left
 * open. Nothing is derived or checked; every getter returns the stored reference and every setter
 * overwrites it, so the object only carries values between the JSON layer and callers.
 */
package com.gallador.api.retrofit.model.modelLogin.modelProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Profile implements Serializable {

    /**
     * The id is a String while most numeric keys here are Integer; Gson's String adapter also
     * accepts a JSON number and stores its text, so 12 becomes "12".
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("group_id")
    @Expose
    private String groupId;
    /**
     * Integer fields such as this one stay null when the key is absent or JSON null, and Gson also
     * reads a numeric string like "7" as 7; any other string throws JsonSyntaxException during
     * parsing.
     */
    @SerializedName("struktur_tniad_id")
    @Expose
    private Integer strukturTniadId;
    @SerializedName("dinas_id")
    @Expose
    private Integer dinasId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Kept as the raw Integer from the JSON with no boolean mapping, so callers compare the number
     * themselves and must handle null before unboxing.
     */
    @SerializedName("activated")
    @Expose
    private Integer activated;
    /**
     * Object-typed fields like this one take whatever Gson builds from the JSON value: null stays
     * null, a string becomes String, a number Double, an object a LinkedTreeMap and an array an
     * ArrayList.
     */
    @SerializedName("activation_code")
    @Expose
    private Object activationCode;
    /**
     * Values like this one are stored as the raw JSON string without parsing, so any format check
     * or conversion belongs to callers.
     */
    @SerializedName("activated_at")
    @Expose
    private String activatedAt;
    @SerializedName("last_login")
    @Expose
    private String lastLogin;
    @SerializedName("reset_password_code")
    @Expose
    private Object resetPasswordCode;
    @SerializedName("persist_code")
    @Expose
    private String persistCode;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    /**
     * Unlike firstName this is Object, so a string value comes back as Object and needs a cast or
     * toString(); a numeric value would arrive as Double, e.g. 5 as 5.0.
     */
    @SerializedName("last_name")
    @Expose
    private Object lastName;
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("birth_day")
    @Expose
    private Object birthDay;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("home_phone")
    @Expose
    private Object homePhone;
    @SerializedName("mobile_phone")
    @Expose
    private String mobilePhone;
    @SerializedName("company_name")
    @Expose
    private Object companyName;
    @SerializedName("office_phone")
    @Expose
    private Object officePhone;
    @SerializedName("company_address")
    @Expose
    private Object companyAddress;
    /**
     * Kept as the String the JSON sent; nothing here builds or checks a URL or path from it.
     */
    @SerializedName("photo_profile")
    @Expose
    private String photoProfile;
    @SerializedName("user_state")
    @Expose
    private String userState;
    @SerializedName("update_by")
    @Expose
    private String updateBy;
    @SerializedName("update_time")
    @Expose
    private String updateTime;
    @SerializedName("can_delete_log")
    @Expose
    private Integer canDeleteLog;
    /**
     * Unlike id_level_hirarki below, which is a boxed Integer, this key is typed Object, so its
     * Java type depends on what the JSON sends.
     */
    @SerializedName("level_hirarki")
    @Expose
    private Object levelHirarki;
    @SerializedName("id_level_hirarki")
    @Expose
    private Integer idLevelHirarki;
    @SerializedName("gcm_id")
    @Expose
    private String gcmId;
    @SerializedName("nrp")
    @Expose
    private Object nrp;
    /**
     * An Integer beside the Object-typed nrp above, so this one can be unboxed once checked for
     * null while nrp needs a type check first.
     */
    @SerializedName("nrp_verified")
    @Expose
    private Integer nrpVerified;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("job")
    @Expose
    private String job;
    /**
     * Holds the token string as parsed; token_status below is a separate Integer, and nothing here
     * keeps the two in step.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("token_status")
    @Expose
    private Integer tokenStatus;
    /**
     * provinsi is Object while kota, kecamatan and desa below are String, so reading all four as
     * text needs a cast or toString() on this one.
     */
    @SerializedName("provinsi")
    @Expose
    private Object provinsi;
    @SerializedName("kota")
    @Expose
    private String kota;
    @SerializedName("kecamatan")
    @Expose
    private String kecamatan;
    @SerializedName("desa")
    @Expose
    private String desa;
    /**
     * rt and rw are both Object, so a number in the JSON becomes Double, e.g. 3 reads back as 3.0
     * through toString().
     */
    @SerializedName("rt")
    @Expose
    private Object rt;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("user_mode")
    @Expose
    private String userMode;
    @SerializedName("rw")
    @Expose
    private Object rw;
    /**
     * Typed Object although named as a count, so a JSON number lands as Double; convert it with
     * ((Number) value).intValue() after a null and type check.
     */
    @SerializedName("count_password_reset")
    @Expose
    private Object countPasswordReset;
    @SerializedName("last_password_reset")
    @Expose
    private String lastPasswordReset;
    /**
     * status_create, status_update and status_update_avatar are each boxed Integers stored as
     * sent, with no link enforced between them.
     */
    @SerializedName("status_create")
    @Expose
    private Integer statusCreate;
    @SerializedName("status_update")
    @Expose
    private Integer statusUpdate;
    @SerializedName("jabatan")
    @Expose
    private Object jabatan;
    @SerializedName("nama_jabatan")
    @Expose
    private Object namaJabatan;
    @SerializedName("status_update_avatar")
    @Expose
    private Integer statusUpdateAvatar;
    /**
     * Stored as String; a JSON number here is kept as its text, e.g. 0 as "0", so comparisons must
     * use string equality.
     */
    @SerializedName("deleted")
    @Expose
    private String deleted;
    /**
     * Elements are untyped Object, built by Gson from each array entry as for the Object fields
     * above; the initializer is null, so a missing key leaves the list null rather than empty.
     */
    @SerializedName("handphone")
    @Expose
    private List<Object> handphone = null;

    @SerializedName("nik")
    @Expose
    private String nik;

    @SerializedName("jabatan_awal")
    @Expose
    private String jabatan_awal;

    @SerializedName("jabatan_akhir")
    @Expose
    private String jabatan_akhir;


    /**
     * Static, so Gson neither reads nor writes it; Java serialization checks it when reading back,
     * and adding fields without changing it keeps old serialized copies readable with the new
     * fields left at their defaults.
     */
    private final static long serialVersionUID = -8100756524628169765L;

    /**
     * The accessors below follow no particular field order; each is a plain read or write with no
     * copying or validation.
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getJabatan_awal() {
        return jabatan_awal;
    }

    public void setJabatan_awal(String jabatan_awal) {
        this.jabatan_awal = jabatan_awal;
    }

    public String getJabatan_akhir() {
        return jabatan_akhir;
    }

    public void setJabatan_akhir(String jabatan_akhir) {
        this.jabatan_akhir = jabatan_akhir;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Integer getStrukturTniadId() {
        return strukturTniadId;
    }

    public void setStrukturTniadId(Integer strukturTniadId) {
        this.strukturTniadId = strukturTniadId;
    }

    public Integer getDinasId() {
        return dinasId;
    }

    public void setDinasId(Integer dinasId) {
        this.dinasId = dinasId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns a boxed Integer, so writing int a = getActivated() throws NullPointerException when
     * the JSON omitted activated.
     */
    public Integer getActivated() {
        return activated;
    }

    public void setActivated(Integer activated) {
        this.activated = activated;
    }

    public Object getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(Object activationCode) {
        this.activationCode = activationCode;
    }

    public String getActivatedAt() {
        return activatedAt;
    }

    public void setActivatedAt(String activatedAt) {
        this.activatedAt = activatedAt;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public Object getResetPasswordCode() {
        return resetPasswordCode;
    }

    public void setResetPasswordCode(Object resetPasswordCode) {
        this.resetPasswordCode = resetPasswordCode;
    }

    public String getPersistCode() {
        return persistCode;
    }

    public void setPersistCode(String persistCode) {
        this.persistCode = persistCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Object getLastName() {
        return lastName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public Object getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(Object birthDay) {
        this.birthDay = birthDay;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(Object homePhone) {
        this.homePhone = homePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getOfficePhone() {
        return officePhone;
    }

    public void setOfficePhone(Object officePhone) {
        this.officePhone = officePhone;
    }

    public Object getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(Object companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getPhotoProfile() {
        return photoProfile;
    }

    public void setPhotoProfile(String photoProfile) {
        this.photoProfile = photoProfile;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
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

    public Integer getCanDeleteLog() {
        return canDeleteLog;
    }

    public void setCanDeleteLog(Integer canDeleteLog) {
        this.canDeleteLog = canDeleteLog;
    }

    public Object getLevelHirarki() {
        return levelHirarki;
    }

    public void setLevelHirarki(Object levelHirarki) {
        this.levelHirarki = levelHirarki;
    }

    public Integer getIdLevelHirarki() {
        return idLevelHirarki;
    }

    public void setIdLevelHirarki(Integer idLevelHirarki) {
        this.idLevelHirarki = idLevelHirarki;
    }

    public String getGcmId() {
        return gcmId;
    }

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public Object getNrp() {
        return nrp;
    }

    public void setNrp(Object nrp) {
        this.nrp = nrp;
    }

    public Integer getNrpVerified() {
        return nrpVerified;
    }

    public void setNrpVerified(Integer nrpVerified) {
        this.nrpVerified = nrpVerified;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getTokenStatus() {
        return tokenStatus;
    }

    public void setTokenStatus(Integer tokenStatus) {
        this.tokenStatus = tokenStatus;
    }

    public Object getProvinsi() {
        return provinsi;
    }

    public void setProvinsi(Object provinsi) {
        this.provinsi = provinsi;
    }

    public String getKota() {
        return kota;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public String getKecamatan() {
        return kecamatan;
    }

    public void setKecamatan(String kecamatan) {
        this.kecamatan = kecamatan;
    }

    public String getDesa() {
        return desa;
    }

    public void setDesa(String desa) {
        this.desa = desa;
    }

    public Object getRt() {
        return rt;
    }

    public void setRt(Object rt) {
        this.rt = rt;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserMode() {
        return userMode;
    }

    public void setUserMode(String userMode) {
        this.userMode = userMode;
    }

    public Object getRw() {
        return rw;
    }

    public void setRw(Object rw) {
        this.rw = rw;
    }

    public Object getCountPasswordReset() {
        return countPasswordReset;
    }

    public void setCountPasswordReset(Object countPasswordReset) {
        this.countPasswordReset = countPasswordReset;
    }

    public String getLastPasswordReset() {
        return lastPasswordReset;
    }

    public void setLastPasswordReset(String lastPasswordReset) {
        this.lastPasswordReset = lastPasswordReset;
    }

    public Integer getStatusCreate() {
        return statusCreate;
    }

    public void setStatusCreate(Integer statusCreate) {
        this.statusCreate = statusCreate;
    }

    public Integer getStatusUpdate() {
        return statusUpdate;
    }

    public void setStatusUpdate(Integer statusUpdate) {
        this.statusUpdate = statusUpdate;
    }

    public Integer getStatusUpdateAvatar() {
        return statusUpdateAvatar;
    }

    public void setStatusUpdateAvatar(Integer statusUpdateAvatar) {
        this.statusUpdateAvatar = statusUpdateAvatar;
    }

    public Object getJabatan() {
        return jabatan;
    }

    public void setJabatan(Object jabatan) {
        this.jabatan = jabatan;
    }

    public Object getNamaJabatan() {
        return namaJabatan;
    }

    public void setNamaJabatan(Object namaJabatan) {
        this.namaJabatan = namaJabatan;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * Returns the stored list itself, so adding to it changes this profile; it is null when the
     * JSON had no handphone key.
     */
    public List<Object> getHandphone() {
        return handphone;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getHandphone().
     */
    public void setHandphone(List<Object> handphone) {
        this.handphone = handphone;
    }


}
