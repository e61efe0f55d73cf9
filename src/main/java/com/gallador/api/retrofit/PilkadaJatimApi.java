/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; ApiUtils.getAPIService turns it
 * into a working service bound to the IpGenerator base URL. Each method returns an unexecuted
 * Call, which the caller must execute or enqueue before any request is sent. The response is typed
 * as the named model. Form endpoints send url-encoded fields, the photo upload sends multipart
 * parts, and gcmRegister and postLaporHasilVoteTps post a JsonObject body. Four methods share the
 * adm_area URL and differ only in how many query parameters they add.
 */
package com.gallador.api.retrofit;

import com.gallador.api.retrofit.model.modelLogin.Login;
import com.gallador.api.retrofit.model.modelLogin.modelAddTps.AddTps;
import com.gallador.api.retrofit.model.modelLogin.modelBidang.ListBidang;
import com.gallador.api.retrofit.model.modelLogin.modelChangePass2.ChangePass2;
import com.gallador.api.retrofit.model.modelLogin.modelChangePassword.ChangePass;
import com.gallador.api.retrofit.model.modelLogin.modelCheckLogin.CheckLogin;
import com.gallador.api.retrofit.model.modelLogin.modelDataListTps.DataListTps;
import com.gallador.api.retrofit.model.modelLogin.modelDeleteAvatar.DeleteAvatar;
import com.gallador.api.retrofit.model.modelLogin.modelDeleteTps.DeleteTps;
import com.gallador.api.retrofit.model.modelLogin.modelEditProfile.EditeProfile;
import com.gallador.api.retrofit.model.modelLogin.modelGcmRegister.GcmRegister;
import com.gallador.api.retrofit.model.modelLogin.modelGetComment.GetComment;
import com.gallador.api.retrofit.model.modelLogin.modelHasSeen.HasSeen;
import com.gallador.api.retrofit.model.modelLogin.modelInfoAdmin.InfoAdmin;
import com.gallador.api.retrofit.model.modelLogin.modelKasus.Kasus;
import com.gallador.api.retrofit.model.modelLogin.modelKategori.Kategori;
import com.gallador.api.retrofit.model.modelLogin.modelListLaporan.ListLaporan;
import com.gallador.api.retrofit.model.modelLogin.modelListTerkirimQuickCount.ListTerkirimQuickCount;
import com.gallador.api.retrofit.model.modelLogin.modelLoginSocmed.LoginSocmed;
import com.gallador.api.retrofit.model.modelLogin.modelLogout.Logout;
import com.gallador.api.retrofit.model.modelLogin.modelMyTps.MyTps;
import com.gallador.api.retrofit.model.modelLogin.modelOrgan.Organ;
import com.gallador.api.retrofit.model.modelLogin.modelPaslon.Paslon;
import com.gallador.api.retrofit.model.modelLogin.modelProfile.Profile;
import com.gallador.api.retrofit.model.modelLogin.modelSaveVote.SaveVote;
import com.gallador.api.retrofit.model.modelLogin.modelSendProgress.SendProgress;
import com.gallador.api.retrofit.model.modelLogin.modelShowInProgress.ShowLIstProgress;
import com.gallador.api.retrofit.model.modelLogin.modelSignUp.SignUp;
import com.gallador.api.retrofit.model.modelLogin.modelStatusHistory.StatusHistoryResult;
import com.gallador.api.retrofit.model.modelLogin.modelUploadFoto.UploadImage;
import com.gallador.api.retrofit.model.modelLogin.modelVerifikasi.Verifikasi;
import com.gallador.api.retrofit.model.modelLogin.modelVoteCount.VoteCount;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path here begins with a slash. Retrofit therefore resolves it from the host root, and any
 * path segment in the base URL is dropped.
 */
public interface PilkadaJatimApi {

    @FormUrlEncoded
    @POST("/mlogin/")
    Call<Login> postLogin(@Field("unique") String unique,
                          @Field("utc") String utc,
                          @Field("password") String password,
                          @Field("device_id") String device_id);

    /**
     * This endpoint takes username where postLogin takes unique, and it sends no device_id.
     */
    @FormUrlEncoded
    @POST("/checklogin/")
    Call<CheckLogin> postCheckLogin(@Field("username") String username,
                                    @Field("utc") String utc,
                                    @Field("password") String password);

    /**
     * The Java name photoUrl goes out as photo_profile.
     */
    @FormUrlEncoded
    @POST("/mlogin/socmed")
    Call<LoginSocmed> postLoginSocmed(@Field("socmed_id") String socmedId,
                                      @Field("socmed_type") String socmedType,
                                      @Field("username") String username,
                                      @Field("photo_profile") String photoUrl,
                                      @Field("email") String email,
                                      @Field("device_id") String device_id);

    /**
     * Logout is a GET, so username and device_id travel in the query string rather than in a form
     * body.
     */
    @GET("/mlogout/")
    Call<Logout> postLogout(@Query("username") String username,
                            @Query("device_id") String device_id);

    @GET("/getbidang")
    Call<ListBidang> getDataBidang();

    @GET("/user/getprofile")
    Call<Profile> getProfile(@Query("username") String uname);

    @GET("/category/getdata")
    Call<Kategori> getDataCategory();

    @POST("/mobile/getactivity")
    Call<List<ListLaporan>> getListLaporan(@Query("user_name") String user_name,
                                           @Query("act_usr_temp") String act_usr_temp,
                                           @Query("page_size") String page_size,
                                           @Query("screenDensitiy") String screenDensitiy,
                                           @Query("start") String start,
                                           @Query("keyword") String keyword,
                                           @Query("id_cat") String id_cat,
                                           @Query("region_id") String region_id,
                                           @Query("description") String description,
                                           @Query("by_id_act") String by_id_act,
                                           @Query("from") String from,
                                           @Query("to") String to,
                                           @Query("kecamatan") String kecamatan,
                                           @Query("kelurahan") String kelurahan,
                                           @Query("rt") String rt,
                                           @Query("verified_stat") String verified_stat);

    /**
     * Retrofit URL-encodes the value into the path, so a slash inside nomorLaporan is escaped
     * instead of adding a segment. A null value makes Retrofit throw when the request is built.
     */
    @GET("/activity/getdetaillaporan/{nomorLaporan}")
    Call<ShowLIstProgress> getDetailLaporan(@Path("nomorLaporan") String nomorLaporan);

    /**
     * Six form fields identify the report and carry the new status, the comment and the claim
     * details. Any field left null is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/feedback/savedata")
    Call<SendProgress> postSendProgress(@Field("nomor_laporan") String noLaporan,
                                        @Field("status") String status,
                                        @Field("comment") String comment,
                                        @Field("update_by") String update_by,
                                        @Field("claim") String claim,
                                        @Field("claim_by") String claim_by);

    @GET("/user/getorgan")
    Call<Organ> getOrgan();

    @GET("/activity/getverifiedata")
    Call<Verifikasi> getVerifikasi();

    /**
     * This is a POST with no body. Both values are substituted as path segments in the order
     * activityId, then date, and neither may be null.
     */
    @POST("/activity/getcomments/{activityId}/{date}")
    Call<GetComment> getComment(@Path("activityId") String actId,
                                     @Path("date") String date);

    /**
     * Only the username identifies whose avatar is removed.
     */
    @FormUrlEncoded
    @POST("/user/deleteavatar")
    Call<DeleteAvatar> postDeleteAvatar(@Field("username") String username);

    /**
     * The account name goes in the path and the profile data in fifteen form fields. A null name
     * fails the call when it is built, while null fields are simply left out of the body.
     */
    @FormUrlEncoded
    @POST("/user/editprofile/{name}")
    Call<EditeProfile> postEditeProfile(@Path("name") String name,
                                        @Field("nik") String nik,
                                        @Field("first_name") String first_name,
                                        @Field("last_name") String last_name,
                                        @Field("email") String email,
                                        @Field("mobile_phone") String mobile_phone,
                                        @Field("address") String address,
                                        @Field("birth_place") String birth_place,
                                        @Field("birth_date") String birth_date,
                                        @Field("subdistrict") String subdistrict,
                                        @Field("village") String village,
                                        @Field("rt") String rt,
                                        @Field("gender") String gender,
                                        @Field("job") String job,
                                        @Field("firstworkdate") String firstworkdate,
                                        @Field("endworkdate") String endworkdate);

    /**
     * These field names are camelCase, unlike the snake_case used by most other endpoints, and
     * must stay exactly as written.
     */
    @FormUrlEncoded
    @POST("/user/changepassword/{name}")
    Call<ChangePass> postChangePassword(@Path("name") String name,
                                        @Field("oldPassword") String oldPassword,
                                        @Field("newPassword") String newPassword);

    @Multipart
    @POST("/photo/upload")
    Call<UploadImage> postUploadImage(@Part("id_act") RequestBody id_act,
                                      @Part("photo") RequestBody photo,
                                      @Part MultipartBody.Part image);

    /**
     * Only account_id is sent, as a form field.
     */
    @FormUrlEncoded
    @POST("/mresetpassword")
    Call<ChangePass2> postResetPassword(@Field("account_id") String account_id);

    /**
     * The fixed headers declare JSON in both directions, and the JsonObject becomes the whole
     * request body. The returned GcmRegister type is shared with fcmRegister.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("/api/profile/gcmregister")
    Call<GcmRegister> gcmRegister(@Body JsonObject object);

    /**
     * Takes no parameters, and the result is typed as Kasus.
     */
    @GET("/mobile/votecount/case")
    Call<Kasus> getDataKasus();

    /**
     * Takes no parameters. This path starts with a different prefix from the vote endpoints around
     * it.
     */
    @GET("/paslon/api/get_paslon")
    Call<Paslon> getDataPaslon();

    /**
     * user_id, id_act and vote are each sent as separate form fields.
     */
    @FormUrlEncoded
    @POST("/mobile/vote")
    Call<SaveVote> postSaveVote(@Field("user_id") String user_id,
                                @Field("id_act") String id_act,
                                @Field("vote") String vote);

    /**
     * This call and getDataMyTps identify the user by the query parameter uname, not username.
     */
    @GET("/mobile/votecount")
    Call<ListTerkirimQuickCount> getListTerkirimQuickCount(@Query("uname") String uname);

    @GET("/mobile/votecount/user_poll_station")
    Call<MyTps> getDataMyTps(@Query("uname") String uname);

    /**
     * getKotaTps sends no parameters, getKecamatanTps adds p2, getKelurahanTps adds p3, and getTps
     * adds p4. Each level repeats the values chosen above it. All four return DataListTps, so that
     * one model has to hold the list at every depth.
     */
    @GET("/mobile/votecount/adm_area")
    Call<DataListTps> getKotaTps();

    @GET("/mobile/votecount/adm_area")
    Call<DataListTps> getKecamatanTps(@Query("p2") String p2);

    @GET("/mobile/votecount/adm_area")
    Call<DataListTps> getKelurahanTps(@Query("p2") String p2,
                                      @Query("p3") String p3);

    @GET("/mobile/votecount/adm_area")
    Call<DataListTps> getTps(@Query("p2") String p2,
                             @Query("p3") String p3,
                             @Query("p4") String p4);

    /**
     * The fields are identical to postAddTps, and only the /removal suffix differs. The station is
     * identified by uname, the four admarea values and pollstation.
     */
    @FormUrlEncoded
    @POST("/mobile/votecount/user_poll_station/removal")
    Call<DeleteTps> postDeleteTps(@Field("uname") String uname,
                                  @Field("admarea1") String admarea1,
                                  @Field("admarea2") String admarea2,
                                  @Field("admarea3") String admarea3,
                                  @Field("admarea4") String admarea4,
                                  @Field("pollstation") String pollstation);

    /**
     * The same path without /removal adds the station. The GET of this path in getDataMyTps lists
     * the user's stations.
     */
    @FormUrlEncoded
    @POST("/mobile/votecount/user_poll_station")
    Call<AddTps> postAddTps(@Field("uname") String uname,
                            @Field("admarea1") String admarea1,
                            @Field("admarea2") String admarea2,
                            @Field("admarea3") String admarea3,
                            @Field("admarea4") String admarea4,
                            @Field("pollstation") String pollstation);

    /**
     * Seventeen form fields are sent. The field here is named erte where postEditeProfile uses rt,
     * and no_hp where it uses mobile_phone, so names must be matched endpoint by endpoint.
     */
    @FormUrlEncoded
    @POST("/mregister")
    Call<SignUp> postSignUp(@Field("nik") String nik,
                            @Field("name") String name,
                            @Field("username") String username,
                            @Field("password") String password,
                            @Field("gender") String gender,
                            @Field("birth_place") String birth_place,
                            @Field("birth_date") String birth_date,
                            @Field("kecamatan") String kecamatan,
                            @Field("kelurahan") String kelurahan,
                            @Field("address") String address,
                            @Field("email") String email,
                            @Field("no_hp") String no_hp,
                            @Field("erte") String erte,
                            @Field("job") String job,
                            @Field("firstworkdate") String firstworkdate,
                            @Field("endworkdate") String endworkdate,
                            @Field("status") String status);

    /**
     * The result is typed as the same GcmRegister as gcmRegister. This endpoint sends device_id
     * and gcm_id as form fields rather than a JSON body.
     */
    @FormUrlEncoded
    @POST("/set_fcm_users")
    Call<GcmRegister> fcmRegister(@Field("device_id") String deviceId,
                                  @Field("gcm_id") String gcm_id);

    /**
     * The JSON body is built by the caller. The path is the one getListTerkirimQuickCount reads
     * with GET.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("/mobile/votecount")
    Call<VoteCount> postLaporHasilVoteTps(@Body JsonObject object);

    /**
     * The Java parameter act_id is sent under the query name id_act.
     */
    @GET("/mobile/verification/history")
    Call<StatusHistoryResult> getHistoryStatus(@Query("id_act") String act_id);

    /**
     * Two form fields are sent, and the response is typed as HasSeen.
     */
    @FormUrlEncoded
    @POST("/mobile/count")
    Call<HasSeen> postHasSeen(@Field("user_id") String user_id,
                              @Field("id_act") String id_act);

    /**
     * Takes no parameters.
     */
    @GET("/mobile/admin_info")
    Call<InfoAdmin> getInfoAdmin();
}
